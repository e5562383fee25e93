/*
 * Toggles the historical card between its data view and an error message each time the observed
 * error value changes.
 */
package historical2;

import androidx.lifecycle.Observer;

final class ErrorMessageObserver implements Observer {

    final HistoricalAveragesCard card;

    ErrorMessageObserver(HistoricalAveragesCard card) {
        this.card = card;
    }

    public final void updateError(Integer errorString) {
        // A non-null value is a string resource id: the message turns VISIBLE and the card
        // INVISIBLE, which keeps its layout space, while null makes the message GONE.
        if (errorString != null) {
            HistoricalAveragesCard.getErrorMessageView(card).setVisibility(0);
            HistoricalAveragesCard.getErrorMessageView(card).setText(HistoricalAveragesCard.getResourceOverrider(card).getStringResource(errorString));
            HistoricalAveragesCard.getCardView(card).setVisibility(4);
        } else {
            HistoricalAveragesCard.getErrorMessageView(card).setVisibility(8);
            HistoricalAveragesCard.getCardView(card).setVisibility(0);
        }
    }

    @Override
    public void onChanged(Object value) {
        updateError((Integer) value);
    }
}
