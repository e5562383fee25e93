/*
 * Shows a screen without a title bar whose recycler view lists the members from HallOfFameMembers,
 * bound through a HallOfFameAdapter.
 */
package com.rensavel.weathereyeandroid.core.activity

import android.app.Activity
import android.os.Bundle
import android.view.Window

import androidx.recyclerview.widget.RecyclerView

import app.halloffame.HallOfFameAdapter
import app.halloffame.HallOfFameMembers

import com.rensavel.WeatherEyeAndroid.R

class HallOfFameActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.hall_of_fame_layout_new)

        val members = HallOfFameMembers().getMembers()
        val recyclerView = findViewById<RecyclerView>(R.id.hall_of_fame_recycler_view).apply{
            adapter = HallOfFameAdapter(members)
            this.setHasFixedSize(true)
        }
    }
}
