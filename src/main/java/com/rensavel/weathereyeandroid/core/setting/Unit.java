/*
 * Enumerates the two measurement systems; toString gives each one's lowercase form, such as
 * "metric".
 */
package com.rensavel.weathereyeandroid.core.setting;

public enum Unit {
    Metric("metric"), Imperial("imperial");

    private String stringRepresentation;

    Unit(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
    }

    public String toString() {
        return stringRepresentation;
    }
}
