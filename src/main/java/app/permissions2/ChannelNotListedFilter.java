/*
 * Predicate that is true for a notification channel whose id is not in the given array;
 * NotificationPermissionChecker uses it with removeIf to keep only the requested channels.
 */
package app.permissions2;

import android.app.NotificationChannel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ChannelNotListedFilter extends Lambda implements Function1 {
    final String[] $channels;

    ChannelNotListedFilter(String[] strArr) {
        super(1);
        this.$channels = strArr;
    }

    public final Boolean invoke(NotificationChannel channel) {
        return Boolean.valueOf(!kotlin.collections.ArraysKt.contains(this.$channels, channel.getId()));
    }

    @Override
    public Object invoke(Object o) {
        return invoke((NotificationChannel) o);
    }
}
