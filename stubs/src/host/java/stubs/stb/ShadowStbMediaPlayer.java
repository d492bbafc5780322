// Stands in for the box's media player under android.media.MediaPlayer: it takes dvb://live/...
// sources and answers the vendor invoke() commands com.zennetra.stb.LivePlayer sends (video
// window, decoder id, start/stop, play order); when a source starts it posts the decoder's
// "video decode start" event back through StbContext.
package stubs.stb;

import android.media.MediaPlayer;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(MediaPlayer.class)
public class ShadowStbMediaPlayer extends ShadowMediaPlayer {

    private static final String TOKEN = "android.media.IMediaPlayer";
    private static final int BASE = 0x00FF0000;
    static final int INVOKE_PLAY_VIDEO_VIEW = BASE + 0x000e;
    static final int INVOKE_PLAY_START_STOP = BASE + 0x000f;
    static final int INVOKE_PLAY_ZORDER = BASE + 0x0011;
    static final int INVOKE_GET_DECODERID = BASE + 0x0012;

    static final int STB_PLAYEVT_MSG = 0x00050000;
    static final int LIVE_PLAY_MODULEID = 5;
    static final int EVT_VID_DECODE_START = 0x0;
    static final int EVT_VID_DECODE_STOPPED = 0x1;

    static final int DECODER_MAIN = 1;

    private static final Pattern DECODER = Pattern.compile("decoderid=(\\d+);");

    static ShadowStbMediaPlayer current;

    private String url;
    private int decoderId = DECODER_MAIN;
    private final int[] window = new int[4];
    private int order;
    private boolean decoding;

    @Implementation
    @Override
    protected void setDataSource(String path, Map<String, String> headers) throws IOException {
        if (path == null || !path.startsWith("dvb://live/")) {
            throw new IOException("not a source of this box: " + path);
        }
        Matcher m = DECODER.matcher(path);
        decoderId = m.find() ? Integer.parseInt(m.group(1)) : DECODER_MAIN;
        if (decoderId == 0) {
            decoderId = DECODER_MAIN; // auto: the main decoder
        }
        url = path;
        current = this;
        super.setDataSource(path, headers);
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        setDecoding(true);
    }

    @Implementation
    @Override
    protected void _stop() {
        setDecoding(false);
        super._stop();
    }

    private void setDecoding(boolean on) {
        if (decoding != on) {
            decoding = on;
            if (StbBox.notifies(LIVE_PLAY_MODULEID)) {
                int evt = on ? EVT_VID_DECODE_START : EVT_VID_DECODE_STOPPED;
                StbBox.postEvent(STB_PLAYEVT_MSG, (decoderId << 16) | evt, 0, null);
            }
        }
    }

    /** The reply's first int is the status, or the value asked for. */
    @Implementation
    protected void invoke(Parcel request, Parcel reply) {
        request.setDataPosition(0);
        request.enforceInterface(TOKEN);
        int cmd = request.readInt();
        if (cmd == INVOKE_GET_DECODERID) {
            reply.writeInt(decoderId);
        } else if (cmd == INVOKE_PLAY_VIDEO_VIEW) {
            int sub = request.readInt();
            if (sub == 1) {
                for (int i = 0; i < 4; i++) {
                    window[i] = request.readInt();
                }
                reply.writeInt(0);
            } else if (sub == 3) {
                reply.writeInt(0);
                for (int v : window) {
                    reply.writeInt(v);
                }
            } else {
                reply.writeInt(-1);
            }
        } else if (cmd == INVOKE_PLAY_START_STOP) {
            setDecoding(request.readInt() == 1);
            reply.writeInt(0);
        } else if (cmd == INVOKE_PLAY_ZORDER) {
            if (request.readInt() == 1) {
                order = request.readInt();
                reply.writeInt(0);
            } else {
                reply.writeInt(order);
            }
        } else {
            reply.writeInt(-1);
        }
        reply.setDataPosition(0);
    }

    public String url() {
        return url;
    }

    public int decoderId() {
        return decoderId;
    }

    public int[] window() {
        return window.clone();
    }

    public boolean decoding() {
        return decoding;
    }
}
