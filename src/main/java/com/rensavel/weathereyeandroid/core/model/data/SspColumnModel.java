/*
 * Holds one column of a JSON payload read through Jackson: a period string, GMT and local
 * timestamps, and a list under "X". Only the first entry of that list is ever read, and a null or
 * empty list falls back to 0 or -1.
 */
package com.rensavel.WeatherEyeAndroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SspColumnModel {

    @JsonProperty("Period")
    private String period;

    @JsonProperty("X")
    private List<SspColumnValueModel> xValues;

    @JsonProperty("DTGmt")
    private long dtGmt;

    @JsonProperty("DTLocal")
    private long dtLocal;

    public long getDtGmt()
    {
        return dtGmt;
    }

    public long getDtLocal() {
        return dtLocal;
    }

    /**
     * Gives -1 when the list is null or empty, or when the first entry's value is zero or
     * negative; otherwise it gives the first entry's index.
     */
    public int getIndex() {
        int xLenght = xValues != null ? xValues.size() : 0;
        return xLenght > 0 && getValue() > 0 ? xValues.get(0).getIndex() : -1;
    }

    public String getPeriod() {
        return period;
    }

    public float getValue() {
        int xLenght = xValues != null ? xValues.size() : 0;
        return xLenght > 0 ? xValues.get(0).getValue() : 0;
    }

    /**
     * Scales the first entry's value, so 2.5 with alpha 0.4 gives 1.0; a null or empty list gives
     * 0 whatever alpha is.
     */
    public float getValue(float alpha) {
        int xLenght = xValues != null ? xValues.size() : 0;
        return xLenght > 0 ? xValues.get(0).getValue() * alpha : 0;
    }

    public void setDtGmt(long dtGmt)
    {
        this.dtGmt = dtGmt;
    }

    public void setDtLocal(long dtLocal) {
        this.dtLocal = dtLocal;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
