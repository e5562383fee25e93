/*
 * Binds the views of layout_pollen_value_species: finds the guideline, two text views and an
 * underline under the root and exposes them along with the root. inflate creates the layout and
 * passes it to bind, which fails with a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rensavel.WeatherEyeAndroid.R;

import androidx.viewbinding.ViewBindings;

public final class SpeciesValueBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout speciesLayout;

    @NonNull
    public final TextView speciesLevelText;

    @NonNull
    public final TextView speciesNameText;

    @NonNull
    public final View speciesUnderline;

    /**
     * speciesLayout and rootView receive the same object from bind.
     */
    private SpeciesValueBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull ConstraintLayout speciesLayout, @NonNull TextView speciesLevelText,
            @NonNull TextView speciesNameText, @NonNull View speciesUnderline) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.speciesLayout = speciesLayout;
        this.speciesLevelText = speciesLevelText;
        this.speciesNameText = speciesNameText;
        this.speciesUnderline = speciesUnderline;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeciesValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeciesValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; attachToParent only decides whether the root is added
        // to parent afterwards.
        View root = inflater.inflate(R.layout.layout_pollen_value_species, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeciesValueBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the labeled break reports the view that was not
        // found.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // speciesLayout is the root itself rather than a looked-up child, so it needs no null
            // check; a root that is not a ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout speciesLayout = (ConstraintLayout) rootView;

            id = R.id.species_level;
            TextView speciesLevelText = ViewBindings.findChildViewById(rootView, id);
            if (speciesLevelText == null) {
                break missingId;
            }

            id = R.id.species_name;
            TextView speciesNameText = ViewBindings.findChildViewById(rootView, id);
            if (speciesNameText == null) {
                break missingId;
            }

            id = R.id.species_value_underline;
            View speciesUnderline = ViewBindings.findChildViewById(rootView, id);
            if (speciesUnderline == null) {
                break missingId;
            }

            return new SpeciesValueBinding((ConstraintLayout) rootView, guideline, speciesLayout,
                    speciesLevelText, speciesNameText, speciesUnderline);
        }
        // Example: with species_name absent, the guideline and species_level lookups pass, id
        // holds species_name, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
