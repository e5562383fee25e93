package com.rensavel.WeatherEyeAndroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @category Model object to group splash screen sponsorship data together for
 *           View
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SplashScreenSponsorshipModel {
    // the image url picture of the sponsorship
    private String imageUrl;
    // the byte array raw data of the image
    private byte[] imageData;
    // how long the splash screen is displayed
    private int exposureTimeout;
    // third party tracking url
    private String thirdPartyTracking;

    public int getExposureTimeout() {
        return exposureTimeout;
    }

    /**
     * The array is shared, not copied, both here and in setImageData, so changes to it alter this
     * model.
     */
    public byte[] getImageData() {
        return imageData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThirdPartyTracking() {
        return thirdPartyTracking;
    }

    public void setExposureTimeout(int exposureTimeout) {
        this.exposureTimeout = exposureTimeout;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThirdPartyTracking(String thirdPartyTracking) {
        this.thirdPartyTracking = thirdPartyTracking;
    }

}
