/*
 * Lists editable config overrides backed by an injected presenter and applies them when the back
 * button is tapped. onCreate injects first, then inflates the layout and wires a RecyclerView
 * adapter and a back button that share the same presenter instance.
 */
package com.rensavel.android.remoteconfig.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.ConfigOverrideAdapter
import config.override.ConfigOverridePresenter
import remoteconfig.override.di.RemoteConfigOverrideManager
import resources.ResourceIds
import resources.ViewIds
import javax.inject.Inject

class RemoteConfigOverrideActivity : Activity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, RemoteConfigOverrideActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: ConfigOverridePresenter

    private fun setupRecyclerView() {
        // The !! throws NullPointerException if the inflated layout has no view with this id.
        val recyclerView = findViewById<RecyclerView>(ViewIds.recyclerView)!!
        recyclerView.adapter = ConfigOverrideAdapter(presenter)
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupBackButton() {
        val backButton = findViewById<Button>(ViewIds.backButton)!!
        backButton.setOnClickListener {
            // Overrides are applied before the screen closes, and only this click listener calls
            // applyOverrides in this class.
            presenter.applyOverrides()
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede the setup calls, because reading the lateinit presenter before it
        // is set throws UninitializedPropertyAccessException.
        RemoteConfigOverrideManager.INSTANCE.injectActivity(this)
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ResourceIds.thirdLayoutId)
        setupRecyclerView()
        setupBackButton()
    }
}
