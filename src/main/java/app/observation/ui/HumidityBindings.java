/*
 * Drives the humidity cell of an observation view: an icon whose drawable level follows the
 * reading, a container, a placeholder text and that text's visibility. Each static binder reads
 * the relative humidity from the ObservationModel and the humidity unit from its display. It
 * treats the pair as present only when both are non-null and m_2.x returns false for the unit.
 * When the pair is present the text is VISIBLE and the container GONE; otherwise the container
 * shows, the text is GONE and holds "--". The ints passed to setVisibility are the Android
 * constants 0 (VISIBLE) and 8 (GONE).
 */
package app.observation.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensavel.android.features.weather.observation.model.Observation;
import com.rensavel.android.features.weather.observation.model.ObservationDisplay;
import com.rensavel.android.features.weather.observation.model.ObservationModel;
import com.rensavel.android.features.weather.observation.model.ObservationUnit;

import ex.m_2;

import lu.s_2;

public final class HumidityBindings {
    public static final HumidityBindings INSTANCE;

    static {
        INSTANCE = new HumidityBindings();
    }

    private HumidityBindings() {
    }

    // Maps a relative humidity percentage to an icon level from 1 to 10.
    public final int humidityToLevel(int humidity) {
        if (humidity <= 0) {
            return 1;
        }
        if (humidity > 100) {
            return 10;
        }
        // Float division followed by a ceiling puts each band of ten into one level. For example,
        // 45 gives 4.5 and level 5, 50 gives exactly 5, 51 gives 5.1 and level 6, and 100 gives
        // level 10.
        double level = Math.ceil(humidity / 10.0F);
        return (int) ((float) level);
    }

    public static final void bindHumidityIcon(ImageView imageView, ObservationModel observationModel) {
        s_2.j(imageView, "imageView");
        String humidityUnit = null;
        Observation observation;
        Integer observed;
        // A null model and a model without an observation both end up with observed null and so
        // reach the GONE at the end.
        if (observationModel != null && (observation = observationModel.getObservation()) != null) {
            observed = observation.getRelativeHumidity();
        } else {
            observed = null;
        }
        if (observed != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit unit = display.getUnit();
                if (unit != null) {
                    humidityUnit = unit.getRelativeHumidity();
                }
            }
            // Only a non-null unit for which m_2.x returns false lets the icon show; otherwise
            // control falls through to GONE.
            if (!(humidityUnit == null || m_2.x(humidityUnit))) {
                Observation currentObservation = observationModel.getObservation();
                if (currentObservation != null) {
                    Integer relativeHumidity = currentObservation.getRelativeHumidity();
                    if (relativeHumidity != null) {
                        // The level goes to the drawable through setImageLevel, so the image set
                        // in the layout has to react to levels 1 to 10.
                        int level = INSTANCE.humidityToLevel(relativeHumidity.intValue());
                        imageView.getContext();
                        imageView.setImageLevel(level);
                        imageView.setVisibility(0);
                    }
                }
                // Returning here keeps a present pair from reaching the GONE below.
                return;
            }
        }
        imageView.setVisibility(8);
    }

    // Visible only while humidity data or its unit is missing.
    public static final void bindHumidityContainerVisibility(ConstraintLayout constraintLayout, ObservationModel observationModel) {
        s_2.j(constraintLayout, "view");
        String humidityUnit = null;
        Observation observation;
        Integer observed;
        if (observationModel != null && (observation = observationModel.getObservation()) != null) {
            observed = observation.getRelativeHumidity();
        } else {
            observed = null;
        }
        // Starts VISIBLE, and only a present pair switches the container to GONE, the opposite of
        // bindHumidityTextVisibility.
        int visibility = 0;
        if (observed != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit unit = display.getUnit();
                if (unit != null) {
                    humidityUnit = unit.getRelativeHumidity();
                }
            }
            if (!(humidityUnit == null || m_2.x(humidityUnit))) {
                visibility = 8;
            }
        }
        constraintLayout.setVisibility(visibility);
    }

    // Shows a placeholder when humidity data or its unit is missing.
    public static final void bindHumidityText(TextView textView, ObservationModel observationModel) {
        s_2.j(textView, "view");
        String humidityUnit = null;
        Observation observation;
        Integer observed;
        if (observationModel != null && (observation = observationModel.getObservation()) != null) {
            observed = observation.getRelativeHumidity();
        } else {
            observed = null;
        }
        if (observed != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit unit = display.getUnit();
                if (unit != null) {
                    humidityUnit = unit.getRelativeHumidity();
                }
            }
            if (!(humidityUnit == null || m_2.x(humidityUnit))) {
                // With a present pair the text is left untouched; this binder only ever writes the
                // placeholder.
                return;
            }
        }
        textView.setText("--");
    }

    public static final void bindHumidityTextVisibility(TextView textView, ObservationModel observationModel) {
        s_2.j(textView, "view");
        String humidityUnit = null;
        Observation observation;
        Integer observed;
        if (observationModel != null && (observation = observationModel.getObservation()) != null) {
            observed = observation.getRelativeHumidity();
        } else {
            observed = null;
        }
        // Starts GONE, and only a present pair makes the text VISIBLE.
        int visibility = 8;
        if (observed != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit unit = display.getUnit();
                if (unit != null) {
                    humidityUnit = unit.getRelativeHumidity();
                }
            }
            if (!(humidityUnit == null || m_2.x(humidityUnit))) {
                visibility = 0;
            }
        }
        textView.setVisibility(visibility);
    }
}
