/*
 * Links the gallery grid's scrolling to the fragment: it requests the next 16 images when more are
 * needed and posts a FeatureFlag on the EventBus as pages change.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.model.FeatureFlag
import app.scroll.StaggeredGridScrollListener
import org.greenrobot.eventbus.EventBus

internal class GalleryScrollListener(layoutManager: StaggeredGridLayoutManager, private val fragment: FragmentGalleryList) : StaggeredGridScrollListener(16, layoutManager) {

    override fun onLoadMore(totalItemsCount: Int, page: Int): Boolean {
        // Stores the current item count as the offset that retry and onResume will reuse.
        fragment.scrollPosition = totalItemsCount
        fragment.ugcPresenter.loadImages(fragment.locationModel, fragment.mCategory.toString(), fragment.scrollPosition, 16)
        return true
    }

    override fun onPageChanged(position: Int) {
        // The flag is true once the position passes 2.
        EventBus.getDefault().post(FeatureFlag(position > 2))
    }
}
