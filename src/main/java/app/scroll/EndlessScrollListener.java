package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IntegerResources;

/**
 * Calls onLoadMore when the list nears its end, and onPageChanged when scrolling settles on a new
 * page.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private int visibleThreshold;

    private int previousTotal = 0;

    /**
     * Starts true so no load is requested until the first items arrive and raise the count past
     * previousTotal.
     */
    private boolean loading = true;
    private int currentPage = 0;

    public EndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public abstract boolean onLoadMore(int page, int totalItemCount);

    public abstract void onPageChanged(int page);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int page = getFirstVisibleItem();
            int pageColumnCount = recyclerView.getResources().getInteger(IntegerResources.pageColumnCount);

            // Example: first visible item 7 with 3 columns gives page 2.
            int resultPage = page / pageColumnCount;

            if (currentPage != resultPage) {
                currentPage = resultPage;

                onPageChanged(resultPage);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        final int firstVisibleItem = getFirstVisibleItem();
        final int visibleItemCount = getLastVisibleItem() - firstVisibleItem + 1;
        final int totalItemCount = getTotalItemCount();
        // Example: 40 items with visibleThreshold 20 gives page 1, so the next load asks for page
        // 2.
        int page = (totalItemCount / visibleThreshold) - 1;

        // If the total item count is less than the last known, the view is supposedly reset
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount;

            if (totalItemCount == 0) {
                loading = true;
            }

            // After the list shrinks, the next load asks for page 1.
            page = 0;
        }

        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the total item count.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have reached the visibleThreshold
        // and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (firstVisibleItem + visibleItemCount + getVisibleThreshold()) >= totalItemCount) {
            // onLoadMore's return value becomes the loading flag; returning false lets the next
            // scroll trigger another load.
            loading = onLoadMore(page + 1, totalItemCount);
        }
    }

    protected abstract int getFirstVisibleItem();

    protected abstract int getTotalItemCount();

    protected abstract int getLastVisibleItem();

    protected abstract int getVisibleThreshold();
}
