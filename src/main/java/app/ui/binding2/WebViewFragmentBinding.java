/*
 * Binds the webview_fragment layout by looking up the error screen, status bar holder and web view
 * under a ConstraintLayout root, and wraps the error screen in its own ComposeViewBinding. Only
 * the three-argument inflate form is offered here.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensavel.WeatherEyeAndroid.R;

import androidx.viewbinding.ViewBindings;

public final class WebViewFragmentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeViewBinding errorScreen;

    @NonNull
    public final View statusBarHolder;

    @NonNull
    public final WebView webView;

    private WebViewFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeViewBinding errorScreen, @NonNull View statusBarHolder,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.errorScreen = errorScreen;
        this.statusBarHolder = statusBarHolder;
        this.webView = webView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the root is added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.webview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_screen;
            View errorScreen = ViewBindings.findChildViewById(rootView, id);
            if (errorScreen == null) {
                break missingId;
            }
            // Bound immediately after its lookup, ahead of the other two views, so it is created
            // even when a later lookup then fails.
            ComposeViewBinding binding_errorScreen = ComposeViewBinding.bind(errorScreen);

            id = R.id.status_bar_holder;
            View statusBarHolder = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHolder == null) {
                break missingId;
            }

            // A missing web view is the last failure this method can report.
            id = R.id.twn_webview;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WebViewFragmentBinding((ConstraintLayout) rootView,
                    binding_errorScreen, statusBarHolder, webView);
        }
        // id still holds the last lookup attempted, so the message names the view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
