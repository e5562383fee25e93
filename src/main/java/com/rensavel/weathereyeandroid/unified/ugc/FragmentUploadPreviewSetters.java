/*
 * Static injectors that each write one dependency straight into a field of a FragmentUploadPreview
 * instance, so those fields must be visible from this package. None of them checks its argument,
 * so a null value is stored as it is. Nothing here sets an order among the calls; each one touches
 * only its own field.
 */
package com.rensavel.weathereyeandroid.unified.ugc;

import app.analytics3.RemoteConfigManager;

import app.core2.DispatcherSet;

import app.followme.UgcUploader;

import app.privacy.gdpr.GdprManager;

import functions.Mapper;

import ugc.UgcViewModel;

import ixlelio.MediaPermissions;

import maps.MapsViewModel;

import providers.AccountProvider;

/**
 * Has only static members and is never instantiated; callers use the methods directly with the
 * target fragment as the first argument.
 */
public abstract class FragmentUploadPreviewSetters {

    public static void injectAccountProvider(FragmentUploadPreview instance, AccountProvider value){
        instance.accountProvider = value;
    }

    /**
     * Takes a plain string for submitText, while the other injectors take service or view-model
     * objects.
     */
    public static void injectSubmitText(FragmentUploadPreview instance, String value){
        instance.submitText = value;
    }

    public static void injectSettingsProvider(FragmentUploadPreview instance, GdprManager value){
        instance.settingsProvider = value;
    }

    public static void injectAnalyticsHelper(FragmentUploadPreview instance, Mapper value){
        instance.analyticsHelper = value;
    }

    public static void injectPermissionProvider(FragmentUploadPreview instance, MediaPermissions value){
        instance.permissionProvider = value;
    }

    public static void injectUploadRepository(FragmentUploadPreview instance, UgcUploader value){
        instance.uploadRepository = value;
    }

    public static void injectConfigProvider(FragmentUploadPreview instance, RemoteConfigManager value){
        instance.configProvider = value;
    }

    public static void injectSchedulers(FragmentUploadPreview instance, DispatcherSet value){
        instance.schedulers = value;
    }

    public static void injectLocationService(FragmentUploadPreview instance, MapsViewModel value){
        instance.locationService = value;
    }

    public static void injectUploadService(FragmentUploadPreview instance, UgcViewModel value){
        instance.uploadService = value;
    }
}
