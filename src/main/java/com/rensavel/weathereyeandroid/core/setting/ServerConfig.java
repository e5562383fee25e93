/*
 * Holds server addresses read from JSON under short keys such as appFrmSrv, uupSrv and searchSrv,
 * plus fuseImages and mapApi values, each with a plain getter and setter. An instance is built
 * empty for Jackson or with only the app framework server, leaving other fields null until a
 * setter or the JSON fills them.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ServerConfig {

    /**
     * The six server fields use JSON keys that differ from their Java names; fuseImages and mapApi
     * keep the same name.
     */
    @JsonProperty("appFrmSrv")
    protected String appFrameworkServer;

    /**
     * Used by Jackson during deserialization; every field starts null.
     */
    public ServerConfig() {
    }

    /**
     * Sets only the app framework server; the other seven fields stay null.
     */
    public ServerConfig(String appFrameworkServer) {
        this.appFrameworkServer = appFrameworkServer;
    }

    @JsonProperty("uupSrv")
    protected String uupServer;

    @JsonProperty("uupWebApiSrv")
    protected String uupWebApiServer;

    @JsonProperty("thumbnailSrv")
    protected String thumbnailServer;

    @JsonProperty("searchTrackingSrv")
    protected String searchTrackingServer;

    @JsonProperty("searchSrv")
    protected String searchServer;

    @JsonProperty("fuseImages")
    protected String fuseImages;

    @JsonProperty("mapApi")
    protected String mapApi;

    public String getAppFrameworkServer() {
        return appFrameworkServer;
    }

    public String getFuseImages() {
        return fuseImages;
    }

    public String getMapApi() {
        return mapApi;
    }

    public String getSearchServer() {
        return searchServer;
    }

    public String getSearchTrackingServer() {
        return searchTrackingServer;
    }

    public String getThumbnailServer() {
        return thumbnailServer;
    }

    public String getUupServer() {
        return uupServer;
    }

    public String getUupWebApiServer() {
        return uupWebApiServer;
    }

    public void setAppFrameworkServer(String appFrameworkServer) {
        this.appFrameworkServer = appFrameworkServer;
    }

    public void setFuseImages(String fuseImages) {
        this.fuseImages = fuseImages;
    }

    public void setMapApi(String mapApi) {
        this.mapApi = mapApi;
    }

    public void setSearchServer(String searchServer) {
        this.searchServer = searchServer;
    }

    public void setSearchTrackingServer(String searchTrackingServer) {
        this.searchTrackingServer = searchTrackingServer;
    }

    public void setThumbnailServer(String thumbnailServer) {
        this.thumbnailServer = thumbnailServer;
    }

    public void setUupServer(String uupServer) {
        this.uupServer = uupServer;
    }

    public void setUupWebApiServer(String uupWebApiServer) {
        this.uupWebApiServer = uupWebApiServer;
    }


}
