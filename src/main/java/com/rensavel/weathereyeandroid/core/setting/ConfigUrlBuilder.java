/*
 * Builds the configuration download URL by filling a MessageFormat pattern: {0} is the app id and
 * {1} is the configuration version.
 */
package com.rensavel.weathereyeandroid.core.setting;

import android.content.Context;

import com.rensavel.WeatherEyeAndroid.core.helper.AppInfo;

import java.text.MessageFormat;

public class ConfigUrlBuilder implements IConfigUrlBuilder {
    protected final Context context;
    protected final IConfiguration configuration;

    public ConfigUrlBuilder(Context context, IConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    @Override
    public String getUrl() {
		// The version is passed as a String so MessageFormat does not group its digits; version
		// 1234 yields "1234", not "1,234".
		return format(configuration.getConfigurationLatestUrl(),
		              AppInfo.getAppId(context),
		              String.valueOf(configuration.getConfigurationVersion()));
    }

	/**
	 * A new MessageFormat is built on each call, and single quotes in the pattern act as escapes.
	 */
	private static String format(String format, String... args) {
		final MessageFormat f = new MessageFormat(format);
		return f.format(args);
	}
}
