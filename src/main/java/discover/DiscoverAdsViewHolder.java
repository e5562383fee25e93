/*
 * Shows a location card with three promotional tiles: a left ad, a right ad and a middle card, all
 * fed by LiveData from the sponsorship view model. The constructor inflates the layout and caches
 * the views that may be null. It then registers observers, so the view model's values reach the
 * views from the start. On resume, ads are reloaded only when the correlator id has changed since
 * the last load, while the middle card is reloaded on every resume. Clicks go back to the view
 * model or open the click URL in a Custom Tab.
 */
package discover;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.unified.activity.ShareIntents;

import explore.ads.ExploreSponsorshipViewModel;

import java.util.Map;

import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;

import app.core.log.Logger2;

import app.weather.view.LocationCard;
import app.weather.view.Selectable;

import app.di4.ResourceUtils;

import ads5.RequestIdGenerator;

import imaging.GlideRequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import res.BackgroundResources;
import res.DrawableRes;
import res.IdRes;
import res.LayoutBinding;
import res.ErrorCode;

public final class DiscoverAdsViewHolder extends LocationCard implements Selectable {

    private static final String TAG;
    public static final Companion Companion = new Companion(null);
    private final ViewGroup container;
    private final CardView marketingCard;
    private final ImageView marketingImage;
    private final ExploreSponsorshipViewModel presenter;
    private final TextView middleTitle;
    private final CardView salesCard;
    private final View middleCard;
    private final ImageView salesImage;
    private final View rootView;
    private final RequestIdGenerator correlatorProvider;
    private final SingleViewTracker viewEventCounter;
    private final SingleClickTracker clickEventCounter;
    private final LifecycleOwner lifecycleOwner;
    /**
     * The correlator used for the most recent loadAds call. It changes only in onResume and is
     * compared with the provider's current id to decide whether a reload is needed.
     */
    private String lastCorrelator;
    private final TextView salesTitle;
    private final RequestManager glideRequests;
    private final TextView marketingTitle;
    private final ImageView middleImage;

    public DiscoverAdsViewHolder(ViewGroup parent, ExploreSponsorshipViewModel explorePresenter, RequestIdGenerator correlatorProvider, SingleViewTracker viewEventNoCounter, SingleClickTracker clickEventNoCounter, LifecycleOwner lifecycleOwner) {
        super();

        this.container = parent;
        this.presenter = explorePresenter;
        this.correlatorProvider = correlatorProvider;
        this.viewEventCounter = viewEventNoCounter;
        this.clickEventCounter = clickEventNoCounter;
        this.lifecycleOwner = lifecycleOwner;
        // attachToRoot is false: the parent supplies only layout params, and the view reaches the
        // screen through getView.
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutBinding.discover_ads_module, parent, false);
        this.rootView = v;
        this.lastCorrelator = "";
        // Each lookup goes through getView, and a null root leaves the field null. For this reason
        // every use of these view fields below checks for null first.
        v = this.getView();
        this.salesCard = v != null ? (CardView) v.findViewById(IdRes.sales_card) : null;
        v = this.getView();
        this.salesTitle = v != null ? (TextView) v.findViewById(IdRes.sales_title) : null;
        v = this.getView();
        this.salesImage = v != null ? (ImageView) v.findViewById(IdRes.sales_image) : null;
        v = this.getView();
        this.marketingCard = v != null ? (CardView) v.findViewById(IdRes.marketing_card) : null;
        v = this.getView();
        this.marketingTitle = v != null ? (TextView) v.findViewById(IdRes.marketing_title) : null;
        v = this.getView();
        this.marketingImage = v != null ? (ImageView) v.findViewById(IdRes.marketing_image) : null;
        v = this.getView();
        this.middleCard = v != null ? v.findViewById(IdRes.middle_card) : null;
        v = this.getView();
        this.middleTitle = v != null ? (TextView) v.findViewById(IdRes.middle_title) : null;
        v = this.getView();
        this.middleImage = v != null ? (ImageView) v.findViewById(IdRes.middle_image) : null;
        // Glide.with on a view ties image requests to the lifecycle of the screen that holds the
        // parent.
        this.glideRequests = Glide.with(parent);
        // Must run after presenter, lifecycleOwner and the view fields are assigned, because the
        // listeners and observers registered here read them.
        this.observeAll();
    }

    /**
     * Clears the two side ads so stale images and headlines are not shown while new ads load. The
     * images become INVISIBLE rather than GONE, so they keep their space, and the middle card is
     * left as is.
     */
    private final void resetAds() {
        ImageView image = this.salesImage;
        if (image != null) {
            image.setVisibility(View.INVISIBLE);
        }

        image = this.marketingImage;
        if (image != null) {
            image.setVisibility(View.INVISIBLE);
        }

        TextView title = this.salesTitle;
        if (title != null) {
            title.setText((CharSequence) null);
        }

        title = this.marketingTitle;
        if (title != null) {
            title.setText((CharSequence) null);
        }

        this.presenter.clearAds();
    }

    private final void observeAll() {
        this.observeMiddleCard();
        this.observeSalesAd();
        this.observeMarketingAd();
    }

    /**
     * Does nothing when the view model has no click URL. Otherwise it opens that URL in a Custom
     * Tab with a themed toolbar colour and a share action button. The share text uses the middle
     * card's current title, or an empty string if none has arrived yet.
     */
    private final void openInChromeTab(Context context) {
        String clickUrl = this.presenter.getClickUrl();
        if (clickUrl != null) {
            String title = (String) this.presenter.getMarketingTitle().getValue();
            if (title == null) {
                title = "";
            }

            Uri parsedUrl = Uri.parse(clickUrl);
            CustomTabsIntent.Builder builder = (new CustomTabsIntent.Builder()).h(ResourceUtils.getColor(context, BackgroundResources.custom_tab_color)).f(true).b();
            Bitmap icon = ResourceUtils.getBitmap(context, DrawableRes.action_button_icon);
            // If the icon bitmap cannot be produced, this throws a NullPointerException before any
            // tab is built.
            Intrinsics.checkNotNull(icon);
            // The action button's pending intent shares the title and URL. The final false tells
            // the tab not to tint the icon.
            CustomTabsIntent tabIntent = builder.setActionButton(icon, context.getString(ErrorCode.action_button_description), ShareIntents.createSharePendingIntent(context, title, clickUrl), false).build();

            // When no app can handle the intent, the failure is logged and the click has no other
            // effect.
            try {
                tabIntent.launchUrl(context, parsedUrl);
            } catch (ActivityNotFoundException e) {
                Logger2.getInstance().errorWithThrowable(TAG, "failed to open URL in a chrome tab", (Throwable) e);
            }

        }
    }

    /**
     * Wires the left card: a click listener plus observers for the image URL and the headline.
     */
    private final void observeSalesAd() {
        CardView card = this.salesCard;
        if (card != null) {
            card.setOnClickListener(view -> onSalesAdClick(this, view));
        }

        LiveData data = this.presenter.getLeftAdImage();
        LifecycleOwner owner = this.lifecycleOwner;
        Function1 callback = (Function1) (new Function1() {
            // A null URL removes the card from the layout (GONE). A non-null URL shows the card,
            // records one left impression for that emission, and loads the image with the default
            // fade transition. If the image view is missing, the emission is ignored entirely,
            // impression included.
            private void salesImageBinder(String src) {
                if (src == null) {
                    CardView cardView = DiscoverAdsViewHolder.this.getSalesCard();
                    if (cardView != null) {
                        cardView.setVisibility(View.GONE);
                    }

                } else {
                    ImageView imageView = DiscoverAdsViewHolder.this.getSalesImage();
                    if (imageView != null) {
                        CardView cardView = DiscoverAdsViewHolder.this.getSalesCard();
                        if (cardView != null) {
                            cardView.setVisibility(View.VISIBLE);
                        }

                        DiscoverAdsViewHolder.getPresenter(DiscoverAdsViewHolder.this).recordLeftImpression();
                        imageView.setVisibility(View.VISIBLE);
                        ((RequestBuilder) DiscoverAdsViewHolder.this.getGlide().load(src).d()).transition(GlideRequestOptions.defaultTransition()).into(imageView);
                    }

                }
            }

            @Override
            public Object invoke(Object value) {
                salesImageBinder((String) value);
                return Unit.INSTANCE;
            }
        });
        // The observation is bound to lifecycleOwner, so LiveData delivers values only while that
        // owner is active and drops the observer once it is destroyed.
        data.observe(owner, (Observer) (new FunctionObserver(callback)));
        data = this.presenter.getLeftAdHeadline();
        owner = this.lifecycleOwner;
        callback = (Function1) (new Function1() {
            // A null headline clears the text. The title fades in from transparent on every
            // emission, even when the text is unchanged.
            private void salesTitleObserver(String title) {
                TextView titleView = DiscoverAdsViewHolder.this.getSalesTitle();
                if (titleView != null) {
                    titleView.setText((CharSequence) title);
                }

                DiscoverAdsViewHolder.fadeInView(DiscoverAdsViewHolder.this, DiscoverAdsViewHolder.this.getSalesTitle());
            }

            @Override
            public Object invoke(Object value) {
                salesTitleObserver((String) value);
                return Unit.INSTANCE;
            }
        });
        data.observe(owner, (Observer) (new FunctionObserver(callback)));
    }

    /**
     * A left card click is reported to the view model and counted as a sales ad click.
     */
    private static final void onSalesAdClick(DiscoverAdsViewHolder holder, View v) {
        holder.presenter.clickLeftAd();
        holder.clickEventCounter.logEvent("discoverModuleSalesAdClick", "overview");
    }

    /**
     * Wires the middle card. Unlike the side cards, its image observer has no null branch and
     * never changes the card's visibility.
     */
    private final void observeMiddleCard() {
        View card = this.middleCard;
        if (card != null) {
            card.setOnClickListener(view -> onMarketingAdClick(this, view));
        }

        LiveData data = this.presenter.getMarketingImageUrl();
        LifecycleOwner owner = this.lifecycleOwner;
        Function1 callback = (Function1) (new Function1() {
            // Only the image view is made visible; the URL is passed to Glide as received.
            private void middleImageObserver(String src) {
                ImageView imageView = DiscoverAdsViewHolder.this.getMiddleImage();
                if (imageView != null) {
                    Logger2 logger = Logger2.getInstance();
                    String tag = DiscoverAdsViewHolder.getTag();
                    logger.debug(tag, "set middle card image");
                    imageView.setVisibility(View.VISIBLE);
                    ((RequestBuilder) DiscoverAdsViewHolder.this.getGlide().load(src).d()).transition(GlideRequestOptions.defaultTransition()).into(imageView);
                }

            }

            @Override
            public Object invoke(Object value) {
                middleImageObserver((String) value);
                return Unit.INSTANCE;
            }
        });
        data.observe(owner, (Observer) (new FunctionObserver(callback)));
        data = this.presenter.getMarketingTitle();
        owner = this.lifecycleOwner;
        callback = (Function1) (new Function1() {
            // Sets the headline, fades the title in and logs the update. It does this even when
            // the title view is null.
            private void middleTextObserver(String headline) {
                TextView titleView = DiscoverAdsViewHolder.this.getMiddleTitle();
                if (titleView != null) {
                    titleView.setText((CharSequence) headline);
                }

                DiscoverAdsViewHolder.fadeInView(DiscoverAdsViewHolder.this, DiscoverAdsViewHolder.this.getMiddleTitle());
                Logger2 logger = Logger2.getInstance();
                String tag = DiscoverAdsViewHolder.getTag();
                logger.debug(tag, "set middle card text");
            }

            @Override
            public Object invoke(Object value) {
                middleTextObserver((String) value);
                return Unit.INSTANCE;
            }
        });
        data.observe(owner, (Observer) (new FunctionObserver(callback)));
    }

    /**
     * The container's context is used to launch the Custom Tab, because the tab is started as an
     * activity from that context.
     */
    private static final void onMarketingAdClick(DiscoverAdsViewHolder holder, View v) {
        Context context = holder.container.getContext();
        holder.openInChromeTab(context);
        holder.clickEventCounter.logEvent("discoverModuleMarketingAdClick", "overview");
    }

    /**
     * Wires the right card in the same way as the left one, but with the right-ad image, headline,
     * impression and click calls.
     */
    private final void observeMarketingAd() {
        CardView card = this.marketingCard;
        if (card != null) {
            card.setOnClickListener(view -> onMarketingCardClick(this, view));
        }

        LiveData data = this.presenter.getRightAdImage();
        LifecycleOwner owner = this.lifecycleOwner;
        Function1 callback = (Function1) (new Function1() {
            // Same rules as the left image: null hides the card, and non-null shows it, records a
            // right impression and loads the image.
            private void marketingImageObserver(String src) {
                if (src == null) {
                    CardView cardView = DiscoverAdsViewHolder.this.getMarketingCard();
                    if (cardView != null) {
                        cardView.setVisibility(View.GONE);
                    }

                } else {
                    ImageView imageView = DiscoverAdsViewHolder.this.getMarketingImage();
                    if (imageView != null) {
                        CardView cardView = DiscoverAdsViewHolder.this.getMarketingCard();
                        if (cardView != null) {
                            cardView.setVisibility(View.VISIBLE);
                        }

                        DiscoverAdsViewHolder.getPresenter(DiscoverAdsViewHolder.this).recordRightImpression();
                        imageView.setVisibility(View.VISIBLE);
                        ((RequestBuilder) DiscoverAdsViewHolder.this.getGlide().load(src).d()).transition(GlideRequestOptions.defaultTransition()).into(imageView);
                    }

                }
            }

            @Override
            public Object invoke(Object value) {
                marketingImageObserver((String) value);
                return Unit.INSTANCE;
            }
        });
        data.observe(owner, (Observer) (new FunctionObserver(callback)));
        data = this.presenter.getRightAdHeadline();
        owner = this.lifecycleOwner;
        callback = (Function1) (new Function1() {
            private void marketingTitleObserver(String title) {
                TextView titleView = DiscoverAdsViewHolder.this.getMarketingTitle();
                if (titleView != null) {
                    titleView.setText((CharSequence) title);
                }

                DiscoverAdsViewHolder.fadeInView(DiscoverAdsViewHolder.this, DiscoverAdsViewHolder.this.getMarketingTitle());
            }

            @Override
            public Object invoke(Object value) {
                marketingTitleObserver((String) value);
                return Unit.INSTANCE;
            }
        });
        data.observe(owner, (Observer) (new FunctionObserver(callback)));
    }

    /**
     * Reports the right card click to the view model and logs a click event.
     */
    private static final void onMarketingCardClick(DiscoverAdsViewHolder holder, View v) {
        holder.presenter.clickRightAd();
        holder.clickEventCounter.logEvent("discoverModuleSalesAdClick", "overview");
    }

    /**
     * Jumps the alpha to 0 and animates it to 1 over 250 ms, so the text starts out invisible on
     * each call.
     */
    private final void fadeIn(TextView textView) {
        ObjectAnimator.ofFloat(textView, "alpha", new float[]{0.0F, 1.0F}).setDuration(250L).start();
    }

    /**
     * These static helpers let the anonymous observer classes above reach the presenter, the tag
     * and fadeIn.
     */
    public static final ExploreSponsorshipViewModel getPresenter(DiscoverAdsViewHolder holder) {
        return holder.presenter;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final void fadeInView(DiscoverAdsViewHolder holder, TextView textView) {
        holder.fadeIn((TextView) textView);
    }

    public final ImageView getSalesImage() {
        return this.salesImage;
    }

    public final TextView getSalesTitle() {
        return this.salesTitle;
    }

    public final CardView getSalesCard() {
        return this.salesCard;
    }

    public final ImageView getMiddleImage() {
        return this.middleImage;
    }

    public final TextView getMiddleTitle() {
        return this.middleTitle;
    }

    public final RequestManager getGlide() {
        return this.glideRequests;
    }

    public final ImageView getMarketingImage() {
        return this.marketingImage;
    }

    public final TextView getMarketingTitle() {
        return this.marketingTitle;
    }

    public final CardView getMarketingCard() {
        return this.marketingCard;
    }

    // True while the current correlator differs from the one the ads were last loaded with.
    @Override
    public boolean isLoaded() {
        return !Intrinsics.areEqual(this.lastCorrelator, this.correlatorProvider.getRandomId());
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    /**
     * Makes the root visible and, when a LocationModel payload is present, loads content. Example:
     * with lastCorrelator "a" and the provider now returning "b", the ads are reset, "b" is stored
     * and loadAds(location, "b") runs. A later resume that still gets "b" skips that block but
     * still reloads the middle card and logs view events. With no payload, nothing is loaded or
     * logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger2.getInstance().debug(TAG, "onEnteredView");
        View view = this.getView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        LocationModel location = (LocationModel) this.getPayload();
        if (location != null) {
            String currentCorrelator = this.correlatorProvider.getRandomId();
            if (!Intrinsics.areEqual(this.lastCorrelator, currentCorrelator)) {
                Logger2.getInstance().debug(TAG, "correlator updated, reloading ads");
                // Resetting happens before loadAds, so the old side ads are cleared before the new
                // values arrive. Storing the id before loading stops the next resume from
                // reloading the same correlator.
                this.resetAds();
                this.lastCorrelator = currentCorrelator;
                this.presenter.loadAds(location, currentCorrelator);
            }

            // Runs on every resume with a payload, whether or not the correlator changed.
            Logger2.getInstance().debug(TAG, "loading middle card");
            this.presenter.loadMarketing(location);
            this.viewEventCounter.logEvent("discoverModuleSalesAdView", "overview");
            this.viewEventCounter.logEvent("discoverModuleMarketingAdView", "overview");
            this.viewEventCounter.logEvent("discoverModuleSalesAdView", "overview");
        }

    }

    /**
     * The arguments are ignored; this card takes all its input from the payload and the view
     * model.
     */
    @Override
    public void bindArgs(Context context, Map args) {
    }

    @Override
    public void onRefresh() {
        Logger2.getInstance().debug(TAG, "update");
    }

    static {
        // The tag is the class's simple name, taken through Kotlin reflection.
        TAG = Reflection.getOrCreateKotlinClass(DiscoverAdsViewHolder.class).getSimpleName();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
