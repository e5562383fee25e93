/*
 * Turns on public service announcement notifications for a location, but only the first time that
 * location is added. A follow-me location switches the PSA notification type on as a whole. Any
 * other location switches on a PSA subscription keyed by its place code.
 */
package app.di4;

import app.core.log.Logger2;
import cnp.subscription.NotificationSubscriptions;
import com.rensavel.android.features.cnp.model.NotificationType;
import com.rensavel.android.features.location.model.LocationModel;

public abstract class NotificationUtils
{

	public static void processPsaRules(NotificationSubscriptions notificationState, LocationModel location, boolean isNewLocation)
	{
		// Existing locations are left alone, so a user's earlier choice to turn PSA off is not
		// overridden on later updates.
		if (isNewLocation)
		{
			applyPsaRules(notificationState, location);
		}
	}

	private static void applyPsaRules(NotificationSubscriptions notificationState, LocationModel location)
	{
		if (location.isFollowMe())
		{
			Logger2.getInstance().debug("NotificationUtils", "processPSACnpRules for follow me");
			notificationState.setNotificationEnabled(NotificationType.PSA, true);
		}
		else
		{
			Logger2.getInstance().debug("NotificationUtils", "processPSACnpRules for non-follow me");
			notificationState.setSubscriptionEnabled(location.getPlaceCode(), NotificationType.PSA, true);
		}
	}
}
