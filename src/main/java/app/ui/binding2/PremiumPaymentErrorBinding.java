/*
 * Binds the payment error layout's root and three child views, a button and two text views, into
 * final fields. inflate creates the root and delegates to bind. bind looks up the children in
 * order, stops at the first missing one and throws with its resource name, and only then wraps
 * everything in a new instance. The root is used twice, as rootView and as paymentErrorLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.rensavel.WeatherEyeAndroid.R;

public final class PremiumPaymentErrorBinding {
  @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
    public final Button backToHome;

  @NonNull
    public final TextView body;

  @NonNull
    public final TextView headline;

  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout paymentErrorLayout;

    private PremiumPaymentErrorBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                       @NonNull Button backToHome, @NonNull TextView body,
                                       @NonNull TextView headline,
                                       @NonNull androidx.constraintlayout.widget.ConstraintLayout paymentErrorLayout) {
        this.rootView = rootView;
        this.backToHome = backToHome;
        this.body = body;
        this.headline = headline;
        this.paymentErrorLayout = paymentErrorLayout;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the returned view is the layout's own
        // root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_premium_payment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumPaymentErrorBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the throw below, while success returns from inside the
        // block, so id always names the last id tried.
        missingId: {
            id = R.id.back_to_home;
            Button backToHome = ViewBindings.findChildViewById(rootView, id);
            if (backToHome == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            // A child search cannot find the root, so it is cast directly. A root that is not a
            // ConstraintLayout throws ClassCastException here, after all three lookups have
            // succeeded.
            androidx.constraintlayout.widget.ConstraintLayout paymentErrorLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            return new PremiumPaymentErrorBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    backToHome, body, headline, paymentErrorLayout);
        }
        // Example: if there is no headline view, id still holds R.id.headline, and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
