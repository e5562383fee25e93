/*
 * Adapts EndlessScrollListener to a StaggeredGridLayoutManager by supplying the first and last
 * visible positions, the item count and a load threshold that scales with the span count. It stays
 * abstract, leaving onLoadMore and onPageChanged to subclasses.
 */
package app.scroll;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class StaggeredGridScrollListener extends EndlessScrollListener {

    StaggeredGridLayoutManager layoutManager;

    public StaggeredGridScrollListener(int visibleThreshold, StaggeredGridLayoutManager layoutManager) {
        super(visibleThreshold);

        this.layoutManager = layoutManager;
    }

    @Override
    protected int getFirstVisibleItem() {
        // Uses only the first element of the returned array and falls back to 0 when the array is
        // null or empty.
        int[] firstVisibleItemPositions = layoutManager.z(null);
        return (firstVisibleItemPositions != null && firstVisibleItemPositions.length > 0) ?
                firstVisibleItemPositions[0] : 0;
    }

    @Override
    protected int getTotalItemCount() {
        return layoutManager.getItemCount();
    }

    @Override
    protected int getLastVisibleItem() {
        // Check the last position of each span
        int[] lastVisibleItemPositions = layoutManager.B(null);

        int lastVisibleItemPosition = 0;

        // Keeps the largest value, so positions [7, 12, 9] give 12.
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                lastVisibleItemPosition = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > lastVisibleItemPosition) {
                lastVisibleItemPosition = lastVisibleItemPositions[i];
            }
        }

        return lastVisibleItemPosition;
    }

    @Override
    protected int getVisibleThreshold() {
        // The superclass uses this value in its load check, while its page number is computed from
        // the constructor's visibleThreshold. With 3 spans the load distance is 15 items.
        return 5 * getSpanCount();
    }

    protected int getSpanCount() {
        return layoutManager.L();
    }

}
