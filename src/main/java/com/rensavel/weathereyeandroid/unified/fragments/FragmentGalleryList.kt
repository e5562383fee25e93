/*
 * Shows one category of user photos for a location in a staggered grid that loads more images as
 * the user scrolls. The arguments built by create supply the location and the category, and
 * onCreateView wires up the adapter and a GalleryScrollListener that calls ugcPresenter.loadImages
 * with a growing offset. Results arrive through the imageList LiveData. They are appended to the
 * shared images list, along with null spacer entries and a trailing placeholder while more pages
 * may exist. Errors arrive through error, which drops the placeholder and offers a retry snackbar,
 * and EventBus registration follows onResume and onPause.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapters.PhotoGalleryAdapter
import app.core.prefs.SharedPrefsStore
import app.di4.ResourceUtils
import app.model.NameMatcher
import logging.logError
import ads2.AdPresenter
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.ugc.model.CATEGORY
import com.rensavel.android.features.ugc.model.UgcImageModel
import com.rensavel.weathereyeandroid.unified.activity.FullScreenPhotoActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ugc.UgcViewModel
import injection.Injector
import javax.inject.Inject

class FragmentGalleryList : Fragment(), View.OnClickListener {
    internal lateinit var locationModel: LocationModel
    internal lateinit var mCategory: CATEGORY
    internal lateinit var galleryRecyclerView: RecyclerView
    internal lateinit var galleryLatestAdapter: PhotoGalleryAdapter
    internal lateinit var fabMenu: FloatingActionButton
    internal lateinit var rootView: View
    internal var snackbar: Snackbar? = null
    /**
     * Kept across loads: it holds the value computed for the last response and is subtracted from
     * the new list size before dividing by 9.
     */
    internal var pageCount: Int = 0
    /**
     * Offset passed to loadImages, set by GalleryScrollListener to the item count when more was
     * requested and reused by retry and onResume.
     */
    internal var scrollPosition: Int = 0
    /**
     * True once a failed load has already removed the trailing placeholder, so the next response
     * must not remove another item; addLoadingItem clears it.
     */
    internal var loadFailed = false

    @Inject
    lateinit var adPresenter: AdPresenter

    @Inject
    lateinit var sharedPreferences: SharedPrefsStore

    @Inject
    lateinit var ugcPresenter: UgcViewModel
    /**
     * This same instance is handed to the adapter through setItems, so real images, null spacers
     * and the "-1" placeholder all live here.
     */
    internal var images: MutableList<UgcImageModel?> = ArrayList()

    /**
     * Appends a placeholder with id "-1" that stands for the loading footer and turns the footer
     * on if an adapter is already attached.
     */
    private fun addLoadingItem() {
        // placeholder item for the loading footer
        val ugcImageModel = UgcImageModel("-1")
        images.add(ugcImageModel)
        loadFailed = false
        val adapter = galleryRecyclerView.adapter as PhotoGalleryAdapter?
        if (adapter != null) {
            adapter.setShowLoadingFooter(true)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // lifecycle callback uses them.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.gallery_image) {
            // The tag holds the item's index into images, so this list must match what the adapter
            // shows.
            val position = view.tag as Int
            val image = images[position]
            val context = view.context
            FullScreenPhotoActivity.launch(context, mCategory.toString(), image)
        }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-reads the horizontal padding from resources, which may differ per configuration, and
        // clears the vertical padding to 0.
        val padding = resources.getDimensionPixelSize(R.dimen.layout_margin_start)
        val padding2 = resources.getDimensionPixelSize(R.dimen.layout_margin_end)
        galleryRecyclerView.setPadding(padding, 0, padding2, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            locationModel = args.getParcelable<Parcelable>(KEY_LOCATION_MODEL) as LocationModel
            val categoryName = args.getString(KEY_CATEGORY)
            when {
                // The category name is matched case-insensitively against the two supported
                // values.
                CATEGORY.LATEST.name.equals(categoryName, true) -> mCategory = CATEGORY.LATEST
                CATEGORY.POPULAR.name.equals(categoryName, true) -> mCategory = CATEGORY.POPULAR
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentView = layoutInflater.inflate(R.layout.fragment_gallery_list, container, false)
        galleryRecyclerView = fragmentView.findViewById(R.id.recycler_view)
        galleryLatestAdapter = PhotoGalleryAdapter(locationModel, adPresenter, this, sharedPreferences, Glide.with(this))
        rootView = fragmentView.findViewById(R.id.gallery_list_root_view)
        val viewSpanCount = resources.getInteger(R.integer.gallery_span_count)
        val gridLayoutManager = StaggeredGridLayoutManager(viewSpanCount, StaggeredGridLayoutManager.VERTICAL)
        galleryRecyclerView.layoutManager = gridLayoutManager

        if (L() != null)
            fabMenu = requireActivity().findViewById(R.id.fabMenu)

        // The listener reads scrollPosition, ugcPresenter, locationModel and mCategory from this
        // fragment each time it requests more.
        galleryRecyclerView.addOnScrollListener(GalleryScrollListener(gridLayoutManager, this))
        // A fresh list is created whenever the view is recreated; the adapter keeps this instance,
        // so later changes to it are visible there.
        images = ArrayList()
        galleryLatestAdapter.setItems(images as ArrayList<UgcImageModel?>)
        galleryRecyclerView.adapter = galleryLatestAdapter
        return fragmentView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NameMatcher) {
        // Scrolls to the top only for events that match this fragment's category name.
        if (event.matchesName(mCategory.name))
            galleryRecyclerView.scrollToPosition(0)
    }

    public override fun onPause() {
        // Unregisters before super.onPause, so no bus events are delivered while paused.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        snackbar = ResourceUtils.makeSnackbar(rootView, resources.getString(R.string.connection_error))
        // Hides the connection-error snackbar if it is showing and brings back the FAB that the
        // error path hid.
        if (snackbar != null && snackbar!!.isShownOrQueued) {
            snackbar!!.dismiss()
            fabMenu.show()
        }
        super.onPause()
    }

    public override fun onResume() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        super.onResume()
        // With images already held, the adapter is only refreshed; otherwise 16 images are
        // requested starting at scrollPosition.
        if (images.isNotEmpty())
            galleryLatestAdapter.notifyDataSetChanged()
        else
            ugcPresenter.loadImages(locationModel, mCategory.toString(), scrollPosition, 16)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the location goes into the saved state; the category is read from the arguments.
        outState.putParcelable(KEY_LOCATION_MODEL, locationModel)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the padding once at creation, since onConfigurationChanged is not called for the
        // first layout.
        onConfigurationChanged(Configuration())
        ugcPresenter.imageList.observe(viewLifecycleOwner) { response ->
            val sizeOfImagesBeforeLoadMore = images.size
            // Drops the trailing loading placeholder unless a failure has already removed it.
            if (images.isNotEmpty() && !loadFailed)
                images.removeAt(images.size - 1)
            images.addAll(response.images)
            // On the first load of 16, pageCount = (16 - 0) / 9 = 1 and no spacer is added. On the
            // next load the list is cut to 16 and grows to 32, so pageCount = (32 - 1) / 9 = 3 and
            // the loop adds 2 nulls, at 8 and 17.
            pageCount = (images.size - pageCount) / 9
            // insert a null entry after every 9 items
            for (i in 0 until pageCount - 1) {
                // lastIndexOf returns -1 when no null exists yet, so the first spacer lands at
                // index 8 and each later one 9 past the previous.
                val lastIndex: Int = images.lastIndexOf(null) + 9
                if (lastIndex <= images.size)
                    images.add(lastIndex, null)
            }
            // A full page of 16 adds a new placeholder so paging continues; a shorter page adds
            // none.
            if (response.images.size == 16)
                addLoadingItem()
            galleryLatestAdapter.notifyItemRangeInserted(sizeOfImagesBeforeLoadMore, images.size)
        }
        ugcPresenter.error.observe(viewLifecycleOwner) {
            // Errors that arrive while the fragment is not resumed are ignored.
            if (!isResumed) return@observe
            // Removes the placeholder only once and sets loadFailed, so a later response or error
            // does not remove a real image.
            if (images.isNotEmpty() && !loadFailed) {
                images.removeAt(images.size - 1)
                galleryLatestAdapter.notifyItemRemoved(images.size - 1)
                //not showing loading indicator if load fails
                loadFailed = true
                galleryLatestAdapter.setShowLoadingFooter(false)
                galleryLatestAdapter.notifyDataSetChanged()
            }
            try {
                fabMenu.hide()
                snackbar = ResourceUtils.makeSnackbar(rootView, resources.getString(R.string.connection_error))
                if (snackbar != null) {
                    // Retry restores the placeholder and footer, shows the FAB again, and repeats
                    // the request with the same offset.
                    snackbar!!.setAction(R.string.retry) {
                        addLoadingItem()
                        galleryLatestAdapter.notifyDataSetChanged()
                        fabMenu.show()
                        ugcPresenter.loadImages(locationModel, mCategory.toString(), scrollPosition, 16)
                    }
                    if (!snackbar!!.isShownOrQueued) snackbar!!.show()
                }
            } catch (exception: Exception) {
                // Only the exception's cause is logged; an exception with no cause is not logged.
                exception.cause?.let { logError(this, it) }
            }
        }
    }

    companion object Factory {

        const val KEY_LOCATION_MODEL = "FragmentGalleryList:locationModel"
        const val KEY_CATEGORY = "FragmentGalleryList:category"

        @JvmStatic
        fun create(locationModel: LocationModel?, category: CATEGORY): FragmentGalleryList {
            val bundle = Bundle()
            bundle.putParcelable(KEY_LOCATION_MODEL, locationModel)
            // The category is stored by enum name, which onCreate matches back case-insensitively.
            bundle.putString(KEY_CATEGORY, category.name)
            val fragment = FragmentGalleryList()
            fragment.arguments = bundle
            return fragment
        }
    }
}
