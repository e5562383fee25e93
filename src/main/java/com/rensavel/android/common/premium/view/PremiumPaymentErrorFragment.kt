/*
 * Error screen with a single back-to-home button, whose click calls finish() on the result of L()
 * when that result is non-null. The view binding is created in onCreateView and dropped in
 * onDestroyView, and injection runs in onAttach before super.onAttach.
 */
package com.rensavel.android.common.premium.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import `is`.FragmentInjector
import app.ui.binding2.PremiumPaymentErrorBinding

class PremiumPaymentErrorFragment : Fragment() {
    private var _binding: PremiumPaymentErrorBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PremiumPaymentErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed while the fragment instance itself
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backToHomeButton.setOnClickListener {
            L()?.finish()
        }
    }

    companion object {
        @Suppress("unused")
        private val TAG = PremiumPaymentErrorFragment::class.simpleName
    }
}
