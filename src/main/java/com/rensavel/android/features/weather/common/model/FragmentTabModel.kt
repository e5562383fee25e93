package com.rensavel.android.features.weather.common.model

import androidx.fragment.app.Fragment

/**
 * Data class pairing a tab title with its fragment
 */
data class FragmentTabModel(val title : String,
                            val fragment : Fragment)
