/*
 * Function0 wrapper that forwards each invoke to the stored onClose and returns Unit; daldeVelCard
 * remembers one per onClose and hands it to n0_2.a.
 */
package notification;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CloseClickAction extends Lambda implements Function0 {
    final Function0 onClose;

    CloseClickAction(Function0 onClose) {
        super(0);
        this.onClose = onClose;
    }

    public final void doClick() {
        onClose.invoke();
    }

    @Override
    public Object invoke() {
        doClick();
        return Unit.INSTANCE;
    }
}
