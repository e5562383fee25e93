/*
 * Holds the account's state in memory: profile access and renew tokens with their timestamps, a
 * separate uup token, name, picture and locale details, two send-info booleans, the account type
 * and four error flags. It has no JSON annotations and is filled through its setters. Each token
 * timestamp is a long. The profile and uup timestamps also have String setters that convert
 * through TimestampParser.parse and write the same field, so whichever setter runs last decides
 * the value. Every field is protected, so subclasses and classes in the same package can read and
 * write them directly.
 */
package com.rensavel.WeatherEyeAndroid.core.cnp.model;

import com.rensavel.WeatherEyeAndroid.core.util.TimestampParser;

public class CnpAccountData {
    /**
     * Access token of the profile. Its timestamp lives in profileTokenTimestamp and is not changed
     * when this token is set.
     */
    protected String profileToken;

    /** Refresh credentials key */
    protected String profileRenewToken;

    /** Timestamp information for token */
    protected long profileTokenTimestamp;

    /** Timestamp information for token */
    protected long profileTokenRenewTimestamp;

    protected String profileUserName;

    protected String profileFirstName;

    protected String profileLastName;

    /**
     * Raw image bytes. The getter and setter hand out and store the same array reference, so a
     * caller that changes the array through either one changes it here too.
     */
    protected byte[] profilePicture;

    /**
     * Stored alongside profilePicture; nothing in this class keeps the two consistent.
     */
    protected String profilePictureUrl;

    /**
     * lastSuccessLocale and lastProfileSuccessLocale are separate strings with their own setters;
     * updating one leaves the other as it was.
     */
    protected String lastSuccessLocale;

    protected String lastProfileSuccessLocale;

    /**
     * Stored as booleans here, while ManageAccountProfileParam carries values with similar names
     * as strings. Its FromBoolean setters turn true into "true".
     */
    protected boolean sendInfoSponsors;

    protected boolean sendInfoTwn;
    

    /** Token for UUP access */
    protected String uupToken;

    /** Timestamp information for token */
    protected long uupTokenTimestamp;
    
    /**
     * Null until setProfileAccountType is called.
     */
    protected ProfileAccountType profileAccountType;
    
    /**
     * syncError is separate from profileSyncError, clearAccountSubscriptionsError and
     * rensavelAccountError; setting one leaves the others as they are.
     */
    protected boolean syncError;
    
    /** Error flag related to profile sync */
    protected boolean profileSyncError;
    
    /** Error flag related to clearing account subscriptions */
    protected boolean clearAccountSubscriptionsError;
    
    /** Error flag related to profile sync, specific to the account value */
    protected boolean rensavelAccountError;

    public String getLastProfileSuccessLocale() {
        return lastProfileSuccessLocale;
    }

    public String getLastSuccessLocale() {
        return lastSuccessLocale;
    }

    public ProfileAccountType getProfileAccountType() {
        return profileAccountType;
    }

    public String getProfileFirstName() {
        return profileFirstName;
    }

    public String getProfileLastName() {
        return profileLastName;
    }

    public byte[] getProfilePicture() {
        return profilePicture;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public String getProfileRenewToken() {
        return profileRenewToken;
    }

    public String getProfileToken() {
        return profileToken;
    }

    public long getProfileTokenRenewTimestamp() {
        return profileTokenRenewTimestamp;
    }

    public long getProfileTokenTimestamp() {
        return profileTokenTimestamp;
    }

    public String getProfileUserName() {
        return profileUserName;
    }

    public String getUupToken() {
        return uupToken;
    }

    public long getUupTokenTimestamp() {
        return uupTokenTimestamp;
    }

    public boolean isClearAccountSubscriptionsError() {
        return clearAccountSubscriptionsError;
    }

    public boolean isRensavelAccountError() {
        return rensavelAccountError;
    }

    public boolean isProfileSyncError() {
        return profileSyncError;
    }

    public boolean isSendInfoSponsors() {
        return sendInfoSponsors;
    }

    public boolean isSendInfoTwn() {
        return sendInfoTwn;
    }

    public boolean isSyncError() {
        return syncError;
    }

    public void setClearAccountSubscriptionsError(
            boolean clearAccountSubscriptionsError) {
        this.clearAccountSubscriptionsError = clearAccountSubscriptionsError;
    }

    public void setLastProfileSuccessLocale(String lastProfileSuccessLocale) {
        this.lastProfileSuccessLocale = lastProfileSuccessLocale;
    }

    public void setLastSuccessLocale(String lastSuccessLocale) {
        this.lastSuccessLocale = lastSuccessLocale;
    }

    public void setRensavelAccountError(boolean rensavelAccountError) {
        this.rensavelAccountError = rensavelAccountError;
    }

    public void setProfileAccountType(ProfileAccountType profileAccountType) {
        this.profileAccountType = profileAccountType;
    }

    public void setProfileFirstName(String profileFirstName) {
        this.profileFirstName = profileFirstName;
    }

    public void setProfileLastName(String profileLastName) {
        this.profileLastName = profileLastName;
    }

    public void setProfilePicture(byte[] profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public void setProfileRenewToken(String profileRenewToken) {
        this.profileRenewToken = profileRenewToken;
    }

    public void setProfileSyncError(boolean profileSyncError) {
        this.profileSyncError = profileSyncError;
    }

    public void setProfileToken(String profileToken) {
        this.profileToken = profileToken;
    }

    /**
     * Parses the string with TimestampParser.parse and stores the long in
     * profileTokenRenewTimestamp. setProfileTokenRenewTimestamp writes the same field, so the
     * later of the two calls decides the value.
     */
    public void setProfileTokenRenewStringTimestamp(
            String profileTokenRenewStringTimestamp) {
        this.profileTokenRenewTimestamp = TimestampParser.parse(profileTokenRenewStringTimestamp);
    }
    public void setProfileTokenRenewTimestamp(long profileTokenRenewTimestamp) {
        this.profileTokenRenewTimestamp = profileTokenRenewTimestamp;
    }

    /**
     * Writes profileTokenTimestamp through TimestampParser.parse. getProfileTokenTimestamp then
     * returns the parsed long; the original string is not kept.
     */
    public void setProfileTokenStringTimestamp(String profileTokenTimestampString) {
        this.profileTokenTimestamp = TimestampParser.parse(profileTokenTimestampString);
    }
    public void setProfileTokenTimestamp(long profileTokenTimestamp) {
        this.profileTokenTimestamp = profileTokenTimestamp;
    }

    public void setProfileUserName(String profileUserName) {
        this.profileUserName = profileUserName;
    }

    public void setSendInfoSponsors(boolean sendInfoSponsors) {
        this.sendInfoSponsors = sendInfoSponsors;
    }

    public void setSendInfoTwn(boolean sendInfoTwn) {
        this.sendInfoTwn = sendInfoTwn;
    }

    /**
     * Sets uupTokenTimestamp from text through TimestampParser.parse; no getter returns the
     * original string.
     */
    public void setStringUupTokenTimestamp(String uupTokenTimestampString) {
        this.uupTokenTimestamp = TimestampParser.parse(uupTokenTimestampString);
    }

    public void setSyncError(boolean syncError) {
        this.syncError = syncError;
    }

    public void setUupToken(String uupToken) {
        this.uupToken = uupToken;
    }

    public void setUupTokenTimestamp(long uupTokenTimestamp) {
        this.uupTokenTimestamp = uupTokenTimestamp;
    }
}
