/*
 * Builds a forecast icon URL by appending the icon code and ".png" to a base URL, returning null
 * when the display, its base URL or the code is null.
 */
package app.weather.display;

import com.rensavel.android.features.weather.common.model.ForecastDisplay;

public final class ForecastImageUrlBuilder
{
    public static final ForecastImageUrlBuilder INSTANCE = new ForecastImageUrlBuilder();

    private ForecastImageUrlBuilder() { }

    public final String buildIconUrl(ForecastDisplay display, Integer iconCode)
    {
        return buildIconUrlFromBase(display != null ? display.getImageBaseUrl() : null, iconCode);
    }

    public final String buildIconUrlFromBase(String baseUrl, Integer iconCode)
    {
        String result = null;
        if (iconCode != null)
        {
            iconCode.intValue();
            if (baseUrl != null)
            {
                // No separator is added, so the base must end with one: base "icons/" and code 7
                // give "icons/7.png".
                result = baseUrl + iconCode + ".png";
            }
        }
        return result;
    }
}
