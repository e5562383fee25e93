/*
 * Holds string constants naming destination zones inside an annotation with source retention, so
 * the annotation itself is gone after compilation.
 */
package com.rensavel.data.sdk.location.breadcrumbs;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface RensavelDestinationZone {

    String NORTH_AMERICA = "north-america.zone.example";
    String EUROPE = "europe.zone.example";

}
