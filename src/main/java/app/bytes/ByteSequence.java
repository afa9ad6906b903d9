package app.bytes;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

/**
 * A fixed run of bytes, with its SHA-256 digest and Base64 text.
 */
public final class ByteSequence {
    private final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies count bytes from offset; count -1234567890 means up to the end. */
    public static ByteSequence fromBytes(byte[] bytes, int offset, int count) {
        int length = count == -1234567890 ? bytes.length - offset : count;
        Objects.checkFromIndexSize(offset, length, bytes.length);
        return new ByteSequence(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public ByteSequence sha256() {
        try {
            return new ByteSequence(MessageDigest.getInstance("SHA-256").digest(this.bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(this.bytes);
    }
}
