/*
 * Wraps a session id string passed in at construction.
 */
package com.appsee;

public class AppseeSessionEndInfo {

    private String sessionId;

    public AppseeSessionEndInfo(String sessionId)
    {
        this.sessionId = sessionId;
    }
}
