/*
 * Static helpers that turn optional air-quality readings into display text or colors, plus a fixed
 * table of risk-level keys. The value helpers return a dash when a reading is absent, so views
 * always get some text. The table is filled once when the class loads, and no method shown here
 * reads it.
 */
package app.di4;

import java.util.HashMap;
import java.util.Locale;

import android.graphics.Color;

import androidx.annotation.NonNull;

import app.time.StringUtils2;
import com.rensavel.WeatherEyeAndroid.R;

public abstract class AirQualityUtils
{
	/**
	 * Keys are upper-cased with Locale.CANADA, so "AQLowRisk" is stored as "AQLOWRISK"; a lookup
	 * must upper-case its key the same way to find an entry. Values are string resource ids.
	 */
	private static final HashMap riskLevels = new HashMap();

	static
	{
		riskLevels.put("AQLowRisk".toUpperCase(Locale.CANADA), R.string.aq_low_risk);
		riskLevels.put("AQModerateRisk".toUpperCase(Locale.CANADA), R.string.aq_moderate_risk);
		riskLevels.put("AQHighRisk".toUpperCase(Locale.CANADA), R.string.aq_high_risk);
		riskLevels.put("AQVeryHighRisk".toUpperCase(Locale.CANADA), R.string.aq_very_high_risk);

		riskLevels.put("AQLowRisk_UK".toUpperCase(Locale.CANADA), R.string.aq_low_risk_uk);
		riskLevels.put("AQModerateRisk_UK".toUpperCase(Locale.CANADA), R.string.aq_moderate_risk_uk);
		riskLevels.put("AQHighRisk_UK".toUpperCase(Locale.CANADA), R.string.aq_high_risk_uk);
		riskLevels.put("AQVeryHighRisk_UK".toUpperCase(Locale.CANADA), R.string.aq_very_high_risk_uk);
	}

	public static String valueOrDash(String value)
	{
		return StringUtils2.isNotEmpty(value) ? value : "-";
	}

	@NonNull
	public static int colorOrGray(int color)
	{
		return color == 0 ? Color.LTGRAY : color;
	}

	public static String integerOrDash(Integer value){
		String result = "-";

		if(value!=null){
			result = String.valueOf(value);
		}

		return result;
	}

	public static String floatOrDash(Float value){
		String result = "-";

		if(value!=null){
			// Drops the fraction rather than rounding: 3.7f becomes "3" and -2.9f becomes "-2".
			result = String.valueOf(value.intValue());
		}

		return result;
	}

}
