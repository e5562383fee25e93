/*
 * Response of an authentication call as Jackson reads it: an access token with its expiry, a
 * refresh token with its own expiry, the token type and a message. All of these are kept as plain
 * strings. Keys not listed here are skipped rather than failing the read, and this class parses no
 * dates.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthenticateAccountResult {

    @JsonProperty(value = "AccessUserToken")
    String accessUserToken;

    @JsonProperty(value = "ExpDateTime")
    String expDateTime;

    @JsonProperty(value = "Message")
    String message;

    /**
     * Filled from the JSON key RefreshExpDateTime, while the field and its accessors leave out
     * "Exp". Changing the annotation value would stop this field from being populated on read.
     */
    @JsonProperty(value = "RefreshExpDateTime")
    String refreshDateTime;

    @JsonProperty(value = "RefreshToken")
    String refreshToken;
    
    @JsonProperty(value = "TokenType")
    String tokenType;

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public String getExpDateTime() {
        return expDateTime;
    }

    public String getMessage() {
        return message;
    }

    public String getRefreshDateTime() {
        return refreshDateTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessUserToken(String accessUserToken) {
        this.accessUserToken = accessUserToken;
    }

    public void setExpDateTime(String expDateTime) {
        this.expDateTime = expDateTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefreshDateTime(String refreshDateTime) {
        this.refreshDateTime = refreshDateTime;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

}
