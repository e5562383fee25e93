/*
 * A named ArrayList of String, either empty or filled with the elements of a given collection.
 */
package com.rensavel.weathereyeandroid.unified.authentication.model;

import java.util.ArrayList;
import java.util.Collection;

public class ArrayOfStrings extends ArrayList<String> {

    public ArrayOfStrings() {
    }

    public ArrayOfStrings(Collection<? extends String> collection) {
        super(collection);
    }
}
