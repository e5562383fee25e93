/*
 * Shows a title-less dialog that BaseWidgetProvider opens when a refresh is requested under power
 * saving or data saver. It offers an OK button and, when an intent can be built, a button that
 * opens a settings screen.
 */
package com.rensavel.android.features.widget.view

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.injection.DaggerInjector
import javax.inject.Inject
import app.widget.SaverSettingsIntentFactory
import com.rensavel.WeatherEyeAndroid.R

class WidgetDialogActivity : AppCompatActivity() {
    @Inject
    lateinit var widgetDialogPresenter: SaverSettingsIntentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerInjector.injectActivity(this)
        // The window feature must be requested before setContentView adds content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.widget_dialog)

        val okButton = findViewById<Button>(R.id.ok_button)!!
        val settingsButton = findViewById<Button>(R.id.settings_button)!!

        // finish does not end onCreate, so the remaining setup still runs.
        if (widgetDialogPresenter.isPowerSaveOff()) {
            finish()
        }

        okButton.setOnClickListener {
            finish()
        }

        val packageManager: PackageManager = packageManager

        // When no settings intent can be built, the settings button is hidden and only OK remains.
        val intent: Intent? = widgetDialogPresenter.createSettingsIntent(packageManager)
        if (intent != null) {
            settingsButton.setOnClickListener {
                startActivityForResult(intent, 0)
                finish()
            }
        } else {
            settingsButton.visibility = View.GONE
        }
    }
}
