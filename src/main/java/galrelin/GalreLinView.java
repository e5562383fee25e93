/*
 * Draws a rain bar and a snow bar, each with a label, inside one container for a precipitation
 * item. bindViews must run first to fill the resource and view fields, or later calls throw.
 * updateItem hides the labels, reads the amounts, sizes and shows each bar through
 * drawRainBar/drawSnowBar and showRainBar/showSnowBar, and then reports the container height to
 * the shared orchestrator. The orchestrator writes the common maximum back through
 * setContainerHeight. Bars grow in with an animation only until the first animation finishes,
 * which animationDone records.
 */
package galrelin;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.weathereyeandroid.core.model.data.PrecipitationModel;
import com.rensavel.weathereyeandroid.unified.model.PrecipitationItem;

import kotlin.jvm.internal.Intrinsics;

import wq.BackgroundResources;
import wq.DrawableRes;
import wq.IdRes;

import app.di4.ResourceUtils;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class GalreLinView {
    /**
     * Set when the first grow animation ends. After that, bars are resized without animating and
     * labels stay at full opacity.
     */
    private boolean animationDone;
    /**
     * Whether the most recent updateItem saw a positive rain or snow amount.
     */
    private boolean hasPrecip;
    private View rainPrecipBar;
    private View galreLin;
    private final GalreLinComputer galreLinComputer;
    private View snowPrecipBar;
    private final GalreLinOrchestrator orchestrator;
    private Resources resources;
    private TextView topMostPrecipText;
    private TextView bottomMostPrecipText;
    private View guidelineForLabels;

    public GalreLinView(GalreLinComputer galreLinComputer, GalreLinOrchestrator orchestrator) {
        Intrinsics.checkNotNullParameter(galreLinComputer, "galreLinComputer");
        Intrinsics.checkNotNullParameter(orchestrator, "orchestrator");
        this.galreLinComputer = galreLinComputer;
        this.orchestrator = orchestrator;
        // Registering here means every view built with the same orchestrator receives the shared
        // height.
        orchestrator.register(this);
    }

    private final void animateIn(View view, final TextView textView) {
        // Scales only vertically, from 0 to full size, pivoting on the view's bottom edge
        // (relative-to-self y of 1.0), so the bar grows upward.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 1, 0.0f, 1, 1.0f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(750L);
        // Runs for 750 ms after a 500 ms delay; setFillAfter keeps the bar at full size once the
        // animation ends.
        scaleAnimation.setStartOffset(500L);
        // The label fades in once the bar has grown; later updates show it right away.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                ObjectAnimator.ofFloat(textView, "alpha", 1.0f).start();
                GalreLinView.this.animationDone = true;
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
                textView.setAlpha(GalreLinView.this.animationDone ? 1.0f : 0.0f);
            }
        });
        view.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Returns the rain bar's pixel height so drawSnowBar can compare the snow bar against it.
     */
    private final int drawRainBar(double rainAmount, double snowAmount, PrecipitationModel precipitationModel) {
        TextView textView;
        PrecipBarHeights barCalculatorFor = this.galreLinComputer.barCalculatorFor(precipitationModel);
        // The rain label goes in the upper text only when rain exceeds snow; equal amounts put it
        // in the lower text.
        if (rainAmount > snowAmount) {
            textView = this.topMostPrecipText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topMostPrecipText");
            }
        } else {
            textView = this.bottomMostPrecipText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomMostPrecipText");
            }
        }
        // The height comes from the strategy, not from rainAmount, which only chooses the label
        // slot. The height is in dp.
        float rainHeight = barCalculatorFor.rainHeight(precipitationModel);
        Resources resources = this.resources;
        if (resources == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resources");
            resources = null;
        }
        // Unit 1 is density-independent pixels, so a strategy height of 12 becomes 24 px at
        // density 2.
        int heightInPixels = (int) TypedValue.applyDimension(1, rainHeight, resources.getDisplayMetrics());
        showRainBar(heightInPixels, precipitationModel, textView);
        return heightInPixels;
    }

    /**
     * Sizes and shows the snow bar and returns the taller of the snow and rain pixel heights, for
     * use as the container's bar height.
     */
    private final int drawSnowBar(double snowAmount, double rainAmount, int rainBarHeight, PrecipitationModel precipitationModel) {
        TextView textView;
        PrecipBarHeights barCalculatorFor = this.galreLinComputer.barCalculatorFor(precipitationModel);
        // With equal amounts both labels target the lower text, and the snow label, set after the
        // rain label, overwrites it.
        if (snowAmount > rainAmount) {
            textView = this.topMostPrecipText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topMostPrecipText");
            }
        } else {
            textView = this.bottomMostPrecipText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomMostPrecipText");
            }
        }
        float snowHeight = barCalculatorFor.snowHeight(precipitationModel);
        Resources resources = this.resources;
        if (resources == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resources");
            resources = null;
        }
        int heightInPixels = (int) TypedValue.applyDimension(1, snowHeight, resources.getDisplayMetrics());
        // The snow bar keeps its own height; the taller of both bars is returned.
        int tallestHeight = heightInPixels > rainBarHeight ? heightInPixels : rainBarHeight;
        showSnowBar(heightInPixels, precipitationModel, textView);
        return tallestHeight;
    }

    /**
     * A fixed 50 dp in pixels; updateItem adds it to the tallest bar height to size the container.
     */
    private final int getGuidelineOffset() {
        Resources resources = this.resources;
        if (resources == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resources");
            resources = null;
        }
        return (int) TypedValue.applyDimension(1, 50.0f, resources.getDisplayMetrics());
    }

    /**
     * A null value counts as 0.
     */
    private final Pair<Double, Double> getPrecipValues(PrecipitationModel precipitationModel) {
        Double rainValue = precipitationModel.getRainValue();
        double snow = 0.0d;
        double rain = rainValue != null ? rainValue.doubleValue() : 0.0d;
        Double snowValue = precipitationModel.getSnowValue();
        if (snowValue != null) {
            snow = snowValue.doubleValue();
        }
        // Imperial inputs are converted to millimetres for rain and centimetres for snow; other
        // units pass through. These values decide visibility and label slots, not bar heights.
        if (precipitationModel.getUnit() == Unit.Imperial) {
            rain = this.galreLinComputer.inchesToMillimetres(rain);
            snow = this.galreLinComputer.inchesToCentimetres(snow);
        }
        return TuplesKt.to(Double.valueOf(rain), Double.valueOf(snow));
    }

    private final int getRainBarDrawable() {
        return DrawableRes.rain_bar_background;
    }

    private final int getSnowBarDrawable() {
        return DrawableRes.snow_bar_background;
    }

    /**
     * Needs bindViews to have set resources and the container, since both lookups and the tablet
     * check read them.
     */
    private final void setLabel(TextView textView, String text, int iconRes, int colorRes) {
        Resources resources = this.resources;
        Resources colorResources = null;
        if (resources == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resources");
            resources = null;
        }
        Drawable icon = ResourcesCompat.getDrawable(resources, iconRes, null);
        Resources currentResources = this.resources;
        if (currentResources == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resources");
        } else {
            colorResources = currentResources;
        }
        int color = colorResources.getColor(colorRes, null);
        GalreLinComputer galreLinComputer = this.galreLinComputer;
        View view = this.galreLin;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galreLin");
            view = null;
        }
        // The tablet check is passed as labelTextSize's smallText flag, so an eight-character
        // label gets size 12 on tablets and 10 elsewhere.
        float labelTextSize = galreLinComputer.labelTextSize(text, ResourceUtils.isTablet(view.getContext()));
        textView.setText(text);
        // Unit 1 sizes the text in dp, not sp.
        textView.setTextSize(1, labelTextSize);
        textView.setTextColor(color);
        // The snow icon gets a 5dp inset on its right side.
        textView.setCompoundDrawablesWithIntrinsicBounds(new InsetDrawable(icon, 0, 0, iconRes == DrawableRes.snow_label_icon ? (int) (Resources.getSystem().getDisplayMetrics().density * 5) : 0, 0), (Drawable) null, (Drawable) null, (Drawable) null);
        // updateItem hides both labels first, so a label only shows again when the model has text
        // for it.
        textView.setVisibility(0);
    }

    /**
     * Shows the container and the rain bar, applies the bar's background and pixel height, labels
     * it when the model has rain text, then animates it unless a grow animation has already
     * finished.
     */
    private final void showRainBar(int height, PrecipitationModel precipitationModel, TextView textView) {
        View bars = this.galreLin;
        View animatedBar = null;
        if (bars == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galreLin");
            bars = null;
        }
        bars.setVisibility(0);
        View shownBar = this.rainPrecipBar;
        if (shownBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rainPrecipBar");
            shownBar = null;
        }
        shownBar.setVisibility(0);
        View styledBar = this.rainPrecipBar;
        if (styledBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rainPrecipBar");
            styledBar = null;
        }
        styledBar.setBackgroundResource(getRainBarDrawable());
        View sizedBar = this.rainPrecipBar;
        if (sizedBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rainPrecipBar");
            sizedBar = null;
        }
        // The height is written into the existing layout params; this method makes no explicit
        // layout request.
        sizedBar.getLayoutParams().height = height;
        String rain = precipitationModel.getRain();
        if (rain != null) {
            setLabel(textView, rain, DrawableRes.rain_label_icon, BackgroundResources.rain_label_color);
        }
        // Once any grow animation has finished, later updates resize the bar without animating.
        if (this.animationDone) {
            return;
        }
        View rainBar = this.rainPrecipBar;
        if (rainBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rainPrecipBar");
        } else {
            animatedBar = rainBar;
        }
        animateIn(animatedBar, textView);
    }

    /**
     * Mirrors showRainBar for the snow bar, using the snow background, snow text, snow icon and
     * snow colour.
     */
    private final void showSnowBar(int height, PrecipitationModel precipitationModel, TextView textView) {
        View bars = this.galreLin;
        View animatedBar = null;
        if (bars == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galreLin");
            bars = null;
        }
        bars.setVisibility(0);
        View shownBar = this.snowPrecipBar;
        if (shownBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snowPrecipBar");
            shownBar = null;
        }
        shownBar.setVisibility(0);
        View styledBar = this.snowPrecipBar;
        if (styledBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snowPrecipBar");
            styledBar = null;
        }
        styledBar.setBackgroundResource(getSnowBarDrawable());
        View sizedBar = this.snowPrecipBar;
        if (sizedBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snowPrecipBar");
            sizedBar = null;
        }
        sizedBar.getLayoutParams().height = height;
        String snow = precipitationModel.getSnow();
        if (snow != null) {
            setLabel(textView, snow, DrawableRes.snow_label_icon, BackgroundResources.snow_label_color);
        }
        if (this.animationDone) {
            return;
        }
        View snowBar = this.snowPrecipBar;
        if (snowBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snowPrecipBar");
        } else {
            animatedBar = snowBar;
        }
        animateIn(animatedBar, textView);
    }

    /**
     * Reflects only the most recent updateItem and is false before any update.
     */
    public final boolean getHasPrecipitation() {
        return this.hasPrecip;
    }

    /**
     * The orchestrator calls this on every registered view, so the value can come from a taller
     * sibling.
     */
    public final void setContainerHeight(int height) {
        View view = this.galreLin;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galreLin");
            view = null;
        }
        view.getLayoutParams().height = height;
    }

    public final void updateItem(PrecipitationItem item) {
        View frontBar;
        Intrinsics.checkNotNullParameter(item, "item");
        // Items without a data model leave all views as they were and report nothing to the
        // orchestrator.
        PrecipitationModel dataModel = item.dataModel;
        if (dataModel == null) {
            return;
        }
        TextView upperText = this.topMostPrecipText;
        if (upperText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topMostPrecipText");
            upperText = null;
        }
        // Both labels are hidden first, so a bar that is not drawn or has no label text leaves no
        // stale label.
        upperText.setVisibility(8);
        TextView lowerText = this.bottomMostPrecipText;
        if (lowerText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomMostPrecipText");
            lowerText = null;
        }
        lowerText.setVisibility(8);
        Pair<Double, Double> precipValues = getPrecipValues(dataModel);
        double rainAmount = precipValues.a().doubleValue();
        double snowAmount = precipValues.b().doubleValue();
        // The shorter bar is drawn in front of the taller one.
        if (this.galreLinComputer.barCalculatorFor(dataModel).isSnowDominant(dataModel)) {
            View rainBar = this.rainPrecipBar;
            if (rainBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rainPrecipBar");
                frontBar = null;
            } else {
                frontBar = rainBar;
            }
        } else {
            View snowBar = this.snowPrecipBar;
            if (snowBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("snowPrecipBar");
                frontBar = null;
            } else {
                frontBar = snowBar;
            }
        }
        // The container is shown only when at least one converted amount is positive; otherwise it
        // is removed from layout (GONE).
        this.hasPrecip = rainAmount > 0.0d || snowAmount > 0.0d;
        View bars = this.galreLin;
        if (bars == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galreLin");
            bars = null;
        }
        bars.setVisibility(this.hasPrecip ? 0 : 8);
        int barsHeight;
        // barsHeight starts as the rain bar's pixel height, or 0 without rain; drawSnowBar
        // replaces it with the taller bar, so rain at 40 px and snow at 60 px give 60.
        if (rainAmount > 0.0d) {
            barsHeight = drawRainBar(rainAmount, snowAmount, dataModel);
        } else {
            View rainBar = this.rainPrecipBar;
            if (rainBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rainPrecipBar");
                rainBar = null;
            }
            rainBar.setVisibility(8);
            barsHeight = 0;
        }
        if (snowAmount > 0.0d) {
            barsHeight = drawSnowBar(snowAmount, rainAmount, barsHeight, dataModel);
        } else {
            View snowBar = this.snowPrecipBar;
            if (snowBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("snowPrecipBar");
                snowBar = null;
            }
            snowBar.setVisibility(8);
        }
        // Nothing here runs without precipitation, so the guideline and container keep their
        // heights from an earlier update.
        if (rainAmount > 0.0d || snowAmount > 0.0d) {
            View guideline = this.guidelineForLabels;
            if (guideline == null) {
                Intrinsics.throwUninitializedPropertyAccessException("guidelineForLabels");
                guideline = null;
            }
            // The guideline takes the tallest bar height, and the container takes that height plus
            // the 50 dp offset; for example, 60 px becomes 60 px plus the offset.
            guideline.getLayoutParams().height = barsHeight;
            setContainerHeight(barsHeight + getGuidelineOffset());
            // bringToFront is skipped when the front bar was hidden because its amount is zero.
            if (frontBar.getVisibility() == 0) {
                frontBar.bringToFront();
            }
        }
        GalreLinOrchestrator galreLinOrchestrator = this.orchestrator;
        View currentBars = this.galreLin;
        if (currentBars == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galreLin");
            currentBars = null;
        }
        // Reports the container's current height, which the orchestrator may then raise to a
        // taller sibling's height through setContainerHeight.
        galreLinOrchestrator.propagateHeight(currentBars.getLayoutParams().height);
    }

    /**
     * Must run before updateItem or setContainerHeight. Each findViewById result is checked for
     * null, so a layout without one of these ids fails here rather than later.
     */
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Resources resources = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        this.resources = resources;
        View barsView = view.findViewById(IdRes.precip_bars);
        Intrinsics.checkNotNullExpressionValue(barsView, "view.findViewById(R.id.precip_bars)");
        this.galreLin = barsView;
        View upperTextView = view.findViewById(IdRes.precip_text_txt_upper);
        Intrinsics.checkNotNullExpressionValue(upperTextView, "view.findViewById(R.id.c…rt_precip_text_txt_upper)");
        this.topMostPrecipText = (TextView) upperTextView;
        View lowerTextView = view.findViewById(IdRes.precip_text_txt_lower);
        Intrinsics.checkNotNullExpressionValue(lowerTextView, "view.findViewById(R.id.c…rt_precip_text_txt_lower)");
        this.bottomMostPrecipText = (TextView) lowerTextView;
        View rainBarView = view.findViewById(IdRes.rain_precip_bar);
        Intrinsics.checkNotNullExpressionValue(rainBarView, "view.findViewById(R.id.rain_precip_bar)");
        this.rainPrecipBar = rainBarView;
        View snowBarView = view.findViewById(IdRes.snow_precip_bar);
        Intrinsics.checkNotNullExpressionValue(snowBarView, "view.findViewById(R.id.snow_precip_bar)");
        this.snowPrecipBar = snowBarView;
        View guidelineView = view.findViewById(IdRes.invisible_precip_bar);
        Intrinsics.checkNotNullExpressionValue(guidelineView, "view.findViewById(R.id.invisible_precip_bar)");
        this.guidelineForLabels = guidelineView;
    }
}
