/*
 * Wraps a root view that must itself be a ComposeView; bind casts it once and exposes it as
 * composeView, the same object held privately as rootView.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ComposeViewBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @NonNull
  public static ComposeViewBinding bind(@NonNull View rootView) {
    // A root that is not a ComposeView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new ComposeViewBinding((ComposeView) rootView, composeView);
  }
}
