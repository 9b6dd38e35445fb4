/*
 * Main-thread handler that turns a queued replay message back into a looping play call on its
 * AudioPlayer.
 */
package app.sound;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PlayerHandler extends Handler {

    public final AudioPlayer player;

    public PlayerHandler(AudioPlayer player, Looper looper) {
        super(looper);
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A null handler on the player means release has run, so the replay is dropped.
        if (msg.what == this.player.messageWhat && AudioPlayer.getHandler(this.player) != null) {
            this.player.play((Integer) msg.obj, true, AudioPlayer.getDelayMillis(this.player));
        }
    }
}
