/*
 * Drives the pressure cell: a four-step pressure icon, a trend icon, a container, a placeholder
 * text and that text's visibility. Binders read Observation.getPressure().getValue() and the
 * display's pressure unit. The text and container binders need a non-null value plus a unit for
 * which m_2.x returns false, while bindPressureIcon only needs a non-null unit. The container is
 * GONE exactly when the text is VISIBLE, with 0 and 8 being VISIBLE and GONE. setPressureImage
 * holds the shared threshold table, fed by bindPressureIcon after any unit conversion.
 */
package app.observation.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.observation.model.Observation;
import com.rensavel.android.features.weather.observation.model.ObservationDisplay;
import com.rensavel.android.features.weather.observation.model.ObservationModel;
import com.rensavel.android.features.weather.observation.model.ObservationUnit;
import com.rensavel.android.features.weather.observation.model.Pressure;

import app.weather.display.WindDirectionMapper;

import app.startup2.StringUtilsKt;

import ex.m_2;

import lu.s_2;

public final class PressureBindings {
    public static final PressureBindings INSTANCE;

    static {
        INSTANCE = new PressureBindings();
    }

    private PressureBindings() {
    }

    public static final void bindPressureIcon(ImageView imageView, ObservationModel observationModel) {
        s_2.j(imageView, "imageView");
        // Unlike the other pressure binders, this one requires the model itself to be non-null.
        s_2.j(observationModel, "observation");
        Observation observed = observationModel.getObservation();
        String pressureUnit = null;
        Pressure pressure;
        Double reading;
        if (observed != null && (pressure = observed.getPressure()) != null) {
            reading = pressure.getValue();
        } else {
            reading = null;
        }
        if (reading != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit unit = display.getUnit();
                if (unit != null) {
                    pressureUnit = unit.getPressure();
                }
            }
            // Only a null unit is rejected here. A unit that the text binders turn away through
            // m_2.x still produces an icon.
            if (pressureUnit != null) {
                ObservationDisplay unitDisplay = observationModel.getDisplay();
                boolean isInMb = false;
                if (unitDisplay != null) {
                    ObservationUnit unit = unitDisplay.getUnit();
                    if (unit != null) {
                        String unitPressure = unit.getPressure();
                        // isInMb is true only when StringUtilsKt.matches accepts the unit against
                        // "mb". Any other unit keeps the raw reading for the thresholds.
                        if (unitPressure != null && StringUtilsKt.matches(unitPressure, "mb")) {
                            isInMb = true;
                        }
                    }
                }
                // Starts at 0.0, so if the second read finds no value, the icon falls into the
                // lowest band.
                double value = 0.0d;
                // Worked example: a reading of 1013 with unit "mb" becomes 101.3, which is above
                // 100.9 and below 102.0, so setPressureImage picks image 2.
                if (isInMb) {
                    Observation observation = observationModel.getObservation();
                    if (observation != null) {
                        Pressure pressureData = observation.getPressure();
                        if (pressureData != null) {
                            Double pressureValue = pressureData.getValue();
                            if (pressureValue != null) {
                                value = pressureValue;
                            }
                        }
                    }
                    // Millibars to kilopascals.
                    value /= 10.0d;
                } else {
                    Observation observation = observationModel.getObservation();
                    if (observation != null) {
                        Pressure pressureData = observation.getPressure();
                        if (pressureData != null) {
                            Double pressureValue = pressureData.getValue();
                            if (pressureValue != null) {
                                value = pressureValue;
                            }
                        }
                    }
                }
                // The image is set before the view is made VISIBLE, so it never appears with a
                // stale drawable.
                setPressureImage(imageView, value);
                imageView.setVisibility(0);
                return;
            }
        }
        imageView.setVisibility(8);
    }

    // Visible only while pressure data or its unit is missing.
    public static final void bindPressureContainerVisibility(ConstraintLayout constraintLayout, ObservationModel observationModel) {
        s_2.j(constraintLayout, "view");
        String pressureUnit = null;
        Observation observation;
        Pressure pressure;
        Double d;
        if (observationModel != null && (observation = observationModel.getObservation()) != null
                && (pressure = observation.getPressure()) != null) {
            d = pressure.getValue();
        } else {
            d = null;
        }
        int visibility = 0;
        if (d != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit unit = display.getUnit();
                if (unit != null) {
                    pressureUnit = unit.getPressure();
                }
            }
            // The container is hidden only when both the value and a unit passing the m_2.x test
            // are present; any gap leaves it VISIBLE.
            if (pressureUnit != null && !m_2.x(pressureUnit)) {
                visibility = 8;
            }
        }
        constraintLayout.setVisibility(visibility);
    }

    // Shows a placeholder when pressure data or its unit is missing.
    public static final void bindPressureText(TextView textView, ObservationModel observationModel) {
        s_2.j(textView, "view");
        String pressureUnit = null;
        Observation observation;
        Pressure pressure;
        Double d;
        if (observationModel != null && (observation = observationModel.getObservation()) != null
                && (pressure = observation.getPressure()) != null) {
            d = pressure.getValue();
        } else {
            d = null;
        }
        if (d != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit unit = display.getUnit();
                if (unit != null) {
                    pressureUnit = unit.getPressure();
                }
            }
            // With value and unit present the text is left as it is; only the "--" placeholder is
            // written here.
            if (pressureUnit != null && !m_2.x(pressureUnit)) {
                return;
            }
        }
        textView.setText("--");
    }

    /**
     * The upper bound of the first band is inclusive and the others are exclusive. Up to 100.9
     * gives image 1, below 102.0 gives image 2, below 103.0 gives image 3, and anything higher
     * gives image 4. So 102.0 itself is image 3. This method never changes visibility.
     */
    public static final void setPressureImage(ImageView imageView, double pressure) {
        s_2.j(imageView, "imageView");
        if (pressure <= 100.9d) {
            imageView.setImageResource(R.drawable.secondary_obs_pressure_1);
            return;
        }
        if (pressure < 102.0d) {
            imageView.setImageResource(R.drawable.secondary_obs_pressure_2);
        } else if (pressure < 103.0d) {
            imageView.setImageResource(R.drawable.secondary_obs_pressure_3);
        } else {
            imageView.setImageResource(R.drawable.secondary_obs_pressure_4);
        }
    }

    public static final void bindPressureTextVisibility(TextView textView, ObservationModel observationModel) {
        int visibility;
        s_2.j(textView, "view");
        String unit = null;
        Observation observation;
        Pressure pressure;
        Double value;
        if (observationModel != null && (observation = observationModel.getObservation()) != null
                && (pressure = observation.getPressure()) != null) {
            value = pressure.getValue();
        } else {
            value = null;
        }
        if (value == null) {
            visibility = 8;
        } else {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit observationUnit = display.getUnit();
                if (observationUnit != null) {
                    unit = observationUnit.getPressure();
                }
            }
            visibility = 0;
            // A null unit or one for which m_2.x returns true hides the text even though a value
            // exists.
            if (unit == null || m_2.x(unit)) {
                visibility = 8;
            }
        }
        textView.setVisibility(visibility);
    }

    public static final void bindPressureTrendIcon(ImageView imageView, Pressure pressureModel, String pressureTrendKeys) {
        s_2.j(imageView, "imageView");
        // The value, the trend key and pressureTrendKeys must all be non-null. pressureTrendKeys
        // takes part only in this check. WindDirectionMapper.mapCodeToResId turns the trend key
        // into a drawable id.
        if ((pressureModel != null ? pressureModel.getValue() : null) != null && pressureModel.getTrendKey() != null
                && pressureTrendKeys != null) {
            imageView.setImageResource(WindDirectionMapper.INSTANCE.mapCodeToResId(pressureModel.getTrendKey()));
            return;
        }
        imageView.setVisibility(8);
    }
}
