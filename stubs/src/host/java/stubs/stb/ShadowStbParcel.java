// Stands in for the byte-array layout of android.os.Parcel on the device: an int length, then the
// bytes packed little-endian into 4-byte words. The SDK (e.g. ca.common.Common) reads the ints
// inside a byte array it wrote, which Robolectric's own Parcel refuses; here they are real words.
package stubs.stb;

import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcel;
import org.robolectric.util.ReflectionHelpers;

@Implements(Parcel.class)
public class ShadowStbParcel extends ShadowParcel {

    @RealObject
    private Parcel parcel;

    @Implementation
    @Override
    protected void writeByteArray(byte[] b, int offset, int len) {
        if (b != null && (offset < 0 || len < 0 || offset + len > b.length)) {
            throw new ArrayIndexOutOfBoundsException();
        }
        long nativePtr = (Long) ReflectionHelpers.getField(parcel, "mNativePtr");
        nativeWriteByteArray(nativePtr, b, offset, len);
    }

    @Implementation
    protected static void nativeWriteByteArray(long nativePtr, byte[] b, int offset, int len) {
        if (b == null) {
            nativeWriteInt(nativePtr, -1);
            return;
        }
        nativeWriteInt(nativePtr, len);
        for (int i = 0; i < len; i += 4) {
            int word = 0;
            for (int k = 0; k < 4 && i + k < len; k++) {
                word |= (b[offset + i + k] & 0xff) << (8 * k);
            }
            nativeWriteInt(nativePtr, word);
        }
    }

    @Implementation
    protected static byte[] nativeCreateByteArray(long nativePtr) {
        int len = nativeReadInt(nativePtr);
        if (len < 0) {
            return null;
        }
        byte[] b = new byte[len];
        readWords(nativePtr, b, len);
        return b;
    }

    @Implementation
    protected static boolean nativeReadByteArray(long nativePtr, byte[] dest, int destLen) {
        int len = nativeReadInt(nativePtr);
        if (len != destLen) {
            return false;
        }
        readWords(nativePtr, dest, len);
        return true;
    }

    private static void readWords(long nativePtr, byte[] b, int len) {
        for (int i = 0; i < len; i += 4) {
            int word = nativeReadInt(nativePtr);
            for (int k = 0; k < 4 && i + k < len; k++) {
                b[i + k] = (byte) (word >> (8 * k));
            }
        }
    }
}
