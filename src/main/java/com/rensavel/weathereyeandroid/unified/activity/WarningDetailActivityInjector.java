/*
 * Sets WarningDetailActivity's alertHelper field to the given ModelJsonParser from outside the
 * activity.
 */
package com.rensavel.weathereyeandroid.unified.activity;

import app.location.background.ModelJsonParser;

public abstract class WarningDetailActivityInjector {

    public static void injectDependency(WarningDetailActivity act, ModelJsonParser alertsHelper) {
        act.alertHelper = alertsHelper;
    }

}
