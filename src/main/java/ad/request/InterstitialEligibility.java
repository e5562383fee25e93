/*
 * Decides whether an interstitial may show by comparing the time since the last recorded display,
 * stored in preferences, with an hourly frequency from the ads remote config. markDisplayed stamps
 * the current time; isEligible and getTimeSinceLastDisplay read it back against the TimeProvider.
 */
package ad.request;

import com.rensavel.android.common.configuration.model.AdsRemoteConfig;

import java.util.concurrent.TimeUnit;

import app.analytics3.RemoteConfigManager;
import app.core.TimeProvider;
import app.core.prefs.PrefsStore;

import lu.o0_2;
import lu.s_2;
import kotlin.jvm.internal.Lambda;

public final class InterstitialEligibility {

	public static final Companion Companion = new Companion(null);

	private final RemoteConfigManager remoteConfig;
	private final PrefsStore preferences;
	private final TimeProvider timeProvider;
	/**
	 * The frequency is held in kotlin.Lazy values, so the remote config is consulted through
	 * getValue rather than at construction; the millisecond value is derived from the hour value.
	 */
	private final kotlin.Lazy frequencyHours = zt.n_2.a(new FrequencyHoursProvider());
	private final kotlin.Lazy frequencyMillis = zt.n_2.a(new FrequencyMillisProvider());

	public InterstitialEligibility(PrefsStore preferences,
	                               RemoteConfigManager remoteConfigInteractor,
	                               TimeProvider timeProvider) {
		s_2.j(preferences, "preferences");
		s_2.j(remoteConfigInteractor, "remoteConfigInteractor");
		s_2.j(timeProvider, "timeProvider");

		this.preferences = preferences;
		this.remoteConfig = remoteConfigInteractor;
		this.timeProvider = timeProvider;
	}

	private long getFrequencyMillis() {
		return (Long) frequencyMillis.getValue();
	}

	private long getLastDisplayedTime() {
		// 0 is the stored default and means no display has been recorded yet.
		return preferences.getLong("InterstitialTelemetryLogger:last_displayed_time", 0L);
	}

	private void setLastDisplayedTime(long ms) {
		preferences.putLong2("InterstitialTelemetryLogger:last_displayed_time", ms);
	}

	public final long getFrequencyHours() {
		return (Long) frequencyHours.getValue();
	}

	public final long getTimeSinceLastDisplay() {
		return timeProvider.getCurrentTimeMillis() - getLastDisplayedTime();
	}

	public final boolean isEligible() {
		// Never shown means eligible. Otherwise, with a 2-hour frequency (7,200,000 ms), a display
		// 3,600,000 ms ago is not eligible and one 7,200,000 ms ago is.
		if (getLastDisplayedTime() == 0L) {
			return true;
		}

		return getTimeSinceLastDisplay() >= getFrequencyMillis();
	}

	public final void markDisplayed() {
		setLastDisplayedTime(timeProvider.getCurrentTimeMillis());
	}

	private final class FrequencyHoursProvider extends Lambda implements kotlin.jvm.functions.Function0 {

		FrequencyHoursProvider() {
			super(0);
		}

		@Override
		public Long invoke() {
			return (long) ((AdsRemoteConfig) InterstitialEligibility.this.remoteConfig.getConfigByKClass(o0_2.b(AdsRemoteConfig.class)))
				.getInterstitialFrequencyHours();
		}
	}

	private final class FrequencyMillisProvider extends Lambda implements kotlin.jvm.functions.Function0 {

		FrequencyMillisProvider() {
			super(0);
		}

		@Override
		public Long invoke() {
			long hours = InterstitialEligibility.this.getFrequencyHours();
			// Example: 2 hours gives 7,200,000 ms.
			return TimeUnit.HOURS.toMillis(hours);
		}
	}

	/**
	 * Holds no state; the public constructor takes only the DefaultConstructorMarker and delegates
	 * to the private one.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}
}
