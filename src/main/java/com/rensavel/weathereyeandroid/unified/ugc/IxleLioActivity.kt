/*
 * Hosts the upload preview fragment and, on first creation, opens a capture or gallery flow chosen
 * by intent extras. onCreate injects dependencies, reads an optional default category and an
 * integer media type, then calls one ScreenCallbacks method, which opens MediaPicker and logs an
 * analytics event. setUpViews adds the fragment under a fixed tag, and onActivityResult forwards
 * picker results to it by that tag.
 */
package com.rensavel.weathereyeandroid.unified.ugc

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.followme.AnalyticsLogger
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.weathereyeandroid.unified.TwnApplication
import com.rensavel.weathereyeandroid.unified.activity.WeatherSensibleActivity
import app.news.Injector
import javax.inject.Inject
import app.core.log.Logger2
import app.di4.MediaPicker
import app.di4.ResourceUtils
import app.di4.ScreenCallbacks

class IxleLioActivity : WeatherSensibleActivity(), ScreenCallbacks {

    /**
     * Passed to the new fragment; stays null when the extra is absent or the activity is
     * recreated.
     */
    private var defaultCategory: String? = null
    @Inject lateinit var firebaseManager: AnalyticsLogger

    override fun onStarted() {
        MediaPicker.recordVideo(this)
        firebaseManager.logEvent("ugc_takeVideo", null)
    }

    override fun onStopped() {
        MediaPicker.pickMediaFromGallery(this)
        firebaseManager.logEvent("ugc_openGallery", null)
    }

    override fun onError() {
        MediaPicker.takePicture(this)
        firebaseManager.logEvent("ugc_takePhoto", null)
    }

    /**
     * Picker results are handed to the fragment under the tag setUpViews uses, and are dropped if
     * no such fragment exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = this.supportFragmentManager.findFragmentByTag("uploadFragmentTag")
        Logger2.getInstance().debug(TAG, "requestCode = $requestCode, resultCode = $resultCode, data = $data, fragment = $fragment")
        fragment?.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the picker calls below, which need firebaseManager to log their events.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        Logger2.getInstance().debug(TAG, "onCreate")
        TwnApplication.getInstance()

        // Only on first creation, so a configuration change does not reopen the camera or gallery.
        if (savedInstanceState == null) {
            val extras = intent.extras

            if (extras != null) {
                if (extras.containsKey("defaultCategory")) {
                    defaultCategory = extras.getString("defaultCategory")
                }
                // A missing mediaType reads as 0, which matches no branch, so no picker opens;
                // 102, for example, takes a photo through onError.
                when (extras.getInt("mediaType")) {
                    101 -> onStopped()
                    102 -> onError()
                    103 -> onStarted()
                }
            }
        }

        setUpViews()
    }

    private fun setUpViews() {
        setContentView(R.layout.activity_ugc_upload)

        if (!ResourceUtils.isLargeScreen(applicationContext)) {
            // Portrait only on smaller screens
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val toolbar = this.findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            this.setSupportActionBar(toolbar)
            val actionBar = this.supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
        }

        applyWeatherTheme()

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when none carries the tag.
        if (this.supportFragmentManager.findFragmentByTag("uploadFragmentTag") == null) {
            val transaction = this.supportFragmentManager.beginTransaction()
            transaction.add(R.id.ugc_upload_form, FragmentUploadPreview.newInstance(defaultCategory), "uploadFragmentTag").commit()
        }
    }


    companion object {

        private val TAG = IxleLioActivity::class.java.simpleName
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        // The up button enabled in setUpViews closes the activity.
        if (itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
