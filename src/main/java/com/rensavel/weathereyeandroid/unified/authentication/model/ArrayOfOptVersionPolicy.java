/*
 * A named ArrayList of OptVersionPolicy, built either empty or from another collection's elements.
 */
package com.rensavel.weathereyeandroid.unified.authentication.model;

import java.util.ArrayList;
import java.util.Collection;

public class ArrayOfOptVersionPolicy extends ArrayList<OptVersionPolicy> {

    public ArrayOfOptVersionPolicy() {
    }

    public ArrayOfOptVersionPolicy(Collection<? extends OptVersionPolicy> collection) {
        super(collection);
    }
}
