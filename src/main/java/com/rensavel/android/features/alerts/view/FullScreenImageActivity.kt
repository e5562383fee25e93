/*
 * Shows one image full screen, taking its URI from an intent extra that newIntent builds, under a
 * toolbar with a close control. onCreate sets the layout and toolbar first, then reads the extra.
 * A missing URI reveals the error view and skips loading. Otherwise Glide loads the URI into the
 * image view, and a failed load reveals the same error view.
 */
package com.rensavel.android.features.alerts.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.imagetarget.ImageTarget

import imagesource.ImageDataSource

import com.bumptech.glide.Glide
import com.rensavel.WeatherEyeAndroid.R

import imageerror.ImageLoadFailure

import imageoptions.GlideRequestOptions

import imagerequest.ImageRequestListener

import kotlin.math.max

class FullScreenImageActivity : AppCompatActivity() {
    companion object {
        /**
         * newIntent stores the URI under this key and onCreate reads it back, so both must use
         * this same constant.
         */
        private const val INTENT_EXTRA_IMAGE_URI = "FullScreenImageActivity:imageUri"

        /**
         * A null imageUri is still put in the intent; the activity then shows its error view
         * instead of loading anything.
         */
        fun newIntent(context: Context, imageUri: String?): Intent {
            return Intent(context, FullScreenImageActivity::class.java).apply {
                putExtra(INTENT_EXTRA_IMAGE_URI, imageUri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupToolbar and the findViewById calls below, since they
        // look up views in it.
        setContentView(R.layout.activity_full_screen_image)
        setupToolbar()

        val fullScreenImageView = findViewById<ImageView>(R.id.full_screen_image_view)
        // extras is null when the activity is started with no extras at all; the safe call then
        // yields null and takes the error path.
        val imageUri = intent.extras?.getString(INTENT_EXTRA_IMAGE_URI)

        if (imageUri == null) {
            showError()
            return
        }

        Glide.with(this)
            .load(imageUri)
            .X(R.color.default_card_transparency)
            .z0(object : ImageRequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: ImageTarget<Drawable>?,
                    dataSource: ImageDataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // No need to take any action here.
                    return false
                }

                override fun onLoadFailed(
                    e: ImageLoadFailure?,
                    model: Any?,
                    target: ImageTarget<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A load failure shows the same error view as a missing URI, and returns true
                    // where the success callback returns false.
                    showError()
                    return true
                }
            })
            .H0(GlideRequestOptions.create())
            .into(fullScreenImageView)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Navigate-up goes through back handling rather than calling finish() directly; returning
        // true marks the event as handled.
        onBackPressed()
        return true
    }

    /**
     * The left padding becomes the larger of the layout's own padding and the left system inset,
     * so padding 16 with inset 48 gives 48, and inset 0 keeps 16.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Keep the toolbar content clear of the left system inset.
        toolbar.setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(
                max(view.paddingLeft, insets.systemWindowInsetLeft),
                view.paddingTop,
                view.paddingRight,
                view.paddingBottom
            )
            // The insets are returned as received, not marked consumed.
            insets
        }

        // supportActionBar below refers to this toolbar only after this call, so the settings
        // block must come after it.
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            v(false)
            w(false)
            A(true)
            t(true)
            y(R.drawable.ic_close_white)
        }
    }

    private fun showError() {
        // Only this method changes the error view's visibility, and this activity never hides it
        // again.
        val errorView = findViewById<View>(R.id.full_screen_image_error_view)
        errorView.visibility = View.VISIBLE
    }
}
