/*
 * Binds the current-observation card by looking up five required children under a root
 * ConstraintLayout and returning them as one object. Two of those children are bound further into
 * nested bindings, so a failure inside those nested bind calls also surfaces from here. Lookups
 * run in a fixed order and stop at the first missing view, and that view's resource name is
 * reported in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ui.StaticTextView;

public final class CurrentWeatherObsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group obsContainer;

  @NonNull
  public final StaticTextView lastUpdatedView;

  @NonNull
  public final ObservationTopContentBinding obsOverviewBinding;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ShimmerPlaceholderBinding shimmerLoaderBinding;

  private CurrentWeatherObsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group obsContainer, @NonNull StaticTextView lastUpdatedView,
      @NonNull ObservationTopContentBinding obsOverviewBinding,
      @NonNull ImageButton shareButton,
      @NonNull ShimmerPlaceholderBinding shimmerLoaderBinding) {
    this.rootView = rootView;
    this.obsContainer = obsContainer;
    this.lastUpdatedView = lastUpdatedView;
    this.obsOverviewBinding = obsOverviewBinding;
    this.shareButton = shareButton;
    this.shimmerLoaderBinding = shimmerLoaderBinding;
  }

  @NonNull
  public static CurrentWeatherObsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so breaking out of this labeled block
    // leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.current_weather_obs_container;
      Group obsContainer = ViewBindings.findChildViewById(rootView, id);
      if (obsContainer == null) {
        break missingId;
      }

      id = R.id.obs_last_updated;
      StaticTextView lastUpdatedView = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedView == null) {
        break missingId;
      }

      id = R.id.obsOverviewContainer;
      View obsOverviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (obsOverviewContainer == null) {
        break missingId;
      }
      // ObservationTopContentBinding.bind throws its own NullPointerException if any of its six
      // required children is missing, before the remaining lookups here run.
      ObservationTopContentBinding obsOverviewBinding = ObservationTopContentBinding.bind(obsOverviewContainer);

      id = R.id.share_btn;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shimmer_loader_container;
      View shimmerLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoaderContainer == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding shimmerLoaderBinding = ShimmerPlaceholderBinding.bind(shimmerLoaderContainer);

      // The root is cast to ConstraintLayout only after every lookup succeeds; any other root type
      // throws ClassCastException here.
      return new CurrentWeatherObsBinding((ConstraintLayout) rootView, obsContainer, lastUpdatedView,
          obsOverviewBinding, shareButton, shimmerLoaderBinding);
    }
    // Reached only through break; getResourceName turns the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
