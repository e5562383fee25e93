/*
 * Groups the lightning strikes of one time interval, read from JSON as the Strikes list and the
 * TimeInterval number.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LightningLayerModel {

    @JsonProperty("Strikes")
    private List<StrikeModel> strikes;

	@JsonProperty("TimeInterval")
	private int timeInterval;

    /**
     * A missing list is replaced by an empty mutable one that is stored, so callers get a list and
     * anything they add persists on this model.
     */
    public List<StrikeModel> getStrikes() {
        if(strikes == null){
            setStrikes(new ArrayList<StrikeModel>());
        }
        return strikes;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setStrikes(List<StrikeModel> strikes) {
        this.strikes = strikes;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }
}
