/*
 * Static setters that each assign one dependency to a LocationSearchActivity field, letting code
 * in this package fill the activity's injected fields, including the package-private
 * locationStore. They make no checks, so a null value is stored as given, and the caller chooses
 * the order. The activity reads serializer and viewModel in onCreate, so those must be set by
 * then.
 */
package com.rensavel.android.features.locationsearch.view;

import app.followme.PositionStore;

import app.followme.PositionManager;

import app.location.background.ModelJsonParser;

import analytics2.FirebaseTracker;

import app.di4.AdvancedLocationManager;

import search.SearchViewModel;

import analytics3.AnalyticsTracker;

public abstract class LocationSearchActivityInjector {
    public static void setLocationStore(LocationSearchActivity object, AdvancedLocationManager value) {
        object.locationStore = value;
    }

    public static void setSerializer(LocationSearchActivity object, ModelJsonParser value) {
        object.serializer = value;
    }

    public static void setLocationProvider(LocationSearchActivity object, PositionStore value) {
        object.locationProvider = value;
    }

    public static void setPageTracker(LocationSearchActivity object, FirebaseTracker value) {
        object.pageTracker = value;
    }

    public static void setLocationObserver(LocationSearchActivity object, PositionManager value) {
        object.locationObserver = value;
    }

    public static void setViewModel(LocationSearchActivity object, SearchViewModel value) {
        object.viewModel = value;
    }

    public static void setAnalytics(LocationSearchActivity object, AnalyticsTracker value) {
        object.analytics = value;
    }
}
