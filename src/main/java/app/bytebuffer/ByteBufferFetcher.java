/*
 * Lets Glide reread a ByteBuffer from its start. The nested factory wraps each incoming buffer in
 * a ByteBufferFetcher. Each rewindAndGet call resets that same buffer's position to zero, so every
 * decoder sees the data from the first byte.
 */
package app.bytebuffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    public void cleanup() {
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    @NonNull
    public ByteBuffer rewindAndGet() {
        // Called through Buffer so the Buffer.position(int) signature is used.
        ((Buffer) this.buffer).position(0);
        // Only the position changes; the limit is kept, so bytes past the limit stay unread.
        return this.buffer;
    }

    public static class ByteBufferFactory implements DataRewinder.Factory<ByteBuffer> {
        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer arg) {
            return new ByteBufferFetcher(arg);
        }

        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
