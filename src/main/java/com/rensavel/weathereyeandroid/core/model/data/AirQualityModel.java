/*
 * Holds one air-quality report as Jackson reads it: a forecast, a current observation, a legend,
 * display style and type strings, the provider name, an attribution icon, and a list of
 * further-reading links. Unknown JSON keys are skipped, and any key that is absent leaves its
 * field null, so callers must check each part before use. The forecast is the
 * AirQualityForecastModel of this package, so a full response nests a second expirable object
 * inside this one. Nothing is derived or checked here; every getter returns the stored reference
 * as it is, and freshness and availability come from ExpirableModel.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.rensavel.android.features.reports.airquality.model.LearnMoreElementModel;
import com.rensavel.android.features.reports.airquality.model.AirQualityObservationModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.weathereyeandroid.core.model.ExpirableModel;
import com.rensavel.weathereyeandroid.core.model.LegendModel;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AirQualityModel extends ExpirableModel {

    @JsonProperty("AttributionIcon")
    private String attributionIcon;

    @JsonProperty("Forecast")
    private AirQualityForecastModel forecast;

    @JsonProperty("Observation")
    private AirQualityObservationModel observation;

    @JsonProperty("Type")
    private String type;

    @JsonProperty("Legend")
    private LegendModel legend;

    @JsonProperty("Style")
    private String style;

    @JsonProperty("ProvidedBy")
    private String providedBy;

    /**
     * The JSON key "Links" fills this field, so the list must be set and read through
     * setLearnMoreElements and getLearnMoreElements.
     */
    @JsonProperty("Links")
    private List<LearnMoreElementModel> learnMoreElements;

    public String getAttributionIcon() {
        return attributionIcon;
    }

    public AirQualityForecastModel getForecast() {
        return forecast;
    }

    public List<LearnMoreElementModel> getLearnMoreElements() {
        return learnMoreElements;
    }

    public LegendModel getLegend() {
        return legend;
    }

    public AirQualityObservationModel getObservation() {
        return observation;
    }

    public String getProvidedBy() {
        return providedBy;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public void setAttributionIcon(String attributionIcon) {
        this.attributionIcon = attributionIcon;
    }

    public void setForecast(AirQualityForecastModel forecast) {
        this.forecast = forecast;
    }

    public void setLearnMoreElements(List<LearnMoreElementModel> learnMoreElements) {
        this.learnMoreElements = learnMoreElements;
    }

    public void setLegend(LegendModel legend) {
        this.legend = legend;
    }

    public void setObservation(AirQualityObservationModel observation) {
        this.observation = observation;
    }

    public void setProvidedBy(String providedBy) {
        this.providedBy = providedBy;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }
}
