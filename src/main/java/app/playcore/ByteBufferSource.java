/*
 * Exposes a region of a ByteBuffer as a ByteSource whose bytes can be fed into several message
 * digests.
 */
package app.playcore;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

final class ByteBufferSource implements ByteSource {
    private final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        // Slicing fixes index 0 at the caller's current position, so size is the byte count
        // remaining at construction.
        this.buffer = byteBuffer.slice();
    }

    @Override
    public final long size() {
        return (long) this.buffer.capacity();
    }

    @Override
    public final void updateDigest(MessageDigest[] messageDigestArr, long offset, int length) {
        // Limit is set before position because moving position past the current limit throws. For
        // example, with offset 10 and length 5, limit becomes 15 and position becomes 10, so the
        // slice holds 5 bytes. The lock keeps callers from interleaving these changes.
        ByteBuffer byteBuffer;
        // Calls go through Buffer so they bind to the Buffer methods rather than the covariant ByteBuffer ones.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).limit(((int) offset) + length);
            ((Buffer) this.buffer).position((int) offset);
            byteBuffer = this.buffer.slice();
        }
        // update consumes the slice up to its limit, so position returns to 0 before each digest.
        for (MessageDigest messageDigest : messageDigestArr) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer);
        }
    }
}
