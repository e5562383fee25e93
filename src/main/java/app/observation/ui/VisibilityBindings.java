/*
 * Drives the visibility-distance cell: an icon chosen from a four-step category, a container, a
 * placeholder text and that text's visibility. visibilityCategory turns a distance and unit into
 * one of "very_low", "poor", "moderate" or "good", and bindVisibilityIcon appends that word to a
 * drawable name. The model-based binders read Observation.getVisibility() and the display's
 * visibility unit. They count the pair as present when both are non-null and m_2.x returns false
 * for the unit. The container is GONE exactly when the text is VISIBLE.
 */
package app.observation.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensavel.android.features.weather.observation.model.Observation;
import com.rensavel.android.features.weather.observation.model.ObservationDisplay;
import com.rensavel.android.features.weather.observation.model.ObservationModel;
import com.rensavel.android.features.weather.observation.model.ObservationUnit;

import ex.m_2;

import lu.s_2;

public final class VisibilityBindings {
    public static final VisibilityBindings INSTANCE;

    static {
        INSTANCE = new VisibilityBindings();
    }

    private VisibilityBindings() {
    }

    private final boolean isMphUnit(String visibilityUnits) {
        // Only a true result from m_2.u against "mph" selects the mph table; every other unit
        // string uses the second table.
        return m_2.u(visibilityUnits, "mph", true);
    }

    /**
     * Upper limits are inclusive, so exactly 3.0 in the second table is still "poor". The mph
     * limits 0.06, 1.86 and 6.21 are roughly 0.1, 3 and 10 times 0.621, the kilometre-to-mile
     * factor. Worked example: 2.5 gives "poor" with a non-mph unit but "moderate" with "mph".
     */
    public final String visibilityCategory(double meters, String visibilityUnits) {
        s_2.j(visibilityUnits, "visibilityUnits");
        if (isMphUnit(visibilityUnits)) {
            if (meters <= 0.06d) {
                return "very_low";
            }
            if (meters <= 1.86d) {
                return "poor";
            }
            if (meters <= 6.21d) {
                return "moderate";
            }
            return "good";
        } else if (meters <= 0.1d) {
            return "very_low";
        } else {
            if (meters <= 3.0d) {
                return "poor";
            }
            if (meters <= 10.0d) {
                return "moderate";
            }
            return "good";
        }
    }

    public static final void bindVisibilityIcon(ImageView imageView, Double visibility, String units) {
        s_2.j(imageView, "imageView");
        VisibilityBindings visibilityBindings = INSTANCE;
        // A null distance or a null unit hides the icon; the unit does not go through m_2.x here.
        if (visibility != null) {
            if (units != null) {
                String category = visibilityBindings.visibilityCategory(visibility.doubleValue(), units);
                Context context = imageView.getContext();
                // The category becomes part of the drawable name, for example
                // "secondary_obs_visibility_poor". getIdentifier yields 0 if no drawable has that
                // name.
                imageView.setImageResource(context.getResources().getIdentifier("secondary_obs_visibility_" + category, "drawable", context.getPackageName()));
                return;
            }
        }
        imageView.setVisibility(8);
    }

    // Visible only while visibility data or its unit is missing.
    public static final void bindVisibilityContainerVisibility(ConstraintLayout constraintLayout, ObservationModel observationModel) {
        s_2.j(constraintLayout, "view");
        String visibilityUnits = null;
        Observation observation;
        Double d;
        if (observationModel != null && (observation = observationModel.getObservation()) != null) {
            d = observation.getVisibility();
        } else {
            d = null;
        }
        // Starts VISIBLE, and only a present distance and unit pair switches the container to
        // GONE.
        int visibility = 0;
        if (d != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit unit = display.getUnit();
                if (unit != null) {
                    visibilityUnits = unit.getVisibility();
                }
            }
            if (visibilityUnits != null && !m_2.x(visibilityUnits)) {
                visibility = 8;
            }
        }
        constraintLayout.setVisibility(visibility);
    }

    // Shows a placeholder when visibility data or its unit is missing.
    public static final void bindVisibilityText(TextView textView, ObservationModel observationModel) {
        s_2.j(textView, "view");
        String visibilityUnits = null;
        Observation observation;
        Double d;
        if (observationModel != null && (observation = observationModel.getObservation()) != null) {
            d = observation.getVisibility();
        } else {
            d = null;
        }
        if (d != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit unit = display.getUnit();
                if (unit != null) {
                    visibilityUnits = unit.getVisibility();
                }
            }
            // With a present pair the text is left untouched; only the "--" placeholder is written
            // here.
            if (visibilityUnits != null && !m_2.x(visibilityUnits)) {
                return;
            }
        }
        textView.setText("--");
    }

    public static final void bindVisibilityTextVisibility(TextView textView, ObservationModel observationModel) {
        int visibility;
        s_2.j(textView, "view");
        String unit = null;
        Observation observation;
        Double d;
        if (observationModel != null && (observation = observationModel.getObservation()) != null) {
            d = observation.getVisibility();
        } else {
            d = null;
        }
        if (d == null) {
            visibility = 8;
        } else {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit observationUnit = display.getUnit();
                if (observationUnit != null) {
                    unit = observationUnit.getVisibility();
                }
            }
            visibility = 0;
            // A distance without a unit passing the m_2.x test still hides the text.
            if (unit == null || m_2.x(unit)) {
                visibility = 8;
            }
        }
        textView.setVisibility(visibility);
    }
}
