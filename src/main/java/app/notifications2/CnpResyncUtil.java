/*
 * Limits how often notification subscriptions are resynced: resyncSubscriptionsIfNeeded reads the
 * last resync time from shared preferences, compares the time since then, taken from the
 * TimeProvider, with an interval from Cnp2RemoteConfig, and calls syncSubscriptions only when no
 * time is stored or the interval has passed. The interval is computed on first use and then kept
 * for the life of the instance. The timestamp lives in preferences, so it persists beyond the
 * instance.
 */
package app.notifications2;

import com.rensavel.android.common.configuration.model.Cnp2RemoteConfig;

import app.core.TimeProvider;
import app.core.log.Logger;
import app.core.prefs.SharedPrefsStore;
import app.analytics3.RemoteConfigManager;
import cnp.subscription.NotificationSubscriptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import lu.o0_2;

public final class CnpResyncUtil {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private static final String TAG;
   private final NotificationSubscriptions cnpSubscriptionInteractor;
   private final SharedPrefsStore appSharedPreferences;
   private final RemoteConfigManager remoteConfigInteractor;
   private final TimeProvider timeProvider;
   /**
    * Kotlin lazy, so the remote config is read only once per instance, and later config changes
    * are not seen by it.
    */
   private final Lazy resyncIntervalLazy$delegate;

   public CnpResyncUtil(NotificationSubscriptions cnpSubscriptionInteractor, SharedPrefsStore appSharedPreferences, RemoteConfigManager remoteConfigInteractor, TimeProvider timeProvider) {
      Intrinsics.checkNotNullParameter(cnpSubscriptionInteractor, "cnpSubscriptionInteractor");
      Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
      Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
      Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
      this.cnpSubscriptionInteractor = cnpSubscriptionInteractor;
      this.appSharedPreferences = appSharedPreferences;
      this.remoteConfigInteractor = remoteConfigInteractor;
      this.timeProvider = timeProvider;
      // Resync interval from remote config, converted from hours to milliseconds.
      this.resyncIntervalLazy$delegate = LazyKt.lazy(new Function0<Integer>() {
         @Override
         public final Integer invoke() {
            // For 24 hours this gives 24 * 60 * 60 * 1000 = 86,400,000.
            return ((Cnp2RemoteConfig)CnpResyncUtil.this.remoteConfigInteractor.getConfigByKClass(o0_2.b(Cnp2RemoteConfig.class))).getResyncHours() * 60 * 60 * 1000;
         }
      });
   }

   private final int getResyncIntervalMillis() {
      return ((Number)this.resyncIntervalLazy$delegate.getValue()).intValue();
   }

   /**
    * With a 24-hour interval, a last resync at 1,000,000 and a current time of 87,400,000 differ
    * by exactly 86,400,000. That meets the >= test and triggers a sync. One millisecond earlier it
    * would not.
    */
   public final void resyncSubscriptionsIfNeeded() {
      Logger.getInstance().debug(TAG, "resyncSubscriptionsIfNeeded");
      long lastResyncTime = this.appSharedPreferences.getLong("CnpResyncUtil.lastResyncTime", 0L);
      boolean intervalElapsed = (this.timeProvider.getCurrentTimeMillis() - lastResyncTime >= (long)this.getResyncIntervalMillis() ? 1 : 0) != 0;
      // The zero check makes the first call always sync, whatever the interval.
      if (lastResyncTime == 0L || intervalElapsed) {
         // The timestamp is written before syncSubscriptions runs, so a sync that throws still
         // counts as the latest resync until the interval passes again.
         this.appSharedPreferences.putLong("CnpResyncUtil.lastResyncTime", this.timeProvider.getCurrentTimeMillis());
         this.cnpSubscriptionInteractor.syncSubscriptions();
      }

   }

   static {
      TAG = o0_2.b(CnpResyncUtil.class).getSimpleName();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
