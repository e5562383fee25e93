/*
 * Base card holder that inflates its layout and finds a RecyclerView in it by id. Once
 * setupRecyclerView is called, the list shows as a horizontal row with edge and between-item
 * spacing. While the row scrolls, the supplied function is told to disable the outer swipe layout,
 * and it is told to enable it again when scrolling stops. The constructor only sets padding.
 */
package app.ui.system;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.cards.HasBounds;

import app.weather.view.PersistentLocationCard;

import res.DimenIds;

public abstract class SwipeableItemHolder extends PersistentLocationCard
    implements HasBounds
{
    private final View itemView;
    private final ViewGroup parent;
    private final RecyclerView recyclerView;
    private final Function1 swipeLayoutEnabler;

    public SwipeableItemHolder(ViewGroup parent, Function1 swipeLayoutEnabler, int layoutRes, int recyclerViewId) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(swipeLayoutEnabler, "swipeLayoutEnabler");
        this.parent = parent;
        this.swipeLayoutEnabler = swipeLayoutEnabler;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the parent supplies layout params but the view is not added to
        // it; getView returns the view for the caller to place.
        View view = from.inflate(layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026(layoutId, parent, false)");
        itemView = view;
        View findViewById = itemView.findViewById(recyclerViewId);
        // The id must name a RecyclerView in the inflated layout; any other view type fails this
        // cast.
        recyclerView = (RecyclerView) findViewById;
        setupPadding(true);
    }

    protected final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected final View getItemView() {
        return itemView;
    }

    /**
     * Reports an empty rectangle at the origin unless a subclass overrides it.
     */
    @Override
    public Rect getBounds() {
        return new Rect(0, 0, 0, 0);
    }

    @Override
    public View getView() {
        return itemView;
    }

    @Override
    public void bindArgs(Context context, Map<String, ? extends Object> args) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(args, "args");
    }

	// Setup for RecyclerView
    public final void setupRecyclerView() {
        SpacingItemDecoration decoration = new SpacingItemDecoration();
        // Orientation 0 is horizontal and reverseLayout is false, so items run left to right.
        recyclerView.setLayoutManager(
            new LinearLayoutManager(getView().getContext(), 0, false));
		// Add spacing decoration to recyclerView
        recyclerView.addItemDecoration(decoration);
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override 
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // State 0 is SCROLL_STATE_IDLE. Dragging or settling passes false and turns swipe
                // off, and swipe is turned back on only once the row stops.
                swipeLayoutEnabler.invoke(newState == 0);
            }
        };
		// Add scroll listener to recyclerView
        recyclerView.addOnScrollListener(scrollListener);
    }
	
	// Applies half of the card padding dimension
    protected final void setupPadding(boolean isEnabledSwipeLayout) {
        Resources resources = parent.getResources();
        // Example: a cardPadding of 24px passes 12px; integer division drops the remainder, so
        // 25px also gives 12px.
        updatePadding(isEnabledSwipeLayout, resources.getDimensionPixelSize(DimenIds.cardPadding) / 2);
    }
    
	// Sets item offsets for RecyclerView
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration
    {
        SpacingItemDecoration() {}

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            int cardWidth = parent.getResources().getDimensionPixelSize(DimenIds.cardSpacing);
            int horizontalPadding = parent.getResources().getDimensionPixelSize(DimenIds.horizontalPadding);
            int largeHorizontalPadding = parent.getResources().getDimensionPixelSize(DimenIds.largeHorizontalPadding);
            int position = parent.getChildLayoutPosition(view);
            boolean isLargeScreen = TextUtilsKt.isLargeScreen(parent.getResources());
            // Example with 5 items on a normal screen: position 0 gets horizontalPadding on the
            // left and cardSpacing on the right, positions 1 to 3 get cardSpacing on both sides,
            // and position 4 gets horizontalPadding on the right. Large screens use
            // largeHorizontalPadding at the two ends instead.
            outRect.left = (isLargeScreen && position == 0) ? largeHorizontalPadding : (position == 0) ? horizontalPadding : cardWidth;
            RecyclerView.Adapter adapter = parent.getAdapter();
            // With a single item, position 0 is also the last, so both sides get edge padding.
            int lastPosition = (adapter != null ? adapter.getItemCount() : 0) - 1;
            outRect.right = (isLargeScreen && position == lastPosition) ? largeHorizontalPadding : (position == lastPosition) ? horizontalPadding : cardWidth;
        }
    }
}
