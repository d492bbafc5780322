/*
 * Stand-in for the box's media decoder (not part of the app): Robolectric's MediaPlayer plays
 * only what it is told about, so when the box starts, every audio and video file the server
 * stand-in serves is made known to it at its URL, with its real length read from the file (a
 * WAV's data size over its byte rate, an MP4's movie header). Playing, pausing, seeking and the
 * end of play then run on the box's clock. A looped track plays round and round.
 */
package stubs.host;

import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StandInServer;

final class BoxMedia {

    private BoxMedia() {
    }

    /** Tells the player about each media file of the server, at its URL. */
    static void register(StandInServer server) throws IOException {
        register(server.mediaDir(), server.baseUrl() + "/norsanix.resource/", "");
    }

    private static void register(File dir, String base, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                register(f, base, prefix + f.getName() + "/");
                continue;
            }
            int duration = duration(f);
            if (duration > 0) {
                ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
                info.events.clear();
                info.scheduleEventAtOffset(duration, BoxMedia::end);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + prefix + f.getName()), info);
            }
        }
    }

    /**
     * The end of a track. Robolectric's own end event restarts a looped track and its handler
     * then schedules the next round too, so the rounds double until the clock can't move. Here a
     * looped track starts again from 0 once: the copy that the handler schedules after this event
     * is dropped by the next round's doStop.
     */
    private static void end(MediaPlayer player, ShadowMediaPlayer shadow) {
        shadow.doStop();
        if (player.isLooping()) {
            shadow.setCurrentPosition(0);
            shadow.doStart();
        } else {
            shadow.invokeCompletionListener();
        }
    }

    /** The length in ms of a WAV or MP4 file, 0 for anything else. */
    static int duration(File f) throws IOException {
        String name = f.getName();
        if (!name.endsWith(".wav") && !name.endsWith(".mp4")) {
            return 0;
        }
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(f.toPath()));
        if (name.endsWith(".wav")) {
            b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            int byteRate = b.getInt(28);
            for (int at = 12; at + 8 <= b.limit(); at += 8 + b.getInt(at + 4)) {
                if (b.get(at) == 'd' && b.get(at + 1) == 'a' && b.get(at + 2) == 't' && b.get(at + 3) == 'a') {
                    return (int) (b.getInt(at + 4) * 1000L / byteRate);
                }
            }
            return 0;
        }
        for (int at = 4; at + 24 <= b.limit(); at++) {
            if (b.get(at) == 'm' && b.get(at + 1) == 'v' && b.get(at + 2) == 'h' && b.get(at + 3) == 'd') {
                boolean v1 = b.get(at + 4) == 1;
                long scale = b.getInt(at + (v1 ? 24 : 16)) & 0xffffffffL;
                long length = v1 ? b.getLong(at + 28) : b.getInt(at + 20) & 0xffffffffL;
                return (int) (length * 1000 / scale);
            }
        }
        return 0;
    }
}
