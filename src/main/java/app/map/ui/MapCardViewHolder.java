/*
 * Shows a map card: it inflates the card layout, sets its title and more texts from
 * ConfigResources, and renders a base map, a layer bitmap and an error state that
 * OverviewMapViewModel publishes as LiveData. onResume attaches three stored observers with the
 * given LifecycleOwner, and onPause removes those same instances. A click on the card, and later
 * on the content container or layer, waits delayMillis and then posts a MAPS ProductRequest on the
 * EventBus and makes two analytics calls. onRefresh reloads the images for the bound
 * LocationModel.
 */
package app.map.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import analytics3.SingleClickTracker;

import app.config4.ConfigResources;
import app.followme.AnalyticsLogger;
import app.model.ProductRequest;
import app.overview.OverviewMapViewModel;
import app.text.IgnoreCaseMatcher;
import app.ui.system.TextUtilsKt;
import app.weather.view.LocationCard;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.model.ProductType;
import com.rensavel.android.features.location.model.LocationModel;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

import org.greenrobot.eventbus.EventBus;

public final class MapCardViewHolder extends LocationCard {
    public static final Companion Companion = new Companion(null);
    /**
     * Visibility passed to setVisibility to hide views; the static initializer sets it to 8, the
     * value of View.GONE, so hidden views take no layout space.
     */
    public static final int hiddenVisibility;
    private final ViewGroup parentView;
    private final OverviewMapViewModel mapPresenter;
    private final LifecycleOwner lifecycleOwner;
    private final EventBus eventBus;
    /**
     * Pause between a click and its actions, in milliseconds, as passed to View.postDelayed; the
     * defaults constructor supplies 100.
     */
    private final long delayMillis;
    private final AnalyticsLogger firebaseManager;
    private final SingleClickTracker clickEventTracker;
    private final View cardView;
    private final ImageView baseMapImage;
    private final ImageView mapLayer;
    private final ImageView mapLegend;
    private final ViewGroup mapContentContainer;
    private final TextView errorMessage;
    private final ViewGroup loadingIndicator;
    /**
     * One listener shared by the card root, the content container and, through layerObserver, the
     * map layer, so every click path ends in the same delayed request.
     */
    private final View.OnClickListener clickListener;
    private final Observer<Bitmap> bitmapObserver;
    private final Observer<Bitmap> layerObserver;
    private final Observer<Boolean> legendObserver;
    /**
     * Per-instance flag, not persisted: the view event is tracked on the first onResume of this
     * holder only, however often the card resumes.
     */
    private boolean hasLoggedView;
    public MapCardViewHolder(ViewGroup parent, ConfigResources resourceOverrider, OverviewMapViewModel mapPresenter, LifecycleOwner lifecycleOwner, EventBus eventBus, long delayMillis, AnalyticsLogger firebaseManager, SingleClickTracker clickEventNoCounter) {
        s_2.j(parent, "parent");
        s_2.j(resourceOverrider, "resourceOverrider");
        s_2.j(mapPresenter, "mapPresenter");
        s_2.j(lifecycleOwner, "lifecycleOwner");
        s_2.j(eventBus, "eventBus");
        s_2.j(firebaseManager, "firebaseManager");
        s_2.j(clickEventNoCounter, "clickEventNoCounter");
        this.parentView = parent;
        this.mapPresenter = mapPresenter;
        this.lifecycleOwner = lifecycleOwner;
        this.eventBus = eventBus;
        this.delayMillis = delayMillis;
        this.firebaseManager = firebaseManager;
        this.clickEventTracker = clickEventNoCounter;
        // Must be assigned before the lookups below, because getView() returns this field; each
        // findViewById then searches inside the inflated card.
        View viewI = TextUtilsKt.inflateView(R.layout.map_fused_img_radar_card_view, parent, false);
        this.cardView = viewI;
        View findViewById = getView().findViewById(R.id.baseMapImage);
        s_2.i(findViewById, "view.findViewById(R.id.baseMapImage)");
        this.baseMapImage = (ImageView) findViewById;
        View findViewById2 = getView().findViewById(R.id.mapLayer);
        s_2.i(findViewById2, "view.findViewById(R.id.mapLayer)");
        this.mapLayer = (ImageView) findViewById2;
        View findViewById3 = getView().findViewById(R.id.mapLegend);
        s_2.i(findViewById3, "view.findViewById(R.id.mapLegend)");
        this.mapLegend = (ImageView) findViewById3;
        View findViewById4 = getView().findViewById(R.id.map_content_container);
        s_2.i(findViewById4, "view.findViewById(R.id.map_content_container)");
        this.mapContentContainer = (ViewGroup) findViewById4;
        View findViewById5 = getView().findViewById(R.id.fused_map_card_error_message);
        s_2.i(findViewById5, "view.findViewById(R.id.f\u2026d_map_card_error_message)");
        this.errorMessage = (TextView) findViewById5;
        View findViewById6 = getView().findViewById(R.id.loading_indicator);
        s_2.i(findViewById6, "view.findViewById(R.id.loading_indicator)");
        this.loadingIndicator = (ViewGroup) findViewById6;
        MapCardViewHolder card = this;
        this.clickListener = (maybeClick) -> {
            MapCardViewHolder.clickListener$lambda$0(card, maybeClick);
        };
        View findViewById7 = getView().findViewById(R.id.card_title_text_view);
        TextView textView1 = (TextView) findViewById7;
        String stringResource = resourceOverrider.getStringResource(R.string.map_card_title);
        textView1.setText(stringResource);
        View findViewById8 = getView().findViewById(R.id.card_more_text_view);
        TextView textView2 = (TextView) findViewById8;
        String stringResource2 = resourceOverrider.getStringResource(R.string.card_action_more);
        textView2.setText(stringResource2);
        // At first only the root is clickable; the content container and the layer get the
        // listener once their bitmaps arrive.
        getView().setOnClickListener(clickListener);
        // A base map bitmap ends the loading or error state: the error text and loading indicator
        // are hidden, the layer, legend and base map are shown with the new image, and the content
        // container becomes clickable.
        this.bitmapObserver = new Observer<Bitmap>() {
            public void onChanged(Bitmap bitmap) {
                s_2.j(bitmap, "bitmap");
                MapCardViewHolder.access$getErrorMessage(card).setVisibility(MapCardViewHolder.hiddenVisibility);
                MapCardViewHolder.access$getMapLayer(card).setVisibility(0);
                MapCardViewHolder.access$getMapLegend(card).setVisibility(0);
                MapCardViewHolder.access$getBaseMapImage(card).setVisibility(0);
                MapCardViewHolder.access$getBaseMapImage(card).setImageBitmap(bitmap);
                MapCardViewHolder.access$getLoadingIndicator(card).setVisibility(MapCardViewHolder.hiddenVisibility);
                MapCardViewHolder.access$getMapContentContainer(card).setOnClickListener(MapCardViewHolder.access$getClickListener(card));
            }
        };
        // Each layer bitmap replaces the overlay image and sets a new listener on the layer that
        // forwards to the shared clickListener, replacing any earlier one; visibility is left to
        // the other observers.
        this.layerObserver = new Observer<Bitmap>() {
            private static final void onChanged$lambda$0(MapCardViewHolder this$0, View view) {
                s_2.j(this$0, "this$0");
                MapCardViewHolder.access$getClickListener(this$0).onClick(view);
            }

            public void onChanged(Bitmap bitmap) {
                s_2.j(bitmap, "bitmap");
                MapCardViewHolder.access$getMapLayer(card).setImageBitmap(bitmap);
                MapCardViewHolder.access$getMapLayer(card).setOnClickListener((maybeClick) -> {
                    onChanged$lambda$0(card, maybeClick);
                });
            }
        };
        // Watches the error state: true shows the error text and hides the layer, legend, base map
        // and loading indicator; false changes nothing, so the views come back only when
        // bitmapObserver receives a new base map.
        this.legendObserver = new Observer<Boolean>() {
            public void onChanged(Boolean errorMapsPhase) {
                if (errorMapsPhase) {
                    MapCardViewHolder.access$getErrorMessage(card).setVisibility(0);
                    MapCardViewHolder.access$getMapLayer(card).setVisibility(MapCardViewHolder.hiddenVisibility);
                    MapCardViewHolder.access$getMapLegend(card).setVisibility(MapCardViewHolder.hiddenVisibility);
                    MapCardViewHolder.access$getBaseMapImage(card).setVisibility(MapCardViewHolder.hiddenVisibility);
                    MapCardViewHolder.access$getLoadingIndicator(card).setVisibility(MapCardViewHolder.hiddenVisibility);
                }
            }
        };
    }

    /**
     * Bit 16 of defaultsMask swaps eventBus for EventBus.getDefault() and bit 32 swaps delayMillis
     * for 100; other bits are ignored here. Example: mask 48 applies both defaults, while mask 16
     * keeps the passed delay.
     */
    public MapCardViewHolder(ViewGroup viewGroup, ConfigResources configResources, OverviewMapViewModel overviewMapViewModel, LifecycleOwner lifecycleOwner, EventBus eventBus, long delayMillis, AnalyticsLogger analyticsLogger, SingleClickTracker singleClickTracker, int defaultsMask, DefaultConstructorMarker marker) {
        this(viewGroup, configResources, overviewMapViewModel, lifecycleOwner, (defaultsMask & 16) != 0 ? EventBus.getDefault() : eventBus, (defaultsMask & 32) != 0 ? 100L : delayMillis, analyticsLogger, singleClickTracker);
    }

    /**
     * These static accessors let the observers and lambdas, which hold only a holder reference,
     * read the private view fields.
     */
    public static final ImageView access$getMapLayer(MapCardViewHolder $this) {
        return $this.mapLayer;
    }

    public static final ImageView access$getMapLegend(MapCardViewHolder $this) {
        return $this.mapLegend;
    }

    public static final View.OnClickListener access$getClickListener(MapCardViewHolder $this) {
        return $this.clickListener;
    }

    /**
     * Runs on each click; the work is posted to the clicked view after delayMillis, so with the
     * default of 100 a tap sends its request about 100 ms later.
     */
    private static final void clickListener$lambda$0(MapCardViewHolder this$0, View fatherView) {
        s_2.j(this$0, "this$0");
        fatherView.postDelayed(() -> {
            MapCardViewHolder.clickListener$lambda$0$lambda$1(this$0);
        }, this$0.delayMillis);
    }

    /**
     * Builds a MAPS request whose hub context wraps the bound payload's search code, or null when
     * no LocationModel is bound, posts it on the bus, then logs bl_mapCardClick and the
     * overviewMapsModuleClick tracker event.
     */
    private static final void clickListener$lambda$0$lambda$1(MapCardViewHolder this$0) {
        s_2.j(this$0, "this$0");
        ProductRequest request = new ProductRequest(ProductType.MAPS);
        LocationModel locationModel = (LocationModel) this$0.getPayload();
        request.setHubContext(new IgnoreCaseMatcher(locationModel != null ? locationModel.getSearchCode() : null));
        this$0.eventBus.post(request);
        this$0.firebaseManager.logEvent("bl_mapCardClick", null);
        this$0.clickEventTracker.trackEvent("overviewMapsModuleClick", "overview");
    }

    public static final ImageView access$getBaseMapImage(MapCardViewHolder $this) {
        return $this.baseMapImage;
    }

    public static final ViewGroup access$getMapContentContainer(MapCardViewHolder $this) {
        return $this.mapContentContainer;
    }

    public static final TextView access$getErrorMessage(MapCardViewHolder $this) {
        return $this.errorMessage;
    }

    public static final ViewGroup access$getLoadingIndicator(MapCardViewHolder $this) {
        return $this.loadingIndicator;
    }

    @Override
    public View getView() {
        return this.cardView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering against lifecycleOwner means LiveData delivers only while that owner is
        // started, and a value it already holds is delivered on attach, so a resumed card redraws
        // its last images.
        this.mapPresenter.getBaseMapImage().observe(this.lifecycleOwner, this.bitmapObserver);
        this.mapPresenter.getLayerImage().observe(this.lifecycleOwner, this.layerObserver);
        this.mapPresenter.getErrorState().observe(this.lifecycleOwner, this.legendObserver);
        // Later resumes skip this because hasLoggedView stays true.
        if (!this.hasLoggedView) {
            this.mapPresenter.trackEvent("overviewMapsModuleView", "overview", "views");
            this.hasLoggedView = true;
        }
    }

    @Override
    public void onPause() {
        // Removes the same observer objects added in onResume, so the next resume attaches them
        // again without stacking duplicates.
        this.mapPresenter.getBaseMapImage().removeObserver(this.bitmapObserver);
        this.mapPresenter.getLayerImage().removeObserver(this.layerObserver);
        this.mapPresenter.getErrorState().removeObserver(this.legendObserver);
    }

    @Override
    public void bindArgs(Context context, Map<String, String> args) {
        s_2.j(context, "context");
        s_2.j(args, "args");
    }

    @Override
    public void onRefresh() {
        // With no bound LocationModel nothing is requested; new images reach the card through the
        // observers attached in onResume.
        LocationModel locationModel = (LocationModel) getPayload();
        if (locationModel != null) {
            this.mapPresenter.updateMapImages(locationModel);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        hiddenVisibility = 8;
    }
}
