/*
 * Supplies SecondaryObsViewModel objects. get() calls the static method, which asks the companion
 * for a new instance each time and rejects a null result through Preconditions.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import com.rensavel.android.features.secondaryobs.model.SecondaryObsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryObsViewModelProvider implements
		Factory<SecondaryObsViewModel> {
	public static SecondaryObsViewModel provideSecondaryObsViewModel() {
		return
		// @formatter:off
				Preconditions.checkNotNullFromProvides(FragmentModule.companion.createSecondaryObsViewModel());
		// @formatter:on
	}

	@Override
	public SecondaryObsViewModel get() {
		return provideSecondaryObsViewModel();
	}

}
