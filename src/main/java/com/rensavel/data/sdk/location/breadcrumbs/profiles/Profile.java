package com.rensavel.data.sdk.location.breadcrumbs.profiles;

import androidx.annotation.Keep;

import gz.Logger2;

/**
 * Bundles one location, uploader, visit and config profile; only the location profile has a
 * getter.
 */
public class Profile {

    private LocationProfile locationProfile;
    private UploaderProfile uploaderProfile;
    private VisitProfile visitProfile;
    private ConfigProfile configProfile;


    private Profile(LocationProfile locationProfile, UploaderProfile uploaderProfile, VisitProfile visitProfile, ConfigProfile configProfile) {
        this.locationProfile = locationProfile;
        this.uploaderProfile = uploaderProfile;
        this.visitProfile = visitProfile;
        this.configProfile = configProfile;
    }

    public LocationProfile getLocationProfile() {
        return locationProfile;
    }

    @Override
    public String toString() {
        return "Profile{" +
                "mLocationProfile=" + locationProfile +
                ", mUploaderProfile=" + uploaderProfile +
                ", mVisitProfile=" + visitProfile +
                ", mConfigProfile=" + configProfile +
                '}';
    }

    @Keep
    public static class Builder {

        private LocationProfile locationProfile;
        private VisitProfile visitProfile;
        private UploaderProfile uploaderProfile;
        private ConfigProfile configProfile;

        /**
         * Any profile not set, or set to null, is filled with its DEFAULT preset here. The
         * builder's own fields are updated too, so later builds share the same instances.
         */
        public Profile build() {

            if (locationProfile == null)
                locationProfile = new LocationProfile(LocationProfile.Basic.DEFAULT);

            if (uploaderProfile == null)
                uploaderProfile = new UploaderProfile(UploaderProfile.Basic.DEFAULT);

            if (visitProfile == null)
                visitProfile = new VisitProfile(VisitProfile.Basic.DEFAULT);

            if (configProfile == null)
                configProfile = new ConfigProfile(ConfigProfile.Basic.DEFAULT);

            return new Profile(locationProfile, uploaderProfile, visitProfile, configProfile);
        }

        /**
         * Defines the config profile for your application. This profile is compiled using a set of
         * default settings and values that are assigned to your application for configuration
         * responses and interval frequencies.
         * <p>
         * The default is the following:
         * <ul>
         * <li>interval = 3 hours
         * <li>retry interval = 1 hour
         * </ul>
         * </p>
         *
         * @param profile The profile created.
         * @return The {@link Builder} instance.
         */
        public Builder setConfigProfile(ConfigProfile profile) {
            // Null is accepted here and replaced by DEFAULT at build time.
            configProfile = profile;
            return this;
        }

        /**
         * Defines the config profile for your application. This profile is compiled using a set of
         * default settings and values that are assigned to your application for configuration
         * response and interval frequencies.
         * <p>
         * The default is the following:
         * <ul>
         * <li>interval = 3 hours
         * <li>retry interval = 1 hour
         * </ul>
         * </p>
         *
         * @param profile The profile name created.
         * @return The {@link Builder} instance.
         */
        public Builder setConfigProfile(String profile) {
            ConfigProfile configProfile;

            try {
                // valueOf needs the exact, case-sensitive constant name, e.g. "DAILY" and not
                // "daily".
                ConfigProfile.Basic p = ConfigProfile.Basic.valueOf(profile);
                configProfile = new ConfigProfile(p);
            } catch (IllegalArgumentException | NullPointerException e) {
                Logger2.error(e);
                configProfile = new ConfigProfile(ConfigProfile.Basic.DEFAULT);
            }

            // Stores through the object setter, so both overloads behave the same and the last
            // call wins.
            return setConfigProfile(configProfile);
        }

        /**
         * Defines the location profile for your application. This profile is compiled using a set
         * of default settings and values that are assigned to your application for measuring
         * locations.
         * <p>
         * The default is the following:
         * <ul>
         * <li>minimum interval = 50 seconds
         * <li>regular interval = 60 seconds
         * </ul>
         * </p>
         *
         * @param profile The profile created.
         * @return The {@link Builder} instance.
         */
        public Builder setLocationProfile(LocationProfile profile) {
            locationProfile = profile;
            return this;
        }

        /**
         * Defines the location profile for your application. This profile is compiled using a set
         * of default settings and values that are assigned to your application for measuring
         * locations.
         * <p>
         * The default is the following:
         * <ul>
         * <li>minimum interval = 50 seconds
         * <li>regular interval = 60 seconds
         * </ul>
         * </p>
         *
         * @param profile The profile name created.
         * @return The {@link Builder} instance.
         */
        public Builder setLocationProfile(String profile) {
            LocationProfile locationProfile;

            try {
                // Same rule as for config: exact constant name, otherwise logged and DEFAULT.
                // PASSIVE is a valid name and selects the no-power settings.
                LocationProfile.Basic p = LocationProfile.Basic.valueOf(profile);
                locationProfile = new LocationProfile(p);
            } catch (IllegalArgumentException | NullPointerException e) {
                Logger2.error(e);
                locationProfile = new LocationProfile(LocationProfile.Basic.DEFAULT);
            }

            return setLocationProfile(locationProfile);
        }

        /**
         * Defines the uploader profile for your application. This profile is compiled using a set
         * of default settings and values that are assigned to your application for uploading
         * the data breadcrumbs collected.
         * <p>
         * The default is the following:
         * <ul>
         * <li>interval = 10 minutes
         * <li>batch size = 2000
         * <li>retention = 1 hour
         * </ul>
         * </p>
         *
         * @param profile The profile created.
         * @return The {@link Builder} instance.
         */
        public Builder setUploaderProfile(UploaderProfile profile) {
            uploaderProfile = profile;
            return this;
        }

        /**
         * Defines the uploader profile for your application. This profile is compiled using a set
         * of default settings and values that are assigned to your application for uploading
         * the data breadcrumbs collected.
         * <p>
         * The default is the following:
         * <ul>
         * <li>interval = 10 minutes
         * <li>batch size = 2000
         * <li>retention = 1 hour
         * </ul>
         * </p>
         *
         * @param profile The profile name created.
         * @return The {@link Builder} instance.
         */
        public Builder setUploaderProfile(String profile) {
            UploaderProfile uploaderProfile;

            try {
                // Same rule as for config. HOURLY is accepted and yields the same values as
                // DEFAULT.
                UploaderProfile.Basic p = UploaderProfile.Basic.valueOf(profile);
                uploaderProfile = new UploaderProfile(p);
            } catch (IllegalArgumentException | NullPointerException e) {
                Logger2.error(e);
                uploaderProfile = new UploaderProfile(UploaderProfile.Basic.DEFAULT);
            }

            return setUploaderProfile(uploaderProfile);
        }

        /**
         * Defines the visit profile for your application. This profile is compiled using a set of
         * default settings and values that are assigned to your application for identifying
         * venue visits.
         * <p>
         * The default is the following:
         * <ul>
         * <li>visit interval = 1 hour
         * <li>gap = 15 minutes
         * </ul>
         * </p>
         *
         * @param profile The profile created.
         * @return The {@link Builder} instance.
         */
        public Builder setVisitProfile(VisitProfile profile) {
            visitProfile = profile;
            return this;
        }

        /**
         * Defines the visit profile for your application. This profile is compiled using a set of
         * default settings and values that are assigned to your application for identifying
         * venue visits.
         * <p>
         * The default is the following:
         * <ul>
         * <li>visit interval = 1 hour
         * <li>gap = 15 minutes
         * </ul>
         * </p>
         *
         * @param profile The profile name created.
         * @return The {@link Builder} instance.
         */
        public Builder setVisitProfile(String profile) {
            VisitProfile visitProfile;

            try {
                // Same rule as for config. MEDIUM is accepted and yields the DEFAULT values.
                VisitProfile.Basic p = VisitProfile.Basic.valueOf(profile);
                visitProfile = new VisitProfile(p);
            } catch (IllegalArgumentException | NullPointerException e) {
                Logger2.error(e);
                visitProfile = new VisitProfile(VisitProfile.Basic.DEFAULT);
            }

            return setVisitProfile(visitProfile);
        }

    }

}
