/*
 * Gathers screen-navigation helpers: building the settings fragment from an intent, swapping
 * fragments into the hub container, and launching the news detail, Custom Tab and in-app web view
 * screens. The injected parser is only handed on to the news detail intent factory. TAG is
 * computed once in the static block and labels the debug log line written by showWebContent.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l0_2;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.webcontent.view.WebViewActivity;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.media.model.NewsModel;
import com.rensavel.android.features.newsdetail.model.NewsViewModel;
import com.rensavel.android.features.newsdetail.view.NewsDetailActivity;
import com.rensavel.weathereyeandroid.unified.fragments.settings.NewFragmentSettings;

import app.core.log.Logger2;
import app.di4.ResourceUtils;
import app.location.background.ModelJsonParser;

import ex.m_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lu.o0_2;

public final class Navigator {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final int MaxSize = 8;
    private static final String TAG;
    /**
     * Passed unchanged to NewsDetailActivity's intent factory on every openNewsDetail call.
     */
    private final ModelJsonParser serialization;

    public Navigator(ModelJsonParser serialization) {
        Intrinsics.checkNotNullParameter(serialization, "serialization");
        this.serialization = serialization;
    }

    public final NewFragmentSettings createSettingsFragment(Intent intent, LocationModel location) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        String highlightTarget = null;

        // The extra is removed after it is read, so a later call with the same intent finds no
        // extra and passes a null target.
        if (intent.hasExtra("HighlightTarget")) {
            highlightTarget = intent.getStringExtra("HighlightTarget");
            intent.removeExtra("HighlightTarget");
        }


        // location is not null-checked, unlike intent, and is passed straight through to the
        // fragment factory.
        return NewFragmentSettings.Companion.newInstance(location, highlightTarget);
    }

    public final void replaceFragment(Fragment fragment, FragmentManager fragmentManager, boolean commit, boolean clearBackStack) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Only when clearBackStack is set and at least one back stack entry exists is h1 called,
        // before the new transaction is built.
        if (clearBackStack && fragmentManager.u0() > 0) {
            fragmentManager.h1();
        }

        // The chain receives the platform fade-in and fade-out animations, the hubContainer id
        // together with fragment, and the fragment's class name.
        l0_2 transaction = fragmentManager.q().s(android.R.anim.fade_in, android.R.anim.fade_out).q(R.id.hubContainer, fragment).g(fragment.getClass().getName());
        Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTra\u2026(fragment.javaClass.name)");
        // The commit flag picks which of the two finishing calls, j or i, ends the transaction.
        if (commit) {
            transaction.j();
        } else {
            transaction.i();
        }

    }

    public final void openNewsDetail(Activity activity, NewsModel model, LocationModel locationModel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(locationModel, "locationModel");

        // The news model is wrapped in a NewsViewModel, and the factory builds the intent from it,
        // the location and the parser.
        Intent intent = NewsDetailActivity.factory.createIntent(activity, locationModel, new NewsViewModel(model), this.serialization);
        activity.startActivity(intent);
    }

    public final void showWebContent(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Logger2.getInstance().debug(TAG, "showWebContent() called with: url = [" + url + "]");
        androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        // The Custom Tab toolbar takes the app's primary color, and the page title is shown in
        // that toolbar.
        builder.setToolbarColor(ResourceUtils.getColor(context, com.rensavel.WeatherEyeAndroid.R.color.colorPrimary));
        builder.setShowTitle(true);
        androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
        Intrinsics.checkNotNullExpressionValue(customTabsIntent, "builder.build()");
        // Uri.parse does not validate the string, so a malformed url only fails when the tab tries
        // to load it.
        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

    public final void openWebView(Context context, String url, String additionalUserAgentDetails) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(additionalUserAgentDetails, "additionalUserAgentDetails");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("__url_to_load", url);
        // The user-agent extra is added only when m_2.x returns false for the details string.
        // Otherwise WebViewActivity receives just the url extra.
        if (!m_2.x(additionalUserAgentDetails)) {
            intent.putExtra("__usr_agent_addnl_cnt", additionalUserAgentDetails);
        }

        context.startActivity(intent);
    }

    static {
        // Resolved through o0_2.b once, when the class loads.
        TAG = o0_2.b(Navigator.class).getSimpleName();
    }

    /**
     * Has no members; the marker constructor simply delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
