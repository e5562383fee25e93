/*
 * An LruCache whose entry sizes are measured in kibibytes of bitmap memory, so the maxSize given
 * to the constructor is a budget in that same unit.
 */
package app.startup2;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.rensavel.android.common.model.BitmapCacheKey;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BitmapLruCache extends LruCache {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    protected int sizeOfBitmap(@NotNull BitmapCacheKey bitmapCacheKey, @NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmapCacheKey, "key");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Integer division truncates: a 100x100 ARGB_8888 bitmap holds 40000 bytes and counts as
        // 39, and one under 1024 bytes counts as 0.
        return bitmap.getByteCount() / 1024;
    }

    @Override
    public int sizeOf(Object key, Object value) {
        return sizeOfBitmap((BitmapCacheKey) key, (Bitmap) value);
    }
}
