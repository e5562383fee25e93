/*
 * Base holder for list items drawn by a ComposeView; subclasses implement bind, which receives the
 * expandable model and a ready callback. The constructor fixes the composition's lifetime and its
 * layout size, and subclasses can set a background color.
 */
package app.forecast.adapter;

import androidx.compose.ui.platform.ViewCompositionStrategy;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.android.common.model.ExpandableViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.di4.ResourceUtils;

public abstract class ExpandableComposeViewHolder extends RecyclerView.ViewHolder {
    public static final int COMPOSE_FLAGS = ComposeView.$stable;
    private final ComposeView composeView;

    public abstract void bind(ExpandableViewModel viewModel, Function0 ready);

    public ExpandableComposeViewHolder(ComposeView composeView) {
        super(composeView);
        Intrinsics.checkNotNullParameter(composeView, "composeView");
        this.composeView = composeView;
        // Disposes the composition only when the view tree's lifecycle owner is destroyed, not
        // when the item scrolls away and is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height taken from the content.
        composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    }

    protected final void setBackgroundColor(int backgroundColor) {
        this.composeView.setBackground(ResourceUtils.createColorDrawable(Color.BLACK, backgroundColor));
    }
}
