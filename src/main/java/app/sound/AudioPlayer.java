/*
 * Plays one raw audio resource at a time through a single MediaPlayer, preparing it asynchronously
 * and starting it when it is ready. For looping playback, the completion listener posts a message
 * to PlayerHandler on the main looper after delayMillis. The handler then calls play again with
 * the same resource and delay. This repeats until a non-looping play, reset, setEnabled(false) or
 * release stops it.
 */
package app.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import logging.Logger;

/**
 * Plays raw audio resources, optionally replaying them after a delay once playback completes.
 */
public class AudioPlayer {
    /**
     * Message code shared with PlayerHandler; reset and release remove pending replays by this
     * code.
     */
    public final int messageWhat = 1500;

    public Context context;
    public Handler handler;
    public MediaPlayer mediaPlayer;
    /**
     * Gap between the end of a looped clip and its replay, set on each play call. With 2000, the
     * clip restarts two seconds after it ends.
     */
    public long delayMillis;

    public boolean enabled = true;

    public static void postPlayback(AudioPlayer player, int rawId) {
        player.postResource(rawId);
    }

    public AudioPlayer(Context context) {
        this.context = context;
        this.mediaPlayer = new MediaPlayer();
        // The handler runs on the main looper, so replays are delivered, and play is re-entered,
        // on the main thread.
        this.handler = new PlayerHandler(this, Looper.getMainLooper());
    }

    public static Handler getHandler(AudioPlayer player) {
        return player.handler;
    }

    public static long getDelayMillis(AudioPlayer player) {
        return player.delayMillis;
    }

    public void setEnabled(boolean e) {
        enabled = e;
        // Disabling stops current playback and drops pending replays, and play is ignored while
        // disabled.
        if (!enabled) reset();
    }

    public final void postResource(int rawId) {
        if (this.handler != null) {
            Message msg = Message.obtain();
            msg.what = messageWhat;
            msg.obj = rawId;
            this.handler.sendMessageDelayed(msg, this.delayMillis);
        }
    }

    public void play(int rawId, final boolean isLoop, long delay) {
        if (this.mediaPlayer == null || rawId == -1 || !enabled) return;
        this.delayMillis = delay;
        // MediaPlayer must be reset before setDataSource can be called again; this also cancels
        // any replay already queued.
        reset();
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId);
            this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        mediaPlayer.start();
                    } catch (Exception ex) {
                        Logger.error("start media player failed:" + ex.getMessage());
                    }
                }
            });
            if (isLoop) {
                this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The listener captures rawId, so each completion requeues the same
                        // resource.
                        postResource(rawId);
                    }
                });
            } else {
                // Clears a looping listener left over from an earlier call.
                this.mediaPlayer.setOnCompletionListener(null);
            }
            this.mediaPlayer.prepareAsync();
        } catch (Exception ex) {

        }
    }

    public void reset() {
        if (this.handler != null) {
            this.handler.removeMessages(messageWhat);
        }
        if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.reset();
            } catch (Exception ex) {

            }
        }
    }

    public void release() {
        if (this.handler != null) {
            this.handler.removeMessages(messageWhat);
        }
        // A null handler makes postResource do nothing and tells PlayerHandler to skip any replay.
        this.handler = null;
        context = null;
        if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.reset();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            } catch (Exception ex) {

            }
        }
    }
}
