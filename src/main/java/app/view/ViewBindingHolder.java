/*
 * Holds the views of a layout whose root is a ConstraintLayout containing a ComposeView with id
 * contentViewId and a FrameLayout with id overlayViewId. bind looks up both children under a given
 * root and fails if either is absent. inflate creates the bannerLayoutId layout, optionally
 * attaches it to a parent, and then binds it.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;

public final class ViewBindingHolder {

    /**
     * Exposed only through getRoot; it is the same view that was passed to bind.
     */
    private final ConstraintLayout rootView;

    public final ComposeView composeView;

    public final FrameLayout containerLayout;

    private ViewBindingHolder(
            ConstraintLayout constraintLayout,
            ComposeView composeView,
            FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.composeView = composeView;
        this.containerLayout = frameLayout;
    }

    /**
     * The ComposeView is checked first. If it is missing, id still equals contentViewId and the
     * exception names that resource. The root is cast to ConstraintLayout, so a root of another
     * type throws ClassCastException.
     */
    public static ViewBindingHolder bind(View view) {
        int id = ViewIds.contentViewId;
        ComposeView composeView = ViewBindings.findChildViewById(view, id);
        if (composeView != null) {
            int overlayId = ViewIds.overlayViewId;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, overlayId);
            if (frameLayout != null) {
                return new ViewBindingHolder(
                        (ConstraintLayout) view, composeView, frameLayout);
            }
            // Switching id makes the error message name the overlay FrameLayout when the
            // ComposeView was found but the overlay was not.
            id = overlayId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ViewBindingHolder inflate(
            LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation always passes false for attach, so inflate returns the layout root rather than
        // the parent. The view is then added manually only when attachToParent is true, in which
        // case viewGroup must be non-null or addView throws NullPointerException.
        View inflate =
                layoutInflater.inflate(LayoutIds.bannerLayoutId, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
