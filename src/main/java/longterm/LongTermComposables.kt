/*
 * Draws one long-term forecast day as a clickable card that switches between a one-row summary and
 * a day-and-night breakdown. renderPeriod picks the form from model.isExpanded. The collapsed form
 * puts the date, the day and night icon with temperature, and one precipitation summary in a
 * single row. renderExpanded calls renderExpandedDetails once for day and once for night with
 * shared paddings. All of it reads only from LongTermCellViewModel and passes isNight down, so
 * spacing dimens and column weights follow one mode.
 */
package longterm

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel
import extensions.modifyIf
import app.di4.ResourceUtils
import weatherdetails.PrecipitationDetails
import weatherdetails.PrecipitationTypesList
import dimens.SpacingDimens
import weatherdetails.WeatherDetailsCard
import weatherdetails.WeatherIconAndTemperature
import weatherdetails.WindTypesList

/**
 * Collapsed summary row for a day, followed by a thin divider that separates it from the next
 * cell.
 */
@Composable
fun renderCollapsed(model: LongTermCellViewModel, isNight: Boolean = false) {
    // Builds a black drawable at the model's opacity and keeps only its packed colour int for the
    // row background; the cast throws ClassCastException if the helper returns anything other than
    // a ColorDrawable.
    val color = (ResourceUtils.createColorDrawable(
        android.graphics.Color.BLACK,
        integerResource(model.backgroundOpacityResource)
    ) as ColorDrawable).color
    Column {
        // The tag embeds the day and date, for example "longTermCollapsed Mon 12", so each
        // collapsed day can be found on its own; a null value would appear as "null" in the tag.
        Row(
            Modifier
                .testTag("longTermCollapsed ${model.dayOfWeek} ${model.dayOfMonth}")
                .fillMaxWidth()
                .background(Color(color))
                .padding(
                    horizontal = dimensionResource(id = SpacingDimens.getSpacingDimen(isNight)),
                    vertical = dimensionResource(id = SpacingDimens.getDefaultSpacingDimen(isNight))
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // date
            Column {
                // Missing day or date values show as "-", so the column keeps its two lines.
                Text(
                    text = model.dayOfWeek ?: "-",
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                )
                Text(
                    text = model.dayOfMonth ?: "-",
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White.copy(alpha = 0.6f))
                )
            }

            // weather icons + temperature
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f)
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_xs)),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The day slot comes first and the night slot second; the weighted Row holding
                // them takes all width the date and precipitation parts leave over.
                WeatherIconAndTemperature(
                    model.dayWeatherIconUrl,
                    model.dayTemperature ?: "-",
                    isNight
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_xxxs)))
                WeatherIconAndTemperature(
                    model.nightWeatherIconUrl,
                    model.nightTemperature,
                    isNight
                )
            }

            // One figure stands for the whole day by taking the higher chance, e.g. dayPop 20 and
            // nightPop 60 show as 60.
            PrecipitationDetails(
                maxOf(model.dayPop, model.nightPop),
                model.rain,
                model.snow
            )
        }

        HorizontalDivider(
            color = colorResource(R.color.black_semi_trans),
            thickness = 0.5.dp
        )
    }
}

/**
 * Stacks the day section above the night section; both get the same paddings, computed once here.
 */
@Composable
fun renderExpanded(model: LongTermCellViewModel, isNight: Boolean = false) {
    // Horizontal padding follows isNight through SpacingDimens, while vertical padding stays the
    // fixed xxs spacing.
    val horizontalPadding = dimensionResource(id = SpacingDimens.getSpacingDimen(isNight))
    val verticalPadding = dimensionResource(id = R.dimen.spacing_xxs)

    Column(
        Modifier
            .testTag("longTermExpanded ${model.dayOfWeek} ${model.dayOfMonth}")
            .fillMaxWidth()
    ) {
        // Day section, which also carries the date header.
        renderExpandedDetails(model, isNight, horizontalPadding, verticalPadding)
        // The trailing true selects the night fields.
        renderExpandedDetails(model, isNight, horizontalPadding, verticalPadding, true)
    }
}

/**
 * Renders one half of the expanded view; showNight picks every value from the night or day fields
 * of the same model.
 */
@Composable
fun renderExpandedDetails(
    model: LongTermCellViewModel,
    isNight: Boolean = false,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    showNight: Boolean = false
) {
    val temp = if (showNight) model.nightTemperature else model.dayTemperature
    val icon = if (showNight) model.nightWeatherIconUrl else model.dayWeatherIconUrl
    val feelsLike = if (showNight) model.nightFeelsLikeTemperature else model.dayFeelsLikeTemperature
    val cond = if (showNight) model.nightCondition else model.dayCondition
    val pop = if (showNight) model.nightPop else model.dayPop
    val rain = if (showNight) model.nightRain else model.dayRain
    val snow = if (showNight) model.nightSnow else model.daySnow
    val wind = if (showNight) model.nightWind else model.dayWind
    val windGust = if (showNight) model.nightWindGust else model.dayWindGust
    // The night half never has sun hours, so WindTypesList gets null there.
    val hoursOfSun = if (showNight) null else model.hoursOfSun

    // The night and day halves use different background colours and test tags, so each half is
    // visually and programmatically distinct.
    Column(
        modifier = Modifier
            .testTag(if (showNight) "longTermExpandedNight" else "longTermExpandedDay")
            .background(Color(if (showNight) 0x40000000 else 0x26000000))
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    ) {

        // Only the day half prints the date, so it appears once at the top of the expanded cell.
        if (!showNight) {
            Row {
                Text(
                    text = "${model.dayOfWeek} ${model.dayOfMonth}",
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // the columns only get weights when isNight is set
            Column(modifier = Modifier.modifyIf(isNight) { weight(1.5f) }) {
                // Labels the half as day or night from string resources.
                val titleText = if (showNight)
                    stringResource(id = R.string.long_term_detail_night)
                else stringResource(id = R.string.long_term_detail_day)

                Text(
                    text = titleText,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White.copy(alpha = 0.6f))
                )
                // A missing icon becomes an empty string and a missing temperature becomes "-".
                WeatherIconAndTemperature(
                    icon ?: "",
                    temp ?: "-",
                    isNight,
                    true
                )
                Text(
                    text = stringResource(id = R.string.weather_feels_like_format, feelsLike ?: "-"),
                    style = MaterialTheme.typography.bodySmall.copy(color = Color.White.copy(alpha = 0.6f))
                )
            }
            // Placed after the temperature column with start spacing; in the night half a small
            // top offset is added.
            PrecipitationTypesList(
                modifier = Modifier
                    .modifyIf(isNight) { weight(0.8f) }
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_m),
                        top = if (showNight) dimensionResource(id = R.dimen.spacing_xs) else 0.dp
                    ),
                rain,
                pop,
                snow,
                isNight
            )

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_s)))
            // If the value is null, a one-item list holds "-", so index 0 below is always valid;
            // split also returns at least one element.
            val windGustData = windGust?.split(*charArrayOf()) ?: listOf("-")
            val windData = wind?.split(*charArrayOf()) ?: listOf("-")

            // Direction and unit slots are filled only when the wind value splits into exactly
            // three parts; otherwise they get empty strings.
            WindTypesList(
                modifier = Modifier
                    .modifyIf(isNight) { weight(1.2f) }
                    .padding(
                        top = if (showNight) dimensionResource(id = R.dimen.spacing_xs) else 0.dp
                    ),
                hoursOfSun,
                windGustData[0],
                windData[0],
                if (windData.size == 3) windData[2] else "",
                if (windData.size == 3) windData[1] else "",
                isNight = isNight)
        }

        // The condition line and its spacer are drawn only when the condition text is non-null.
        cond?.let {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_xxs)))
            Text(text = it, style = MaterialTheme.typography.bodySmall.copy(color = Color.White))
        }
    }
}

/**
 * Wraps one forecast day in a card whose whole width is clickable.
 */
@Composable
fun renderPeriod(model: LongTermCellViewModel,
                 onClicked: () -> Unit,
                 isNight: Boolean = false) {

    WeatherDetailsCard {
        Box(modifier = Modifier
            .fillMaxWidth()
            .testTag("longTermPeriod")
            .clickable( onClick = onClicked ))
        {
            // Reads model.isExpanded but never changes it; toggling is up to whoever supplies
            // onClicked.
            if(model.isExpanded)
                renderExpanded(model, isNight)
            else
                renderCollapsed(model, isNight)
        }
    }
}
