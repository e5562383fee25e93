/*
 * Looks up the three required child views of the gen_ai_tooltip layout and holds them together
 * with the root. inflate builds the view and hands it to bind, which throws when any required id
 * is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ui.StaticTextView;

import androidx.viewbinding.ViewBindings;

public final class GenAiTooltipBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StaticTextView tooltipButton;

    @NonNull
    public final LinearLayout tooltipHeader;

    @NonNull
    public final StaticTextView tooltipInfo;

    private GenAiTooltipBinding(@NonNull ConstraintLayout rootView,
            @NonNull StaticTextView tooltipButton, @NonNull LinearLayout tooltipHeader,
            @NonNull StaticTextView tooltipInfo) {
        this.rootView = rootView;
        this.tooltipButton = tooltipButton;
        this.tooltipHeader = tooltipHeader;
        this.tooltipInfo = tooltipInfo;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenAiTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenAiTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root itself only when attachToParent is true;
        // bind casts the root to ConstraintLayout.
        View root = inflater.inflate(R.layout.gen_ai_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenAiTooltipBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labeled block leaves
        // id pointing at the first missing view.
        missingId: {
            id = R.id.gen_ai_tooltip_button;
            StaticTextView tooltipButton = ViewBindings.findChildViewById(rootView, id);
            if (tooltipButton == null) {
                break missingId;
            }

            id = R.id.gen_ai_tooltip_header;
            LinearLayout tooltipHeader = ViewBindings.findChildViewById(rootView, id);
            if (tooltipHeader == null) {
                break missingId;
            }

            id = R.id.gen_ai_tooltip_info;
            StaticTextView tooltipInfo = ViewBindings.findChildViewById(rootView, id);
            if (tooltipInfo == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new GenAiTooltipBinding((ConstraintLayout) rootView, tooltipButton,
                    tooltipHeader, tooltipInfo);
        }
        // Example: if the header is missing, id holds gen_ai_tooltip_header and the message names
        // that resource, while the tooltip info is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
