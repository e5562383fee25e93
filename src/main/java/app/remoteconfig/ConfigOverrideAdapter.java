/*
 * Top-level adapter showing one card per config group, reading the count and each model directly
 * from the presenter whenever asked. The presenter is also handed to every group holder as its
 * ConfigValueChangedListener, so checkbox toggles and nested value edits all flow back to it.
 */
package app.remoteconfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.android.remoteconfig.model.ConfigOverrideModel;

import config.override.ConfigOverridePresenter;

import kotlin.jvm.internal.Intrinsics;

import resources.ResourceIds;

public final class ConfigOverrideAdapter extends RecyclerView.Adapter {

    private final ConfigOverridePresenter presenter;


    public ConfigOverrideAdapter(ConfigOverridePresenter configOverrideManager) {
        Intrinsics.checkNotNullParameter(configOverrideManager, "presenter");
        this.presenter = configOverrideManager;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Read live from the presenter, so after its models change the adapter must be notified to
        // stay in step.
        return this.presenter.getModelCount();
    }

    public void bindItem(final ConfigOverrideViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final ConfigOverrideModel model = this.presenter.getModel(position);

        // Name, override flag and entry list go to the holder, which forwards the entries to its
        // nested adapter.
        holder.bind(
                model.getName(),
                model.isOverridden(),
                model.getItems()
        );

    }

    @Override
    public ConfigOverrideViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View cardView = LayoutInflater.from(viewGroup.getContext()).inflate(ResourceIds.firstLayoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(cardView, "cardView");

        // The presenter serves as the change listener for both the group checkbox and the nested
        // value fields.
        return new ConfigOverrideViewHolder(cardView, this.presenter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindItem((ConfigOverrideViewHolder) viewHolder, position);

    }
}
