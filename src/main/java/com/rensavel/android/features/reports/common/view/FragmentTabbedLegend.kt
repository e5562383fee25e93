/*
 * Base fragment for a legend split into colour-coded tabs, each paging to its own detail fragment.
 * A subclass passes its data through setLegendData before the view is created. onViewCreated then
 * asks the subclass for the tab list and starting index, builds the pager adapter, lets the
 * subclass run configureTabs, links the TabLayout to the pager and styles each tab.
 * TabStyleListener keeps the selected tab bold, with its indicator shown, while switching pages.
 */
package com.rensavel.android.features.reports.common.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.di4.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.reports.common.model.LegendTabModel
import com.rensavel.weathereyeandroid.unified.ui.SwipeToggledViewPager
import reports.inject.LegendTabAdapter

abstract class FragmentTabbedLegend<LegendDataType> : Fragment() {

    private lateinit var tabLayout : TabLayout
    private lateinit var pagerAdapter : LegendTabAdapter
    private lateinit var viewPager : SwipeToggledViewPager
    private lateinit var legendTabModelList : List<LegendTabModel>

    /**
     * Read only in onViewCreated, so setting it afterwards does not change tabs already built.
     * With no data the tab list is empty and index 0 is used.
     */
    private var legendData: LegendDataType? = null

    protected fun setLegendData(legendData: LegendDataType?) {
        this.legendData = legendData
    }

    abstract fun getInitialTabIndex(legendData: LegendDataType): Int

    abstract fun getLegendTabs(legendData: LegendDataType): List<LegendTabModel>

    abstract fun configureTabs()

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_tabbed_legend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val defaultIndex = legendData?.let { getInitialTabIndex(it) } ?: 0
        legendTabModelList = legendData?.let { getLegendTabs(it) } ?: listOf()

        pagerAdapter = LegendTabAdapter(childFragmentManager, legendTabModelList)

        viewPager = view.findViewById(R.id.legend_pager)
        viewPager.currentItem = defaultIndex
        viewPager.adapter = pagerAdapter
        // Keeps up to six pages on each side of the current one alive, so switching tabs need not
        // rebuild them.
        viewPager.offscreenPageLimit = 6

        // Swiping is off, so pages change only through the tabs.
        viewPager.setSwipeEnabled(false)

        // Runs after the adapter is attached but before the TabLayout is linked to the pager.
        configureTabs()

        tabLayout = view.findViewById(R.id.legend_tabs)
        tabLayout.setupWithViewPager(viewPager)

        for (i in 0 until tabLayout.tabCount) {
            // The custom view is set first, so the text and the tabbed_bar and selected_indicator
            // lookups below resolve inside it.
            tabLayout.getTabAt(i)?.setCustomView(R.layout.legend_tab_custom_view)
            tabLayout.getTabAt(i)?.text = pagerAdapter.getTabTitle(i)

            tabLayout.getTabAt(i)?.view?.findViewById<View>(R.id.tabbed_bar)?.setBackgroundColor(pagerAdapter.getTabColour(i))
            val selectedIndicator = tabLayout.getTabAt(i)?.view?.findViewById<View>(R.id.selected_indicator)
            // Indicator fill uses the tab's secondary colour or white, outlined with a 1dp stroke
            // in the tab's primary colour, the same scheme as the detail page box.
            selectedIndicator?.let { indicator ->
                val drawable = indicator.background as GradientDrawable
                val secondaryColour = pagerAdapter.getTabSecondaryColour(i)
                drawable.setColor(
                    ColorStateList.valueOf(
                        secondaryColour?.let { Color.parseColor(it) } ?: Color.WHITE
                    )
                )
                val dpAsPx = ResourceUtils.dpToPx(1)
                drawable.setStroke(
                    dpAsPx,
                    pagerAdapter.getTabColour(i)
                )
            }
        }

        // The listener is added before select(), so the starting tab gets selected styling. If it
        // is already selected, TabLayout reports a reselection, which is why onTabReselected
        // styles the tab the same way.
        tabLayout.addOnTabSelectedListener(TabStyleListener(view, viewPager))
        tabLayout.getTabAt(defaultIndex)?.select()
    }

    /**
     * The ViewPagerOnTabSelectedListener superclass moves the pager to the chosen tab's page. The
     * overrides add the styling on top of that.
     */
    class TabStyleListener (private val view: View, pager: SwipeToggledViewPager): TabLayout.ViewPagerOnTabSelectedListener(pager) {
        override fun onTabReselected(tab: TabLayout.Tab) {
            super.onTabReselected(tab)
            tab.view.findViewById<View>(R.id.selected_indicator).visibility = View.VISIBLE
            val labelView =  tab.view.findViewById<TextView>(android.R.id.text1)
            labelView.setTypeface(labelView.typeface, Typeface.BOLD)
            labelView.setTextColor(ContextCompat.getColor(view.context, R.color.black))
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            super.onTabSelected(tab)
            tab.view.findViewById<View>(R.id.selected_indicator).visibility = View.VISIBLE
            val labelView =  tab.view.findViewById<TextView>(android.R.id.text1)
            labelView.setTypeface(labelView.typeface, Typeface.BOLD)
            labelView.setTextColor(ContextCompat.getColor(view.context, R.color.black))
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            super.onTabUnselected(tab)
            tab.view.findViewById<View>(R.id.selected_indicator).visibility = View.GONE
            val labelView =  tab.view.findViewById<TextView>(android.R.id.text1)
            // Typeface.create derives a non-bold face from the current bold one. Passing the bold
            // face with a NORMAL style to setTypeface would leave the text bold.
            labelView.setTypeface(Typeface.create(labelView.typeface, Typeface.NORMAL))
            labelView.setTextColor(ContextCompat.getColor(view.context, R.color.color_on_surface))
        }
    }
}
