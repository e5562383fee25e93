package app.permissions2;

import android.app.NotificationChannel;

import ku.l_2;

import lu.u_2;

/**
 * Used as the removeIf predicate in areChannelsEnabled. A true result drops that channel from the
 * check.
 */
final class ChannelNotListedFilter extends u_2 implements l_2 {
    final String[] $channels;

    ChannelNotListedFilter(String[] strArr) {
        super(1);
        this.$channels = strArr;
    }

    public final Boolean invoke(NotificationChannel channel) {
        return Boolean.valueOf(!au.l_2.E(this.$channels, channel.getId()));
    }

    @Override
    public Object invoke(Object o) {
        return invoke((NotificationChannel) o);
    }
}
