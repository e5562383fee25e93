package app.di4;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rensavel.WeatherEyeAndroid.R;

/**
 * Card size presets. Height and line limit come from resources, so the values can differ per
 * device configuration.
 */
public enum CardSize {

    SMALL, MEDIUM, LARGE;
    
    /**
     * Set the height of the given image layout and text elements.
     * 
     * @param cardView Pass (null) to prevent changing the height
     * @param textView Pass (null) to prevent changing the height
     */
    public void applyCardSize(View imageLayout, CardView cardView, TextView textView, int screenWidth) {
        
        if (cardView != null) {
            // imageLayout must be non-null whenever cardView is given.
            int cardHeight = this.getCardHeight(cardView.getResources());
            // Compat padding adds space on both sides, so it is taken off the width. For example,
            // width 1080 with 8 px on each side leaves 1064 for the image.
            int horizontalMargin = (cardView.getUseCompatPadding()) ? cardView.getPaddingStart() + cardView.getPaddingEnd() : 0;

            // Calculate the image height from the card width
            int imageHeight = ResourceUtils.getHeight16x9(screenWidth - horizontalMargin);
            
            // Set the image layout height from the card size and image height.
            ViewGroup.LayoutParams layoutParams = imageLayout.getLayoutParams();
            // The layout gets the image height plus the card height. A layout without params is
            // left unchanged.
            if (layoutParams != null) layoutParams.height = imageHeight + cardHeight;
        }
        
        if (textView != null) {
            // The text view gets both the line limit and the card height.
            textView.setMaxLines(this.getMaxLines(textView.getResources()));
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams != null) layoutParams.height = this.getCardHeight(textView.getResources());
        }
    }
    
    /**
     * Get the card height for this CardSize.
     */
    public int getCardHeight(Resources resources) {
        // Every constant is handled, so this 0 is never returned.
        int cardHeight = 0;
        switch (this) {
            case SMALL : {
                cardHeight = resources.getDimensionPixelSize(R.dimen.card_height_small); 
                break; 
            }
            case MEDIUM : {
                cardHeight = resources.getDimensionPixelSize(R.dimen.card_height_medium); 
                break;
            }
            case LARGE : {
                cardHeight = resources.getDimensionPixelSize(R.dimen.card_height_large); 
                break;
            }
        }
        return cardHeight;
    }
    
    /**
     * Get the maximum line count for this CardSize.
     */
    public int getMaxLines(Resources resources) {
        int lineCount = 0;
        switch (this) {
            case SMALL : {
                lineCount = resources.getInteger(R.integer.card_max_lines_small); 
                break; 
            }
            case MEDIUM : {
                lineCount = resources.getInteger(R.integer.card_max_lines_medium); 
                break;
            }
            case LARGE : {
                lineCount = resources.getInteger(R.integer.card_max_lines_large); 
                break;
            }
        }
        return lineCount;
    }
}
