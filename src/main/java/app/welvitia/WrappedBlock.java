/*
 * Adapts a callback that returns nothing to a pending block that always returns false, so
 * onContentChanged runs it once and then removes it.
 */
package app.welvitia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WrappedBlock extends Lambda implements Function0 {
    final Function0 block;

    WrappedBlock(Function0 block) {
        super(0);
        this.block = block;
    }

    @Override
    public final Boolean invoke() {
        block.invoke();
        return Boolean.FALSE;
    }
}
