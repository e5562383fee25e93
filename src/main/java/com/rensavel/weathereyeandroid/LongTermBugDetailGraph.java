/*
 * Draws two polylines, one for high values and one for low values, over a horizontally scrolling
 * row of period views, and reports which period is selected. setData converts the integer inputs,
 * shows or hides each period view, and stores the vertical scale, then requests a redraw.
 * dispatchDraw draws the children first and then the lines on top, with each point centred on its
 * period view. clear empties the data so that nothing is drawn. The period views are looked up by
 * id from the root view, so this view must be attached with those views present before setData or
 * a draw.
 */
package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class LongTermBugDetailGraph extends HorizontalScrollView {

    /**
     * One slot per period, where null means that period has no reading; the constructor sizes
     * these arrays once from the period count.
     */
    private Float[] highValues;
    private Float[] lowValues;
    private Paint   highsPaint;

    private Paint  lowsPaint;
    /**
     * While either of these is null, dispatchDraw returns before drawing any lines.
     */
    private Float  minValue;
    private Float  valueRange;
    /**
     * Receives the selected period index once, after the next draw that follows setData.
     */
    private Handler selectionHandler;

    public LongTermBugDetailGraph(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = context.getResources();

        // Paints
        highsPaint = new Paint();
        highsPaint.setColor(res.getColor(R.color.long_term_graph_highs));
        highsPaint.setStrokeWidth(6);
        highsPaint.setAntiAlias(true);

        lowsPaint = new Paint();
        lowsPaint.setColor(res.getColor(R.color.long_term_graph_lows));
        lowsPaint.setStrokeWidth(6);
        lowsPaint.setAntiAlias(true);

        // clear, setData and dispatchDraw all loop to this same count, so it must not grow after
        // construction.
        int periodCount = LongTermBugDetailScreen.getPeriodCount();
        highValues = new Float[periodCount];
        lowValues = new Float[periodCount];
        minValue = null;
        valueRange = null;
        selectionHandler = null;
    }

    public final void clear() {
        final int periodCount = LongTermBugDetailScreen.getPeriodCount();
        for (int i = 0; i < periodCount; ++i) {
            highValues[i] = null;
            lowValues[i] = null;
        }

        minValue = null;
        valueRange = null;
        selectionHandler = null;
        invalidate();
    }

    /**
     * Both input arrays need at least periodCount entries, because each index up to that count is
     * read.
     */
    public final void setData(Integer[] newHighValues, Integer[] newLowValues, double minValue,
            double valueRange, Handler selectionHandler) {

        final int periodCount = LongTermBugDetailScreen.getPeriodCount();
        for (int i = 0; i < periodCount; ++i) {
            highValues[i] = newHighValues[i] == null ? null : Float.valueOf(newHighValues[i].intValue());
            lowValues[i] = newLowValues[i] == null ? null : Float.valueOf(newLowValues[i].intValue());

            // Hide periods that have neither a high nor a low value
            if (highValues[i] == null && lowValues[i] == null) {

                View periodView = getRootView()
                        .findViewById(LongTermBugDetailScreen.getPeriodId(i));
                periodView.setVisibility(View.GONE);

            } else {

                View periodView = getRootView()
                        .findViewById(LongTermBugDetailScreen.getPeriodId(i));
                periodView.setVisibility(View.VISIBLE);

            }
        }

        this.minValue = (float) minValue;
        this.valueRange = (float) valueRange;
        this.selectionHandler = selectionHandler;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        Float y1High = null,
        y2High = null;
        Float y1Low = null,
        y2Low = null;
        // Stays -1 when no period view is selected, and that -1 is still sent to the handler.
        int selected = -1;

        if (minValue == null || valueRange == null) return;

        View firstPeriodView = getRootView()
                .findViewById(LongTermBugDetailScreen.getPeriodId(0));

        int maxHeightPx = firstPeriodView.findViewById(R.id.graph_surface).getMeasuredHeight();
        // A value equal to minValue maps to maxHeightPx, at the bottom, and minValue + valueRange
        // maps to 0, at the top. For example, a height of 200 and a range of 40 give 5 px per
        // unit, so a value of 30 with a minimum of 10 lands at y = 5 * (40 - 20) = 100.
        float pxPerValue = maxHeightPx / valueRange;

        final int periodCount = LongTermBugDetailScreen.getPeriodCount();
        y1High = highValues[0];
        y1Low = lowValues[0];
        Float x0High = null;
        Float x0Low = null;

        // Each pass draws the segment from period i to period i + 1, so the last period is only
        // ever an end point.
        for (int i = 0; i < periodCount - 1; ++i) {
            View period1View = getRootView()
                    .findViewById(LongTermBugDetailScreen.getPeriodId(i));
            View period2View = getRootView().findViewById(
                    LongTermBugDetailScreen.getPeriodId(i + 1));

            // If a selection handler was provided, find the selected period
            if (selectionHandler != null && selected == -1) {
                if (period1View.isSelected()) {
                    selected = i;
                } else if (period2View.isSelected()) {
                    selected = i + 1;
                }
            }

            // The x coordinate is the horizontal centre of the period view. Integer division makes
            // 101 + 250 give 175.
            float yt = (period1View.getRight() + period1View.getLeft()) / 2;
            float yt1 = (period2View.getRight() + period2View.getLeft()) / 2;

            if (highValues[i] != null) {
                y1High = pxPerValue * (valueRange - (highValues[i] - minValue));
            }
            y2High = null;
            if (highValues[i + 1] != null) {
                y2High = pxPerValue * (valueRange - (highValues[i + 1] - minValue));
            }

            if (y1High != null && y2High != null) {
                // When the value at i is missing, the segment starts from x0High, the last point
                // drawn. With highs at periods 0 and 2 and none at 1, a single line runs from the
                // centre of 0 to the centre of 2.
                canvas.drawLine(highValues[i] != null ? yt : x0High, y1High, yt1, y2High, highsPaint);
            }
            if (y2High != null) {
                x0High = yt1;
            } else {
                // With no next value, y2High carries the last known y forward so that a later
                // segment can start from it.
                if (highValues[i] != null) {
                    x0High = yt;
                    y2High = y1High;
                } else {
                    y2High = y1High;
                }
            }

            if (lowValues[i] != null) {
                y1Low = pxPerValue * (valueRange - (lowValues[i] - minValue));
            }
            y2Low = null;
            if (lowValues[i + 1] != null) {
                y2Low = pxPerValue * (valueRange - (lowValues[i + 1] - minValue));
            }

            if (y1Low != null && y2Low != null) {
                canvas.drawLine(lowValues[i] != null ? yt : x0Low, y1Low, yt1, y2Low, lowsPaint);
            }
            if (y2Low != null) {
                x0Low = yt1;
            } else {
                if (lowValues[i] != null) {
                    x0Low = yt;
                    y2Low = y1Low;
                } else {
                    y2Low = y1Low;
                }
            }
            // Moves the carried end point into the start point for the next pair.
            y1Low = y2Low;
            y1High = y2High;
        }

        // Clearing the handler after one send means later redraws do not report the selection
        // again.
        if (selectionHandler != null) {
            selectionHandler.sendEmptyMessage(selected);
            selectionHandler = null;
        }
    }
}
