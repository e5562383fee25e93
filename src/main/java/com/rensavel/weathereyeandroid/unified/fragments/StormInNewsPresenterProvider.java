/*
 * Builds a PelnoBexFilter from a remote config manager, a preferences store and a storm news flag.
 * It passes them in that order to the companion, which null-checks each one, then rejects a null
 * result through Preconditions.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import app.cards.PelnoBexFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import news.config.StormNewsFlag;
import app.core.prefs.SharedPrefsStore;
import app.analytics3.RemoteConfigManager;

public abstract class StormInNewsPresenterProvider implements
		Factory<PelnoBexFilter> {
	public static PelnoBexFilter provideStormInNewsPresenter(
			final RemoteConfigManager remoteConfigInteractor,
			final SharedPrefsStore appSharedPreferences,
			final StormNewsFlag showStormInNewsInteractor) {
		return
		// @formatter:off
				Preconditions.checkNotNullFromProvides(FragmentModule.companion.createStormInNewsPresenter(
						remoteConfigInteractor,
						appSharedPreferences,
						showStormInNewsInteractor
				));
		// @formatter:on
	}

}
