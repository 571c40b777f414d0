package playback;

import android.app.Activity;
import android.media.MediaPlayer;

/**
 * Told when a letter's sound has finished on a canvas (id 0 learn, 1 practice) or in a test (2);
 * the player stays until the screen replaces or releases it.
 */
public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Activity owner;
    public final int id;

    public SoundCompletionListener(Activity owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
