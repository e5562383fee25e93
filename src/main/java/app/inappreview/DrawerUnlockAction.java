/*
 * Wraps a DrawerLayout in a no-argument Kotlin function that, when invoked, sets the drawer's lock
 * mode to unlocked and returns Unit; InAppReviewPrompt hands one to the review flow.
 */
package app.inappreview;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DrawerUnlockAction extends Lambda implements Function0 {
    final DrawerLayout layout;

    DrawerUnlockAction(DrawerLayout layout) {
        super(0);
        this.layout = layout;
    }

    public final void unlockDrawer() {
        layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public Object invoke() {
        this.unlockDrawer();
        return Unit.INSTANCE;
    }
}
