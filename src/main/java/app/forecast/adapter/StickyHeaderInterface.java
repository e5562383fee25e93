/*
 * Callbacks StickyHeaderDecoration uses to map items to headers, inflate and bind them, and report
 * pinning; a layout id of -1 means no header is drawn.
 */
package app.forecast.adapter;

import android.view.View;

public interface StickyHeaderInterface {

    int getHeaderPosition(int itemPosition);

    int getHeaderLayoutRes(int headerPosition);

    void bindHeader(View header, int headerPosition);

    int getHeaderOffset(View stickyHeader);

    boolean isStickyPosition(int itemPosition);

    void onHeaderPinned(View stickyHeader);

    void onHeaderReleased(View stickyHeader);
}
