/*
 * Holds a colour as four channel fractions read by Jackson from the keys A, R, G and B, and turns
 * them into a packed Android colour int on request.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ColorModel {
    @JsonProperty("A")
    private Double a;
    @JsonProperty("R")
    private Double r;
    @JsonProperty("G")
    private Double g;
    @JsonProperty("B")
    private Double b;

    public Double getA() {
        return a;
    }

    public Double getB() {
        return b;
    }

    /**
     * Scales each fraction by 255 and truncates toward zero, so 0.5 becomes 127 (127.5 cut down)
     * and 1.0 becomes 255. All four channels must be set: a null channel fails on unboxing with a
     * NullPointerException.
     */
    public int getColor() {
        return Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255));
    }

    public Double getG() {
        return g;
    }

    public Double getR() {
        return r;
    }

    public void setA(Double a) {
        this.a = a;
    }

    public void setB(Double b) {
        this.b = b;
    }

    public void setG(Double g) {
        this.g = g;
    }

    public void setR(Double r) {
        this.r = r;
    }
}
