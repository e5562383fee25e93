/*
 * View binding that finds an ImageView and a text view inside a CardView root and exposes them as
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.vacation3.CalloutViewIds;
import app.vacation3.LayoutIds;

import com.rensavel.android.common.ui.StaticTextView;

public final class ImageTextCardBinding {
  private final CardView rootView;

  public final ImageView image;

  public final StaticTextView text;

  private ImageTextCardBinding(CardView rootView, ImageView image,
      StaticTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static ImageTextCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(LayoutIds.vacationIndexPageLayoutId,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextCardBinding bind(View rootView) {
    int id;
    // id always holds the last id looked up, so a failed lookup breaks out with the missing view's
    // id ready for the message.
    missingId: {
      id = CalloutViewIds.calloutId;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = CalloutViewIds.bannerId;
      StaticTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ImageTextCardBinding((CardView) rootView, image, text);
    }
    // If the image is found but the text view is not, the message names the resource of
    // CalloutViewIds.bannerId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
