/*
 * Draws animated weather (rain, snow, sun, clouds, clear night, lightning) over containers that a
 * WeatherConditionHost supplies for each WeatherCondition. setWeather turns a label into a
 * WeatherCondition, stops whatever the previous condition started, stores the new one and starts
 * its effects, either at once or through a runnable posted on the host view. Clouds and lightning
 * run AnimatorSets on host views; the other conditions use d7.a_2 objects that are built lazily
 * from a bitmap factory and a bounds object, kept in fields and reused on later starts. Every
 * start method re-checks weatherType, so a posted start that fires after the condition changed
 * does nothing. stopWeather must come before release, because release clears weatherType and
 * stopWeather then returns early.
 */
package app.weather;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import anim.AnimatorListener;
import app.core.log.Logger2;
import res.DrawableRes;
import res.IdRes;
import app.di4.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class WeatherOverlay {

    private static final String LOG_TAG = "m";

    /**
     * NONE and null both mean that no weather is active; null appears only after release.
     */
    private WeatherCondition weatherType = WeatherCondition.NONE;
    /**
     * Each effect is built on the first start of its condition and kept; the stop methods call A()
     * on it but leave the field set, so a later start reuses the same object.
     */
    private d7.a_2 snowEffect, rainDropEffect, rainfallEffect, clearNightEffect, nightStarEffect, sunlightEffect,
            sunlightGlowEffect;
    /**
     * Built once on first start; later starts only call start() again when the set is not running.
     */
    private AnimatorSet cloudAnimator, lightningAnimator;

    private WeatherConditionHost provider;
    /**
     * Picks the larger argument passed to u() for the rainfall and snow effects.
     */
    private boolean isTablet;
    /**
     * Read once in the constructor, so createBounds and createFullBounds keep the size from that
     * moment.
     */
    private int screenWidth, screenHeight;

    /**
     * Reassigned from the host on every start; the animator listeners read these fields, not the
     * values captured when the listener was built.
     */
    private View cloudView, lightningView;
    private View lightningViewOne, lightningViewTwo, lightningViewThree;
    private String name;

    /**
     * Unlike createBounds, the height here is 0; only the snow effect uses it.
     */
    private d7.b_2 createFullBounds() {
        return new d7.b_2(0, 0, screenWidth, 0);
    }


    public WeatherOverlay(WeatherConditionHost provider, String name) {
        this.provider = provider;
        // Needs a non-null provider whose activity is available at construction time.
        this.isTablet = ResourceUtils.isLargeScreen(provider.getActivity());
        screenWidth = getScreenWidth();
        screenHeight = getScreenHeight();
        this.name = name;
    }


    private boolean isWeatherActive() {
        if (this.weatherType == null || this.weatherType == WeatherCondition.NONE) {
            return false;
        }
        return true;
    }

    /**
     * Only the horizontal position counts: a view whose left edge is at x = 0 is on screen, while
     * one at x = 1080 or x = -1080 is treated as off screen, whatever its vertical position.
     */
    private boolean isOffScreen2(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        Logger2.getInstance().debug(LOG_TAG, "isOffScreen() called with: location = [" + Arrays.toString(location) + "]"
                + "name = [" + name + "]");

        return location[0] != 0;
    }

    /**
     * The index range comes from bitmapIds.length, which matches bitmaps.size() because
     * createBitmapSource decodes exactly one bitmap per id; an empty id array would make nextInt
     * throw.
     */
    private static e7.b_2 pickRandomBitmap(
            List<Bitmap> bitmaps,
            int[] bitmapIds,
            Random random
    ) {
        return new e7.a_2(
                bitmaps.get(
                        random.nextInt(bitmapIds.length)
                )
        );
    }

    /**
     * Set by setWeather; when true, startWeatherEffects posts the start instead of running it, and
     * each posted runnable clears the flag again once it has run.
     */
    private boolean isDelayed;

    private void startRainfallAndDrops() {
        startRainfall2();
        startRainDrop2();
        isDelayed = false;
    }

    private void startSnowDelayed() {
        startSnow2();
        isDelayed = false;
    }

    private void startSunlightDelayed() {
        startSunlight2();
        isDelayed = false;
    }

    private void startCloudDelayed() {
        startCloudAnimation();
        isDelayed = false;
    }

    private void startNightDelayed() {
        startClearNight2();
        isDelayed = false;
    }

    /**
     * Lightning reuses the rainfall effect, so the rain streaks also appear during a storm.
     */
    private void startLightningDelayed() {
        startRainfall2();
        startLightningAnimation();
        isDelayed = false;
    }

    /**
     * These three ignore their argument and return a constant; they are passed to l() on the night
     * and sun effects.
     */
    private static float interpolate40(float f) {
        return 0.4f;
    }

    private static float interpolate80(float f) {
        return 0.8f;
    }

    private static float interpolate100(float f) {
        return 1.0f;
    }


    /**
     * Posted delays per condition: RAIN 200 ms, CLOUDY 2000 ms, and 1000 ms for SNOW, SUNNY, NIGHT
     * and LIGHTNING.
     */
    private void startWeatherEffects() {
        if (weatherType == null || weatherType == WeatherCondition.NONE) {
            return;
        }

        switch (weatherType) {
            case RAIN:
                if (!isDelayed) {
                    startRainfall2();
                    startRainDrop2();
                } else {
                    // If the weather changes during these 200 ms, startRainfall2 and
                    // startRainDrop2 see another weatherType and return without doing anything.
                    provider.getView().postDelayed(this::startRainfallAndDrops, 200);
                }
                break;
            case SNOW:
                if (!isDelayed) {
                    startSnow2();
                } else {
                    provider.getView().postDelayed(this::startSnowDelayed, 1000);
                }
                break;
            case SUNNY:
                if (!isDelayed) {
                    startSunlight2();
                } else {
                    provider.getView().postDelayed(this::startSunlightDelayed, 1000);
                }
                break;
            case CLOUDY:
                if (!isDelayed) {
                    startCloudAnimation();
                } else {
                    provider.getView().postDelayed(this::startCloudDelayed, 2000);
                }
                break;
            case NIGHT:
                if (!isDelayed) {
                    startClearNight2();
                } else {
                    provider.getView().postDelayed(this::startNightDelayed, 1000);
                }
                break;
            case LIGHTNING:
                if (!isDelayed) {
                    startRainfall2();
                    startLightningAnimation();
                } else {
                    provider.getView().postDelayed(this::startLightningDelayed, 1000);
                }
                break;
        }
    }


    /**
     * Builds the haze and star effects on first use and calls h() on both; it does nothing unless
     * the condition is still NIGHT.
     */
    private void startClearNight2() {
        Logger2.getInstance().debug(LOG_TAG,
                "startClearNight() called with: provider = [" + provider + "], isDelayed = [" + isDelayed + "], name = [16842755]");

        if (this.weatherType != WeatherCondition.NIGHT) {
            return;
        }

        ViewGroup container = provider.getConditionContainer(WeatherCondition.NIGHT);
        Activity activity = provider.getActivity();

        // The haze uses a single unscaled night_haze bitmap over the full screen bounds.
        if (clearNightEffect == null) {
            d7.c_2 factory = createSingleBitmapSource(DrawableRes.night_haze);
            d7.b_2 bounds = createBounds();
            clearNightEffect = new d7.a_2(activity, factory, bounds, container)
                    .t(Long.MAX_VALUE)
                    .u(1.0f)
                    .r(0.0F)
                    .v(3000)
                    .l(WeatherOverlay::interpolate40);
        }
        clearNightEffect.h();

        if (nightStarEffect == null) {
            // The star bitmap is scaled to 200 x 200 pixels before use.
            d7.c_2 starFactory = createScaledSingleSource(200, DrawableRes.night_star);
            d7.b_2 starBounds = createBounds();
            nightStarEffect = new d7.a_2(activity, starFactory, starBounds, container)
                    .t(Long.MAX_VALUE)
                    .u(0.5F)
                    .w(-10.0F)
                    .r(300.0F)
                    .p(-300.0F)
                    .l(WeatherOverlay::interpolate80)
                    .v(2000);
        }
        nightStarEffect.h();
    }

    /**
     * Two cloud layers fade in over 1 s and then scroll sideways forever, one over 120 s per cycle
     * and the other over 70 s; the set is built on first use only.
     */
    private void startCloudAnimation() {
        if (this.weatherType != WeatherCondition.CLOUDY) {
            return;
        }

        cloudView = provider.getConditionContainer(WeatherCondition.CLOUDY);
        // Kept hidden until the set's onAnimationStart makes it visible, so a non-CLOUDY state
        // never leaves a stale layer showing.
        cloudView.setVisibility(View.GONE);

        if (cloudAnimator == null) {
            cloudAnimator = new AnimatorSet();
            View cloudView_one = cloudView.findViewById(IdRes.cloud_layer_one);
            View cloudView_two = cloudView.findViewById(IdRes.cloud_layer_two);
            int width, width_n;


            Context context = cloudView.getContext();

            // Uses the cloud view's context display metrics here, not the system metrics cached in
            // screenWidth.
            Point p = getScreenSize(context);

            // each layer is widened by whole tiles until it covers the screen, plus one tile to scroll through
            int x = 0;
            Drawable d = ContextCompat.getDrawable(context, DrawableRes.cloud_tile_one);
            // The tile must have a positive intrinsic width, or the loop below never ends.
            int dw = d.getIntrinsicWidth();
            while (x < p.x) x += dw;
            // Example: screen 1080 px and tile 400 px give x = 1200 after three steps and width =
            // 1600.
            width = x + dw;

            int x_n = 0;
            Drawable d_n = ContextCompat.getDrawable(context, DrawableRes.cloud_tile_two);
            int dw_n = d_n.getIntrinsicWidth();
            while (x_n < p.x) x_n += dw_n;
            width_n = x_n + dw_n;

            FrameLayout.LayoutParams lp_one = (FrameLayout.LayoutParams) cloudView_one.getLayoutParams();
            lp_one.width = width;
            cloudView_one.setLayoutParams(lp_one);
            cloudView_one.setAlpha(0f);
            cloudView_one.setBackgroundResource(DrawableRes.cloud_layer_one);

            FrameLayout.LayoutParams lp_two = (FrameLayout.LayoutParams) cloudView_two.getLayoutParams();
            lp_two.width = width_n;
            cloudView_two.setLayoutParams(lp_two);
            cloudView_two.setAlpha(0f);
            cloudView_two.setBackgroundResource(DrawableRes.cloud_layer_two);

            // Each layer moves from -dw to 0: with the 1600 px layer and 400 px tile, its right
            // edge stays at or beyond 1200 px, so the 1080 px screen is covered at every point of
            // the cycle.
            int len = -((dw));
            int len_n = -((dw_n));
            ObjectAnimator a_one = ObjectAnimator.ofFloat(cloudView_one, "alpha", 1.0f).setDuration(1000);
            ObjectAnimator b_one = ObjectAnimator.ofFloat(cloudView_one, "translationX", len, 0).setDuration(120000);
            // Only the translations repeat; the alpha animators in the same set run once, so the
            // fade-in happens only at the start.
            b_one.setRepeatCount(ValueAnimator.INFINITE);

            ObjectAnimator a_two = ObjectAnimator.ofFloat(cloudView_two, "alpha", 1.0f).setDuration(1000);
            ObjectAnimator b_two = ObjectAnimator.ofFloat(cloudView_two, "translationX", len_n, 0).setDuration(70000);
            b_two.setRepeatCount(ValueAnimator.INFINITE);

            cloudAnimator.playTogether(a_one, a_two, b_one, b_two);

            // Visibility follows the set: shown when it starts, hidden when stopCloudAnimation
            // cancels it.
            cloudAnimator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    cloudView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cloudView.setVisibility(View.GONE);
                }
            });
        }

        // Prevents a second start() while the layers are already scrolling.
        if (cloudAnimator != null && !cloudAnimator.isRunning()) {
            cloudAnimator.start();
        }
    }


    /**
     * Flashes the lightning container in a repeating cycle, alternating which bolt views are
     * visible; it does nothing unless the condition is LIGHTNING.
     */
    private void startLightningAnimation() {
        if (this.weatherType != WeatherCondition.LIGHTNING) {
            return;
        }

        lightningView = provider.getConditionContainer(WeatherCondition.LIGHTNING);
        lightningView.setVisibility(View.VISIBLE);

        // Looked up on every call; the listeners read these fields and null-check each one, since
        // a bolt id may be missing from the layout.
        lightningViewOne = lightningView.findViewById(IdRes.lightning_bolt_1);
        lightningViewTwo = lightningView.findViewById(IdRes.lightning_bolt_2);
        lightningViewThree = lightningView.findViewById(IdRes.lightning_bolt_3);

        if (lightningAnimator == null && lightningView != null) {
            lightningAnimator = new AnimatorSet();

            // The cycle runs 300 ms up to alpha 0.2 with bolts one and two showing, 100 ms back to
            // 0, 500 ms up again with only bolt three showing, then a 3000 ms fade out.
            Animator alpha_in = ObjectAnimator.ofFloat(lightningView, View.ALPHA, 0.0f, 0.2f).setDuration(300);
            alpha_in.addListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (lightningViewOne != null) {
                        lightningViewOne.setVisibility(View.VISIBLE);
                    }
                    if (lightningViewTwo != null) {
                        lightningViewTwo.setVisibility(View.VISIBLE);
                    }
                    if (lightningViewThree != null) {
                        lightningViewThree.setVisibility(View.INVISIBLE);
                    }
                }
            });
            Animator alpha_out = ObjectAnimator.ofFloat(lightningView, View.ALPHA, 0.2f, 0.0f).setDuration(100);

            Animator alpha_in_n = ObjectAnimator.ofFloat(lightningView, View.ALPHA, 0.0f, 0.2f).setDuration(500);
            alpha_in_n.addListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (lightningViewOne != null) {
                        lightningViewOne.setVisibility(View.INVISIBLE);
                    }
                    if (lightningViewTwo != null) {
                        lightningViewTwo.setVisibility(View.INVISIBLE);
                    }
                    if (lightningViewThree != null) {
                        lightningViewThree.setVisibility(View.VISIBLE);
                    }

                }
            });
            Animator alpha_out_n = ObjectAnimator.ofFloat(lightningView, View.ALPHA, 0.2f, 0.0f).setDuration(3000);

            // Played in order, the four steps last 300 + 100 + 500 + 3000 = 3900 ms.
            lightningAnimator.playSequentially(alpha_in, alpha_out, alpha_in_n, alpha_out_n);

            lightningAnimator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    lightningView.setAlpha(0f);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Starting again from onAnimationEnd turns the one-shot sequence into an
                    // endless loop.
                    lightningAnimator.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    lightningView.setVisibility(View.GONE);
                }
            });
            // The start delay applies on every restart, so one full cycle takes 6000 + 3900 = 9900
            // ms.
            lightningAnimator.setStartDelay(6000);
        }


        if (lightningAnimator != null && !lightningAnimator.isRunning()) {
            lightningAnimator.start();
        }
    }

    /**
     * Builds the raindrop effect from the eight unscaled raindrop bitmaps on first use, then calls
     * h(); it runs only for RAIN, not for LIGHTNING.
     */
    private void startRainDrop2() {
        Logger2.getInstance().debug(LOG_TAG,
                "startRainDrop() called with: provider = [" + provider + "], isDelayed = [" + isDelayed + "], name = [16842755]");

        if (this.weatherType != WeatherCondition.RAIN) {
            return;
        }

        ViewGroup container = provider.getConditionContainer(WeatherCondition.RAIN);
        Activity activity = provider.getActivity();

        if (rainDropEffect == null) {
            d7.c_2 factory = createUnscaledSource(
                    new int[]{
                            DrawableRes.rain_drop_1,
                            DrawableRes.rain_drop_2,
                            DrawableRes.rain_drop_3,
                            DrawableRes.rain_drop_4,
                            DrawableRes.rain_drop_5,
                            DrawableRes.rain_drop_6,
                            DrawableRes.rain_drop_7,
                            DrawableRes.rain_drop_8,
                    }
            );

            d7.b_2 bounds = createBounds();
            rainDropEffect = new d7.a_2(
                    activity,
                    factory,
                    bounds,
                    container
            )
                    .t(Long.MAX_VALUE)
                    .u(1.0F)
                    .r(15.0F)
                    .v(5000);
        }
        rainDropEffect.h();
    }

    /**
     * Accepts both RAIN and LIGHTNING and uses the RAIN container in both cases.
     */
    private void startRainfall2() {
        Logger2.getInstance().debug(LOG_TAG,
                "startRainfall() called with: provider = [" + provider + "], isDelayed = [" + isDelayed + "], name = [16842755]");

        if (this.weatherType != WeatherCondition.RAIN && this.weatherType != WeatherCondition.LIGHTNING) {
            return;
        }

        ViewGroup container = provider.getConditionContainer(WeatherCondition.RAIN);
        Activity activity = provider.getActivity();
        if (rainfallEffect == null) {
            // Each rain streak bitmap is scaled to 40 x 180 pixels, the only non-square size in
            // this class.
            d7.c_2 factory = createBitmapSource(
                    40,
                    180,
                    DrawableRes.rain_streak
            );
            d7.b_2 bounds = createBounds();
            rainfallEffect = new d7.a_2(
                    activity,
                    factory,
                    bounds,
                    container
            )
                    .t(Long.MAX_VALUE)
                    .u(isTablet ? 400f : 300f)
                    .x(0.0F, 10.0F)
                    .p(-50.0F)
                    .r(500.0F);
        }
        rainfallEffect.h();
    }

    /**
     * Unlike the other start methods, this one fetches the container only when the effect is first
     * built.
     */
    private void startSnow2() {
        Logger2.getInstance().debug(LOG_TAG,
                "startSnow() called with: provider = [" + provider + "], isDelayed = [" + isDelayed + "], name = [16842755]");

        if (this.weatherType != WeatherCondition.SNOW) {
            return;
        }

        if (snowEffect == null) {
            ViewGroup container = provider.getConditionContainer(WeatherCondition.SNOW);
            Activity activity = provider.getActivity();

            // Each of the nine snowflake bitmaps is scaled to 18 x 18 pixels.
            d7.c_2 factory = createScaledSource(
                    18,
                    new int[]{
                            DrawableRes.snowflake_1,
                            DrawableRes.snowflake_2,
                            DrawableRes.snowflake_3,
                            DrawableRes.snowflake_4,
                            DrawableRes.snowflake_5,
                            DrawableRes.snowflake_6,
                            DrawableRes.snowflake_7,
                            DrawableRes.snowflake_8,
                            DrawableRes.snowflake_9
                    }
            );
            d7.b_2 bounds = createFullBounds();
            snowEffect = new d7.a_2(
                    activity,
                    factory,
                    bounds,
                    container
            )
                    .t(Long.MAX_VALUE)
                    .u(isTablet ? 90f : 50f)
                    .x(0.0F, 25.0F)
                    .y(5.0F, 100.0F)
                    .s(50.0F, 25.0F);
        }
        snowEffect.h();
    }

    /**
     * Shows two flare bitmaps and one glow bitmap, all scaled to 250 x 250 pixels; it runs only
     * for SUNNY.
     */
    private void startSunlight2() {
        Logger2.getInstance().debug(LOG_TAG,
                "startSunlight() called with. Anim type: " + weatherType + "provider = [" + provider + "], isDelayed = [" + isDelayed + "], name = [16842755]");

        if (weatherType != WeatherCondition.SUNNY) {
            return;
        }

        // Sunlight is drawn into the container the host returns for NONE.
        ViewGroup container = provider.getConditionContainer(WeatherCondition.NONE);
        Activity activity = provider.getActivity();

        if (sunlightEffect == null) {
            d7.c_2 factory = createScaledSource(
                    250,
                    new int[]{
                            DrawableRes.sun_flare_1,
                            DrawableRes.sun_flare_2
                    }
            );

            d7.b_2 bounds = createBounds();
            sunlightEffect = new d7.a_2(
                    activity,
                    factory,
                    bounds,
                    container
            )
                    .t(Long.MAX_VALUE)
                    .u(0.3f)
                    .r(0.0005f)
                    .p(0.0005f)
                    .v(6000);
        }
        sunlightEffect.h();

        if (sunlightGlowEffect == null) {
            d7.c_2 factory = createScaledSingleSource(250, DrawableRes.sun_glow);

            d7.b_2 bounds = createBounds();
            sunlightGlowEffect = new d7.a_2(activity, factory, bounds, container)
                    .t(Long.MAX_VALUE)
                    .u(0.2f)
                    .r(0.0005f)
                    .p(0.0005f)
                    .l(WeatherOverlay::interpolate100)
                    .v(7000);
        }
        sunlightGlowEffect.h();
    }

    /**
     * When isDelayed is false and the host view's left edge is not at x = 0, the call returns
     * without changing any state.
     */
    public void setWeather(String weatherType, boolean isDelayed) {
        if (!isDelayed) {
            if (isOffScreen2(provider.getView())) {
                return;
            }
        }

        WeatherCondition newWeatherType = WeatherCondition.fromLabel(weatherType);

        // Repeating the current condition leaves its effects running as they are.
        if (this.weatherType == newWeatherType) {
            return;
        }

        if (this.weatherType != null && this.weatherType != WeatherCondition.NONE) {
            // stopWeather resets weatherType to NONE, which is then overwritten by the new
            // condition just below.
            stopWeather();
        }

        this.weatherType = newWeatherType;
        // Must be set before startWeatherEffects, which reads it to choose between starting now
        // and posting.
        this.isDelayed = isDelayed;

        startWeatherEffects();
    }

    /**
     * Stops only the effects that belong to the current weatherType; effects of other conditions
     * are left as they are.
     */
    public void stopWeather() {
        if (!isWeatherActive()) {
            return;
        }

        switch (weatherType) {
            case SUNNY:
                stopSunlight();
                break;
            case RAIN:
                stopRainfall2();
                stopRainDrop2();
                break;
            case SNOW:
                stopSnow2();
                break;
            case CLOUDY:
                stopCloudAnimation();
                break;
            case NIGHT:
                stopNightEffects();
                break;
            case LIGHTNING:
                stopRainfall2();
                stopLightningAnimation();
                break;
        }

        // After this, setWeather with any condition other than NONE runs a fresh start.
        weatherType = WeatherCondition.NONE;
    }

    private void stopNightEffects() {
        if (clearNightEffect != null) {
            clearNightEffect.A();
        }
        if (nightStarEffect != null) {
            nightStarEffect.A();
        }
    }

    /**
     * Cancelling also fires the listener that hides cloudView; the direct call covers a cloudView
     * whose set has not run yet.
     */
    private void stopCloudAnimation() {
        if (cloudAnimator != null) {
            cloudAnimator.cancel();
        }
        if (cloudView != null) {
            cloudView.setVisibility(View.GONE);
        }
    }

    private void stopLightningAnimation() {
        if (lightningAnimator != null) {
            lightningAnimator.cancel();
        }
        if (lightningView != null) {
            lightningView.setVisibility(View.GONE);
        }
    }

    private void stopRainDrop2() {
        if (rainDropEffect != null) {
            rainDropEffect.A();
        }
        Logger2.getInstance().debug(LOG_TAG, "stopRainDrop() rain stopped for 16842755");
    }

    private void stopRainfall2() {

        if (rainfallEffect != null) {
            rainfallEffect.A();
        }
        Logger2.getInstance().debug(LOG_TAG, "stopRainfall() rain stopped for 16842755");

    }

    private void stopSnow2() {

        if (snowEffect != null) {
            snowEffect.A();
        }
        Logger2.getInstance().debug(LOG_TAG, "stopSnow() snow stopped for 16842755");

    }

    private void stopSunlight() {

        if (sunlightEffect != null) {
            sunlightEffect.A();
        }

        if (sunlightGlowEffect != null) {
            sunlightGlowEffect.A();
        }
    }

    /**
     * System metrics describe the whole display, whatever the activity's window size.
     */
    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private d7.c_2 createSingleBitmapSource(int bitmapId) {
        return createUnscaledSource(
                new int[]{
                        bitmapId
                }
        );
    }

    private d7.c_2 createScaledSingleSource(int size, int bitmapId) {
        return createScaledSource(
                size,
                new int[]{
                        bitmapId
                }
        );
    }


    /**
     * Decodes every id right away, scaling when a positive size is given, and returns a d7.c_2
     * lambda that picks one of the stored bitmaps at random on each call.
     */
    private d7.c_2 createBitmapSource(
            int width,
            int height,
            int... bitmapIds
    ) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int resId : bitmapIds) {
            Bitmap bitmap = BitmapFactory.decodeResource(provider.getView().getResources(), resId);
            // Callers pass either 0, 0 to keep the decoded size or two positive sizes; rainfall is
            // the only one that passes different values.
            if (width > 0 || height > 0) {
                bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        width,
                        height,
                        false
                );
            }
            bitmaps.add(bitmap);
        }

        // The bitmaps list is captured, so every call returns one of the bitmaps decoded here and
        // none is decoded again.
        return random -> pickRandomBitmap(bitmaps, bitmapIds, random);
    }

    private d7.c_2 createScaledSource(
            int size,
            int[] bitmapIds
    ) {
        return createBitmapSource(size, size, bitmapIds);
    }

    private d7.c_2 createUnscaledSource(int[] bitmapIds) {
        return createBitmapSource(0, 0, bitmapIds);
    }

    /**
     * Covers the screen size cached at construction, e.g. 0, 0, 1080, 2340 on a 1080 x 2340
     * display.
     */
    private d7.b_2 createBounds() {
        return new d7.b_2(0, 0, screenWidth, screenHeight);
    }


    /**
     * Reads the given context's metrics fresh on every call.
     */
    private static Point getScreenSize(Context context) {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        return new Point(w, h);
    }


    /**
     * Drops the host and effect references without calling A() on the effects or cancelling the
     * cloud and lightning sets, and leaves those sets in their fields.
     */
    public void release() {
        this.provider = null;
        this.weatherType = null;

        this.snowEffect = null;
        this.rainDropEffect = null;
        this.rainfallEffect = null;
        this.clearNightEffect = null;
        this.nightStarEffect = null;
        this.sunlightEffect = null;
        this.sunlightGlowEffect = null;
    }
}
