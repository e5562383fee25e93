/*
 * Binds a placeholder layout of four shimmer containers under a ConstraintLayout root. bind looks
 * them up in the order left, one, three, two, stops at the first one missing and throws an
 * exception carrying that id's resource name. Otherwise it casts the root and returns a holder
 * with all four set. There is no inflate, so the caller must build the layout first.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rensavel.WeatherEyeAndroid.R;
import androidx.viewbinding.ViewBindings;

public final class ShimmerPlaceholderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLeft;

  @NonNull
  public final ShimmerFrameLayout shimmerOne;

  @NonNull
  public final ShimmerFrameLayout shimmerThree;

  @NonNull
  public final ShimmerFrameLayout shimmerTwo;

  private ShimmerPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLeft, @NonNull ShimmerFrameLayout shimmerOne,
      @NonNull ShimmerFrameLayout shimmerThree, @NonNull ShimmerFrameLayout shimmerTwo) {
    this.rootView = rootView;
    this.shimmerLeft = shimmerLeft;
    this.shimmerOne = shimmerOne;
    this.shimmerThree = shimmerThree;
    this.shimmerTwo = shimmerTwo;
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Every break skips the return and goes to the error path, with id set to the shimmer that was
    // not found. If both shimmer_three and shimmer_two are absent, only shimmer_three is reported,
    // because it is checked first.
    missingId: {
      id = R.ViewIds.shimmer_left;
      ShimmerFrameLayout shimmerLeft = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLeft == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer_one;
      ShimmerFrameLayout shimmerOne = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOne == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer_three;
      ShimmerFrameLayout shimmerThree = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThree == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer_two;
      ShimmerFrameLayout shimmerTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTwo == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is only noticed after all four children
      // were found.
      return new ShimmerPlaceholderBinding((ConstraintLayout) rootView, shimmerLeft, shimmerOne,
          shimmerThree, shimmerTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
