/*
 * Sets up MMKV once per process: it initializes the root directory, picks the native log level
 * from TrackKit.isDebug, and installs one handler for both MMKV callbacks and cross-process change
 * notices. The handler asks MMKV to recover files that fail CRC or length checks, and sends MMKV's
 * own log lines to Android Log under the tag MMKV. init must run before any mmkvWithID call, such
 * as the ones that open LogCache and SpCache.
 */
package app.kvstore

import android.content.Context
import android.util.Log
import com.lanvaza.lib.track.TrackKit
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic
import com.tencent.mmkv.MMKVContentChangeNotification
import com.tencent.mmkv.MMKVHandler

object MmkvInit {

    private var initialized = false

    fun init(ctx: Context) {
        // Later calls return at once, so the handler is registered only on the first call.
        if (initialized) return
        initialized = true
        val dir = MMKV.initialize(ctx)
        if (TrackKit.isDebug) {
            Log.i("MMKV", "mmkv root: $dir")
        }
        if (TrackKit.isDebug) {
            MMKV.setLogLevel(MMKVLogLevel.LevelInfo)
        } else {
            MMKV.setLogLevel(MMKVLogLevel.LevelNone)
        }
        val handler = MmkvLogHandler()
        MMKV.registerHandler(handler)
        MMKV.registerContentChangeNotify(handler)
    }

    class MmkvLogHandler : MMKVHandler, MMKVContentChangeNotification {
        override fun onMMKVCRCCheckFail(mmapID: String): MMKVRecoverStrategic {
            // Asks MMKV to recover what it can instead of discarding the file.
            return MMKVRecoverStrategic.OnErrorRecover
        }

        override fun onMMKVFileLengthError(mmapID: String): MMKVRecoverStrategic {
            return MMKVRecoverStrategic.OnErrorRecover
        }

        override fun onContentChangedByOuterProcess(mmapID: String) {
            Log.i("MMKV", "other process has changed content of : $mmapID")
        }

        override fun wantLogRedirecting(): Boolean {
            return true
        }

        override fun mmkvLog(
            level: MMKVLogLevel,
            file: String,
            line: Int,
            func: String,
            message: String
        ) {
            val msg = "<$file:$line::$func> $message"
            when (level) {
                MMKVLogLevel.LevelDebug -> Log.d("MMKV", msg)

                MMKVLogLevel.LevelNone,
                MMKVLogLevel.LevelInfo -> Log.i("MMKV", msg)

                MMKVLogLevel.LevelWarning -> Log.w("MMKV", msg)

                MMKVLogLevel.LevelError -> Log.e("MMKV", msg)

                else -> Log.i("MMKV", msg)
            }
        }
    }
}
