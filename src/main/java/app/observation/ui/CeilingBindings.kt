/*
 * Chooses how a ceiling reading is shown on the ceiling card: it buckets the value into one of
 * five icon levels, swaps the number for an infinity marker above a fixed limit, and switches
 * placeholder and visibility states from an ObservationModel. The units string picks the scale,
 * and the above-limit test uses the same top cutoff as icon level 5, so a ceiling that gets the
 * infinity marker also gets the top icon.
 */
package app.observation.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.weather.observation.model.ObservationModel

object CeilingBindings {

    /**
     * Case-insensitive, so "FT" and "Pi" also count as feet; blank or any other unit falls to the
     * non-feet cutoffs everywhere.
     */
    private fun isFeetUnit(unit: String) =
        unit.equals("ft", ignoreCase = true) ||
        unit.equals("pi", ignoreCase = true)

    /**
     * Strictly above 25000 with feet units, or above 7619 otherwise; 25000 ft itself is not above
     * the limit.
     */
    private fun isCeilingAboseLimit(ceiling: Int, ceilingUnits: String): Boolean {
        val unitThresholdCeiling = if (
            isFeetUnit(ceilingUnits)
        ) ceiling > 25000 else ceiling > 7619
        return unitThresholdCeiling
    }

    @JvmStatic
    fun bindCeilingInfinity(layout: ConstraintLayout, ceiling: Int?, unit: String?) {
        if (ceiling == null || unit == null) return
        // The infinity view is looked up in the layout's parent, so it sits beside the layout
        // rather than inside it; if it is absent nothing changes.
        val ceilingInfinityView = (layout.getParent() as ViewGroup).findViewById<TextView>(
            R.id.ceiling_infinity
        )
        if (ceilingInfinityView != null) {
            if (isCeilingAboseLimit(ceiling, unit)) {
                layout.context
                // Blanking both number and unit leaves only the infinity marker showing.
                layout.findViewById<TextView>(R.id.ceiling_text).setText("")
                layout.findViewById<TextView>(R.id.ceiling_unit_text).setText("")
                ceilingInfinityView.visibility = View.VISIBLE
            } else {
                ceilingInfinityView.visibility = View.GONE
            }
        }
    }

    @JvmStatic
    fun setCeilingIcon(imageView: ImageView, ceiling: Int?, ceilingUnits: String?) {
        if (ceiling == null || ceilingUnits == null) {
            imageView.setVisibility(View.GONE)
            return
        }
        val ceilingLvl = getCeilingLevel(ceiling, ceilingUnits)
        val context = imageView.getContext()
        // Builds the drawable name from the level, e.g. 8000 ft gives level 3 and
        // "secondary_obs_ceiling_3".
        val resId = context.resources.getIdentifier(
            "secondary_obs_ceiling_$ceilingLvl",
            "drawable",
            context.packageName
        )
        imageView.setImageResource(resId)
    }

    /**
     * Bounds are inclusive and the top bucket is tested before falling to 4: 1000 ft is level 1,
     * while 20000 ft is past 13000 but not past 25000, so it lands on 4.
     */
    fun getCeilingLevel(ceiling: Int, ceilingUnits: String): Int =
        if (isFeetUnit(ceilingUnits)) {
            if (ceiling <= 1000) 1
            else if (ceiling <= 6500) 2
            else if (ceiling <= 13000) 3
            else if (ceiling > 25000) 5
            else 4
        } else {
            if (ceiling <= 304) 1
            else if (ceiling <= 1981) 2
            else if (ceiling <= 3962) 3
            else if (ceiling > 7619) 5
            else 4
        }

    @JvmStatic
    fun updateCeilingLayoutVisibility(view: ConstraintLayout, observationModel: ObservationModel?) {
        val ceiling = observationModel?.observation?.ceiling
        val ceilingUnits = observationModel?.display?.unit?.ceiling

        val shouldHide = ceiling == null || ceilingUnits.isNullOrBlank()
        view.visibility = if (shouldHide) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setCeilingPlaceholderText(view: TextView, observationModel: ObservationModel?) {
        val ceiling = observationModel?.observation?.ceiling
        val ceilingUnits = observationModel?.display?.unit?.ceiling
        // Writes "--" only when data is missing; otherwise the text is left untouched.
        if (ceiling == null || ceilingUnits.isNullOrBlank()) {
            view.text = "--"
        }
    }

    @JvmStatic
    fun updateCeilingTextVisibility(view: TextView, observationModel: ObservationModel?) {
        val ceiling = observationModel?.observation?.ceiling
        val ceilingUnits = observationModel?.display?.unit?.ceiling
        view.visibility =
            if (ceiling != null && !ceilingUnits.isNullOrBlank()) View.VISIBLE else View.GONE
    }
}
