/*
 * Drives the wind cell: a Beaufort-style icon, a container, speed and gust placeholder texts, and
 * two text-visibility binders. beaufortScale maps a speed and unit to a band from 1 to 5, and
 * bindWindIcon turns that band into a drawable name. The container and bindWindTextVisibility need
 * speed, direction and a unit passing the m_2.x test. The speed binders need only speed and unit,
 * and the gust text needs only gust and unit. When speed, direction and unit are all present the
 * container is GONE and the wind text VISIBLE, and 0 and 8 are VISIBLE and GONE.
 */
package app.observation.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensavel.android.features.weather.common.model.Wind;
import com.rensavel.android.features.weather.observation.model.Observation;
import com.rensavel.android.features.weather.observation.model.ObservationDisplay;
import com.rensavel.android.features.weather.observation.model.ObservationModel;
import com.rensavel.android.features.weather.observation.model.ObservationUnit;

import ex.m_2;

import lu.s_2;

public final class WindBindings {
    public static final WindBindings INSTANCE;

    static {
        INSTANCE = new WindBindings();
    }

    private WindBindings() {
    }

    private final boolean isMphUnit(String units) {
        // Only a true result from m_2.u against "mph" selects the mph limits in beaufortScale;
        // every other unit uses the second set.
        return m_2.u(units, "mph", true);
    }

    public static final void bindWindIcon(ImageView imageView, Integer windSpeed, String windUnit) {
        s_2.j(imageView, "imageView");
        // -1 is a sentinel for missing input, since beaufortScale itself only returns 1 to 5.
        int beaufortScale = -1;
        if (windSpeed != null) {
            if (!(windUnit == null || m_2.x(windUnit))) {
                beaufortScale = INSTANCE.beaufortScale(windSpeed.intValue(), windUnit);
            }
        }
        if (beaufortScale == -1) {
            imageView.setVisibility(8);
            return;
        }
        Context context = imageView.getContext();
        // Worked example: a speed of 25 with a non-mph unit gives band 3, so the drawable looked
        // up is "secondary_obs_wind_3".
        imageView.setImageResource(context.getResources().getIdentifier("secondary_obs_wind_" + beaufortScale, "drawable", context.getPackageName()));
        imageView.setVisibility(0);
    }

    // Visible only while wind speed, direction or unit is missing.
    public static final void bindWindContainerVisibility(ConstraintLayout constraintLayout, ObservationModel observationModel) {
        s_2.j(constraintLayout, "view");
        String windUnit = null;
        Observation observation;
        Wind wind;
        if (observationModel != null && (observation = observationModel.getObservation()) != null) {
            wind = observation.getWind();
        } else {
            wind = null;
        }
        Integer speed = wind != null ? wind.getSpeed() : null;
        int visibility = 0;
        // The direction is only null-checked; its value plays no part in the container's
        // visibility.
        if (speed != null && wind.getDirection() != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit unit = display.getUnit();
                if (unit != null) {
                    windUnit = unit.getWind();
                }
            }
            if (windUnit != null && !m_2.x(windUnit)) {
                visibility = 8;
            }
        }
        constraintLayout.setVisibility(visibility);
    }

    // Shows a placeholder when the gust or wind unit is missing.
    public static final void bindWindGustText(TextView textView, ObservationModel observationModel) {
        s_2.j(textView, "view");
        String unit = null;
        Observation observation;
        Wind wind;
        Integer gust;
        if (observationModel != null && (observation = observationModel.getObservation()) != null
                && (wind = observation.getWind()) != null) {
            gust = wind.getGust();
        } else {
            gust = null;
        }
        // The gust is checked on its own, so a gust can show even when speed or direction is
        // missing.
        if (gust != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit observationUnit = display.getUnit();
                if (observationUnit != null) {
                    unit = observationUnit.getWind();
                }
            }
            if (unit != null && !m_2.x(unit)) {
                return;
            }
        }
        textView.setText("--");
    }

    public static final void bindWindTextVisibility(TextView textView, ObservationModel observationModel) {
        int visibility;
        s_2.j(textView, "view");
        String unit = null;
        Observation observation;
        Wind wind;
        if (observationModel != null && (observation = observationModel.getObservation()) != null) {
            wind = observation.getWind();
        } else {
            wind = null;
        }
        // This uses the same speed, direction and unit test as the container, so the two always
        // take opposite visibilities.
        if ((wind != null ? wind.getSpeed() : null) != null && wind.getDirection() != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit observationUnit = display.getUnit();
                if (observationUnit != null) {
                    unit = observationUnit.getWind();
                }
            }
            visibility = 0;
            if (unit == null || m_2.x(unit)) {
                visibility = 8;
            }
        } else {
            visibility = 8;
        }
        textView.setVisibility(visibility);
    }

    // Shows a placeholder when the wind speed or unit is missing.
    public static final void bindWindSpeedText(TextView textView, ObservationModel observationModel) {
        s_2.j(textView, "view");
        String unit = null;
        Observation observation;
        Wind wind;
        Integer speed;
        if (observationModel != null && (observation = observationModel.getObservation()) != null
                && (wind = observation.getWind()) != null) {
            speed = wind.getSpeed();
        } else {
            speed = null;
        }
        if (speed != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit observationUnit = display.getUnit();
                if (observationUnit != null) {
                    unit = observationUnit.getWind();
                }
            }
            // With speed and unit present the text is left as it is; only the "--" placeholder is
            // written.
            if (unit != null && !m_2.x(unit)) {
                return;
            }
        }
        textView.setText("--");
    }

    public static final void bindWindSpeedVisibility(TextView textView, ObservationModel observationModel) {
        int visibility;
        s_2.j(textView, "view");
        String unit = null;
        Observation observation;
        Wind wind;
        Integer speed;
        if (observationModel != null && (observation = observationModel.getObservation()) != null
                && (wind = observation.getWind()) != null) {
            speed = wind.getSpeed();
        } else {
            speed = null;
        }
        // Unlike bindWindTextVisibility, this needs no direction: a speed with a unit passing
        // m_2.x is enough to show the text.
        if (speed != null) {
            ObservationDisplay display = observationModel.getDisplay();
            if (display != null) {
                ObservationUnit observationUnit = display.getUnit();
                if (observationUnit != null) {
                    unit = observationUnit.getWind();
                }
            }
            visibility = 0;
            if (unit == null || m_2.x(unit)) {
                visibility = 8;
            }
        } else {
            visibility = 8;
        }
        textView.setVisibility(visibility);
    }

    /**
     * The upper limits are inclusive. The non-mph limits 5, 19, 49 and 88 are about 1.6 times the
     * mph limits 3, 12, 30 and 55, as kilometres per hour relate to miles per hour. Worked
     * example: 13 gives band 3 with "mph" but band 2 with any other unit.
     */
    public final int beaufortScale(int windSpeed, String units) {
        s_2.j(units, "windUnits");
        if (isMphUnit(units)) {
            if (windSpeed <= 3) {
                return 1;
            }
            if (windSpeed <= 12) {
                return 2;
            }
            if (windSpeed <= 30) {
                return 3;
            }
            // Exactly 55 still gives band 4; only 56 and above give band 5.
            return windSpeed > 55 ? 5 : 4;
        } else if (windSpeed <= 5) {
            return 1;
        } else {
            if (windSpeed <= 19) {
                return 2;
            }
            if (windSpeed <= 49) {
                return 3;
            }
            // As in the mph table, exactly 88 gives band 4, and 89 and above give band 5.
            return windSpeed > 88 ? 5 : 4;
        }
    }
}
