/*
 * Shows a confirmation prompt for the player view model. onCreate inflates the layout and fills
 * the message from a format string and the handler's display name. The confirm button calls the
 * view model's playerHandler.confirm() and then dismisses, while the cancel button cancels. The
 * view model reference is dropped once the dialog leaves the window.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cb.Layouts;
import cb.Strings;
import cb.ViewIds;

import app.player2.PlayerViewModel;

public final class ConfirmDialog extends Dialog {
    private PlayerViewModel owner;

    public ConfirmDialog(Context context, PlayerViewModel playerViewModel) {
        super(context);
        this.owner = playerViewModel;
    }

    /**
     * Dialog.cancel() notifies any cancel listener before dismissing, which is how this path
     * differs from the plain dismiss used on confirm.
     */
    private void onCancel(View view) {
        cancel();
    }

    private void onConfirm(View view) {
        this.owner.playerHandler.confirm();
        dismiss();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layouts.confirmDialog);
        final ConfirmDialog dialog = this;
        findViewById(ViewIds.confirmButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.onConfirm(view);
            }
        });
        findViewById(ViewIds.cancelButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.onCancel(view);
            }
        });
        TextView textView = (TextView) findViewById(ViewIds.messageText);
        String fallbackName = getContext().getResources().getString(Strings.defaultDisplayName);
        String messageFormat = getContext().getResources().getString(Strings.confirmMessageFormat);
        // A null display name falls back to the defaultDisplayName string, so the format always
        // receives one non-null argument.
        String name = (String) this.owner.playerHandler.getDisplayName().getValue();
        textView.setText(String.format(messageFormat, name != null ? name : fallbackName));
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.owner = null;
    }
}
