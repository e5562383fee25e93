/*
 * Abstract data-binding base that stores five view references handed in by a subclass, which has
 * already cast them from its mapped bindings array.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBindingBase extends ViewDataBinding {
  @NonNull
    public final android.widget.ImageButton buttonEditMode;
  @NonNull
    public final android.widget.ImageView profileIcon;
  @NonNull
    public final android.widget.ImageView profileImage;
  @NonNull
    public final android.widget.TextView userEmailId;
  @NonNull
    public final android.widget.TextView userName;

    /**
     * Views are matched by parameter position, so the subclass must pass them in this order.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton buttonEditMode
        , android.widget.ImageView profileIcon
        , android.widget.ImageView profileImage
        , android.widget.TextView userEmailId
        , android.widget.TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEditMode = buttonEditMode;
        this.profileIcon = profileIcon;
        this.profileImage = profileImage;
        this.userEmailId = userEmailId;
        this.userName = userName;
    }
}
