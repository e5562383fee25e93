/*
 * Builds a ConfirmDialog whose title, message and button labels travel in its argument Bundle,
 * while the two Runnable actions are set straight on its fields.
 */
package com.rensavel.WeatherEyeAndroid.tablet.activity;

import android.app.DialogFragment;
import android.os.Bundle;

import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;

public class RensavelTabletActivity extends RensavelActivity {
	public DialogFragment createConfirmDialog(String title, String message, String positiveLabel, Runnable positiveAction, String negativeLabel, Runnable negativeAction) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		
		// A null label is left out of the Bundle rather than stored, so its key is absent.
		if (positiveLabel != null) {
			args.putString("positive-button-label", positiveLabel);
		}
		
		if (negativeLabel != null) {
			args.putString("negative-button-label", negativeLabel);
		}
		
		ConfirmDialog confirmDialog = new ConfirmDialog();
		confirmDialog.setArguments(args);
		// The actions live only on this instance, not in the arguments.
		confirmDialog.positiveAction = positiveAction;
		confirmDialog.negativeAction = negativeAction;
		return confirmDialog;
	}
}
