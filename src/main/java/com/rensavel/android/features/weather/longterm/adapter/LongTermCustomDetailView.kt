/*
 * A compound LinearLayout that inflates a day/night detail layout into itself and fills it from a
 * LongTermCellViewModel, using either its day fields or its night fields. The constructor looks up
 * each child view once and sets the header text from XML attributes. bindDay or bindNight then
 * writes the texts, loads the weather icon through Glide and passes rain, snow and probability to
 * bindPrecipitation. bindNight hides the date header and hours-of-sun views, and bindDay never
 * makes them visible again, so calling bindDay after bindNight on one instance leaves them hidden.
 */
package com.rensavel.android.features.weather.longterm.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel

class LongTermCustomDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The Glide request manager is created on first bind, not during construction, and
     * Glide.with(this) ties its requests to this view's lifecycle.
     */
    private val requestManagerLazy: Lazy<RequestManager> = lazy {
        Glide.with(this)
    }

    private val dayOfWeekText: TextView
    private val dayOfMonthText: TextView
    private val iconView: ImageView
    private val temperatureText: TextView
    private val feelsLikeText: TextView
    private val conditionText: TextView
    private val windConditionText: TextView
    private val gustsConditionText: TextView
    private val hoursOfSunText: TextView
    private val rainText: TextView
    private val snowText: TextView

    private val requestManager: RequestManager get() = requestManagerLazy.value

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Attaching to this root makes the layout's children part of this view, which the
        // findViewById lookups below rely on.
        inflater.inflate(R.layout.long_term_detail_day_night_view, this, true)

        val dayNightHeader = findViewById<TextView>(R.id.day_night_header)
        dayOfWeekText = findViewById(R.id.day_night_day_of_week_text)
        dayOfMonthText = findViewById(R.id.day_night_month_day_text)
        iconView = findViewById(R.id.day_night_icon)
        temperatureText = findViewById(R.id.day_night_temp)
        feelsLikeText = findViewById(R.id.day_night_feels_like)
        conditionText = findViewById(R.id.day_night_condition)
        windConditionText = findViewById(R.id.day_night_wind_condition)
        gustsConditionText = findViewById(R.id.day_night_gusts_condition)
        hoursOfSunText = findViewById(R.id.day_night_hrs_of_sun)
        rainText = findViewById(R.id.day_night_rain_text_view)
        snowText = findViewById(R.id.day_night_snow_text_view)

        // When attrs is null, as when the view is built in code, the attribute is undefined,
        // getString returns null and the header shows no text.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LongTermCustomDetailView)
        // The header text is the first attribute of the styleable
        dayNightHeader.text = typedArray.getString(0)
        // Recycling returns the array to a shared pool, so it must not be read after this line.
        typedArray.recycle()
    }

    fun bindDay(item: LongTermCellViewModel) {

        dayOfWeekText.text = item.dayOfWeek
        dayOfMonthText.text = item.dayOfMonth
        requestManager.load(item.dayWeatherIconUrl).l().into(iconView)
        temperatureText.text = item.dayTemperature
        feelsLikeText.text = resources.getString(R.string.long_term_detail_feels_like, item.dayFeelsLikeTemperature)
        conditionText.text = item.dayCondition
        windConditionText.text = resources.getString(R.string.long_term_wind_condition, item.dayWind)
        gustsConditionText.text = resources.getString(R.string.long_term_gusts_condition, item.dayWindGust)
        bindPrecipitation(item.dayPop, item.dayRain, item.daySnow)

        // A missing value becomes 0, so the plural form for zero is chosen and "0" is shown; with
        // 1 the English "one" form is used instead.
        val hoursOfSun = item.hoursOfSun ?: 0
        hoursOfSunText.text = resources.getQuantityString(R.plurals.hours_of_sun, hoursOfSun, hoursOfSun)
    }

    fun bindNight(item: LongTermCellViewModel) {

        val dateHeaderView: View = findViewById(R.id.day_night_date_header)
        // INVISIBLE rather than GONE keeps the header's space in the layout while hiding its text.
        dateHeaderView.visibility = View.INVISIBLE

        dayOfWeekText.text = item.dayOfWeek
        dayOfMonthText.text = item.dayOfMonth
        requestManager.load(item.nightWeatherIconUrl).l().into(iconView)
        temperatureText.text = item.nightTemperature
        feelsLikeText.text = resources.getString(R.string.long_term_detail_feels_like, item.nightFeelsLikeTemperature)
        conditionText.text = item.nightCondition
        windConditionText.text = resources.getString(R.string.long_term_wind_condition, item.nightWind)
        gustsConditionText.text = resources.getString(R.string.long_term_gusts_condition, item.nightWindGust)
        hoursOfSunText.visibility = View.GONE
        bindPrecipitation(item.nightPop, item.nightRain, item.nightSnow)
    }

    /**
     * The probability text is always set, while a null rain or snow hides that row and a non-null
     * value shows it again, so a view bound a second time keeps no stale row.
     */
    private fun bindPrecipitation(pop: String, rain: String?, snow: String?) {

        findViewById<TextView>(R.id.day_night_pop_text_view).text = pop

        if (rain == null) {
            rainText.visibility = View.GONE
        } else {
            rainText.visibility = View.VISIBLE
            rainText.text = rain
        }

        if (snow == null) {
            snowText.visibility = View.GONE
        } else {
            snowText.visibility = View.VISIBLE
            snowText.text = snow
        }
    }
}
