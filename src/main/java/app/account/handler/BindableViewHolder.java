/*
 * View holder inflated from a layout resource that subclasses fill from any data object through
 * bind.
 */
package app.account.handler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * class responsible to hold ViewHolder data connections
 */
public abstract class BindableViewHolder extends BaseViewHolder{

    public BindableViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        super(inflater, parent, layoutRes);
    }

    public abstract void bind(Object data);

}
