package com.loginradius.androidsdk.response.customobject;

import java.util.Map;

/** Stand-in for the LoginRadius SDK (not served): one stored custom-object record. */
public class CreateCustomObject {
    private final String id;
    private final Map<String, Object> customObject;

    public CreateCustomObject(String id, Map<String, Object> customObject) {
        this.id = id;
        this.customObject = customObject;
    }

    public String getId() {
        return id;
    }

    public Object getCustomObject() {
        return customObject;
    }
}
