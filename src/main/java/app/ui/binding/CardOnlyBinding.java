/*
 * View binding for a layout whose root is a CardView, with no child views bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import app.vacation3.LayoutIds;

public final class CardOnlyBinding {
  private final CardView rootView;

  private CardOnlyBinding(CardView rootView) {
    this.rootView = rootView;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static CardOnlyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked, so bind always gets the inflated
    // root itself.
    View root = inflater.inflate(LayoutIds.loadingIndicatorLayoutId,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardOnlyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Throws ClassCastException if the root is not a CardView.
    return new CardOnlyBinding((CardView) rootView);
  }
}
