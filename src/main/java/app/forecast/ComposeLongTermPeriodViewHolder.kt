/*
 * Renders one expandable long-term forecast row with Compose. Each bind replaces the ComposeView's
 * whole content, hands the click callback straight to renderPeriod, and lets the adapter decide
 * what a click does.
 */
package app.forecast

import androidx.compose.ui.platform.ComposeView
import app.forecast.adapter.ExpandableComposeViewHolder
import app.forecast.ui.renderPeriod
import app.semantics.properties.SemanticsContainer
import app.di4.ResourceUtils
import com.rensavel.android.common.model.ExpandableViewModel
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel

class ComposeLongTermPeriodViewHolder(private val composeView: ComposeView) : ExpandableComposeViewHolder(composeView) {

    fun getComposeView(): ComposeView {
        return composeView
    }

    override fun bind(model: ExpandableViewModel, onClicked: () -> Unit) {
        composeView.setContent {
            SemanticsContainer {
                val isLargeScreen = ResourceUtils.isLargeScreen(getComposeView().context)
                // The screen check runs inside the composition using the view's own context. The
                // cast throws if the model is not a LongTermCellViewModel.
                renderPeriod(model as LongTermCellViewModel, onClicked, isLargeScreen)
            }
        }
    }
}
