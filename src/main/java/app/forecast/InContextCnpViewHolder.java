/*
 * Holds the title text, subscription switch and close button of one in-context row, each looked up
 * once from the inflated view in the constructor. bind copies a cell model's title and installs
 * its checked-change and close listeners. A recycled holder that is bound again therefore replaces
 * the listeners of its previous item. The nested Factory is reached through the static Companion.
 * It inflates the row layout against the given parent and wraps the view in a new holder. The
 * holder keeps no state beyond the three view references.
 */
package app.forecast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.longterm.model.InContextCnpCellViewModel;

import app.ui.system.TextUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

/**
 * ViewHolder for the In-Context CNP row cell in the Long-Term forecast RecyclerView.
 */
public final class InContextCnpViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final MaterialSwitch subscriptionSwitch;
    private final ImageButton closeButton;

    public static final int SPACING = 8;

    public InContextCnpViewHolder(View itemView) {
        super(itemView);
        s_2.j(itemView, "itemView");

        // The casts assume the layout declares these ids with these widget types, and a mismatch
        // throws ClassCastException.
        View textView = itemView.findViewById(R.id.txt_in_context_cnp_text);
        s_2.i(textView, "itemView.findViewById(R.\u2026.txt_in_context_cnp_text)");
        this.titleView = (TextView) textView;

        View switchView = itemView.findViewById(R.id.cnp_subscription_switch);
        s_2.i(switchView, "itemView.findViewById(R.\u2026.cnp_subscription_switch)");
        this.subscriptionSwitch = (MaterialSwitch) switchView;

        View closeButtonView = itemView.findViewById(R.id.cnp_close_button);
        s_2.i(closeButtonView, "itemView.findViewById(R.id.cnp_close_button)");
        this.closeButton = (ImageButton) closeButtonView;
    }

    public final void bind(InContextCnpCellViewModel item) {
        s_2.j(item, "item");
        this.titleView.setText(item.getTitle());
        // A switch holds a single checked-change listener, so this call replaces the one set by an
        // earlier bind.
        this.subscriptionSwitch.setOnCheckedChangeListener(item.getOnCheckedChangeListener());
        this.closeButton.setOnClickListener(item.getOnCloseListener());
    }

    public static final class Factory {
        /**
         * The constructor is private; the marker overload is the way the static Companion gets
         * created.
         */
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call inflates a fresh view, so every holder it returns owns its own row view.
         */
        public final InContextCnpViewHolder create(ViewGroup parent) {
            s_2.j(parent, "parent");
            return new InContextCnpViewHolder(TextUtilsKt.inflateView(R.layout.in_context_cnp_view, parent, false));
        }
    }

    public static final Factory Companion = new Factory(null);
}
