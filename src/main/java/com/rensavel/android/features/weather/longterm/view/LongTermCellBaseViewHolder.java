/*
 * Defines the common base for long-term forecast rows: a RecyclerView holder whose subclasses fill
 * their views from one LongTermCellViewModel.
 */
package com.rensavel.android.features.weather.longterm.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel;

public abstract class LongTermCellBaseViewHolder
    extends RecyclerView.ViewHolder {

    public LongTermCellBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Subclasses must set every view they own, because a recycled holder keeps its old content.
     */
    public abstract void bindCell(LongTermCellViewModel longTermCellViewModel);
}
