/*
 * Draws a header over a RecyclerView for the section of its topmost visible item, using
 * StickyHeaderInterface to find, inflate and bind that header. On each draw pass the header is
 * inflated, measured and laid out at the top. When the child at the header's lower edge is a
 * sticky position, the header is shifted up to sit on that child; otherwise it is drawn at the
 * top. stickyOffset is refreshed only in the unshifted case and reused while shifted.
 */
package app.forecast.adapter;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private int headerHeight;
    private int stickyOffset;
    private final StickyHeaderInterface stickyHeaderInterface;

    public StickyHeaderDecoration(StickyHeaderInterface stickyHeaderInterface) {
        super();
        Intrinsics.checkNotNullParameter(stickyHeaderInterface, "stickyHeaderInterface");
        this.stickyHeaderInterface = stickyHeaderInterface;
    }

    @Override 
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View headerView;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(canvas, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // -1 is RecyclerView.NO_POSITION; no header is drawn in that frame.
        if (topChildPosition == -1 || (headerView = createHeaderView(topChildPosition, parent)) == null) {
            return;
        }
        measureHeader(parent, headerView);
        // measureHeader lays the header out from 0, so its bottom equals its measured height and
        // this finds the child under the header's lower edge.
        View currentHeader = findHeaderChildAt(parent, headerView.getBottom());
        if (currentHeader == null) {
            return;
        }
        if (this.stickyHeaderInterface.isStickyPosition(parent.getChildAdapterPosition(currentHeader))) {
            drawPinnedHeader(canvas, parent, headerView, currentHeader);
        } else {
            drawHeader(canvas, parent, headerView);
        }
    }

    private final View findHeaderChildAt(RecyclerView parent, int y) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // A child matches when it reaches y, with its bottom allowed up to stickyOffset above
            // y; with y 100 and offset 10, a child spanning 50 to 95 matches since 95 > 90. The
            // first match in child order wins.
            if (child.getBottom() > y - this.stickyOffset && child.getTop() <= y) {
                return child;
            }
        }
        return null;
    }

    private final void measureHeader(ViewGroup parent, View header) {
        // Width is exactly the parent's width, height is unbounded; getChildMeasureSpec then
        // subtracts padding and applies the header's own layout params.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
        header.measure(childWidthSpec, childHeightSpec);
        this.headerHeight = header.getMeasuredHeight();
        header.layout(0, 0, header.getMeasuredWidth(), this.headerHeight);
    }

    private final void drawPinnedHeader(Canvas canvas, RecyclerView recyclerView, View headerView, View header) {
        this.stickyHeaderInterface.onHeaderPinned(headerView);
        canvas.save();
        // Puts the header's bottom at the next header's top plus stickyOffset; a 120 px header
        // over a header whose top is 80 with offset 0 is drawn at -40, partly off the top.
        canvas.translate(recyclerView.getPaddingLeft(), (float) header.getTop() - headerView.getHeight() + this.stickyOffset);
        headerView.draw(canvas);
        canvas.restore();
    }

    private final void drawHeader(Canvas canvas, RecyclerView recyclerView, View headerView) {
        this.stickyHeaderInterface.onHeaderReleased(headerView);
        // The offset is refreshed only here, so the matching and shifted drawing use the value
        // from the last unshifted frame.
        this.stickyOffset = this.stickyHeaderInterface.getHeaderOffset(headerView);
        canvas.save();
        canvas.translate(recyclerView.getPaddingLeft(), 0.0f);
        headerView.draw(canvas);
        canvas.restore();
    }

    private final View createHeaderView(int itemPosition, RecyclerView parent) {
        int headerPosition = this.stickyHeaderInterface.getHeaderPosition(itemPosition);
        int layoutRes = this.stickyHeaderInterface.getHeaderLayoutRes(headerPosition);
        if (layoutRes == -1) {
            return null;
        }
        // A fresh header view is inflated and bound on every frame, so no view state carries over
        // between frames.
        View header = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        this.stickyHeaderInterface.bindHeader(header, headerPosition);
        return header;
    }
}
