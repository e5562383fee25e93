package com.loginradius.androidsdk.response.customobject;

import java.util.List;

/** Stand-in for the LoginRadius SDK (not served): the custom-object records of an account. */
public class ReadCustomObject {
    private final List<CreateCustomObject> data;

    public ReadCustomObject(List<CreateCustomObject> data) {
        this.data = data;
    }

    public List<CreateCustomObject> getData() {
        return data;
    }
}
