/*
 * Shows one legend page as a box whose outline uses the primary colour and whose fill uses the
 * secondary colour or white, with an optional header and body text. Callers build it through
 * newInstance, which stores the four values in the arguments Bundle. onCreate reads them back into
 * fields, and onViewCreated applies them to the inflated layout. Because the values live in the
 * arguments, a fragment the system recreates shows the same content.
 */
package com.rensavel.android.features.reports.common.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di4.ResourceUtils
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.weathereyeandroid.unified.fragments.BaseFragment

class FragmentLegendDetail : BaseFragment() {

    /**
     * Passed to Color.parseColor, so it must be a string that method accepts, such as #RRGGBB, or
     * view creation throws.
     */
    private lateinit var color: String
    private var secondaryColor: String? = null
    private var subheader: CharSequence? = null
    private var description: CharSequence? = null

    companion object {
        fun newInstance(
            color: String,
            secondaryColor: String?,
            subheader: CharSequence?,
            description: CharSequence?
        ): FragmentLegendDetail {

            val fragment = FragmentLegendDetail()
            val args = Bundle()
            args.putString("FragmentLegendDetail_color", color)
            args.putString(
                "FragmentLegendDetail_secondaryColor",
                secondaryColor
            )
            args.putCharSequence(
                "FragmentLegendDetail_subheader",
                subheader
            )
            args.putCharSequence(
                "FragmentLegendDetail_description",
                description
            )
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // A missing colour falls back to black, so the border is still drawn.
            color = getString("FragmentLegendDetail_color") ?: "#000000"
            secondaryColor =
                getString("FragmentLegendDetail_secondaryColor")
            subheader = getCharSequence("FragmentLegendDetail_subheader")
            description =
                getCharSequence("FragmentLegendDetail_description")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_legend_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val primaryColor = Color.parseColor(color)

        // The layout must give the root a GradientDrawable background, or this cast throws.
        val drawable = view.findViewById<View>(R.id.legend_detail_root).background as GradientDrawable

        // Fill uses the secondary colour when given, else white. For example, a null
        // secondaryColor gives a white box with a 1dp border in the primary colour.
        drawable.setColor(
            ColorStateList.valueOf(
                secondaryColor?.let { Color.parseColor(it) } ?: Color.WHITE
            )
        )
        drawable.setStroke(
            ResourceUtils.dpToPx(1),
            primaryColor
        )

        // Header and body are only made visible when their text is non-null.
        subheader?.let {
            view.findViewById<TextView>(R.id.legend_detail_header).apply {
                text = it
                visibility = View.VISIBLE
            }
        }

        description?.let {
            view.findViewById<TextView>(R.id.legend_detail_body).apply {
                text = it
                visibility = View.VISIBLE

                // The spacer is shown only when both header and body are present, so a lone header
                // or a lone body gets no spacer.
                subheader?.let {
                    view.findViewById<View>(R.id.legend_detail_spacer).apply {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
