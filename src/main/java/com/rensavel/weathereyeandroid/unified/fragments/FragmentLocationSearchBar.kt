/*
 * Hosts a search bar that forwards typed location queries to the activity callbacks and tracks
 * whether a search is still pending. onCreateView inflates the binding. onViewCreated wires the
 * back button, location button, text watcher and editor action, and reads the minimum query
 * length. onDestroyView unwires them before dropping the binding. The location button's icon
 * follows the permission presenter's status; tapping it calls onDismiss when fine location is
 * granted and requests the permission otherwise.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.rensavel.android.common.permission.model.PermissionRequestStatus
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import com.rensavel.weathereyeandroid.unified.activity.ActivityCallbacks
import dagger.android.support.DaggerFragment
import databinding.SearchBarBinding
import javax.inject.Inject
import permission.prompt.LocationPermissionPresenter
import res.DrawableRes

class FragmentLocationSearchBar : DaggerFragment() {

    /**
     * Set true when the view is created and whenever a long-enough query is typed. It is cleared
     * only when the keyboard's search action or enter submits a long-enough query.
     */
    private var searchPending = false

    @Inject
    lateinit var configuration: IConfiguration

    val isSearchPending: Boolean
        get() = searchPending

    /**
     * Stays 0 until onViewCreated copies the configured value, so until then a query of any
     * length, even empty, passes.
     */
    private var minInputCharacters = 0

    @Inject
    lateinit var locationPermissionPresenter: LocationPermissionPresenter

    private var inputMethodManager: InputMethodManager? = null

    private var binding: SearchBarBinding? = null

    /**
     * Optional; while it is unset, every callback below is skipped.
     */
    private var locationSearchBarListener: ActivityCallbacks? = null

    fun setLocationSearchBarListener(locationSearchBarListener: ActivityCallbacks) {
        this.locationSearchBarListener = locationSearchBarListener
    }

    /**
     * Read-only view of the minimum query length copied from the configuration.
     */
    val minInputCharacters2: Int
        get() = minInputCharacters

    /**
     * Throws IllegalStateException outside the span from onCreateView to onDestroyView, when
     * binding is null.
     */
    private val requireBinding: SearchBarBinding
        get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchBarBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * Does nothing before onViewCreated fetches the input method manager or after onDestroyView
     * clears it.
     */
    private fun hideKeyboard() {
        inputMethodManager?.hideSoftInputFromWindow(requireBinding.searchInput.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.backButton.setOnClickListener { v: View ->
            hideKeyboard()
            this.locationSearchBarListener?.onRefresh()
        }

        // Shows the denied icon at once instead of waiting for the status LiveData below to
        // deliver.
        if (!locationPermissionPresenter.isFineLocationGranted()) {
            requireBinding.locationButton.setImageResource(DrawableRes.locationDeniedIcon)
        }

        requireBinding.locationButton.setOnClickListener { v: View ->
            hideKeyboard()
            if (locationPermissionPresenter.isFineLocationGranted()) {
                locationSearchBarListener?.onDismiss()
            } else {
                requestLocationPermission()
            }
        }
        requireBinding.searchInput.addTextChangedListener(textWatcher)
        // A null event gives key code 0, so in that case only the action id can trigger a submit.
        requireBinding.searchInput.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            val keyCode = event?.keyCode ?: 0
            if (actionId == EditorInfo.IME_ACTION_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                val search =
                    requireBinding.searchInput.text.toString().trim()
                        .toString()
                // Example: with a minimum of 3, "  ab " trims to "ab" of length 2, so onCancel
                // runs instead of onMessage.
                if (search.length >= minInputCharacters) {
                    searchPending = false
                    locationSearchBarListener?.onMessage(search)
                } else {
                    locationSearchBarListener?.onCancel()
                }
                hideKeyboard()
                // Returning true consumes the action; any other action returns false and keeps its
                // default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        requireBinding.searchInput.requestFocus()
        inputMethodManager =
            layoutInflater.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        minInputCharacters = configuration.minInputCharacters
        searchPending = true

        // Observed with viewLifecycleOwner, so icon updates reach the button only while the view
        // is active.
        locationPermissionPresenter.getStatusLiveData().observe(
            viewLifecycleOwner,
            SearchBarObserver<PermissionRequestStatus> { permissionRequestStatus: PermissionRequestStatus ->
                if (permissionRequestStatus == PermissionRequestStatus.GRANTED) {
                    requireBinding.locationButton.setImageResource(DrawableRes.locationGrantedIcon)
                } else {
                    requireBinding.locationButton.setImageResource(DrawableRes.locationDeniedIcon)
                }
            })
    }

    /**
     * Listeners are cleared and the keyboard hidden before binding is nulled, because each step
     * goes through requireBinding and would throw afterwards.
     */
    override fun onDestroyView() {
        requireBinding.backButton.setOnClickListener(null)
        requireBinding.locationButton.setOnClickListener(null)
        requireBinding.searchInput.removeTextChangedListener(textWatcher)
        requireBinding.searchInput.setOnEditorActionListener(null)
        hideKeyboard()
        inputMethodManager = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Kept as one instance so onDestroyView can remove the same watcher it added. It runs on every
     * edit, but only queries meeting the minimum reach onMessage. With a minimum of 3, typing
     * "Par" sends "Par" on the third letter, while shorter text leaves searchPending unchanged.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val search =
                requireBinding.searchInput.text.toString().trim()
                    .toString()
            if (search.length >= minInputCharacters) {
                searchPending = true
                locationSearchBarListener?.onMessage(search)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun requestLocationPermission() {
        locationPermissionPresenter.requestPermission(requireActivity())
    }

}
