/*
 * Sign-up screen for the subscription. It opens the privacy and terms links in a custom tab, shows
 * an optional remote-config announcement, and binds the subscribe button to the presenter. Two
 * LiveData streams drive the screen: the price sets the button's label and enabled state, and a
 * true premium status calls finish() on the result of L(). A click on subscribe passes the
 * activity to startSubscription.
 */
package com.rensavel.android.common.premium.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.privacy.gdpr.GdprManager
import app.subscription.SubscriptionViewModel
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.configuration.model.PremiumPaymentRemoteConfig
import `is`.FragmentInjector
import javax.inject.Inject
import app.analytics3.RemoteConfigManager
import androidx.browser.customtabs.CustomTabsIntent

class PremiumSignUpFragment : Fragment() {

    @Inject
    lateinit var presenter: SubscriptionViewModel

    @Inject
    lateinit var customTabsIntent: CustomTabsIntent

    @Inject
    lateinit var gdprManager: GdprManager

    @Inject
    lateinit var remoteConfigInteractor: RemoteConfigManager

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_premium_sign_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The URL is the text of whichever string resource gdprManager picks. The context check
        // skips the launch if the fragment is detached.
        view.findViewById<View>(R.ViewIds.privacy_policy)?.setOnClickListener {
            val consentTextResId = gdprManager.getConsentTextResId()
            context?.let {
                customTabsIntent.launchUrl(it, getString(consentTextResId).toUri())
            }
        }

        view.findViewById<View>(R.ViewIds.terms_of_use)?.setOnClickListener {
            val termsUrl = getString(R.string.termsOfUseUrlFormat)
            context?.let {
                customTabsIntent.launchUrl(it, termsUrl.toUri())
            }
        }

        // The announcement is shown only when it is enabled and its text is non-empty. Otherwise
        // the view keeps its layout visibility; for example, enabled with an empty message leaves
        // it untouched.
        val config = remoteConfigInteractor.getConfig(PremiumPaymentRemoteConfig::class)
        view.findViewById<TextView>(R.ViewIds.announcement_text)?.let {
            val message = config.announcementText
            if (config.isAnnouncementTextEnabled && !message.isNullOrEmpty()) {
                it.visibility = View.VISIBLE
                it.text = message
            }
        }

        val subscribeButton = view.findViewById<Button>(R.ViewIds.subscribe)

        // A null price disables the button and shows the disconnected text. Any non-null price
        // re-enables it, with the price formatted into the label.
        presenter.priceLiveData.observe(viewLifecycleOwner) { price ->
            if (price == null) {
                subscribeButton.isEnabled = false
                subscribeButton.setText(R.string.premium_billing_client_disconnected)
            } else {
                subscribeButton.isEnabled = true
                subscribeButton?.let { button ->
                    button.text = getString(R.string.premium_sign_up_button_text, price)
                }
            }
        }

        // Called after the price observer is attached and before the status observer. LiveData
        // still delivers the latest value to each observer once its owner is started.
        presenter.showLandingPage()

        // Only true finishes the screen; false leaves it open.
        presenter.statusLiveData.observe(viewLifecycleOwner) { isPremiumUser ->
            if (isPremiumUser) {
                L()?.finish()
            }
        }

        subscribeButton?.setOnClickListener {
            // requireActivity throws if the fragment is detached, but clicks arrive only while the
            // view, and so the activity, exists.
            presenter.startSubscription(requireActivity())
        }
    }

    companion object {
        @Suppress("unused")
        private val TAG = PremiumSignUpFragment::class.simpleName
    }
}
