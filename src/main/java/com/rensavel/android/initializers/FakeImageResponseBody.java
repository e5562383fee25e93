/*
 * Serves a fixed byte array as an OkHttp response body labelled image/jpeg. The array is stored as
 * given, not copied, and a null array is rejected at construction.
 */
package com.rensavel.android.initializers;

import okio.BufferedSource;
import okio.Okio;

import java.io.ByteArrayInputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

final class FakeImageResponseBody extends ResponseBody {

    private final byte[] imageBytes;

    public FakeImageResponseBody(byte[] fakeImageByteArray) {
        Intrinsics.checkNotNullParameter(fakeImageByteArray, "fakeImageByteArray");
        this.imageBytes = fakeImageByteArray;
    }

    @Override
    public long contentLength() {
        // Returning -1 tells OkHttp the length is unknown, even though the array size is known.
        return -1;
    }

    @Override
    public MediaType contentType() {
        return MediaType.Companion.parse("image/jpeg");
    }

    @Override
    public BufferedSource source() {
        // Each call wraps a new stream over the same array, so every read starts again at byte
        // zero.
        return Okio.buffer(Okio.source(new ByteArrayInputStream(imageBytes)));
    }
}
