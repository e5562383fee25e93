/*
 * Holds a screen name given at construction and returns it unchanged.
 */
package com.appsee;

public class AppseeScreenInfo {

    private String screenName;

    public AppseeScreenInfo(String screenName)
    {
        this.screenName = screenName;
    }

    public String getScreenName()
    {
        return this.screenName;
    }
}
