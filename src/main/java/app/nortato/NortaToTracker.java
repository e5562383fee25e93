/*
 * Tracks three independent kinds of state through the injected SharedPrefsStore and TimeProvider,
 * never the system clock directly. recordLaunch raises a counter until isLaunchThresholdReached
 * turns true, while markActivated stores a timestamp that isActivated tests; nothing here links
 * the two. Recurring checks store their last time under a key built from both the timed value and
 * the interval, so one timed value used with two intervals keeps two separate times.
 */
package app.nortato;

import com.rensavel.android.common.nortato.model.NortaTo;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.TimeProvider;
import app.core.prefs.SharedPrefsStore;

/**
 * Keeps launch counts, activation times and recurring-check times in SharedPrefsStore, keyed by feature
 * name or timedValue.
 */
public final class NortaToTracker {
   public static final NortaToTracker.Companion Companion = new NortaToTracker.Companion((DefaultConstructorMarker)null);
   private final SharedPrefsStore preferences;
   private final TimeProvider timeProvider;

   public NortaToTracker(SharedPrefsStore preferences, TimeProvider timeProvider) {
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
      this.preferences = preferences;
      this.timeProvider = timeProvider;
   }

   /**
    * Reads the time saved by saveRecurrenceCheck under the same key format; returns 0 when no
    * check was ever saved, so a first check measures elapsed time from the epoch and is always
    * due.
    */
   private final long getLastCheckTime(String timedValue, int intervalHours) {
      String key = String.format("recurrant_feature_check_|%s|_|%s|", Arrays.copyOf(new Object[]{timedValue, String.valueOf(intervalHours)}, 2));
      Intrinsics.checkNotNullExpressionValue(key, "format(this, *args)");
      return this.preferences.getLong(key, 0L);
   }

   /**
    * Overwrites any earlier activation time; isActivated only tests that a positive value exists.
    */
   public final void markActivated(NortaTo feature) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      String key = String.format("timed_feature_activate_%s", Arrays.copyOf(new Object[]{feature.getFeatureName()}, 1));
      Intrinsics.checkNotNullExpressionValue(key, "format(this, *args)");
      this.preferences.putLong(key, this.timeProvider.getCurrentTimeMillis());
   }

   /**
    * With no stored count the value read is 0, so a threshold of 0 or less counts as reached at
    * once.
    */
   public final boolean isLaunchThresholdReached(NortaTo feature) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      String key = String.format("timed_feature_launch_%s", Arrays.copyOf(new Object[]{feature.getFeatureName()}, 1));
      Intrinsics.checkNotNullExpressionValue(key, "format(this, *args)");
      return this.preferences.getInt(key, 0) >= feature.getNumAppLaunchesBeforeFeatureActivated();
   }

   /**
    * Increments only while below the threshold. Example: with a threshold of 3, calls raise the
    * count 0, 1, 2, 3 and later calls leave it at 3.
    */
   public final void recordLaunch(NortaTo feature) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      if(!this.isLaunchThresholdReached(feature)) {
         String key = String.format("timed_feature_launch_%s", Arrays.copyOf(new Object[]{feature.getFeatureName()}, 1));
         Intrinsics.checkNotNullExpressionValue(key, "format(this, *args)");
         int launches = this.preferences.getInt(key, 0);
         this.preferences.putInt(key, launches + 1);
      }
   }

   public final void saveRecurrenceCheck(String timedValue, int intervalHours) {
      Intrinsics.checkNotNullParameter(timedValue, "timedValue");
      String key = String.format("recurrant_feature_check_|%s|_|%s|", Arrays.copyOf(new Object[]{timedValue, String.valueOf(intervalHours)}, 2));
      Intrinsics.checkNotNullExpressionValue(key, "format(this, *args)");
      this.preferences.putLong(key, this.timeProvider.getCurrentTimeMillis());
   }

   /**
    * Static entry for Kotlin default arguments: bit 4 of mask means recordCheck was omitted, so it
    * falls back to false; other mask bits and marker are ignored.
    */
   public static boolean checkRecurrenceDefault(NortaToTracker tracker, String timedValue, int intervalHours, boolean recordCheck, int mask, Object marker) {
      if((mask & 4) != 0) {
         recordCheck = false;
      }

      return tracker.checkRecurrence(timedValue, intervalHours, recordCheck);
   }

   /**
    * Always stores the current time as the new last check.
    */
   public final boolean checkAndRecordRecurrence(String timedValue, int intervalHours) {
      Intrinsics.checkNotNullParameter(timedValue, "timedValue");
      return this.checkRecurrence(timedValue, intervalHours, true);
   }

   /**
    * Reads the previous time before optionally saving the new one, so the comparison uses the old
    * value; the -1 shortcut returns before any saving. Example: interval 24 and a last check 30
    * hours ago gives 30 >= 24, so true; 23 hours 59 minutes truncates to 23 and gives false. A
    * recorded check is saved even when false, which restarts the wait.
    */
   public final boolean checkRecurrence(String timedValue, int intervalHours, boolean recordCheck) {
      Intrinsics.checkNotNullParameter(timedValue, "timedValue");
      boolean due = false;
      // an interval of -1 means the check always passes
      if(intervalHours == -1) {
         return true;
      } else {
         long lastCheck = this.getLastCheckTime(timedValue, intervalHours);
         long elapsedHours = TimeUnit.MILLISECONDS.toHours(this.timeProvider.getCurrentTimeMillis() - lastCheck);
         if(recordCheck) {
            this.saveRecurrenceCheck(timedValue, intervalHours);
         }

         if(elapsedHours >= (long)intervalHours) {
            due = true;
         }

         return due;
      }
   }

   /**
    * A feature never marked reads the default 0 and is therefore inactive.
    */
   public final boolean isActivated(NortaTo feature) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      String key = String.format("timed_feature_activate_%s", Arrays.copyOf(new Object[]{feature.getFeatureName()}, 1));
      Intrinsics.checkNotNullExpressionValue(key, "format(this, *args)");
      boolean activated;
      if(this.preferences.getLong(key, 0L) > 0L) {
         activated = true;
      } else {
         activated = false;
      }

      return activated;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
