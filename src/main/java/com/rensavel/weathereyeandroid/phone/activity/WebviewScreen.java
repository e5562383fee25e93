/*
 * Shows a page in a WebviewView whose URL comes from the "PrivacyPolicyUrl" intent extra. The view
 * receives this activity as its WebviewContract, and the contract's load and stop calls are passed
 * back to the view.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.phone.ui.WebviewContract;
import com.rensavel.WeatherEyeAndroid.phone.ui.WebviewLayout;
import com.rensavel.WeatherEyeAndroid.phone.ui.WebviewView;

public class WebviewScreen extends RensavelActivity implements WebviewContract {

    Context context;
    WebviewView view;

    /**
     * Returns null when the intent has no extras or lacks the key; the value goes to setUrl
     * unchanged.
     */
    private String getPrivacyPolicyUrl() {
        Bundle extras = getIntent().getExtras();
        return extras != null ? extras.getString("PrivacyPolicyUrl") : null;
    }

    @Override
    public void load() {
        // The contract calls arrive from the view itself and are handed back to it.
        view.load();
    }

    @Override
    public void stop() {
        view.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        view = new WebviewView(context, this, R.layout.webview);
        view.setUrl(getPrivacyPolicyUrl());
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new WebviewLayout(context, view.getView()), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , RelativeLayout.LayoutParams.MATCH_PARENT));
        includePresenter(view);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void close() {
        // Finishes the activity directly.
        finish();
    }
}
