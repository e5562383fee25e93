/*
 * Supplies per-item spacing for a list RecyclerView: getItemOffsets runs for each child and writes
 * that item's margins into outRect. Alert cards of the horizontal-scroll or
 * secondary-observation-scroll view types whose presenter is Offsetable get the presenter's bounds
 * as they are. Every other item gets the horizontal list gap on both sides and the vertical list
 * gap above and below, except that the item at adapter position 0 takes a separate top gap.
 */
package app.cards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenIds
import app.weather.view.AlertCard

/**
 * [RecyclerView.ItemDecoration] responsible for adding margin
 * around every card in a list.
 */
class ListSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemHolder = parent.getChildViewHolder(view)

        // if component information explicit supplies margins, use those
        if (itemHolder is AlertCard &&
            itemHolder.presenter is Offsetable &&
            (itemHolder.itemViewType == CardType.HORIZONTAL_SCROLL.ordinal || itemHolder.itemViewType == CardType.SECONDARY_OBS_SCROLL.ordinal)
        ) {
            outRect.set((itemHolder.presenter as Offsetable).bounds)
        } else {
            val idealVerticalGap =
                parent.resources.getDimensionPixelSize(DimenIds.listVerticalGap)

            val idealHorizontalGap =
                parent.resources.getDimensionPixelSize(DimenIds.listHorizontalGap)

            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view's
            // adapter position is unknown, so such an item takes the non-first branch.
            val adapterPosition = parent.getChildAdapterPosition(view)

            // apply consistent margins
            outRect.left = idealHorizontalGap
            outRect.right = idealHorizontalGap
            // Every item gets the full vertical gap both above and below, so adjacent items end up
            // separated by twice listVerticalGap; only position 0 swaps its top gap for
            // listFirstTopGap.
            if (adapterPosition == 0) {
                outRect.top =
                    parent.resources.getDimensionPixelSize(DimenIds.listFirstTopGap)
                outRect.bottom = idealVerticalGap
            } else {
                outRect.top = idealVerticalGap
                outRect.bottom = idealVerticalGap
            }
        }
    }
}
