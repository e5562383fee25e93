package app.buffer;

import com.bumptech.glide.load.data.DataFetcher;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataFetcher {
    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void b() {
        // We don't have to do anything here.
    }

    /**
     * This returns the same shared buffer on every call and resets its position to 0, so an
     * earlier reader's progress is lost. The limit is not changed.
     */
    @Override
    public ByteBuffer a() {
        // Rewind before handing the buffer out
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Factory that wraps {@link ByteBuffer}s in {@link ByteBufferFetcher}s.
     */
    public static class ByteBufferFetcherFactory implements DataFetcher.DataCallback {

        @Override
        public Class a() {
            return ByteBuffer.class;
        }

        @Override
        public DataFetcher b(Object model) {
            // A model that is not a ByteBuffer throws ClassCastException; a() reports ByteBuffer
            // as the handled type.
            return buildFetcher((ByteBuffer) model);
        }

        public DataFetcher buildFetcher(ByteBuffer model) {
            return new ByteBufferFetcher(model);
        }
    }
}
