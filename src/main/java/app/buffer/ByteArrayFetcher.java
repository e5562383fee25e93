/*
 * Wraps a fixed byte array and hands out that same array on each get(), reporting byte[] as its
 * data class and the array length as its size.
 */
package app.buffer;

import d6.v_2;

import x6.k_2;

public class ByteArrayFetcher implements v_2 {
    private final byte[] bytes;

    public ByteArrayFetcher(byte[] bytes) {
        this.bytes = (byte[]) k_2.d(bytes);
    }

    @Override
    public void a() {
        // Do nothing.
    }

    @Override
    public Class b() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }
}
