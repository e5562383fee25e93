/*
 * Shows device and messaging identifiers from the injected presenter's LiveData streams and copies
 * any of them to the clipboard when tapped. onCreate injects, sets the layout and binds each
 * stream to one text view. onResume asks the presenter to fetch tokens, so the values refresh each
 * time the screen returns.
 */
package com.rensavel.android.features.userinfo.view

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.util.UiUtils
import app.injection.DaggerInjector
import livedata.observeNonNull
import userinfo.UserInfoPresenter
import javax.inject.Inject

class UserInfoActivity : AppCompatActivity() {
    @Inject
    lateinit var userInfoPresenter: UserInfoPresenter

    @Inject
    lateinit var uiUtils: UiUtils

    @Inject
    lateinit var clipboardManager: ClipboardManager

    // Each view is looked up once and copies its text to the clipboard when tapped.
    private val tokenTextView: TextView by lazy {
        // The view is found and given its tap listener on first access, which happens inside an
        // observer after setContentView, so the layout already exists.
        findViewById<TextView>(R.id.txtToken).also { tv ->
            tv.setOnClickListener {
                copyToClipboard("FCM Token", tv.text.toString())
            }
        }
    }

    private val telemetryIdTextView: TextView by lazy {
        findViewById<TextView>(R.id.txtTelemetryId).also { tv ->
            tv.setOnClickListener {
                copyToClipboard("Telemetry ID", tv.text.toString())
            }
        }
    }

    private val firebaseIdTextView: TextView by lazy {
        findViewById<TextView>(R.id.txtFirebaseId).also { tv ->
            tv.setOnClickListener {
                copyToClipboard("Firebase ID", tv.text.toString())
            }
        }
    }

    private val firebaseInstallationIdTextView: TextView by lazy {
        findViewById<TextView>(R.id.txtFirebaseInstallationId).also { tv ->
            tv.setOnClickListener {
                copyToClipboard("Firebase Installation ID", tv.text.toString())
            }
        }
    }

    /**
     * The label is both the clip description and part of the toast, for example "Copied Telemetry
     * ID to clipboard".
     */
    private fun copyToClipboard(label: String, text: String) {
        val clip = ClipData.newPlainText(label, text)
        clipboardManager.setPrimaryClip(clip)
        uiUtils.makeToast(this, "Copied $label to clipboard").show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before anything
        // below reads them.
        DaggerInjector.inject(this)

        // Window features must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.user_info_layout)

        userInfoPresenter.fcmTokenLiveData.observeNonNull(this) { token ->
            tokenTextView.text = token
        }
        // The installation token feeds the Firebase ID view.
        userInfoPresenter.installationTokenLiveData.observeNonNull(this) { id ->
            firebaseIdTextView.text = id
        }
        userInfoPresenter.telemetryLiveData.observeNonNull(this) { id ->
            telemetryIdTextView.text = id
        }
        userInfoPresenter.installationIdLiveData.observeNonNull(this) { id ->
            firebaseInstallationIdTextView.text = id
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, and the observers bound in onCreate show whatever the fetch
        // delivers.
        userInfoPresenter.fetchTokens()
    }
}
