/*
 * Shows a card for one weather observation passed in the launch intent and lets the user share a
 * snapshot of it, either through the system share sheet or a Facebook share dialog. onCreate
 * injects dependencies, binds the model to the views, observes the manager's share URL and emoji
 * streams, sets up both buttons and then asks the manager to prepare content. Pressing share
 * disables the button and requests a URL. When the URL arrives, the card is drawn into a bitmap,
 * turned into a content URI and sent with the URL in an ACTION_SEND chooser. onResume enables the
 * button again.
 */
package com.rensavel.android.features.weather.share.view

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.home.card.currentweather.viewmodel.ShareWeatherViewModel
import com.rensavel.android.features.location.model.LocationType
import app.share.ShareWeatherManager
import share.FacebookShareHelper
import app.sdk.SdkVersionProvider
import app.di.Injector
import app.di4.ResourceUtils
import app.ui.system.setNavBarDark
import app.ui.system.setNavBarLight
import app.ui.system.setStatusBarDark
import app.ui.system.setStatusBarLight
import javax.inject.Inject

class ShareWeatherActivity : AppCompatActivity() {

    @Inject
    lateinit var presenter: ShareWeatherManager

    @Inject
    lateinit var facebookShare: FacebookShareHelper

    @Inject
    lateinit var sdkVersionProvider: SdkVersionProvider

    /**
     * The Glide request manager follows this activity's lifecycle and is built on first use, after
     * the activity exists.
     */
    private val glideRequestManager: RequestManager by lazy { Glide.with(this) }

    /**
     * Views are looked up lazily on first access and then cached, so none may be touched before
     * setContentView in onCreate.
     */
    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val imageCard: View by lazy { findViewById<View>(R.id.share_card) }
    private val weatherBackground: ImageView by lazy { findViewById<ImageView>(R.id.obs_weather_type) }
    private val locationTextView: TextView by lazy { findViewById<TextView>(R.id.location_name) }
    private val obsIcon: ImageView by lazy { findViewById<ImageView>(R.id.obs_icon) }
    private val tempTextView: TextView by lazy { findViewById<TextView>(R.id.obs_text) }
    private val unitTextView: TextView by lazy { findViewById<TextView>(R.id.obs_unit) }
    private val weatherTypeTextView: TextView by lazy { findViewById<TextView>(R.id.obs_weathertype) }
    private val feelsLikeTextView: TextView by lazy { findViewById<TextView>(R.id.obs_feels) }
    private val shareButton: Button by lazy { findViewById<Button>(R.id.btn_share) }
    private val facebookShareButton: Button by lazy { findViewById<Button>(R.id.btn_facebook_share) }

    /**
     * Inside with, bare names such as weatherType refer to the model, so the activity must be
     * named explicitly where a Context is needed.
     */
    private fun bindWeather(modelToShare: ShareWeatherViewModel) = with(modelToShare) {

        weatherBackground.setImageResource(ResourceUtils.getBackgroundId(this@ShareWeatherActivity, weatherType))
        locationTextView.text = locationName

        // The condition icon loads asynchronously from its URL, so it can appear after the text
        // fields are already filled.
        glideRequestManager.load(conditionIconUrl)
            .l()
            .into(obsIcon)

        tempTextView.text = temperature
        unitTextView.text = unit
        // feelsLike is placed into a format string resource rather than shown raw.
        feelsLikeTextView.text = getString(R.string.weather_feels_like_format, feelsLike)

        weatherTypeTextView.text = condition
    }

    /**
     * Snapshots the card as currently drawn, tags it with the manager's hashtag text and hands the
     * photo content to the Facebook helper to show its dialog.
     */
    private fun shareToFacebook() {
        val photo = SharePhoto.Builder()
                .setBitmap(imageCard.drawToBitmap())
                .build()

        val sharedHashtag = ShareHashtag.Builder()
                .setHashtag(presenter.hashtags)
                .build()

        val content = SharePhotoContent.Builder()
                .addPhoto(photo)
                .setShareHashtag(sharedHashtag)
                .build()

        facebookShare.showDialog(content)
    }

    private fun shareWeatherImage(shareUrl: String) {
        // If no URI can be made for the snapshot, the method returns without sharing and the share
        // button stays disabled until the next onResume.
        val imageUri: Uri = facebookShare.createImageUri(imageCard.drawToBitmap(),
                getString(R.string.title_weather), this) ?: return

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            putExtra(Intent.EXTRA_TEXT, shareUrl)
            // This flag lets the receiving app read the image behind the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The chooser only opens when some activity can handle the send intent; otherwise nothing
        // happens.
        if (shareIntent.resolveActivity(packageManager) != null) {
            // The chooser overload that takes an IntentSender needs API 22, so older devices get
            // the plain chooser without target reporting.
            if (sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.LOLLIPOP_MR1)) {
                // The chooser reports the selected target to ShareIntentBroadcastReceiver
                val pendingIntent = PendingIntent.getBroadcast(this, 0,
                        Intent(this, ShareIntentBroadcastReceiver::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title),
                        pendingIntent.intentSender))
            } else {
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the Facebook helper can handle the result of its share dialog.
        facebookShare.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before anything
        // during creation reads them.
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_share_weather)

        // Bar styling follows a boolean resource, so it tracks resource qualifiers rather than a
        // runtime check.
        if (resources.getBoolean(R.bool.is_night)) {
            setStatusBarDark()
            setNavBarDark()
        } else {
            setStatusBarLight()
            setNavBarLight()
        }

        setSupportActionBar(toolbar)

        supportActionBar?.t(true)

        // Without a model under the key used by createIntent, onCreate stops here: the layout
        // shows, but nothing is bound, observed or wired.
        val model = intent.getParcelableExtra<ShareWeatherViewModel>("arg:weather_model")
                ?: return

        bindWeather(model)

        presenter.shareUrlLiveData.observe(this, Observer { url ->
            shareWeatherImage(url)
        })

        presenter.emojiLiveData.observe(this, Observer { emoji ->
            if (emoji != null) {
                // The text is rebuilt from model.locationName each time, so a later emoji replaces
                // the earlier one instead of stacking. A null emoji leaves the name unchanged.
                locationTextView.text = model.locationName + " " + emoji
            }
        })

        // The button is disabled at once to block repeat taps. If placeCode or locationType is
        // null, no URL is requested and the button stays disabled until onResume.
        shareButton.setOnClickListener { view ->
            view.isEnabled = false

            val placeCode: String? = model.placeCode
            val locationType: LocationType? = model.locationType
            if(placeCode != null && locationType != null){
                presenter.buildShareUrl(placeCode, locationType)
            }
        }

        // When the dialog can't be shown, the Facebook button and the "or" separator are hidden,
        // leaving only the system share.
        if (facebookShare.canShowDialog()) {
            facebookShareButton.setOnClickListener {
                shareToFacebook()
            }
            facebookShare.registerCallback()
        } else {
            facebookShareButton.visibility = View.GONE
            val OrTextView = findViewById<View>(R.id.or_label)
            OrTextView.visibility = View.GONE
        }

        // This runs last, after both observers are registered, so values the manager emits are
        // delivered to them.
        presenter.prepareShareContent(this, model)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up button finishes the activity with its exit transition.
                finishAfterTransition()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // This re-enables sharing after returning from the chooser or another app.
        shareButton.isEnabled = true
    }

    companion object {

        /**
         * The extra key here must match the one read in onCreate.
         */
        fun createIntent(context: Context, weatherModel: ShareWeatherViewModel): Intent {
            return Intent(context, ShareWeatherActivity::class.java).apply {
                putExtra("arg:weather_model", weatherModel)
            }
        }
    }
}
