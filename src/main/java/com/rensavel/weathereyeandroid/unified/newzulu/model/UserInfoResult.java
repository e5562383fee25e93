/*
 * Holds the id read from a "result" XML element, mapped through the XmlRoot and XmlElement
 * annotations.
 */
package com.rensavel.weathereyeandroid.unified.newzulu.model;

import xml.XmlElement;
import xml.XmlRoot;

@XmlRoot(name = "result", strict = false)
public class UserInfoResult {

    @XmlElement
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String aId) {
        this.id = aId;
    }
}
