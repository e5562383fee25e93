/*
 * Declares an abstract class with no members, so it holds no state.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

public abstract class EmptyFragmentInjector {

}
