/*
 * Shows a staggered grid of user photo cards mixed with box ad slots and an optional loading
 * footer. Entries in the item list are UgcImageModel objects, and null entries mark ad slots.
 * getItemViewType maps each position to an ad (0), a photo card (1) or the footer (2), and
 * onCreateViewHolder inflates the matching layout. Binding loads nothing at once: ad slots post
 * the shared AdRunnable after 500 ms, and photo cards post a new ImageLoadRunnable after 1000 ms
 * that loads the thumbnail through the RequestManager. Recycling removes the pending ad task or
 * turns the pending image task off, and impressionCounts stops an ad position from being requested
 * twice.
 */
package app.adapters;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams;

import com.bumptech.glide.RequestManager;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ads.view.PublisherAdViewLayout;
import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.ads.model.AdViewSize;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.ugc.model.UgcImageModel;

import app.core.log.Logger2;

import com.bumptech.glide.load.engine.GlideException;

import ads2.AdPresenter;

import java.util.ArrayList;
import java.util.List;

import t6.h_2;

import app.di4.ResourceUtils;

import app.core.prefs.SharedPrefsStore;

import prefs.ext.PrefsKt;

public class PhotoGalleryAdapter extends RecyclerView.Adapter {

    private static final String TAG = "b";
    /**
     * Holds UgcImageModel entries or nulls for ad slots. setItems replaces the whole list, and
     * positions index straight into it.
     */
    private List items = new ArrayList();
    private LocationModel location;
    private AdPresenter adManager;

    /**
     * Maps an adapter position to 1 once an ad has been requested there. setItems never clears it,
     * so a position that was already used is not requested again after the list changes.
     */
    private SparseIntArray impressionCounts;
    /**
     * One flag shared by all ad slots. It is set on any ad bind and cleared on any ad recycle, and
     * AdRunnable only requests an ad while it is true.
     */
    private boolean adVisible;

    private Handler imageHandler;

    /**
     * A single runnable serves every ad slot. Each bind points it at the newest holder, so every
     * pending post of it acts on that holder.
     */
    private AdRunnable adRunnable;
    private Handler handler;

    private boolean showLoadingFooter;
    private View.OnClickListener onItemClickListener;
    private SharedPrefsStore settings;
    private RequestManager requestManager;

    /**
     * The Handlers are created without a Looper argument, so they attach to the calling thread's
     * Looper. The constructor must therefore run on a thread that has one, normally the main
     * thread.
     */
    public PhotoGalleryAdapter(LocationModel locationModel, AdPresenter adRepository, View.OnClickListener onItemClickListener, SharedPrefsStore settings, RequestManager requestManager) {
        this.adRunnable = new AdRunnable();
        this.handler = new Handler();
        this.impressionCounts = new SparseIntArray();
        // The footer is on by default until setShowLoadingFooter(false) is called.
        this.showLoadingFooter = true;
        this.imageHandler = new Handler();
        this.location = locationModel;

        this.onItemClickListener = onItemClickListener;
        this.adManager = adRepository;
        this.settings = settings;
        this.requestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position) == null) {
            // A null entry is an ad slot. Premium users get type 1 instead, which binds as a photo
            // card that onBindViewHolder leaves unfilled because the item is null.
            return PrefsKt.isPremium(this.settings) ? 1 : 0;
        } else {
            // The last entry becomes the footer when the flag is set. For example, with 10 items
            // and the footer on, position 9 gives 2 and position 8 gives 1.
            return position == this.items.size() - 1 && this.showLoadingFooter ? 2 : 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            // The cast assumes the background view's layout params are StaggeredGridLayoutManager
            // params.
            LayoutParams params = (LayoutParams) ((AdViewHolder) holder).background.getLayoutParams();
            params.setMargins(0, 30, 0, 30);
            this.adVisible = true;
            ((AdViewHolder) holder).position = holder.getAdapterPosition();
            this.adRunnable.bindHolder((AdViewHolder) holder);
            // If the view is recycled within 500 ms, onViewRecycled removes this callback.
            this.handler.postDelayed(this.adRunnable, 500L);
        } else {
            if (holder instanceof LoadingViewHolder) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Full span makes the footer cross
                // every column.
                LayoutParams lp = new LayoutParams(-1, -2);
                lp.setFullSpan(true);
                holder.itemView.setLayoutParams(lp);
            } else if (holder instanceof GalleryViewHolder) {
                GalleryViewHolder gvh = (GalleryViewHolder) holder;
                UgcImageModel item = (UgcImageModel) this.items.get(position);
                // A null item arrives here only for ad slots shown to premium users.
                if (null == item) {
                    return;
                }

                gvh.title.setText(item.getTitle());
                gvh.location.setText(item.getImageLocation());
                // ImageLoadRunnable and onViewRecycled read this tag back to find the item. The
                // shared click listener receives this view.
                gvh.image.setTag(position);
                gvh.image.setOnClickListener(this.onItemClickListener);
                if (ResourceUtils.isTablet(gvh.image.getContext())) {
                    // Even positions get an 8-pixel right margin and odd positions an 8-pixel left
                    // margin. Two cards side by side therefore have a 16-pixel gap between them.
                    if (position % 2 == 0) {
                        LayoutParams params = (LayoutParams) gvh.itemView.getLayoutParams();
                        params.setMargins(0, 4, 8, 4);
                    } else {
                        LayoutParams params1 = (LayoutParams) gvh.itemView.getLayoutParams();
                        params1.setMargins(8, 4, 0, 4);
                    }
                }

                // A new task is made for each bind and kept in the title's tag. The handler never
                // removes it, so onViewRecycled can only cancel the load by clearing its flag.
                ImageLoadRunnable imageRunnable = new ImageLoadRunnable();
                imageRunnable.setLoadEnabled(true);
                imageRunnable.setHolder(gvh);
                gvh.title.setTag(imageRunnable);
                this.imageHandler.postDelayed(imageRunnable, 1000L);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        // 0 gives an ad box, 2 the loading footer, and any other type a photo card.
        if (viewType == 0) {
            itemView = inflater.inflate(R.layout.ad_box_layout, parent, false);
            return new AdViewHolder(itemView);
        } else {
            if (viewType == 2) {
                itemView = inflater.inflate(R.layout.gallery_loading_indicator, parent, false);
                return new LoadingViewHolder(itemView);
            } else {
                itemView = inflater.inflate(R.layout.gallery_card, parent, false);
                return new GalleryViewHolder(itemView);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).adView.setVisibility(4);
            // This removes every pending post of the shared runnable, including posts made for
            // other ad slots.
            this.handler.removeCallbacks(this.adRunnable);
            this.adVisible = false;
        } else if (holder instanceof GalleryViewHolder) {
            try {
                GalleryViewHolder gvh = (GalleryViewHolder) holder;
                // The image stays hidden until a later load's success callback shows it again.
                gvh.image.setVisibility(4);
                // A null tag makes the unboxing throw, and the catch below logs it.
                int position = (Integer) ((GalleryViewHolder) holder).image.getTag();
                UgcImageModel item = (UgcImageModel) this.items.get(position);
                // The title tag is set only when a card is bound with a non-null item, so the flag
                // is cleared only in that case.
                if (null != item) {
                    ImageLoadRunnable imageRunnable = (ImageLoadRunnable) gvh.title.getTag();
                    imageRunnable.setLoadEnabled(false);
                }
            } catch (NullPointerException nie) {
                Logger2.getInstance().errorWithThrowable(TAG, nie.getMessage(), nie);
            }
        }

    }

    /**
     * The caller's list is kept, not copied. notifyDataSetChanged rebinds every visible row.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * This does not notify the RecyclerView, so the change shows only when types are next queried.
     */
    public void setShowLoadingFooter(boolean visible) {
        this.showLoadingFooter = visible;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup background;
        private PublisherAdViewLayout adView;
        private int position;

        AdViewHolder(View view) {
            super(view);
            this.background = (ViewGroup) view.findViewById(R.id.layout_box_ad_background);
            this.adView = (PublisherAdViewLayout) view.findViewById(R.id.publisher_ad_view);
            this.adView.setVisibility(4);
        }

        // Requests an ad only once per adapter position.
        public void showAd() {
            // The test passes when the position has no entry or holds a value other than 1. For
            // example, the first bind at position 5 requests an ad and stores 5→1, so a later
            // rebind of 5 does nothing.
            if (PhotoGalleryAdapter.this.impressionCounts.indexOfKey(this.position) < 0 || PhotoGalleryAdapter.this.impressionCounts.get(this.position) != 1) {
                PhotoGalleryAdapter.this.adManager.refreshAdMinimal(this.adView, PhotoGalleryAdapter.this.location, AdProduct.PhotoGallery, AdViewSize.BOX.INSTANCE);
                PhotoGalleryAdapter.this.impressionCounts.put(this.position, 1);
            }

        }
    }

    public class AdRunnable implements Runnable {
        private AdViewHolder holder;

        void bindHolder(AdViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            // bindHolder always runs before the post, so holder is set. A recycle between posting
            // and running clears adVisible and skips the request.
            if (PhotoGalleryAdapter.this.adVisible) {
                this.holder.showAd();
            }

        }
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        TextView location;

        ImageView image;

        GalleryViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.gallery_image_title);
            this.location = (TextView) itemView.findViewById(R.id.gallery_photo_location_name);
            this.image = (ImageView) itemView.findViewById(R.id.gallery_image);
        }
    }

    public class ImageLoadRunnable implements Runnable {
        private GalleryViewHolder holder;
        /**
         * Starts false. The bind turns it on, and the recycle turns it off before the delay ends.
         */
        private boolean loadEnabled = false;

        void setHolder(GalleryViewHolder holder) {
            this.holder = holder;
        }

        void setLoadEnabled(boolean enabled) {
            this.loadEnabled = enabled;
        }

        @Override
        public void run() {
            if (this.loadEnabled) {
                try {
                    // The item is found from the image tag when the task runs, not when it is
                    // bound. A list replaced during the 1000 ms delay is read as it stands at that
                    // moment.
                    requestManager
                            .i(Uri.parse(((UgcImageModel) items.get((Integer) holder.image.getTag())).getThumbnailUrl()))
                            .z0(
                                    new h_2<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, @Nullable Object model, @NonNull com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                            // Nothing is shown on failure, because only the
                                            // success callback makes the image visible.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, com.bumptech.glide.request.target.Target<Drawable> target, @NonNull com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                            // The drawable is set here and true is returned. 0 is
                                            // View.VISIBLE.
                                            holder.image.setImageDrawable(resource);
                                            holder.image.setVisibility(0);
                                            return true;
                                        }
                                    }
                            ).x0(holder.image);
                } catch (NullPointerException nie) {
                    Logger2.getInstance().errorWithThrowable(PhotoGalleryAdapter.TAG, nie.getMessage(), nie);
                }
            }

        }
    }

    /**
     * Has no content to bind. onBindViewHolder only gives it full-span layout params.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
