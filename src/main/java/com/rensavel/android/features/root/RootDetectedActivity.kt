/*
 * Shows a fixed screen, logs one analytics event with no parameters when it is created, and lets
 * the user close the app's stack of activities from it.
 */
package com.rensavel.android.features.root

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.DaggerAppCompatActivity
import databinding.RootDetectedBinding
import javax.inject.Inject

class RootDetectedActivity : DaggerAppCompatActivity() {
    private lateinit var binding: RootDetectedBinding

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here because onPostCreate reads closeButton from it.
        binding = RootDetectedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics.logEvent("bl_androidRootedDevice", bundleOf())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // finishAffinity closes this activity and the activities below it in the same task that
        // share its affinity.
        binding.closeButton.setOnClickListener { finishAffinity() }
    }
}
