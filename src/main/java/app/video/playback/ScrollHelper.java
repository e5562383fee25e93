/*
 * Passes a vertical target for a playlist child, with x 0, to a NestedScrollView's M method; an
 * index of 0 or below sends (0, 0).
 */
package app.video.playback;

import android.graphics.Rect;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import lu.s_2;

public final class ScrollHelper {

    public final void scrollToPlaylistItem(int indexOfPlayingRadar, NestedScrollView nestedScrollView, RecyclerView videoPlayList) {
        s_2.j(nestedScrollView, "nestedScrollView");
        s_2.j(videoPlayList, "videoPlayList");

        if (indexOfPlayingRadar > 0) {
            Rect scrollBounds = new Rect();
            nestedScrollView.getHitRect(scrollBounds);

            if (!scrollBounds.isEmpty()) {
                // The target is the list's y plus the child's y, each truncated to int, so 300.7
                // and 450.2 give 750. getChildAt indexes laid-out children, not adapter positions.
                nestedScrollView.M(0, (int)videoPlayList.getY() + (int)videoPlayList.getChildAt(indexOfPlayingRadar).getY());
            }
        } else {
            nestedScrollView.M(0, 0);
        }
    }
}
