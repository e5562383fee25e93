/*
 * Shows the push token, the Uup id and the logged-in profile name taken from the application's
 * managers. Each value sits in a TextView that copies its text to the clipboard on tap. onCreate
 * finds the views and wires the listeners, and onResume refreshes the text, so the values are
 * re-read each time the screen comes back to the foreground.
 */
package com.rensavel.WeatherEyeAndroid.core.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.R;
import com.rensavel.WeatherEyeAndroid.core.cnp.model.CnpAccountData;
import com.rensavel.WeatherEyeAndroid.core.cnp.model.ProfileAccountType;

public class UserInfoActivity  extends Activity {
	
	TextView tokenText;
	TextView uupIdText;
	TextView profileIdText;
	
	public void refreshInfo() {
		RensavelApplication app = (RensavelApplication) getApplicationContext();
		String token = app.getTokenManager().getToken();
		// Shows placeholder text when the token manager returns no token.
		tokenText.setText(token == null ? "Unable to getToken" : token);

		String uupId = app.getUupProvider().getProfile().getUupId();
		uupIdText.setText(uupId == null ? "Unable to get UUP Token" : uupId);

		CnpAccountData data = app.getAccountManager().getAccountData();
		// Any account type other than LoggedOut shows the profile user name; LoggedOut shows a
		// fixed message.
		profileIdText.setText(data.getProfileAccountType() != ProfileAccountType.LoggedOut ?
											data.getProfileUserName() : 
											"User is not log in");
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	protected void copyToClipboard(String label, String text) {		
		// android.content.ClipboardManager and ClipData exist from API 11. Older devices use the
		// text-only android.text version, which the two suppression annotations cover.
		if (android.os.Build.VERSION.SDK_INT < 11) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);;
			android.content.ClipData clip = android.content.ClipData.newPlainText(label, text);
			clipboard.setPrimaryClip(clip); 
		}

		Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_info_layout);

		tokenText = (TextView) findViewById(R.id.txtToken);		
		tokenText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Copies whatever the view shows, including a placeholder message when the value
				// was missing.
				copyToClipboard("GCM Token", tokenText.getText().toString());
			}
		});
		uupIdText = (TextView) findViewById(R.id.txtUupId);
		uupIdText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				copyToClipboard("UUP Token", uupIdText.getText().toString());
			}
		});
		profileIdText = (TextView) findViewById(R.id.txtProfileId);
		profileIdText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				copyToClipboard("Profile ID", profileIdText.getText().toString());
			}
		});
	}
	
	@Override
	protected void onResume() {
		// Runs on every resume, so the views reflect token or login changes made while this screen
		// was in the background.
		refreshInfo();
		super.onResume();
	}
}
