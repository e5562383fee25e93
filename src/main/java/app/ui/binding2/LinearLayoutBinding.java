/*
 * Wraps a view that is itself a LinearLayout and exposes it as both the root and linearLayout;
 * bind looks up no children, it only checks for null and casts.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  private LinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new LinearLayoutBinding((LinearLayout) rootView, linearLayout);
  }
}
