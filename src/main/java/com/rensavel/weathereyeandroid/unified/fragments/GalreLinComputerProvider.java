/*
 * Supplies GalreLinComputer objects. get() and the static method both go through the companion
 * factory, so each call yields a new instance, checked for null.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galrelin.GalreLinComputer;

public final class GalreLinComputerProvider implements
		Factory<GalreLinComputer> {
	public static GalreLinComputer provideGalreLinComputer() {
		return
		// @formatter:off
				Preconditions.checkNotNullFromProvides(FragmentModule.companion.createGalreLinComputer());
		// @formatter:on
	}

	@Override
	public GalreLinComputer get() {
		return provideGalreLinComputer();
	}

}
