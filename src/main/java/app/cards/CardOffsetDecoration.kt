package app.cards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenIds
import app.weather.view.AlertCard

/**
 * [RecyclerView.ItemDecoration] responsible for adding margin
 * around every card.
 *
 * Cards (presenters) implementing [Offsetable] can define exact bounds,
 * rather than falling back to standard offsets.
 */
class CardOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemHolder = parent.getChildViewHolder(view)

        // if the card information explicitly supplies margins, use those, overriding all others
        if (itemHolder is AlertCard && itemHolder.presenter is Offsetable) {
            // Presenter bounds replace the whole rect, so the standard gaps are never added on top
            // of them.
            outRect.set((itemHolder.presenter as Offsetable).bounds)
        } else {
            // Halving splits the gap between neighbours, so two adjacent cards together leave one
            // full cardVerticalGap; a 16px gap gives 8px top and 8px bottom. An odd gap loses a
            // pixel to integer division.
            val idealVerticalGapUncollapsed =
                parent.resources.getDimensionPixelSize(DimenIds.cardVerticalGap)

            // each card takes half of the gap above and below it
            val idealVerticalGap = idealVerticalGapUncollapsed / 2

            val idealHorizontalGap =
                parent.resources.getDimensionPixelSize(DimenIds.cardHorizontalGap)

            outRect.set(
                Rect(
                    idealHorizontalGap,
                    idealVerticalGap,
                    idealHorizontalGap,
                    idealVerticalGap
                )
            )
        }
    }
}
