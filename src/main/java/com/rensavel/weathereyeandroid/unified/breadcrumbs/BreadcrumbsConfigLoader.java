/*
 * Supplies breadcrumbs settings to the location module from the remotely provided
 * BreadcrumbsConfig. Both methods look the config up again on every call, so they reflect whatever
 * the config manager currently holds.
 */
package com.rensavel.weathereyeandroid.unified.breadcrumbs;

import android.content.Context;

import app.analytics3.RemoteConfigManager;
import app.location4.ProfileSource;

import com.rensavel.android.common.configuration.model.BreadcrumbsConfig;
import com.rensavel.data.sdk.location.breadcrumbs.profiles.Profile;

public class BreadcrumbsConfigLoader implements ProfileSource {

    private RemoteConfigManager configLocator;

    @Override
    public boolean isEnabled(Context context) {
        BreadcrumbsConfig config = (BreadcrumbsConfig) configLocator.getConfig(BreadcrumbsConfig.class);
        return config.getEnabled();
    }

    @Override
    public Profile getProfile(Context context) {
        BreadcrumbsConfig config = (BreadcrumbsConfig) configLocator.getConfig(BreadcrumbsConfig.class);
        // The four profiles are copied from the config into a new Profile on each call; nothing is
        // cached.
        return new Profile.Builder().setLocationProfile(config.getLocationProfile())
                .setUploaderProfile(config.getUploaderProfile())
                .setVisitProfile(config.getVisitProfile())
                .setConfigProfile(config.getConfigProfile())
                .build();
    }
}
