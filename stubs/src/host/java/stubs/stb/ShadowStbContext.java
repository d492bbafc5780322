// Stands in for the natives of com.zennetra.stb.StbContext (the box's library stb_jni): the calls
// the SDK makes are answered from the box's state in StbBox, in the reply layouts the SDK reads.
// Natives not listed here answer 0 (Robolectric's default for an instrumented class).
package stubs.stb;

import android.os.Parcel;

import com.zennetra.stb.StbConfig;
import com.zennetra.stb.StbContext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

@Implements(StbContext.class)
public class ShadowStbContext {

    private static final String TOKEN = "android.media.IStbMedia";

    // CA commands (native_doCA)
    static final int CA_GET_CARD_STATUS = 0x202;
    static final int CA_GET_CARD_NO = 0x203;
    static final int CA_GET_SERIAL_NO = 0x239;

    @Implementation
    protected static int native_stb_init(int flag) {
        return 0;
    }

    @Implementation
    protected int native_stb_setup(Object weakThis) {
        StbBox.setNativeRef(weakThis);
        return 0;
    }

    @Implementation
    protected int native_stb_setNotify(int moduleId, int enable) {
        StbBox.setNotify(moduleId, enable != 0);
        return 0;
    }

    /**
     * Requests carry the interface token, a class tag and a method name; the reply starts with a
     * status (0 done, -1 not supported by this box); the reply is left at position 0.
     */
    @Implementation
    protected int native_invoke(Parcel request, Parcel reply) {
        request.setDataPosition(0);
        request.enforceInterface(TOKEN);
        String tag = request.readString();
        String method = request.readString();
        if ("StbConfig".equals(tag) && "getConfigData".equals(method)) {
            reply.writeInt(0);
            StbBox.config().writeToParcel(reply);
        } else if ("StbConfig".equals(tag) && "setConfigData".equals(method)) {
            StbConfig.SysConfigData data = new StbConfig.SysConfigData();
            int ret = data.parse(request);
            if (ret == 0) {
                StbBox.setConfig(data);
            }
            reply.writeInt(ret);
        } else {
            reply.writeInt(-1);
        }
        reply.setDataPosition(0);
        return 0;
    }

    /** The box has no PVR engine of its own here: recordings go through the PvrService. */
    @Implementation
    protected int native_doPvrCtl(Parcel request, Parcel reply) {
        reply.writeInt(-1);
        reply.setDataPosition(0);
        return 0;
    }

    /**
     * Writes the reply into data as the device lays it out (little-endian words: the status,
     * then a length and the bytes for text answers) and returns its length.
     */
    @Implementation
    public int native_doCA(int cmdId, int channelId, int streamId, int buflen, byte[] data) {
        int status = Integer.parseInt(StbBox.record("ca.card.status"));
        ByteBuffer out = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        if (cmdId == CA_GET_CARD_STATUS) {
            out.putInt(status);
        } else if (cmdId == CA_GET_CARD_NO || cmdId == CA_GET_SERIAL_NO) {
            out.putInt(status);
            if (status == 0) {
                byte[] text = StbBox.record(cmdId == CA_GET_CARD_NO ? "ca.card.no" : "ca.card.serial")
                        .getBytes(Charset.forName("GBK"));
                out.putInt(text.length);
                out.put(text);
                while (out.position() % 4 != 0) {
                    out.put((byte) 0);
                }
            }
        } else {
            out.putInt(-1);
        }
        int len = Math.min(out.position(), buflen);
        System.arraycopy(out.array(), 0, data, 0, len);
        return len;
    }
}
