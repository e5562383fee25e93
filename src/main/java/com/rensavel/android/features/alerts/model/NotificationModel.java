package com.rensavel.android.features.alerts.model;

import android.app.Notification;

import com.rensavel.android.common.pushnotification.model.PushNotificationModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One notification ready to post: its id in the tray, the built Notification, and the push it was
 * built from (null for a group summary or a payload notification).
 */
public final class NotificationModel {
    private final int id;
    private final Notification notification;
    private PushNotificationModel originalModel;

    public NotificationModel(int id, Notification notification, PushNotificationModel originalModel) {
        this.id = id;
        this.notification = notification;
        this.originalModel = originalModel;
    }

    /** Bit 4 of the mask leaves originalModel at its default, null. */
    public NotificationModel(int id, Notification notification, PushNotificationModel originalModel, int mask, DefaultConstructorMarker marker) {
        this(id, notification, (mask & 4) != 0 ? null : originalModel);
    }

    public int getId() {
        return id;
    }

    public Notification getNotification() {
        return notification;
    }

    public PushNotificationModel getOriginalModel() {
        return originalModel;
    }

    public void setOriginalModel(PushNotificationModel originalModel) {
        this.originalModel = originalModel;
    }
}
