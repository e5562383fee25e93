/*
 * Memberless abstract Fragment subtype; the video tab pager returns its pages as this type.
 */
package com.rensavel.weathereyeandroid.unified.common;

import androidx.fragment.app.Fragment;

public abstract class LocalizedFragment extends Fragment {
}
