/*
 * Adapts a BaseWidget presenter to a RecyclerView view holder. Binding pushes the item and card
 * params into the presenter and refreshes it. start and stop forward resume and pause once per
 * transition, and unbind detaches the presenter.
 */
package app.weather.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBexCard;

public abstract class CardViewHolder extends RecyclerView.ViewHolder{

    private BaseWidget presenter;
    private boolean started;

    public CardViewHolder(BaseWidget presenter) {
        super(presenter.getView());
        this.presenter=presenter;
        // The layout listener is only attached if the presenter is already loaded when the holder
        // is created.
        if(presenter.isLoaded())
            this.presenter.getView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) );
    }

    public void bindWithContext(Context context, PelnoBexCard card, Object item, int index) {
        presenter.setData(item);
        presenter.bindArgs(context, card.getParams());
        presenter.onRefresh();
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout listeners fire on every layout pass; only passes where the bounds actually
        // changed are forwarded.
        if(left!=oldLeft || top!=oldTop || right!=oldRight || bottom!=oldBottom) {
            presenter.onLayoutChanged(left,top,right,bottom);
        }
    }

    public void bind(PelnoBexCard card, Object item, int index) {
        bindWithContext(presenter.getView().getContext(), card, item, index);
    }

    public BaseWidget getPresenter() {
        return presenter;
    }

    public void start() {
        // The started flag makes repeated start or stop calls no-ops, so onResume and onPause stay
        // paired.
        if(!started) {
            getPresenter().onResume();
            started=true;
        }
    }

    public void stop() {
        if(started){
            getPresenter().onPause();
            started=false;
        }
    }

    public void unbind() {
        presenter.onDetach();

    }
}
