/*
 * Shows one weather alert in detail: its dates, attribution, recommended action, description and
 * discussion, any image or audio attachments, an ad, and a card that offers to subscribe to alert
 * notifications. newInstance stores the location and alert as JSON in the arguments. onCreate
 * decodes them with the same codec, onViewCreated looks up the views and wires the controls, and
 * onResume binds the alert text and the ad. The nullable view fields are shared by all the bind
 * helpers and stay null until onViewCreated runs. The activity-result launcher must be registered
 * in onAttach, before the settings button can launch it.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.alerts.model.AlertModel
import com.rensavel.android.features.alerts.model.AlertResource
import com.rensavel.android.features.alerts.model.notificationType
import com.rensavel.android.features.alerts.view.FullScreenImageActivity
import com.rensavel.android.features.cnp.model.NotificationType
import com.rensavel.android.features.location.model.LocationModel
import app.core.DispatcherProvider
import app.core.log.Logger2
import app.serialization.CountryResolver
import app.time.ModelJsonCodec
import app.time.TimeUtil
import screen.isLargeScreen
import analytics.EventParams
import analytics2.AnalyticsHelper
import analytics2.FirebaseTracker
import analytics3.AnalyticsTracker
import ads2.AdPresenter
import cnp.subscription.NotificationSubscriptions
import injection.Injector
import app.permissions2.LocationPermissionChecker
import app.permissions2.NotificationPermissionChecker
import dev.chrisbanes.insetter.applyInsetter
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Screen fragment that renders a single decoded AlertModel for a LocationModel and lets the user
 * resize its text and opt in to notifications.
 */
class FragmentWarningDetail : FragmentScreen() {
    @Inject
    lateinit var rxNavigationTracker: FirebaseTracker

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @Inject
    lateinit var appLocale: CountryResolver

    @Inject
    lateinit var cnpSubscriptionInteractor: NotificationSubscriptions

    /**
     * This view field and the others down to innerLayout are filled in onViewCreated; before that
     * they are null, so the safe calls in the bind helpers do nothing.
     */
    private var issuedDateView: TextView? = null

    private var expiryDateView: TextView? = null

    private var descriptionView: TextView? = null

    private var discussionView: TextView? = null

    private var recommendedActionView: TextView? = null

    // Recommended action for NAADS alerts
    private var recommendedActionNaadsView: TextView? = null

    private var attributionView: TextView? = null

    private var attributionTitleView: TextView? = null

    private var descriptionTitleView: TextView? = null

    // Title for recommended action
    private var recommendedActionTitleView: TextView? = null

    // Title for recommended action NAADs
    private var recommendedActionTitleNaadsView: TextView? = null

    private var meteoAlarmDisclaimerView: TextView? = null

    private var attachmentsLayout: ViewGroup? = null

    private var attachmentImageView: ImageView? = null

    private var attachmentAudioView: ImageView? = null

    private var scrollView: ScrollView? = null

    private var innerLayout: ViewGroup? = null

    /**
     * Decoded from the arguments in onCreate; null if the key is missing or decoding throws, which
     * makes bindCnp and updateAdView return early.
     */
    private var locationModel: LocationModel? = null

    /**
     * Decoded from the arguments in onCreate; null when absent or malformed, in which case
     * bindAlert shows nothing and bindAttachments hides no layout on its first check.
     */
    private var alertModel: AlertModel? = null

    /**
     * The size written to the saved state; onCreate seeds it, and applyFontSize keeps it equal to
     * the last size applied.
     */
    private var fontSize: Int = 0

    private var adView: PublisherAdViewLayout? = null

    private var adLayout: ViewGroup? = null

    /**
     * Stepping counter for the font buttons, kept between minFontSize and maxFontSize by
     * increaseFont and decreaseFont.
     */
    private var currentFontSize: Int = 0

    private var minFontSize: Int = 0

    private var maxFontSize: Int = 0

    @Inject
    lateinit var uiUtils: UiUtils

    @Inject
    lateinit var adPresenter: AdPresenter

    @Inject
    lateinit var locationPermissionInteractor: LocationPermissionChecker

    @Inject
    lateinit var notificationPermissionInteractor: NotificationPermissionChecker

    /**
     * Passed to registerForActivityResult in onAttach, so the settings-screen result is delivered
     * through this registry.
     */
    @Inject
    internal lateinit var registry: ActivityResultRegistry

    /**
     * Registered in onAttach and launched by openAppSettings; its callback runs when the user
     * comes back from the system settings.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>

    private val disposables = CompositeDisposable()

    /**
     * Wraps adView weakly; the reference holds null if the view has not been looked up yet.
     */
    override fun getAdViews(): List<WeakReference<PublisherAdViewLayout?>> =
        listOf(WeakReference(adView))

    override fun getScreen(): FirebaseTracker = rxNavigationTracker

    override fun getScreenName(): String = "alertDetail"

    /**
     * Sends one analytics event that carries the location, a page label built from "alerts" and
     * "details", and the product and subproduct names.
     */
    override fun trackScreen() {
        trackingManager.track(
            EventParams()
                .put("Location", locationModel)
                .put(
                    "PageName",
                    AnalyticsHelper.pageLabel(
                        "alerts",
                        "details",
                        locationModel
                    )
                )
                .put("Product", "alerts")
                .put("SubProduct", "details")
        )
    }

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    override fun onAttach(context: Context) {
        // Injection must come before the launcher is registered, because registration reads the
        // injected registry and the callback reads notificationPermissionInteractor.
        Injector.inject(this)

        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            registry
        ) { result: ActivityResult? ->
            if (notificationPermissionInteractor.isNotificationPermissionGranted) {
                view?.findViewById<View>(R.id.notification_permission_callout)?.visibility = View.GONE
                view?.findViewById<MaterialSwitch>(R.id.cnp_subscription_switch)?.isChecked = true
            }
        }

        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Padding dimensions can differ per configuration, so they are re-read here instead of
        // only being taken from the inflated layout.
        scrollView?.setPadding(
            resources.getDimensionPixelSize(R.dimen.layout_margin_start),
            0,
            resources.getDimensionPixelSize(R.dimen.layout_margin_end),
            0
        )

        innerLayout?.setPadding(
            resources.getDimensionPixelSize(R.dimen.warning_detail_padding_start),
            0,
            resources.getDimensionPixelSize(R.dimen.warning_detail_padding_end),
            0
        )

        // Re-requests the ad so the size is chosen again, since a large screen gets LEADERBOARD
        // and other screens get BANNER.
        updateAdView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Font size precedence: the saved instance state wins, then FONT_SIZE_KEY in the
        // arguments, then the integer resource default.
        val defaultFontSize = resources.getInteger(R.integer.default_font_size)
        val arguments = arguments
        val json = ModelJsonCodec.getJson()
        
        // Create the locationModel
        locationModel = try {
            arguments?.getString(LOCATION_MODEL_KEY)
                ?.let { json.decodeFromString<LocationModel>(it) }
        } catch (e: Exception) {
            null
        }
        
        // Create the alertModel
        alertModel = try {
            arguments?.getString(ALERT_MODEL_KEY)
                ?.let { json.decodeFromString<AlertModel>(it) }
        } catch (e: Exception) {
            null
        }

        var newFontSize = arguments?.getInt(FONT_SIZE_KEY, defaultFontSize) ?: defaultFontSize
        if (savedInstanceState != null) {
            newFontSize = savedInstanceState.getInt(FONT_SIZE_KEY, newFontSize)
        }
        fontSize = newFontSize
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_warning_detail, container, false)

    override fun onDestroy() {
        // Stops any playing alert audio. The player is lazy, so reading it here builds one if it
        // was not built before.
        disposables.dispose()
        player?.stop()

        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()

        // Rebinding on every resume re-applies the alert text and visibility to the views found in
        // onViewCreated.
        bindAlert()

        updateAdView()

        // Paired with setUserVisibleHint: onScreenVisible fires from whichever of the two happens
        // last, becoming visible or being resumed.
        if (userVisibleHint) {
            onScreenVisible()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves fontSize, the last applied size, under the same key that onCreate and
        // setupFontControls read back.
        outState.putInt(FONT_SIZE_KEY, fontSize)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scrollView = view.findViewById(R.id.warning_detail_scrollview)
        innerLayout = view.findViewById(R.id.warning_detail_inner_layout)

        issuedDateView = view.findViewById(R.id.alert_issued_date)
        expiryDateView = view.findViewById(R.id.alert_expiry_date)
        descriptionView = view.findViewById(R.id.alert_description)
        discussionView = view.findViewById(R.id.alert_discussion)
        recommendedActionView = view.findViewById(R.id.alert_recommended_action)
        recommendedActionNaadsView = view.findViewById(R.id.alert_recommended_action_naads)
        attributionView = view.findViewById(R.id.alert_attribution)
        attributionTitleView = view.findViewById(R.id.alert_attribution_title)

        recommendedActionTitleView = view.findViewById(R.id.alert_recommended_action_title)
        descriptionTitleView = view.findViewById(R.id.alert_description_title)
        recommendedActionTitleNaadsView = view.findViewById(R.id.alert_recommended_action_title_naads)
        meteoAlarmDisclaimerView = view.findViewById(R.id.alert_meteo_alarm_disclaimer)

        attachmentsLayout = view.findViewById(R.id.alert_attachments_layout)
        attachmentImageView = view.findViewById(R.id.alert_attachment_image)
        attachmentAudioView = view.findViewById(R.id.alert_attachment_audio)

        adView = view.findViewById(R.id.publisher_ad_view)
        // The insetter pads the ad container by the navigation-bar inset, so the ad is not drawn
        // under the system bar.
        adLayout = view.findViewById<ViewGroup?>(R.id.warning_detail_ad)?.also { layout ->
            layout.applyInsetter {
                type(navigationBars = true) { padding() }
            }
        }

        // Font controls, the subscription card, the settings button and the attachments all read
        // views found above, so they are wired after the lookups.
        setupFontControls(view, savedInstanceState)
        bindCnp(view)
        setupSettingsButton(view)
        bindAttachments()

        val heightData = adPresenter.getHeightData()
        // Observing with viewLifecycleOwner ties the height updates to this view's lifetime, so
        // they stop when the view is destroyed.
        heightData.observe(viewLifecycleOwner, { height ->
            adLayout?.layoutParams?.height = height
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Only reports visibility once resumed; before that, onResume performs the same check.
        if (isVisibleToUser && isResumed) {
            onScreenVisible()
        }
    }

    /**
     * Binds every text section of the alert. Each helper hides its view when it has nothing to
     * show.
     */
    private fun bindAlert() {
        alertModel?.let {
            val alertSource = it.source
            val alertIssuedBy = it.issuedBy
            val source = alertSource?.value
            // A case-insensitive match on the source value; a null source gives false, so the
            // alert is treated as non-NAADS.
            val isNAADS = "NAADS".equals(source, ignoreCase = true)

            // alert issued date
            bindIssuedDate()

            // alert expiry date
            bindExpiry()

            // alert attribution
            bindAttribution(alertSource?.text, alertIssuedBy, isNAADS)

            // alert recommended action
            bindRecommendedAction(isNAADS)

            // alert description
            setTextOrHide(descriptionView, it.message)

            // alert discussion
            setTextOrHide(discussionView, it.discussion)

            // The description title is shared by both sections and is hidden only when the
            // description and the discussion are both empty.
            if (descriptionView?.visibility == View.GONE && discussionView?.visibility == View.GONE) {
                descriptionTitleView?.visibility = View.GONE
            }
        }
    }

    /**
     * Built once, on first access, from the current context; it stays null if the fragment has no
     * context at that moment.
     */
    private val player: ExoPlayer? by lazy {
        context?.let { ExoPlayer.Builder(it).build() }
    }

    /**
     * Builds a progressive HTTP media source for the URL and gives it to the shared player, then
     * reveals the player view and attaches the player to it.
     */
    private fun playAudio(view: View, audioUrl: Uri) {
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        context?.run {
            // The user agent is built from the app_name string resource when a context is
            // available; otherwise the factory keeps its default.
            dataSourceFactory.setUserAgent(
                Util.getUserAgent(
                    this,
                    getString(com.karumi.dexter.R.string.app_name)
                )
            )
        }
        val mediaItem = MediaItem.fromUri(audioUrl)
        val audioSource = ProgressiveMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
        player?.setMediaSource(audioSource)

        val playerView: PlayerView? = view.findViewById(R.id.alert_audio_player)

        playerView?.apply {
            setControllerShowTimeoutMs(-1)
            visibility = View.VISIBLE
            player = this@FragmentWarningDetail.player
        }
    }

    private fun updateAdView() {
        // Without a location or an ad view there is nothing to request, so the method returns
        // before touching the presenter.
        val currentLocation: LocationModel = this.locationModel ?: return
        val adView: PublisherAdViewLayout = this.adView ?: return
        // The correlator is reset before each request, which happens on every resume and
        // configuration change.
        adPresenter.resetCorrelator()

        val product = AdProduct.Alerts
        val size = if (resources.isLargeScreen()) {
            AdViewSize.LEADERBOARD
        } else {
            AdViewSize.BANNER
        }
        adPresenter.showAd(
            adView,
            currentLocation,
            product,
            size,
            getHostActivity()?.windowManager
        )
    }

    /**
     * NAADS alerts credit issuedBy, and other alerts credit the source text. The title follows the
     * attribution view's visibility.
     */
    private fun bindAttribution(alertSourceText: String?, issuedBy: String?, isNAADS: Boolean) {
        if (isNAADS) {
            setTextOrHide(attributionView, issuedBy)
        } else {
            setTextOrHide(attributionView, alertSourceText)
        }

        if (attributionView?.visibility == View.GONE) {
            attributionTitleView?.visibility = View.GONE
        } else if ("EUMETNET - MeteoAlarm" == alertSourceText) {
            meteoAlarmDisclaimerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the expiry line when the alert has no expiration time or when the formatter returns
     * null for its local time.
     */
    private fun bindExpiry() {
        val model = alertModel ?: return
        val expirationTime = model.expirationTime
        if (expirationTime != null) {
            // The formatter is told whether the locale is French, so the date wording follows the
            // app locale.
            val expiryDateLocalTime =
                TimeUtil.Instance.formatAlertDate(expirationTime.local, appLocale.isFrench)
            if (expiryDateLocalTime != null) {
                val expiryDate =
                    getString(R.string.alert_details_expiry_date, expiryDateLocalTime)
                setTextOrHide(expiryDateView, expiryDate)
            } else {
                expiryDateView?.visibility = View.GONE
            }
        } else {
            expiryDateView?.visibility = View.GONE
        }
    }

    /**
     * Sets the size in sp on the listed text views, and records it in fontSize so
     * onSaveInstanceState keeps it.
     */
    private fun applyFontSize(size: Int) {
        fontSize = size
        issuedDateView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        expiryDateView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        descriptionView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        discussionView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        recommendedActionView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        attributionView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        descriptionTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        recommendedActionTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        attributionTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        meteoAlarmDisclaimerView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    /**
     * Prefers the updated time when it has a local value and labels it as updated; otherwise it
     * falls back to the issued time with the issued label.
     */
    private fun bindIssuedDate() {
        val model = alertModel ?: return
        // For example, an alert with updatedTime.local set shows "updated" and that time; one
        // whose updatedTime is null or lacks a local value shows issuedTime.
        val time =
            if (model.updatedTime?.local == null) model.issuedTime else model.updatedTime
        val labelRes =
            if (model.updatedTime?.local == null) R.string.alert_details_issued_date else R.string.alert_details_updated_date
        if (time != null) {
            val issuedDateLocalTime =
                TimeUtil.Instance.formatAlertDate(time.local, appLocale.isFrench)
            if (issuedDateLocalTime != null) {
                // Logs the formatted date at debug level under the class tag.
                Logger2.getInstance().debug(TAG, "issuedDateLocalTime: $issuedDateLocalTime")
                val dateText = getString(
                    labelRes,
                    issuedDateLocalTime
                )
                setTextOrHide(issuedDateView, dateText)
            } else {
                issuedDateView?.visibility = View.GONE
            }
        } else {
            issuedDateView?.visibility = View.GONE
        }
    }

    /**
     * Exactly one of the two action views can hold text, because passing "" to setTextOrHide hides
     * the other one. NAADS alerts use the NAADS view.
     */
    private fun bindRecommendedAction(isNAADS: Boolean) {
        if (isNAADS) {
            setTextOrHide(recommendedActionView, "")
            setTextOrHide(recommendedActionNaadsView, alertModel?.recommendedAction)
        } else {
            setTextOrHide(recommendedActionView, alertModel?.recommendedAction)
            setTextOrHide(recommendedActionNaadsView, "")
        }

        // Each title is hidden when its own text view is hidden, so a title never appears without
        // its text.
        if (recommendedActionView?.visibility == View.GONE) {
            recommendedActionTitleView?.visibility = View.GONE
        }
        if (recommendedActionNaadsView?.visibility == View.GONE) {
            recommendedActionTitleNaadsView?.visibility = View.GONE
        }
    }

    /**
     * Null and "" both hide the view and clear its text; whitespace-only text counts as content
     * and is shown.
     */
    private fun setTextOrHide(textView: TextView?, text: String?) {
        if (text == null || text.isEmpty()) {
            textView?.visibility = View.GONE
            textView?.text = ""
        } else {
            textView?.visibility = View.VISIBLE
            textView?.text = text
        }
    }

    private fun bindAttachments() {
        // An alert with an empty resource list hides the attachments. A null list is caught by the
        // check below, because both searches then return null.
        if (alertModel != null && alertModel?.resources?.isEmpty() == true) {
            attachmentsLayout?.visibility = View.GONE
            return
        }

        // Only the first resource of each MIME family is used; for example, two "image/png"
        // entries show just the first one.
        val imageModel = alertModel?.resources?.firstOrNull {
            it.mimeType?.startsWith("image/") == true
        }
        val audioModel = alertModel?.resources?.firstOrNull {
            it.mimeType?.startsWith("audio/") == true
        }

        val hasImage = imageModel != null
        val hasAudio = audioModel != null

        if (!hasImage && !hasAudio) {
            attachmentsLayout?.visibility = View.GONE
            return
        }

        attachmentsLayout?.visibility = View.VISIBLE

        attachmentImageView?.visibility = if (hasImage) View.VISIBLE else View.GONE
        // The listeners are set even when an icon is hidden; they capture the resources found
        // above.
        attachmentImageView?.setOnClickListener { view: View ->
            openImage(
                imageModel,
                view
            )
        }

        attachmentAudioView?.visibility = if (hasAudio) View.VISIBLE else View.GONE

        attachmentAudioView?.setOnClickListener { view: View ->
            playAudioAttachment(
                audioModel,
                view
            )
        }
    }

    /**
     * Shows the in-context subscription card only when the user is not already subscribed. The
     * card also stays hidden for a follow-me location without a background or foreground location
     * permission.
     */
    private fun bindCnp(view: View) {
        val currentLocation: LocationModel = locationModel ?: return
        val cnpView = view.findViewById<View>(R.id.cnp_view) ?: return

        if (currentLocation.isFollowMe && !locationPermissionInteractor.hasBackgroundOrForegroundLocation()) {
            cnpView.visibility = View.GONE
            return
        }
        // Runs on the default dispatcher, because the subscription lookups may block.
        CoroutineScope(dispatcherProvider.getDefaultDispatcher()).launch {
            val notificationType = alertModel.notificationType
            // Follow-me locations check the subscription by notification type. Saved locations go
            // through updateSubscription with the place code, or "" when it is null.
            val isSubscribed = if (currentLocation.isFollowMe) {
                cnpSubscriptionInteractor.isSubscribed(notificationType)
            } else {
                cnpSubscriptionInteractor.updateSubscription(currentLocation.placeCode ?: "", notificationType)
            }

            // An existing subscription leaves the card in its inflated visibility.
            if (isSubscribed) {
                return@launch
            }

            cnpView.visibility = View.VISIBLE

            // In context CNP opt-in add text
            val addTextView = view.findViewById<TextView>(R.id.txt_in_context_cnp_text)
            // Non-weather public service alerts get the "others" wording; every other type gets
            // the weather wording.
            addTextView.setText(
                if (notificationType == NotificationType.PSA_NON_WEATHER) R.string.alert_details_cnp_others_text
                else R.string.alert_details_cnp_weather_text
            )

            // In context CNP close button
            val cnpCloseButton = view.findViewById<View>(R.id.cnp_close_button)
            cnpCloseButton.setOnClickListener { hideView(cnpView, it) }

            // In context CNP control to toggle CNP alerts
            val notificationSwitch = view.findViewById<MaterialSwitch>(R.id.cnp_subscription_switch)
            // The switch reads the permission each time it changes, so a grant made in settings
            // takes effect on the next toggle.
            notificationSwitch.setOnCheckedChangeListener { _, isChecked ->

                if (!notificationPermissionInteractor.isNotificationPermissionGranted) {
                    // Without the notification permission the switch is turned back off and the
                    // callout is shown, and nothing is saved.
                    notificationSwitch.isChecked = false
                    view.findViewById<View>(R.id.notification_permission_callout).visibility =
                        View.VISIBLE
                } else {
                    updateSubscription(currentLocation, isChecked)

                    val enabledText = this@FragmentWarningDetail.getString(
                        if (isChecked) R.string.in_context_cnp_view_enabled else R.string.in_context_cnp_view_disabled
                    )
                    // Follow-me locations are named with a fixed string resource, and saved
                    // locations by their own name.
                    val locationName = if (currentLocation.isFollowMe) {
                        this@FragmentWarningDetail.getString(
                            R.string.in_context_cnp_view_follow_me
                        )
                    } else {
                        currentLocation.name
                    }

                    context?.let {
                        val snackbarDefaultTitle =
                            this@FragmentWarningDetail.getString(R.string.default_alert_title)
                        // The snackbar message combines the default alert title, the enabled or
                        // disabled word, and the location name.
                        uiUtils.createSnackbar(
                            it, getString(
                                R.string.in_context_cnp_view_snow_snackbar_message,
                                snackbarDefaultTitle,
                                enabledText,
                                locationName
                            )
                        )
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Opens this app's system details page. Going through startForResult lets the onAttach
     * callback check the permission again on return.
     */
    private fun openAppSettings(view: View) {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.parse("package:" + requireActivity().packageName)
            data = uri
        }
        startForResult.launch(intent)
    }

    /**
     * Reads the saved FONT_SIZE_KEY, or the resource default, into the stepping counter, and loads
     * the bounds that limit each step.
     */
    private fun setupFontControls(view: View, savedInstanceState: Bundle?) {
        val defaultFontSize = resources.getInteger(R.integer.default_font_size)
        currentFontSize = if (savedInstanceState != null)
            savedInstanceState.getInt(FONT_SIZE_KEY, defaultFontSize) else defaultFontSize
        minFontSize = resources.getInteger(R.integer.min_font_size)
        maxFontSize = resources.getInteger(R.integer.max_font_size)

        val increaseFontSizeButton = view.findViewById<View>(R.id.increase_font)
        val decreaseFontSizeButton = view.findViewById<View>(R.id.decrease_font)

        // Controls for changing font size
        increaseFontSizeButton.setOnClickListener {
            increaseFont(decreaseFontSizeButton, increaseFontSizeButton)
        }
        decreaseFontSizeButton.setOnClickListener {
            decreaseFont(increaseFontSizeButton, decreaseFontSizeButton)
        }
    }

    private fun setupSettingsButton(view: View) {
        view.findViewById<MaterialButton>(R.id.send_to_settings_button)
            .setOnClickListener {
                // Open app settings
                openAppSettings(it)
            }
    }

    private fun hideView(viewToHide: View, view: View) {
        viewToHide.visibility = View.GONE
    }

    /**
     * Steps up by 2 only while below the maximum, and disables the increase button once the size
     * reaches or passes it. For example, with a maximum of 20, a size of 18 becomes 20 and the
     * increase button turns off.
     */
    private fun increaseFont(decreaseFontSizeButton: View, increaseFontSizeButton: View) {
        val currentFontSize: Int = this.currentFontSize
        if (currentFontSize < maxFontSize) {
            val builtInSizeIncrement = 2
            this.currentFontSize = currentFontSize + builtInSizeIncrement
            applyFontSize(this.currentFontSize)
            if (this.currentFontSize >= maxFontSize) {
                increaseFontSizeButton.isEnabled = false
            }
            // Any increase means a decrease is possible again.
            decreaseFontSizeButton.isEnabled = true
        }
    }

    /**
     * The mirror of increaseFont: it steps down by 2 while above the minimum. For example, with a
     * minimum of 12, a size of 14 becomes 12 and the decrease button is disabled.
     */
    private fun decreaseFont(increaseFontSizeButton: View, decreaseFontSizeButton: View) {
        val currentFontSize = this.currentFontSize
        if (currentFontSize > minFontSize) {
            val builtInSizeIncrement = 2
            this.currentFontSize = currentFontSize - builtInSizeIncrement
            applyFontSize(this.currentFontSize)
            if (this.currentFontSize <= minFontSize) {
                decreaseFontSizeButton.isEnabled = false
            }
            increaseFontSizeButton.isEnabled = true
        }
    }

    /**
     * Finds the player view from the fragment's root view, not from the clicked icon, and does
     * nothing if the view is gone.
     */
    private fun playAudioAttachment(audioModel: AlertResource?, view: View) {
        val root = this.view

        root?.let {
            val audioUrl = Uri.parse(audioModel?.url)
            playAudio(it, audioUrl)
        }
    }

    /**
     * Opens the resource URL in FullScreenImageActivity while the fragment has a context.
     */
    private fun openImage(audioModel: AlertResource?, view: View) {
        context?.let {
            startActivity(FullScreenImageActivity.createIntent(it, audioModel?.url))
        }
    }

    /**
     * Follow-me locations toggle notifications by alert type only. Saved locations toggle per
     * place code, with "" when the code is null.
     */
    private fun updateSubscription(currentLocation: LocationModel, isChecked: Boolean) {
        if (currentLocation.isFollowMe) {
            cnpSubscriptionInteractor.setNotificationEnabled(
                alertModel.notificationType,
                isChecked
            )
        } else {
            cnpSubscriptionInteractor.setSubscriptionEnabled(
                currentLocation.placeCode ?: "",
                alertModel.notificationType,
                isChecked
            )
        }
    }

    companion object {
        private val TAG: String = FragmentWarningDetail::class.java.simpleName
        /**
         * Keys are prefixed with the class name, so they cannot clash with other entries in the
         * same bundle.
         */
        private val ALERT_MODEL_KEY = FragmentWarningDetail::class.java.name + ":warning_model"
        private val FONT_SIZE_KEY = FragmentWarningDetail::class.java.name + ":font_size"
        private val LOCATION_MODEL_KEY = FragmentWarningDetail::class.java.name + ":locationModel"
        private val WEATHER_CODE_KEY = FragmentWarningDetail::class.java.name + ":weatherCode"

        /**
         * Creates a new instance of [FragmentWarningDetail].
         *
         * @param locationModel the location model.
         * @param alertModel    the alert model.
         * @param weatherCode  the weather code.
         * @return a [FragmentWarningDetail].
         */
        fun newInstance(
            locationModel: LocationModel,
            alertModel: AlertModel,
            weatherCode: String?
        ): FragmentWarningDetail {
            val f = FragmentWarningDetail()
            val args = Bundle()

            // Uses the same codec that onCreate decodes with, so the two models survive the round
            // trip through the arguments.
            val json = ModelJsonCodec.getJson()
            args.putString(LOCATION_MODEL_KEY, json.encodeToString(locationModel))
            args.putString(ALERT_MODEL_KEY, json.encodeToString(alertModel))
            args.putString(WEATHER_CODE_KEY, weatherCode)
            f.arguments = args
            return f
        }
    }
}
