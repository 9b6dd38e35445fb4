// Stand-in for MMKV's MMKVHandler (com.tencent:mmkv, whose native library cannot load on the JVM host): the callback
// for damaged stores and for taking over MMKV's log lines.
package com.tencent.mmkv;

public interface MMKVHandler {
    MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    MMKVRecoverStrategic onMMKVFileLengthError(String mmapID);

    boolean wantLogRedirecting();

    void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message);
}
