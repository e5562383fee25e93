/*
 * Location card that shows user-uploaded photo thumbnails and opens upload or gallery flows.
 * onRefresh asks UgcViewModel to load thumbnail URLs for the bound LocationModel. onResume
 * subscribes an observer to the view model's LiveData, and onPause removes it. Each emitted list
 * is converted to an array and bound to the inner ThumbnailsCard, which fills three image slots. A
 * click on the upload view posts an UPLOAD_CONTENT request, and releasing a touch on the card
 * posts a GALLERY request; both reach the default EventBus only when a location payload is
 * present.
 */
package app.ugc3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.account.handler.BindableViewHolder;
import app.di4.CardSize;
import app.model.ProductRequest;
import app.text.IgnoreCaseMatcher;
import app.weather.view.BaseImageCard;
import app.weather.view.PersistentLocationCard;
import analytics2.DebouncedEventTracker;
import ugc.UgcViewModel;
import res.ErrorCode;
import res.IdRes;
import res.LayoutBinding;
import kotlin.jvm.internal.Intrinsics;

import com.rensavel.android.common.model.ProductType;
import com.rensavel.android.features.location.model.LocationModel;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class UgcModuleCard extends PersistentLocationCard {

    private final LifecycleOwner lifecycleOwner;
    @NonNull
    private final UgcViewModel ugcPresenter;
    /**
     * Inner ThumbnailsCard that owns the inflated layout; getView and thumbnail binding both go
     * through it.
     */
    private final BindableViewHolder cardViewModel;
    @NonNull
    private final Observer<List<String>> thumbnailsObserver = thumbnails -> updateThumbnails(this, thumbnails);
    /**
     * Null until bindArgs runs; onRefresh loads nothing while it is null.
     */
    private CardSize cardSize;
    @NonNull
    private final DebouncedEventTracker eventTracker;
    /**
     * Written by ThumbnailsCard.setView; it stays null if the layout has no upload_view, and every
     * use checks for that.
     */
    private View galleryView;

    public UgcModuleCard(@NonNull ViewGroup parent, @NonNull final LifecycleOwner lifecycleOwner,
                         @NonNull final UgcViewModel ugcPresenter, @NonNull final DebouncedEventTracker eventTracker) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(ugcPresenter, "ugcPresenter");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");

        this.lifecycleOwner = lifecycleOwner;
        this.ugcPresenter = ugcPresenter;
        this.eventTracker = eventTracker;

        // Must run before the touch listener is set, because getView reads cardViewModel and would
        // otherwise dereference null.
        cardViewModel = createCardViewModel(parent);
        UgcModuleCard card = this;
        getView().setOnTouchListener((view, event) ->
                onTouchGallery(card, view, event));
    }

    private BindableViewHolder createCardViewModel(@NonNull ViewGroup parent) {
        return new ThumbnailsCard(LayoutInflater.from(parent.getContext()), parent,
                LayoutBinding.ugc_card);

    }

    private ProductRequest createUploadEvent() {
        ProductRequest productRequest = new ProductRequest(ProductType.UPLOAD_CONTENT);
        // The analytics event is sent when the request is built, even if postModuleEvent later
        // drops it because no location is bound.
        eventTracker.trackEvent("overviewIxleLioModuleClick", "overview", "clicks");
        return productRequest;
    }

    // Posts the request for the current location, if one is bound.
    private void postModuleEvent(ProductRequest productRequest) {
        LocationModel locationModel = (LocationModel) getPayload();

        if (locationModel != null) {
            // The location's search code is attached to the request as its hub context before
            // posting.
            productRequest.setHubContext(new IgnoreCaseMatcher(locationModel.getSearchCode()));
            EventBus.getDefault().post(productRequest);
        }
    }

    @NonNull
    @Override
    public View getView() {
        View view = cardViewModel.getView();
        // Throws if the inner card has no view yet, so callers never get null.
        Intrinsics.checkNotNullExpressionValue(view, "cardViewModel.view");
        return view;
    }

    @Override
    public void onResume() {
        // LiveData delivers only while lifecycleOwner is at least started. Repeating observe with
        // the same observer and owner is ignored, so resuming twice does not double-bind.
        ugcPresenter.getThumbnailUrls().observe(lifecycleOwner, thumbnailsObserver);
    }

    @Override
    public void onPause() {
        // The observer is detached before the base pause logic runs, so no thumbnail updates
        // arrive while paused.
        ugcPresenter.getThumbnailUrls().removeObserver(thumbnailsObserver);
        super.onPause();
    }

    @Override
    public void bindArgs(@NonNull Context context, @NonNull Map<String, ? extends Object> args) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(args, "args");

        // Only the card size is recorded here; it enables loading in onRefresh.
        cardSize = getSize();
    }

    @Override
    public void onRefresh() {
        // Loading needs a positive maxWidth and a bound size. For example, a refresh before
        // bindArgs, or with maxWidth 0, does nothing.
        if (maxWidth > 0 && cardSize != null) {
            LocationModel locationModel = (LocationModel) getPayload();

            if (locationModel != null) {
                ugcPresenter.loadThumbnailUrls(locationModel);
            }
        }
    }

    private static void updateThumbnails(UgcModuleCard this$0, List thumbnails) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(thumbnails, "thumbnails");
        // Converts the list to a String[] because ThumbnailsCard.bind casts its argument to that
        // type.
        this$0.cardViewModel.bind(((Collection<String>) thumbnails).toArray(new String[0]));
    }

    /**
     * A non-static inner class, so it can read the outer maxWidth and assign the outer
     * galleryView.
     */
    public final class ThumbnailsCard extends BaseImageCard {

        public ThumbnailsCard(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                              @LayoutRes int resource) {
            super(inflater, parent, resource);
        }

        @Override
        public void setView(@NonNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");

            super.setView(view);
            galleryView = view.findViewById(IdRes.upload_view);
            if (galleryView != null) {
                // Upload clicks are routed to the outer card, which builds and posts the upload
                // request.
                galleryView.setOnClickListener(v -> onUploadClick(UgcModuleCard.this, v));
            }
        }

        @Override
        public void bind(@NonNull Object data) {
            // Any argument that is not a String[] throws ClassCastException here.
            showThumbnails((String[]) data);
        }

        @NonNull
        @Override
        protected String getTitle() {
            String string = getView().getResources().getString(ErrorCode.photo_gallery_card_title);
            Intrinsics.checkNotNullExpressionValue(string, "view.resources.getString\u2026photo_gallery_card_title)");
            return string;
        }

        @Override
        protected int getMaxWidth() {
            // Image sizing uses the outer card's width limit.
            return UgcModuleCard.this.maxWidth;
        }

        // Needs at least three thumbnails to fill the card.
        public void showThumbnails(@NonNull String[] urls) {
            Intrinsics.checkNotNullParameter(urls, "urls");

            if (urls.length <= 2) return;

            layoutImages();

            // Only indices 0 to 2 are used; with five URLs the last two are ignored.
            loadImage(primaryImage, urls[0]);
            loadImage(secondaryImage, urls[1]);
            loadImage(iconImage, urls[2]);

            if (galleryView != null) {
                // The upload view gets the same imageWidth and imageHeight that the image slots
                // use after layoutImages().
                galleryView.getLayoutParams().width = imageWidth;
                galleryView.getLayoutParams().height = imageHeight;
            }

            ViewGroup.LayoutParams layout = getView().getLayoutParams();
            if (layout != null) {
                // The card height is reset to wrap content and reapplied through setLayoutParams
                // so that the new image sizes take effect, and invalidate then requests a redraw.
                layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getView().setLayoutParams(layout);
                getView().invalidate();
            }
        }

        private static void onUploadClick(UgcModuleCard this$0, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            UgcModuleCard ugcModuleCard = this$0;
            // The clicked view is ignored; only the outer card's payload decides whether a request
            // is posted.
            ugcModuleCard.postModuleEvent(ugcModuleCard.createUploadEvent());
        }
    }

    // Any touch on the card is consumed; releasing it opens the gallery.
    private static boolean onTouchGallery(UgcModuleCard this$0, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");

        // Only ACTION_UP posts. DOWN, MOVE and CANCEL events are consumed without any request.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this$0.postModuleEvent(new ProductRequest(ProductType.GALLERY));
        }

        return true;
    }
}
