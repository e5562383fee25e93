/*
 * A RecyclerView adapter whose item count and bound cards come from a single list field filled by
 * setPelnoBex, together with a payload object set separately. Binding hands each holder its card,
 * the current payload and its position, and recycling calls unbind. Both setters call
 * notifyDataSetChanged so the whole list rebinds.
 */
package app.di4;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.view.CardViewHolder;

import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBex;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBexCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cards of one PelnoBex. The holders that subclasses create must all be
 * CardViewHolder, or binding and recycling throw ClassCastException.
 */
public abstract class PelnoBexAdapter extends RecyclerView.Adapter {

    private List cards;

    private Object payload;

    @Override
    public int getItemCount() {
        return getCards().size();
    }

    protected List getCards() {
        // A null list, from a null PelnoBex or from getCardList returning null, becomes an empty
        // list here, so the item count is 0 instead of a NullPointerException.
        if (cards == null) {
            cards = new ArrayList<PelnoBexCard>();
        }

        return cards;
    }

    public void bindCard(CardViewHolder holder, int position) {
        // The payload stays null until setPayload runs, and every holder receives the same payload
        // object.
        holder.bind((PelnoBexCard) getCards().get(position), payload, position);
    }

    public void releaseCard(CardViewHolder holder) {
        holder.unbind();
    }

    public void setPayload(Object payload) {
        this.payload = payload;
        notifyDataSetChanged();
    }

    public void setPelnoBex(PelnoBex grid) {
        cards = (grid != null) ? grid.getCardList() : null;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((CardViewHolder)holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseCard((CardViewHolder)holder);
    }
}
