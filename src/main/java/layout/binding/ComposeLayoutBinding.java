/*
 * View binding for a layout whose root is a ConstraintLayout holding one required ComposeView.
 * inflate never lets the inflater attach the view and adds the root to the parent itself only when
 * asked. bind then looks the ComposeView up by ID.
 */
package layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import resources.ids.LayoutResIds;
import resources.ids.ViewResIds;

public final class ComposeLayoutBinding {
    public final ComposeView composeView;
    private final ConstraintLayout rootView;

    private ComposeLayoutBinding(ConstraintLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ComposeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false the inflater returns the layout's own root, not the parent, and
        // bind relies on that.
        View root = inflater.inflate(LayoutResIds.layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComposeLayoutBinding bind(View rootView) {
        int nId = ViewResIds.viewId;
        ComposeView view = (ComposeView) ViewBindings.findChildViewById(rootView, nId);
        if (view == null) {
            // A missing child fails at bind time with the resource name of the expected ID in the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(nId)));
        }
        // The root is cast to ConstraintLayout, so binding a view of another type throws
        // ClassCastException.
        return new ComposeLayoutBinding((ConstraintLayout) rootView, view);
    }
}
