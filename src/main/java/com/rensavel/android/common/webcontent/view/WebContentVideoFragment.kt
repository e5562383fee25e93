/*
 * Shows a supplied video view in a landscape, immersive full-screen layout and restores the
 * activity's earlier orientation when its view is destroyed. setVideoView may run before or after
 * inflation: the view is kept in a field and attached in onViewCreated, or added at once. The host
 * context, if it implements ListItemActions, is read at creation and has recycle called at
 * teardown only when its isSwipeEnabled was true.
 */
package com.rensavel.android.common.webcontent.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.rensavel.WeatherEyeAndroid.R
import app.ui.system.ListItemActions

class WebContentVideoFragment : Fragment() {

    companion object {
        fun create(): WebContentVideoFragment {
            return WebContentVideoFragment()
        }
    }

    private var videoHost: ListItemActions? = null
    private var hostFullscreen: Boolean? = null
    private var videoView: View? = null
    /**
     * Fallback kept only if no activity is attached when onViewCreated captures the current
     * orientation.
     */
    private var originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    private val videoRoot: ViewGroup?
        get() = view?.findViewById(R.id.web_content_video_root)

    fun setVideoView(value: View?) {
        this.videoView = value
        // Null before inflation, so an early call only stores the view; a later call replaces any
        // existing child.
        videoRoot?.apply {
            removeAllViews()
            addView(value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.web_content_video_fragment, container, false)
    }

    override fun onDestroyView() {
        activity?.requestedOrientation = originalOrientation
        if (hostFullscreen == true) {
            videoHost?.recycle()
        }
        videoHost = null
        super.onDestroyView()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A context that does not implement ListItemActions gives null, so each host call below is
        // skipped.
        videoHost = context as? ListItemActions
        videoView?.let {
            videoRoot?.addView(it)
        }
        hostFullscreen = videoHost?.isSwipeEnabled
        videoHost?.refresh()
        originalOrientation = activity?.requestedOrientation ?: originalOrientation
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        (view.systemUiVisibility) = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }
}
