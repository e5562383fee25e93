/*
 * Runs the password-reset flow from a host view. showDialog posts to the root view, builds the
 * email dialog once and reuses it, resetting the binding model and disabling Confirm each time it
 * shows. The stream from n9.c_2.a over the email field skips its first item and is debounced by
 * one second. It is then mapped through EmailErrorConsumer, which is given the model's email-error
 * field, to a Boolean that enables Confirm. Confirm shows a non-cancelable loading dialog and
 * sends a ForgotPasswordRequest. The result, handled on the main thread, hides the loader and
 * keyboard, then shows a sent snackbar, a not-found dialog, a too-many-attempts dialog or a
 * server-error snackbar.
 */
package app.account.handler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.core.log.Logger2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.unified.fragments.LoadingDialog;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.ForgotPasswordBindingModel;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.binding2.ForgotPasswordBinding2;

import app.signin.ForgotPasswordRequest;
import app.signin.ForgotPasswordTransformer;
import app.signin.SignInResult;

import app.di4.ResourceUtils;

import validation.EmailErrorConsumer;
import reactive.BackpressureMode;
import reactive.DialogObservable;
import schedulers.AppSchedulers;

public class ForgotPasswordController {
    private static final String TAG = "n";
    private final View rootView;
    private final ForgotPasswordBindingModel viewModel;
    /**
     * Holds a dialog only while a request is in flight; null otherwise.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built on the first showing and then kept, so later showings reuse the same dialog, binding
     * and validation subscription.
     */
    private AlertDialog dialog;

    public ForgotPasswordController(View rootView) {
        this.rootView = rootView;
        viewModel = new ForgotPasswordBindingModel();
    }

    private static void dismissSnackbar(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    /**
     * Any exception while building or showing the dialog is logged instead of propagating.
     */
    private static void showTooManyAttemptsDialog(Activity activity) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(R.string.forgot_password_title);
            builder.setMessage(R.string.forgot_password_too_many_appempts);

            // Add the positive response buttons
            builder.setPositiveButton(android.R.string.ok, null);
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(TAG, e.getMessage(), e);
        }
    }

    /**
     * Not cancelable, so back cannot hide the loader before the result arrives.
     */
    private void showLoadingDialog(Context context) {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void buildEmailDialog(Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(R.string.forgot_password_title);
        builder.setMessage(R.string.forgot_password_message);
        builder.setCancelable(false);

        // rootView is passed only for layout params, and the dialog view is not attached to it;
        // the cast requires rootView to be a ViewGroup.
        ForgotPasswordBinding2 binding = (ForgotPasswordBinding2) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.text_input_email_dialog,
                (ViewGroup) rootView, false);
        binding.setModel(viewModel);

        View dialogView = binding.getRoot();

        EditText editText = dialogView.findViewById(R.id.input);
        // skip(1) drops the stream's first item and debounce waits for one second without new
        // items. LATEST keeps only the newest value when the consumer lags, so Confirm tracks the
        // latest email.
        n9.c_2.a(editText)
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .toFlowable(BackpressureMode.LATEST)
                .map(new EmailErrorConsumer(viewModel.getEmailError()))
                .observeOn(AppSchedulers.mainThread())
                .subscribe(this::setConfirmEnabled);

        builder.setView(dialogView);

        builder.setPositiveButton(R.string.confirm, (dialogInterface, i) -> submitResetRequest(activity, dialogInterface, i));

        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> onDialogCancel(activity, dialogInterface, i));

        // Create the alert dialog
        dialog = builder.create();
    }

    /**
     * The field is cleared after dismissing, so a repeated call is a no-op.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Uses the root view's window token; does nothing without a root view or an input method
     * manager.
     */
    private void hideKeyboard(Context context) {
        if (rootView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    /**
     * Posts the email-not-found dialog to the root view's queue, skipping it when the activity is
     * null or finishing.
     */
    private void showInvalidEmailSnackbar(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (rootView == null) {
            return;
        }

        rootView.post(() -> showEmailNotFoundDialog(activity));
    }

    private void showEmailSentSnackbar(Context context) {
        if (rootView == null) {
            return;
        }

        ViewGroup vg = (ViewGroup) rootView;
        // The snackbar anchors to the root's first child; with no child, nothing is shown.
        View view = vg.getChildAt(0);
        if (view != null) {
            Snackbar snackbar = ResourceUtils.makeSnackbar(view, context.getResources().getString(R.string.forgot_password_email_sent));
            // Unlike the server-error snackbar, this action also hides the keyboard.
            snackbar.setAction(context.getString(R.string.dismiss),
                    view1 -> onSnackbarActionClicked(snackbar, context, view1));
            if (!snackbar.isShownOrQueued()) {
                snackbar.show();
            }
        }
    }

    private void showServerErrorSnackbar(Context context) {
        if (rootView == null) {
            return;
        }

        ViewGroup vg = (ViewGroup) rootView;
        View view = vg.getChildAt(0);

        if (view != null) {
            Snackbar snackbar = ResourceUtils.makeSnackbar(view, context.getString(R.string.server_error));
            snackbar.setAction(R.string.dismiss,
                    view1 -> dismissSnackbar(snackbar, view1));
            if (!snackbar.isShownOrQueued()) {
                snackbar.show();
            }
        }
    }

    private void showRequestLimitDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (rootView == null) {
            return;
        }

        rootView.post(() -> showTooManyAttemptsDialog(activity));
    }

    /**
     * Receives the validation result on the main thread. getButton returns null until the dialog
     * has been shown, so results before that change nothing.
     */
    private void setConfirmEnabled(Boolean aBoolean) {
        if (dialog != null) {
            View saveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (saveBtn != null) {
                saveBtn.setEnabled(aBoolean);
            }
        }
    }

    private void handleResetResult(Activity activity, SignInResult result) {
        // Every outcome hides the loader and keyboard first; any code other than SUCCESS,
        // INVALID_EMAIL and REQUEST_LIMIT shows the server-error snackbar.
        if (result.getResult() == SignInResult.ResultCode2.SUCCESS) {
            hideLoadingDialog();
            hideKeyboard(activity);
            showEmailSentSnackbar(activity);
        } else if (result.getResult() == SignInResult.ResultCode2.INVALID_EMAIL) {
            hideLoadingDialog();
            hideKeyboard(activity);
            showInvalidEmailSnackbar(activity);
        } else if (result.getResult() == SignInResult.ResultCode2.REQUEST_LIMIT) {
            hideLoadingDialog();
            hideKeyboard(activity);
            showRequestLimitDialog(activity);
        } else {
            hideLoadingDialog();
            hideKeyboard(activity);
            showServerErrorSnackbar(activity);
        }
    }

    private void submitResetRequest(Activity activity, DialogInterface dialogInterface, int which) {
        showLoadingDialog(activity);
        DialogObservable.just(new ForgotPasswordRequest("YOUR_PROVIDER_ID",
                viewModel.getEmail().get().toLowerCase(Locale.CANADA).trim(),
                activity.getString(R.string.reset_password_template),
                activity.getString(R.string.reset_password_url)))
                .compose(new ForgotPasswordTransformer())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(signInResult -> handleResetResult(activity, signInResult));
    }

    /**
     * Hides the keyboard, then cancels and dismisses the dialog.
     */
    private void onDialogCancel(Activity activity, DialogInterface dialog, int which) {
        hideKeyboard(activity);
        dialog.cancel();
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void showEmailNotFoundDialog(Activity activity) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(R.string.forgot_password_title);
            builder.setMessage(R.string.forgot_password_email_not_found);

            // Add the positive response buttons
            builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dismissDialog(dialogInterface, i));
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(TAG, e.getMessage(), e);
        }
    }

    private void onSnackbarActionClicked(Snackbar snackbar, Context context, View view) {
        snackbar.dismiss();
        hideKeyboard(context);
    }

    /**
     * The model is reset on each showing so earlier input is cleared. Confirm is disabled only
     * after show(), because the button exists only once the dialog is shown.
     */
    private void showDialogOnUi(Activity activity) {
        if (dialog == null) {
            buildEmailDialog(activity);
        }

        if (dialog != null) {
            viewModel.reset();
            dialog.show();
            View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                button.setEnabled(false);
            }
        }
    }

    /**
     * Returns without effect for a null or finishing activity or a missing root view; posting runs
     * the dialog code on the root view's thread.
     */
    public void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (rootView == null) {
            return;
        }

        rootView.post(() -> showDialogOnUi(activity));

    }

}
