/*
 * Turns each upstream Trigger into a confirmation dialog and emits the user's choice. For every
 * trigger a fresh Observable is created whose subscription inflates the password layout and shows
 * a Material dialog; confirming emits a PasswordInput with the field's text, and cancelling ends
 * the stream with an error. Social accounts, as the AuthSession reports them, get a different
 * message and no visible password field. Since a dialog is built here, subscription must happen on
 * the Android main thread.
 */
package app.auth2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensavel.WeatherEyeAndroid.R;

import app.core.log.Logger2;
import app.di4.InjectionException;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class ConfirmPasswordTransformer implements ObservableTransformer<Trigger, PasswordInput> {
    private Context context;
    private AuthSession authSession;

    public ConfirmPasswordTransformer(Context _context, AuthSession _authSession) {
        context = _context;
        authSession = _authSession;
    }

    private static void onPositiveClick(ObservableEmitter<PasswordInput> emitter, EditText editText, DialogInterface dialogInterface, int which) {
        Logger2.getInstance().debug("Delete", "ConfirmPassword-BUTTON_POSITIVE");
        // The text is read at click time; for a social account the field is hidden, but whatever
        // text it holds is still sent.
        emitter.onNext(new PasswordInput(editText.getText().toString()));
    }

    private static void onNegativeClick(ObservableEmitter<PasswordInput> emitter, DialogInterface dialogInterface, int which) {
        Logger2.getInstance().debug("Delete", "ConfirmPassword-BUTTON_NEGATIVE");
        // Cancelling signals an error instead of a value, so downstream steps such as the deletion
        // never run and subscribers receive InjectionException.
        emitter.onError(new InjectionException());
    }

    private void showPasswordDialog(ObservableEmitter<PasswordInput> emitter) {
        // Null parent because the view is handed to the dialog builder, which hosts it.
        View view = LayoutInflater.from(context).inflate(R.layout.text_input_password_dialog, null, false);
        EditText editText = (EditText) view.findViewById(R.id.input);
        boolean isSocial = authSession.isSocialAccount();
        Logger2.getInstance().debug("Delete", "ConfirmPassword-isSocial: " + isSocial);
        // GONE rather than INVISIBLE, so the hidden field takes no space in the dialog.
        editText.setVisibility(isSocial ? View.GONE : View.VISIBLE);
        new MaterialAlertDialogBuilder(context)
                .setMessage(isSocial ? R.string.my_account_social_delete_account_confirmation : R.string.my_account_delete_account_confirmation)
                .setView(view)
                .setPositiveButton(
                        R.string.confirm,
                        (dialogInterface, which) -> {
                            onPositiveClick(emitter, editText, dialogInterface, which);
                        })
                .setNegativeButton(
                        android.R.string.cancel,
                        (dialogInterface, which) -> {
                            onNegativeClick(emitter, dialogInterface, which);
                        })
                .create()
                .show();
    }

    private ObservableSource<PasswordInput> createPasswordPrompt(Trigger trigger) {
        return Observable.<PasswordInput>create(dialogEmitter -> {
            showPasswordDialog(dialogEmitter);
        });
    }

    @Override
    public ObservableSource<PasswordInput> a(Observable<Trigger> upstream) {
        // flatMap lets each trigger open its own dialog and merges all the answers into one
        // stream.
        return upstream.flatMap(trigger -> {
            return createPasswordPrompt(trigger);
        });
    }
}
