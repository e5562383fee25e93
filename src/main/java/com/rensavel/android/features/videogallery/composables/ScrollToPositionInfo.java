/*
 * Holds one scroll target for the video gallery: an optional gallery item, an optional Pair for a
 * horizontal scroll view, an index and a scroll percentage. All four fields are final and set once
 * by the main constructor. equals, hashCode and toString each read the same four values, so two
 * instances built from equal values compare and hash alike.
 */
package com.rensavel.android.features.videogallery.composables;

import com.rensavel.android.features.videogallery.model.VideoGalleryItem;

import app.analytics.scroll.ScrollPosition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class ScrollToPositionInfo extends ScrollPosition {

    private final VideoGalleryItem videoGalleryItem;

    private final Pair horizontalScrollViewInfo;
    private final int index;

    private final float scrollPercentage;

    /**
     * Stores the arguments as given, with no range or null checks. The item or the Pair may be
     * null, i becomes the index and f the scroll percentage.
     */
    public ScrollToPositionInfo(VideoGalleryItem videoGalleryItem, Pair horizontalScrollViewInfo, int i, float f) {
        super();
        this.videoGalleryItem = videoGalleryItem;
        this.horizontalScrollViewInfo = horizontalScrollViewInfo;
        this.index = i;
        this.scrollPercentage = f;
    }

    // Bits 0 and 1 of the mask leave the item and the scroll view info unset
    public ScrollToPositionInfo(VideoGalleryItem videoGalleryItem, Pair horizontalScrollViewInfo, int i, float f, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? null : videoGalleryItem, (i2 & 2) != 0 ? null : horizontalScrollViewInfo, i, f);
    }

    public final Pair getHorizontalScrollViewInfo() {
        return this.horizontalScrollViewInfo;
    }

    public final VideoGalleryItem getVideoGalleryItem() {
        return this.videoGalleryItem;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScrollToPositionInfo)) {
            return false;
        }
        ScrollToPositionInfo scrollToPositionInfo = (ScrollToPositionInfo) object;
        if (!Intrinsics.areEqual(this.videoGalleryItem, scrollToPositionInfo.videoGalleryItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.horizontalScrollViewInfo, scrollToPositionInfo.horizontalScrollViewInfo)) {
            return false;
        }
        if (getIndex() != scrollToPositionInfo.getIndex()) {
            return false;
        }
        // Float.compare is used instead of ==, which keeps equals consistent with floatToIntBits
        // in hashCode. NaN then equals NaN, while 0.0F and -0.0F are unequal.
        return Float.compare(getScrollPercentage(), scrollToPositionInfo.getScrollPercentage()) == 0;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public float getScrollPercentage() {
        return this.scrollPercentage;
    }

    @Override
    public int hashCode() {
        // A null item or Pair adds 0 to the hash. This matches equals, where Intrinsics.areEqual
        // treats two nulls as equal.
        int videoGalleryItemHash = this.videoGalleryItem == null ? 0 : this.videoGalleryItem.hashCode();
        int horizontalScrollViewInfoHash = this.horizontalScrollViewInfo == null ? 0 : this.horizontalScrollViewInfo.hashCode();
        // Multiplying by 31 at each step folds the four values into one int, and overflow wraps
        // silently. For example, with a null item and a null Pair, index 2 and percentage 0.0F,
        // the result is ((0*31+0)*31+2)*31+0 = 62.
        return ((videoGalleryItemHash * 31 + horizontalScrollViewInfoHash) * 31 + getIndex()) * 31 + Float.floatToIntBits(getScrollPercentage());
    }

    @Override
    public String toString() {
        final VideoGalleryItem videoGalleryItem = this.videoGalleryItem;
        final Pair horizontalScrollViewInfo = this.horizontalScrollViewInfo;
        final int index = getIndex();
        final float scrollPercentage = getScrollPercentage();
        return "ScrollToPositionInfo(videoGalleryItem=" + videoGalleryItem + ", horizontalScrollViewInfo=" + horizontalScrollViewInfo + ", index=" + index + ", scrollPercentage=" + scrollPercentage + ')';
    }
}
