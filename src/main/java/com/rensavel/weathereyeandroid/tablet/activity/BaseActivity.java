/*
 * Lets tablet screens show or hide an error message through an ErrorMessageFragment found in the
 * layout's fragment_message slot; both calls do nothing while that fragment is null.
 */
package com.rensavel.WeatherEyeAndroid.tablet.activity;

import com.rensavel.WeatherEyeAndroid.tablet.R;
import com.rensavel.WeatherEyeAndroid.tablet.application.TabletApplication;
import com.rensavel.WeatherEyeAndroid.tablet.fragment.ErrorMessageFragment;

public class BaseActivity extends RensavelTabletActivity {

    protected ErrorMessageFragment errorMessageFragment;

    public void showErrorMessage(String message) {
        if (errorMessageFragment != null) {
            errorMessageFragment.show(message);
        }
    }

    public void hideErrorMessage() {
        if (errorMessageFragment != null) {
            errorMessageFragment.hide();
        }
    }

    public TabletApplication getTabletApplication() {
        return (TabletApplication) getApplication();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up on every start, so the reference stays null when the current layout has no
        // such fragment.
        errorMessageFragment = (ErrorMessageFragment) getFragmentManager().findFragmentById(R.id.fragment_message);
    }

}
