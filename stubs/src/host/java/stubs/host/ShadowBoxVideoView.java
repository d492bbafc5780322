/*
 * Stand-in for the box's video player behind android.widget.VideoView (not part of the app):
 * under Robolectric a VideoView gets no surface, so it never opens its MediaPlayer. This shadow
 * plays the view's URI through a MediaPlayer (Robolectric's, which knows the server stand-in's
 * media through Box) as VideoView does once its surface is there: it prepares, starts when asked,
 * pauses, seeks, reports the position and duration, and calls the completion listener at the end.
 */
package stubs.host;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVideoView;

@Implements(VideoView.class)
public class ShadowBoxVideoView extends ShadowVideoView {

    @RealObject
    private VideoView realView;

    private MediaPlayer player;
    private Uri uri;
    private boolean prepared;
    private boolean playWhenPrepared;
    private int seekWhenPrepared;
    private MediaPlayer.OnCompletionListener completion;
    private MediaPlayer.OnErrorListener error;

    @Implementation
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        this.uri = uri;
        seekWhenPrepared = 0;
        open();
    }

    @Implementation
    protected void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    /** As VideoView.openVideo: a new player for the URI, prepared in the background. */
    private void open() {
        release();
        if (uri == null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (seekWhenPrepared != 0) {
                mp.seekTo(seekWhenPrepared);
            }
            if (playWhenPrepared) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            playWhenPrepared = false;
            if (completion != null) {
                completion.onCompletion(mp);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            playWhenPrepared = false;
            return error != null && error.onError(mp, what, extra);
        });
        try {
            player.setDataSource(realView.getContext(), uri);
            player.prepareAsync();
        } catch (Exception e) {
            System.out.println("box: cannot play " + uri + ": " + e.getMessage());
            if (error != null) {
                error.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            release();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Implementation
    protected void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        super.setOnCompletionListener(l);
        completion = l;
    }

    @Implementation
    protected void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        super.setOnErrorListener(l);
        error = l;
    }

    /** After stopPlayback the view opens its URI again, as VideoView does when its surface comes back. */
    @Implementation
    protected void start() {
        super.start();
        playWhenPrepared = true;
        if (player == null) {
            open();
        } else if (prepared) {
            player.start();
        }
    }

    @Implementation
    protected void pause() {
        super.pause();
        playWhenPrepared = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    @Implementation
    protected void seekTo(int msec) {
        super.seekTo(msec);
        if (prepared) {
            player.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Implementation
    protected void stopPlayback() {
        super.stopPlayback();
        if (player != null) {
            player.stop();
        }
        release();
        playWhenPrepared = false;
    }

    @Implementation
    protected boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Implementation
    protected int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** -1 until the player is prepared, as VideoView answers. */
    @Implementation
    protected int getDuration() {
        return prepared ? player.getDuration() : -1;
    }
}
