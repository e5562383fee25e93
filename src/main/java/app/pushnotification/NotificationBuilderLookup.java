/*
 * Abstracts the resources, target activity and extra keys that NotificationFactory needs to build
 * and route notifications.
 */
package app.pushnotification;

public interface NotificationBuilderLookup {

    int getDefaultTitleRes();

    Class getTargetActivity();

    String getModelExtraKey();

    String getPayloadExtraKey();

    int getIconRes();

    int getIconBackgroundColorRes();

    int getIconResForType(String type);
}
