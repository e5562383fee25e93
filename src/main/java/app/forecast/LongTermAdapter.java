/*
 * Shows up to maxItems long-term forecast cells from a list supplied through setModels. Each cell
 * is inflated from the period card layout into a LongTermCellViewHolder that shares the adapter's
 * Glide RequestManager. Because getItemCount caps the count at maxItems, positions past the cap
 * are never bound. setModels replaces the whole list and signals a full data change rather than
 * per-item changes.
 */
package app.forecast;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel;
import com.rensavel.android.features.weather.longterm.view.LongTermCellBaseViewHolder;
import com.rensavel.android.features.weather.longterm.view.LongTermCellViewHolder;

import app.core.log.Logger2;

import app.ui.system.TextUtilsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public final class LongTermAdapter
extends RecyclerView.Adapter {
    private final int maxItems;
    private final RequestManager requestManager;
    /**
     * Null until setModels is first called, and a null list counts as zero items.
     */
    private List models;
    private static final String TAG;
    public static final Companion Companion;
    public static final int STABILITY;

    public LongTermAdapter(int maxItems, RequestManager requestManager) {
        s_2.j(requestManager, "requestManager");
        this.maxItems = maxItems;
        this.requestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        // Example: maxItems 5 with 12 models shows 5 rows, and with 3 models shows 3.
        return this.models == null ? 0 : Math.min(this.maxItems, this.models.size());
    }

    public void bindItem(LongTermCellBaseViewHolder longTermCellBaseViewHolder, int position) {
        s_2.j(longTermCellBaseViewHolder, (String)"viewHolder");
        if (this.models != null) {
            List list = this.models;
            // Elements must be LongTermCellViewModel, or the cast throws. A null element skips
            // bindCell, so the holder keeps whatever it last showed.
            LongTermCellViewModel model = (LongTermCellViewModel)list.get(position);
            if (model != null) {
                longTermCellBaseViewHolder.bindCell(model);
            }
        }
    }

    @Override
    public LongTermCellBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        s_2.j(parent, (String)"parent");
        View view = TextUtilsKt.inflateView(R.layout.long_term_card_period, parent, false);
        return new LongTermCellViewHolder(view, this.requestManager);
    }

    public final void setModels(List list) {
        Logger2.getInstance().debug(TAG, "setModel called");
        this.models = list;
        // Rebinds every visible row, since no finer change is reported.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LongTermCellBaseViewHolder) holder, position);
    }

    static {
        Companion = new Companion(null);
        STABILITY = 8;
        // Simple class name used as the tag in the setModels debug log.
        TAG = LongTermAdapter.class.getSimpleName();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
