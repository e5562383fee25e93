package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * This class implements a simple graph of highs and lows for the long-term
 * weather forecast detail view. It calls into the long-term detail screen to
 * get the period count and the period views.
 */
public class LongTermDetailGraph extends HorizontalScrollView {

    private Paint highsPaint;
    private Paint lowsPaint;
    private Float[] highValues;
    private Float[] lowValues;
    private Float minValue;
    private Float valueRange;
    private Handler pendingHandler;
    
    public LongTermDetailGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        Resources res = context.getResources();
        
        // init paints
        highsPaint = new Paint();
        highsPaint.setColor(res.getColor(R.color.long_term_graph_highs));
        highsPaint.setStrokeWidth(6);
        highsPaint.setAntiAlias(true);
        lowsPaint = new Paint();
        lowsPaint.setColor(res.getColor(R.color.long_term_graph_lows));
        lowsPaint.setStrokeWidth(6);
        lowsPaint.setAntiAlias(true);
        
        // init values
        int periodCount = LongTermDetailScreen.getPeriodCount();
        // Both arrays are sized once from the period count here, while clear() and setData()
        // re-read the count on every call, so the count must not grow after construction.
        highValues = new Float[periodCount];
        lowValues = new Float[periodCount];
        minValue = null;
        valueRange = null;
        pendingHandler = null;
    }
    
    /**
     * Clears the contents of this view, causing a redraw.
     */
    public final void clear() {
        int periodCount = LongTermDetailScreen.getPeriodCount();
        for (int i = 0; i < periodCount; i += 1) {
            highValues[i] = null;
            lowValues[i] = null;
        }
        minValue = null;
        valueRange = null;
        pendingHandler = null;
        invalidate();
    }
    
    /**
     * This method allows the host to specify high and low temperature values to graph.
     * The graph position is based on these values and the min and range values passed.
     * @param highs Array of highs, one per period.
     * @param lows Array of lows, one per period.
     * @param min The minimum value in either the highs or lows arrays.
     * @param range The difference between the lowest and highest values in the highs and lows arrays.
     * @param handler A handler that, after the next draw, is sent the index of the selected
     * period, or -1 if none is selected.
     */
    public final void setData(Integer[] highs, Integer[] lows, double min, double range, Handler handler) {
        int periodCount = LongTermDetailScreen.getPeriodCount();
        for (int i = 0; i < periodCount; i += 1) {
            // Null periods stay null and are bridged while drawing. highs and lows must hold at
            // least one entry per period.
            highValues[i] = (highs[i] != null ? (float) highs[i].intValue() : null);
            lowValues[i] = (lows[i] != null ? (float) lows[i].intValue() : null);
        }
        minValue = (float) min;
        valueRange = (float) range;
        pendingHandler = handler;
        invalidate();
    }
    
    /** @see HorizontalScrollView#dispatchDraw(Canvas) */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        
        // draw values if we are set up for that
        if (minValue != null && valueRange != null) {
            // find useful dimensions
            float scale = getRootView().findViewById(LongTermDetailScreen.getPeriodId(0)).findViewById(R.id.graph_surface).getMeasuredHeight()
                / valueRange;
    
            // draw highs and lows
            int periodCount = LongTermDetailScreen.getPeriodCount();
            // Only whether these seeds are null matters: when period 0 has a value, thisHigh and
            // thisLow are computed from it, not taken from these.
            Float lastHigh = highValues[0];
            Float lastHighX = null;
            Float lastLow = lowValues[0];
            Float lastLowX = null;
            int pendingIndex = -1;
            // Each pass draws the segment between period i and i + 1, so a count of 0 or 1 draws
            // nothing and reports -1.
            for (int i = 0; i < periodCount - 1; i += 1) {
                View leftView = getRootView().findViewById(LongTermDetailScreen.getPeriodId(i));
                View rightView = getRootView().findViewById(LongTermDetailScreen.getPeriodId(i + 1));
                
                // check to see if a period is selected
                if (pendingHandler != null && pendingIndex == -1) {
                    if (leftView.isSelected()) {
                        pendingIndex = i;
                    } else if (rightView.isSelected()) {
                        pendingIndex = i + 1;
                    }
                }
                
                // Integer division happens before the float conversion, so the centre is rounded
                // down to a whole pixel.
                float thisX = (leftView.getRight() + leftView.getLeft()) / 2;
                float nextX = (rightView.getRight() + rightView.getLeft()) / 2;
                // Maps a value to y with the lowest value at the bottom. Example: height 120,
                // range 20, min 10 gives scale 6, so 10 maps to y 120 and 30 maps to y 0. A
                // missing current value reuses the last known point, so the line bridges the gap
                // from lastHighX.
                Float thisHigh = (highValues[i] != null ?
                    (valueRange - (highValues[i] - minValue)) * scale : lastHigh);
                Float nextHigh = (highValues[i + 1] != null ?
                    (valueRange - (highValues[i + 1] - minValue)) * scale : null);
                if (thisHigh != null && nextHigh != null) {
                    float startX = (highValues[i] != null ? thisX : lastHighX);
                    canvas.drawLine(startX, thisHigh, nextX, nextHigh, highsPaint);
                }
                // Remembers the most recent known point so a later segment can start from it
                // across missing periods.
                if (nextHigh != null) {
                    lastHigh = nextHigh;
                    lastHighX = nextX;
                } else if (highValues[i] != null) {
                    lastHigh = thisHigh;
                    lastHighX = thisX;
                }
                
                // Same mapping and gap bridging as for the highs.
                Float thisLow = (lowValues[i] != null ?
                    (valueRange - (lowValues[i] - minValue)) * scale : lastLow);
                Float nextLow = (lowValues[i + 1] != null ?
                    (valueRange - (lowValues[i + 1] - minValue)) * scale : null);
                if (thisLow != null && nextLow != null) {
                    float startX = (lowValues[i] != null ? thisX : lastLowX);
                    canvas.drawLine(startX, thisLow, nextX, nextLow, lowsPaint);
                }
                if (nextLow != null) {
                    lastLow = nextLow;
                    lastLowX = nextX;
                } else if (lowValues[i] != null) {
                    lastLow = thisLow;
                    lastLowX = thisX;
                }
            }
            
            // The handler gets the selection index once per setData(), after the first draw with
            // data. Clearing it keeps later redraws from sending again.
            if (pendingHandler != null) {
                pendingHandler.sendEmptyMessage(pendingIndex);
                pendingHandler = null;
            }
        }
    }
    
}
