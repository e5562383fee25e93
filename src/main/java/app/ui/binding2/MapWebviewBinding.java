/*
 * Holds typed references to the map screen's views after checking that each required id exists in
 * the inflated hierarchy. inflate creates the fragment_map_webview layout and hands it to bind.
 * bind looks up every child by id and builds the binding only if all are found; otherwise it
 * throws, naming the first id it could not find. The mapError child is wrapped in its own nested
 * ComposeViewBinding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ads.view.PublisherAdViewLayout;

public final class MapWebviewBinding {
  private final LinearLayout rootView;

  public final FrameLayout loaderView;

  public final ComposeViewBinding mapError;

  public final PublisherAdViewLayout publisherAdView;

  public final FrameLayout publisherAdViewWrapper;

  public final View statusBarHolder;

  public final FrameLayout webViewContainer;

  private MapWebviewBinding(LinearLayout rootView, FrameLayout loaderView,
      ComposeViewBinding mapError, PublisherAdViewLayout publisherAdView,
      FrameLayout publisherAdViewWrapper, View statusBarHolder,
      FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.mapError = mapError;
    this.publisherAdView = publisherAdView;
    this.publisherAdViewWrapper = publisherAdViewWrapper;
    this.statusBarHolder = statusBarHolder;
    this.webViewContainer = webViewContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so layout params come from parent while attaching is done
    // explicitly below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapWebviewBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves id
    // set to the missing view for the error message.
    missingId: {
      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.map_error;
      View mapError = ViewBindings.findChildViewById(rootView, id);
      if (mapError == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so a failure inside
      // ComposeViewBinding.bind surfaces before the remaining lookups run.
      ComposeViewBinding binding_mapError = ComposeViewBinding.bind(mapError);

      id = R.id.publisher_ad_view;
      PublisherAdViewLayout publisherAdView = ViewBindings.findChildViewById(rootView, id);
      if (publisherAdView == null) {
        break missingId;
      }

      id = R.id.publisher_ad_view_wrapper;
      FrameLayout publisherAdViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (publisherAdViewWrapper == null) {
        break missingId;
      }

      id = R.id.status_bar_holder;
      View statusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new MapWebviewBinding((LinearLayout) rootView, loaderView, binding_mapError,
          publisherAdView, publisherAdViewWrapper, statusBarHolder, webViewContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
