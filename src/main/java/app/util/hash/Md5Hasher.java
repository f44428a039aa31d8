/*
 * Computes the MD5 digest of a file and renders bytes as uppercase hexadecimal. fileMd5 streams
 * the file through MessageDigest in 8 KB chunks. It then converts the digest with toHexDefault and
 * toHex, which calls appendHexByte for each byte. Any failure yields an empty string.
 */
package app.util.hash;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * MD5 算法工具
 */
@Metadata
public final class Md5Hasher {
    public static final Md5Hasher INSTANCE = new Md5Hasher();

    public static final char[] HEX_DIGITS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};

    public final void appendHexByte(byte b, StringBuffer stringbuffer) {
        char[] digits = HEX_DIGITS;
        // Masking before shifting gives a 0 to 15 index even for a negative byte. For example,
        // byte -1 (0xFF) gives F then F, and byte 10 gives 0 then A.
        stringbuffer.append(digits[(b & 0xf0) >> 4]);
        stringbuffer.append(digits[b & 0xf]);
    }

    public final String toHex(byte[] bytes, int i, int j) {
        StringBuffer stringbuffer = new StringBuffer(j * 2);
        for (int k = i; k < i + j; k++) {
            appendHexByte(bytes[k], stringbuffer);
        }

        String s = stringbuffer.toString();
        Intrinsics.checkNotNullExpressionValue(s, "stringbuffer.toString()");
        return s;
    }

    /**
     * Mask bit 2 replaces offset with 0 and bit 4 replaces length with the array length. fileMd5
     * passes 6, so the whole 16-byte digest becomes 32 hex characters.
     */
    public static String toHexDefault(Md5Hasher self, byte[] bytes, int offset, int length, int mask, Object obj) {
        return self.toHex(bytes,
                (mask & 2) != 0 ? 0 : offset,
                (mask & 4) != 0 ? bytes.length : length);
    }

    public final String fileMd5(File file) {
        String string;
        string = "";
        try {
            MessageDigest messageDigest =
                    MessageDigest.getInstance("MD5");
            InputStream stream = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int length;
                // read returns -1 at end of stream, which ends the loop.
                while ((length = stream.read(buffer)) > 0) {
                    messageDigest.update(buffer, 0, length);
                }
            } finally {
                stream.close();
            }
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest.digest()");
            return toHexDefault(this, digest, 0, 0, 6, null);
        } catch (Throwable e){
        }
        return string;
    }
}
