/*
 * Shows a short-term forecast card in a Compose view holder. The background is set from the
 * model's opacity resource, and the card is rendered inside a SpaceCard.
 */
package app.shortterm

import androidx.compose.ui.platform.ComposeView
import app.compose.SpaceCard
import app.forecast.adapter.ExpandableComposeViewHolder
import app.ui.isLargeScreen
import com.rensavel.android.common.model.ExpandableViewModel
import com.rensavel.android.features.weather.shortterm.model.ShortTermViewModel
import weather.shortterm.composables.ShortTermCard

class ComposeShortTermViewHolder(private val composeView: ComposeView) : ExpandableComposeViewHolder(composeView) {

    override fun bind(model: ExpandableViewModel, onClicked: () -> Unit) {

        setBackgroundColor(composeView.context.resources.getInteger(model.backgroundOpacityResource))
        composeView.setContent {
            SpaceCard {
                // The model must be a ShortTermViewModel or the cast throws. The large-screen flag
                // and click callback pass straight through.
                ShortTermCard(model as ShortTermViewModel, composeView.context.isLargeScreen(), onClicked)
            }
        }
    }
}
