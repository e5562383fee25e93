/*
 * Base holder that keeps a root view, either inflated from a layout resource or passed in, and
 * routes it through the overridable setView.
 */
package app.account.handler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder {

    protected View rootView;

    public BaseViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int layoutRes) {

        View view = layoutInflater.inflate(layoutRes, parent, false);
        bindView(view);
    }

    public BaseViewHolder(View view) {
        bindView(view);
    }

    private void bindView(View view) {

        this.rootView = view;

        // setView runs during construction, so a subclass override runs before the subclass
        // constructor body.
        setView(view);
    }

    public View getView() {
        return this.rootView;
    }

    public void setView(View view) {
        this.rootView = view;
    }

}
