/*
 * Shows an alert banner for one location that starts hidden and is driven by an injected
 * AlertsViewModel. The location comes from the argument bundle built by newInstance and is read in
 * onCreate, and each onResume asks the view model to load alerts for it. Three LiveData observers
 * set the title, the count and the banner visibility. The banner appears only when hasAlerts is
 * true and a non-empty title is known. Tapping the banner posts an alert event.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.location.model.LocationModel
import features.alerts.AlertsViewModel
import injection.FragmentInjector
import javax.inject.Inject

class FragmentWarningBar : Fragment() {
    private var titleView: TextView? = null
    private var countView: TextView? = null
    private var location: LocationModel? = null

    @Inject
    lateinit var alertBannerPresenter: AlertsViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit presenter is set before onCreate
        // and onViewCreated use it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        location =
            arguments?.getParcelable("FragmentWarningBar:locationModel") as? LocationModel
    }

    // inflate the layout in the view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.warning_bar, container, false)
    }

    override fun onResume() {
        super.onResume()
        this.refreshBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner starts hidden, and only the observers below can make it visible.
        view.visibility = View.GONE
        titleView = view.findViewById(R.id.warning_bar_title)
        countView = view.findViewById(R.id.warning_bar_count)
        view.setOnClickListener { alertBannerPresenter.postAlertEvent() }
        alertBannerPresenter.getAlertCount().observe(
            viewLifecycleOwner,
            Observer { count ->
                if (count > 1) {
                    countView?.text = count.toString()
                    countView?.visibility = View.VISIBLE
                } else {
                    countView?.visibility = View.GONE
                }
            })
        alertBannerPresenter.getAlertName().observe(viewLifecycleOwner,
            Observer { title: String? ->
                titleView?.text = title
                // Both this observer and the hasAlerts observer check both conditions because
                // either LiveData may emit first; for example, a title that arrives while
                // hasAlerts is false keeps the banner gone.
                view.visibility =
                    if ((alertBannerPresenter.getHasAlerts().value == true && !title.isNullOrEmpty())) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            })
        alertBannerPresenter.getHasAlerts().observe(
            viewLifecycleOwner,
            Observer { shouldShowBanner: Boolean ->
                view.visibility =
                    if ((shouldShowBanner) && (!titleView?.text.isNullOrEmpty())) View.VISIBLE else View.GONE
            }
        )
    }

    private fun refreshBanner() {
        // Does nothing without a location, so a fragment created without newInstance never loads
        // alerts.
        if (location == null) {
            return
        }
        location?.let { alertBannerPresenter.loadAlerts(it) }
    }

    companion object {
        private val TAG = FragmentWarningBar::class.java.simpleName
        fun newInstance(locationModel: LocationModel): FragmentWarningBar {
            val fragment = FragmentWarningBar()
            // This key must match the one read in onCreate.
            fragment.arguments = bundleOf("FragmentWarningBar:locationModel" to locationModel)
            return fragment
        }
    }
}
