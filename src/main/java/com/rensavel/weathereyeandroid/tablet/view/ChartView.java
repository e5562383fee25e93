/*
 * Draws one cell of a horizontally tiled temperature chart, laying the superclass's precipitation
 * drawing over up to three lines: high, low and feels-like. Each line runs from the previous
 * cell's center through this cell's center to the next cell's center. For each line, onDraw has
 * buildCurvePath refill the shared linePath through valueToY, then drawCurve and drawPoint paint
 * it with the inherited paint. The min/max range, the temperatures and tempUnit must be set before
 * drawing. A touch hit-tests the same three polylines, stores the nearest as selectedLine, redraws
 * and reports it with position to the listener.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.tablet.util.CurveMath;
import com.rensavel.WeatherEyeAndroid.tablet.util.CustomFont;
import com.rensavel.WeatherEyeAndroid.tablet.util.FontLoader;

/**
 * ChartView used to draw a part of a chart.
 */
public class ChartView extends PrecipitationView
{
    /**
     * Reused for every line in a draw pass; buildCurvePath rewinds and rebuilds it before each
     * drawCurve call.
     */
    private Path linePath;
    private PathEffect cornerEffect;
    private PathEffect dashEffect;
    /**
     * Used only for the feels-like line, which onDraw always draws dashed.
     */
    private PathEffect composeEffect;

    /**
     * Temperatures are nullable: a null current value hides that line through the shouldDraw
     * methods, and a null previous or next value makes the line run flat on that side.
     */
    private Integer lowTemp;
    private Integer previousLowTemp;
    private Integer nextLowTemp;
    private int lowStrokeColor;
    private int lowFillColor;
    private float lowWidth;

    private Integer highTemp;
    private Integer previousHighTemp;
    private Integer nextHighTemp;
    private int highStrokeColor;
    private int highFillColor;
    private float highWidth;

    private Integer feelsLikeTemp;
    private Integer previousFeelsLikeTemp;
    private Integer nextFeelsLikeTemp;
    private int feelsLikeColor;
    private float feelsLikeWidth;

    private boolean drawFeelsLike;
    private boolean drawHigh;
    private boolean drawLow;

    /**
     * Circle radius in pixels; the temperature label's baseline also sits twice this value above
     * the point.
     */
    private int pointRadius = 7;
    /**
     * minTemp and maxTemp set the vertical scale in valueToY; neighbouring cells need the same
     * pair for their lines to meet at the shared border.
     */
    private int minTemp;
    private int maxTemp;
    /**
     * Line picked by the last touch; it is highlighted and labelled only while selected is true.
     */
    private ChartLine selectedLine;

    /**
     * Local flag used instead of View's own selection state, see isSelected.
     */
    private boolean selected;
    /**
     * drawPoint draws nothing while this is false, its default.
     */
    private boolean drawPoints;

    /**
     * Index of this cell, passed back to the listener with each selection change.
     */
    private int position;

    // This could be used if the left and right borders of the view do not align with the dividers.
    private int listDividerWidth;

    /**
     * Touch handling is active only while this is non-null.
     */
    private LineSelectionListener lineSelectionChangeListener;

    /**
     * Inside colour of an unselected point's ring.
     */
    private int circleFillColor;

    private CustomFont tempFont;
    private float tempTextSize;
    private float unitTextSize;

    private int tempTextColor;
    /**
     * Drawn after the number in the label; must be non-null whenever a line is selected, since
     * drawTempLabel measures it.
     */
    private String tempUnit;

    /**
     * This constructor reads no attributes, so colours stay 0 (transparent), widths and text sizes
     * stay 0, and drawCurve skips the zero fills.
     */
    public ChartView(Context context)
    {
        super(context);

        initPaints();
    }

    public ChartView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        initPaints();
        this.readAttributes(context, attrs);
    }

    /**
     * Extracts the attributes from a xml file.
     */
    private void readAttributes(Context context, AttributeSet attrs)
    {
        // Indices are positions in R.styleable.ChartView; an absent attribute leaves its field at
        // the default (0, or 7 for pointRadius).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChartView);

        if (a.hasValue(0))
        {
            feelsLikeColor = a.getColor(0, Color.WHITE);
        }

        if (a.hasValue(1))
        {
            highStrokeColor = a.getColor(1, Color.WHITE);
        }

        if (a.hasValue(2))
        {
            highFillColor = a.getColor(2, Color.WHITE);
        }

        if (a.hasValue(3))
        {
            lowStrokeColor = a.getColor(3, Color.WHITE);
        }

        if (a.hasValue(4))
        {
            lowFillColor = a.getColor(4, Color.WHITE);
        }

        if (a.hasValue(5))
        {
            // Line widths and the point radius are rounded to whole pixels, while the text sizes
            // below keep fractional pixels.
            feelsLikeWidth = a.getDimensionPixelSize(5, 2);
        }

        if (a.hasValue(6))
        {
            highWidth = a.getDimensionPixelSize(6, 2);
        }

        if (a.hasValue(7))
        {
            lowWidth = a.getDimensionPixelSize(7, 2);
        }

        if (a.hasValue(8))
        {
            circleFillColor = a.getColor(8, Color.WHITE);
        }

        if (a.hasValue(9))
        {
            pointRadius = a.getDimensionPixelSize(9, pointRadius);
        }

        if (a.hasValue(10))
        {
            tempTextColor = a.getColor(10, Color.WHITE);
        }

        if (a.hasValue(13))
        {
            tempFont = CustomFont.fromName(a.getString(13));
        }

        if (a.hasValue(11))
        {
            tempTextSize = a.getDimension(11, 20);
        }

        if (a.hasValue(12))
        {
            unitTextSize = a.getDimension(12, 14);
        }
    }

    @Override
    protected void initPaints()
    {
        super.initPaints();

        laserPrimary = false;

        linePath = new Path();
        cornerEffect = new CornerPathEffect(20);
        // Dashes of 10 px with 5 px gaps, composed with the corner effect for the dashed
        // feels-like line.
        dashEffect = new DashPathEffect(new float[]{10, 5}, 0);
        composeEffect = new ComposePathEffect(cornerEffect, dashEffect);
        selectedLine = ChartLine.NONE;

        this.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
        // All three lines start enabled; a null temperature still hides its line through the
        // shouldDraw methods.
        drawFeelsLike = true;
        drawHigh = true;
        drawLow = true;
    }

    public boolean shouldDrawLow()
    {
        return this.drawLow && lowTemp != null;
    }

    public boolean shouldDrawHigh()
    {
        return this.drawHigh && highTemp != null;
    }

    public boolean shouldDrawFeelsLike()
    {
        return this.drawFeelsLike && feelsLikeTemp != null;
    }

    /**
     * These getters unbox the Integer field, so they throw NullPointerException while that
     * temperature is unset.
     */
    public int getFeelsLikeTemp()
    {
        return feelsLikeTemp;
    }

    public int getHighTemp()
    {
        return highTemp;
    }

    public LineSelectionListener getLineSelectionChangeListener()
    {
        return lineSelectionChangeListener;
    }

    public int getListDividerWidth()
    {
        return listDividerWidth;
    }

    public int getLowTemp()
    {
        return lowTemp;
    }

    public int getMaxTemp()
    {
        return maxTemp;
    }

    @Override
    protected double getMaximumAllowedHeightPercentage() {
        return 0.3;
    }

    public int getMinTemp()
    {
        return minTemp;
    }

    public Integer getNextFeelsLikeTemp()
    {
        return nextFeelsLikeTemp;
    }

    public Integer getNextHighTemp()
    {
        return nextHighTemp;
    }

    public Integer getNextLowTemp()
    {
        return nextLowTemp;
    }

    public int getPosition()
    {
        return position;
    }

    public Integer getPreviousFeelsLikeTemp()
    {
        return previousFeelsLikeTemp;
    }

    public Integer getPreviousHighTemp()
    {
        return this.previousHighTemp;
    }

    public Integer getPreviousLowTemp()
    {
        return this.previousLowTemp;
    }

    public String getTempUnit()
    {
        return tempUnit;
    }

    /**
     * Reads the local flag; neither this nor setSelected changes View's own selected state or
     * requests a redraw, so callers must invalidate.
     */
    @Override
    public boolean isSelected()
    {
        return selected;
    }

    /**
     * Fills the area under linePath only when fillColor is non-zero (feels-like passes 0, so it is
     * never filled), then strokes it. paint is shared with the rest of the drawing, so the path
     * effect is cleared at the end to keep it off later circles and text.
     */
    private void drawCurve(Canvas canvas, float lineWidth, boolean dashedLine, int fillColor, int lineColor)
    {
        if (fillColor != 0)
        {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawPath(linePath, paint);
        }

        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);

        if (dashedLine)
        {
            paint.setPathEffect(composeEffect);
        }
        else
        {
            paint.setPathEffect(cornerEffect);
        }

        canvas.drawPath(linePath, paint);
        paint.setPathEffect(null);
    }

    /**
     * Draws the entire view.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        int width = this.getWidth();
        // Horizontal center of the cell where each point sits, and the half-width used to reach
        // the neighbouring centers.
        int scetion = width / 2;
        int height = this.getHeight();
        // Each y stays 0 when its line is skipped; the label code below uses these values.
        float highYReturn = 0;

        // High, low and feels-like are drawn in that order, so a later fill paints over an earlier
        // line.
        if (this.shouldDrawHigh())
        {
            highYReturn = buildCurvePath(this.previousHighTemp, this.highTemp, this.nextHighTemp, width, scetion, height);

            drawCurve(canvas, this.highWidth, false, this.highFillColor, this.highStrokeColor);
            drawPoint(canvas, highYReturn, ChartLine.HIGH, this.highStrokeColor, scetion);
        }

        float lowYReturn = 0;

        if (this.shouldDrawLow())
        {
            lowYReturn = buildCurvePath(this.previousLowTemp, this.lowTemp, this.nextLowTemp, width, scetion, height);

            drawCurve(canvas, this.lowWidth, false, this.lowFillColor, this.lowStrokeColor);
            drawPoint(canvas, lowYReturn, ChartLine.LOW, this.lowStrokeColor, scetion);
        }

        float feelsLikeYReturn = 0;

        if (this.shouldDrawFeelsLike())
        {
            feelsLikeYReturn = buildCurvePath(this.previousFeelsLikeTemp, this.feelsLikeTemp, this.nextFeelsLikeTemp, width, scetion, height);

            drawCurve(canvas, feelsLikeWidth, true, 0, feelsLikeColor);
            drawPoint(canvas, feelsLikeYReturn, ChartLine.FEELS_LIKE, this.feelsLikeColor, scetion);
        }

        // The switch checks only the draw flags, so the selected line's temperature must be
        // non-null here; it is unboxed to int for drawTempLabel.
        if (this.selected)
        {
            switch (selectedLine)
            {
                case NONE:
                    break;
                case HIGH:
                    if (this.drawHigh)
                    {
                        this.drawTempLabel(canvas, highYReturn, this.highTemp, scetion);
                    }
                    break;
                case LOW:
                    if (this.drawLow)
                    {
                        this.drawTempLabel(canvas, lowYReturn, this.lowTemp, scetion);
                    }
                    break;
                case FEELS_LIKE:
                    if (this.drawFeelsLike)
                    {
                        this.drawTempLabel(canvas, feelsLikeYReturn, this.feelsLikeTemp, scetion);
                    }
                    break;
            }
        }

        // Called last so the superclass drawing lies above the lines and the label.
        super.onDraw(canvas);
    }

    /**
     * Shows the temperature for the currently selected line.
     */
    private void drawTempLabel(Canvas canvas, float y, int temp, int x)
    {
        // Draw the temp
        paint.setColor(tempTextColor);

        // The typeface set here stays on the shared paint for any drawing that follows.
        if (tempFont != null)
        {
            paint.setTypeface(FontLoader.getTypeface(this.getContext(), tempFont));
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(tempTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        String temperature = temp + "";

        // The number is centered on x with its baseline twice the point radius above the point; y
        // 80 and radius 7 give a baseline at 66.
        canvas.drawText(temperature, x, y - (pointRadius * 2), paint);

        // Measured at tempTextSize, before the text size switches to unitTextSize.
        Rect tempBounds = new Rect();
        paint.getTextBounds(temperature, 0, temperature.length(), tempBounds);

        // Draw the temperature unit
        paint.setTextSize(unitTextSize);
        Rect unitBounds = new Rect();
        paint.getTextBounds(tempUnit, 0, tempUnit.length(), unitBounds);

        paint.setTextAlign(Paint.Align.LEFT);
        // The unit starts at the number's right edge, and its baseline is raised by the height
        // difference toward the top of the number; a 20 px tall number with a 12 px unit raises
        // the unit 8 px.
        canvas.drawText(tempUnit, x + tempBounds.width() / 2, y - (pointRadius * 2) - (tempBounds.height() - unitBounds.height()), paint);
    }

    /**
     * Draws a point on the chart based on the coordinates given
     *
     * @param canvas canvas to draw point on
     * @param y      y location of point to be drawn
     * @param line   type of point (feel, high, low)
     * @param color  color of fill color
     * @param x      x location of point to be drawn
     */
    private void drawPoint(Canvas canvas, float y, ChartLine line, int color, int x)
    {
        // A point on the selected line is a solid disc in the line colour; any other point is a
        // ring, filled with circleFillColor and then outlined in the line colour.
        if (this.drawPoints)
        {
            if (this.selected && this.selectedLine == line)
            {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(color);
                canvas.drawCircle(x, y, pointRadius, paint);
            }
            else
            {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.circleFillColor);
                canvas.drawCircle(x, y, pointRadius, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color);
                canvas.drawCircle(x, y, pointRadius, paint);
            }
        }
    }

    public void setDrawFeelsLike(boolean drawFeelsLike)
    {
        this.drawFeelsLike = drawFeelsLike;
    }

    public void setDrawHigh(boolean drawHigh)
    {
        this.drawHigh = drawHigh;
    }

    public void setDrawLow(boolean drawLow)
    {
        this.drawLow = drawLow;
    }

    public void setFeelsLikeTemp(Integer feelsLikeTemp)
    {
        this.feelsLikeTemp = feelsLikeTemp;
    }

    public void setHighTemp(Integer highTemp)
    {
        this.highTemp = highTemp;
    }

    public void setLineSelectionChangeListener(LineSelectionListener lineSelectionChangeListener)
    {
        this.lineSelectionChangeListener = lineSelectionChangeListener;
    }

    public void setListDividerWidth(int listDividerWidth)
    {
        this.listDividerWidth = listDividerWidth;
    }

    public void setLowTemp(Integer lowTemp)
    {
        this.lowTemp = lowTemp;
    }

    public void setMaxTemp(int maxTemp)
    {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(int minTemp)
    {
        this.minTemp = minTemp;
    }

    public void setNextFeelsLikeTemp(Integer nextFeelsLikeTemp)
    {
        this.nextFeelsLikeTemp = nextFeelsLikeTemp;
    }

    public void setNextHighTemp(Integer nextHighTemp)
    {
        this.nextHighTemp = nextHighTemp;
    }

    public void setNextLowTemp(Integer nextLowTemp)
    {
        this.nextLowTemp = nextLowTemp;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public void setPreviousFeelsLikeTemp(Integer previousFeelsLikeTemp)
    {
        this.previousFeelsLikeTemp = previousFeelsLikeTemp;
    }

    public void setPreviousHighTemp(Integer previousHighTemp)
    {
        this.previousHighTemp = previousHighTemp;
    }

    public void setPreviousLowTemp(Integer previousLowTemp)
    {
        this.previousLowTemp = previousLowTemp;
    }

    @Override
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void setTempUnit(String tempUnit)
    {
        this.tempUnit = tempUnit;
    }

    /**
     * Sets the coordinates of the line in the buffer that will be draw at the next redraw.
     *
     * @return the y position of the point in the middle of the view
     */
    private float buildCurvePath(Integer prevTemp, Integer temp, Integer nextTemp, int width, int section, int height)
    {
        // Falls back to the previous, then the next temperature when the current one is null;
        // onDraw calls this only with a non-null current value.
        float y = valueToY(temp != null ? temp : (prevTemp != null ? prevTemp : nextTemp));
        // A missing neighbour repeats this point's y, so that side of the line runs flat.
        float prevY = prevTemp != null ? valueToY(prevTemp) : y;
        float nextY = nextTemp != null ? valueToY(nextTemp) : y;

        // rewind clears the points but keeps the path's storage for reuse by the next line.
        linePath.rewind();

        // Close the shape below the line down past the bottom of the view so it can be filled.
        linePath.moveTo(-10, height + 10);
        // Neighbouring centers lie half a cell plus listDividerWidth beyond each edge. With width
        // 100 and no divider the points are (-50, prevY), (50, y) and (150, nextY), so each edge
        // is crossed at the average of the two y values, where the neighbouring cell's line
        // crosses it too.
        linePath.lineTo(-section - listDividerWidth, prevY);
        linePath.lineTo(section, y);
        linePath.lineTo(width + section + listDividerWidth, nextY);
        // Returns below the bottom right corner so the closed shape covers everything under the
        // line for the fill.
        linePath.lineTo(width + 10, height + 10);
        linePath.close();

        return y;
    }

    /**
     * Converts a temperature to its position in the chart view. 15% of view is top padding, 35% is bottom padding.
     */
    private float valueToY(Integer temp)
    {
        int height = this.getHeight();
        // y grows downward, so bottomPadding is the y of minTemp and topPadding the y of maxTemp.
        int bottomPadding = (int) (height * 0.65);
        int topPadding = (int) (height * 0.15);
        int interval = maxTemp - minTemp;

        // The pixels per degree are computed in int arithmetic before the float multiply. With
        // height 200 the bounds are 130 and 30; with minTemp 10 and maxTemp 30 the step is 100 /
        // 20 = 5, so 20 maps to 130 - 5 * 10 = 80, and a range of 30 gives a step of 3. A zero
        // range divides by 1, and a null temp throws when unboxed.
        return bottomPadding - (((bottomPadding - topPadding) / (interval != 0 ? interval : 1)) * (float) (temp - minTemp));
    }

    /**
     * Register a touch event on the chart line.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event)
    {
        // Only ACTION_DOWN with a listener set is consumed and returns true; any other event
        // returns false and leaves the selection unchanged.
        boolean result = false;

        if (lineSelectionChangeListener != null && event.getAction() == MotionEvent.ACTION_DOWN)
        {
            result = true;
            float touchX = event.getX();
            float touchY = event.getY();

            float width = this.getWidth();
            float scetion = width / 2;

            // Starting from NONE means a touch that hits nothing clears the selection; the
            // threshold below is a pixel tolerance read from a dimension resource, and a line
            // counts only within it.
            ChartLine closestLine = ChartLine.NONE;

            // hit test threshold dimension
            float threshold = this.getResources().getDimension(2131296344);
            // All three lines are tested whether drawn or not, so lowTemp, highTemp and
            // feelsLikeTemp must all be non-null here, or valueToY throws when unboxing.
            float closestDistance = Float.MAX_VALUE;
            float distance;

            // Find if the low line is hit
            float startY = valueToY(lowTemp);
            // endY holds the previous cell's y and controlY the next cell's, so the three points
            // passed below match those in buildCurvePath.
            float endY = startY;
            float controlY;

            if (previousLowTemp != null)
            {
                endY = valueToY(previousLowTemp);
            }

            if (nextLowTemp != null)
            {
                controlY = valueToY(nextLowTemp);
            }
            else
            {
                controlY = startY;
            }

            distance = solveCurveY(touchX, touchY, -scetion - listDividerWidth, endY,
                    scetion, startY, width + scetion + listDividerWidth, controlY);

            if (distance <= threshold && distance < Float.MAX_VALUE)
            {
                closestLine = ChartLine.LOW;
                closestDistance = distance;
            }

            // Find if the high line is hit
            startY = valueToY(highTemp);
            endY = startY;

            if (previousHighTemp != null)
            {
                endY = valueToY(previousHighTemp);
            }

            if (nextHighTemp != null)
            {
                controlY = valueToY(nextHighTemp);
            }
            else
            {
                controlY = startY;
            }

            distance = solveCurveY(touchX, touchY, -scetion - listDividerWidth, endY, scetion, startY, width + scetion + listDividerWidth, controlY);

            // Strict less-than means a tie keeps the earlier line: low wins over high, and high
            // over feels-like, at equal distance.
            if (distance <= threshold && distance < closestDistance)
            {
                closestLine = ChartLine.HIGH;
                closestDistance = distance;
            }

            // Find if the feels like line is hit
            startY = valueToY(feelsLikeTemp);
            endY = startY;

            if (previousFeelsLikeTemp != null)
            {
                endY = valueToY(previousFeelsLikeTemp);
            }

            if (nextFeelsLikeTemp != null)
            {
                controlY = valueToY(nextFeelsLikeTemp);
            }
            else
            {
                controlY = startY;
            }

            distance = solveCurveY(touchX, touchY, -scetion - listDividerWidth, endY, scetion, startY, width + scetion + listDividerWidth, controlY);

            if (distance <= threshold && distance < closestDistance)
            {
                closestLine = ChartLine.FEELS_LIKE;
            }

            // Set the line to hit or none
            selectedLine = closestLine;

            // Update the view
            this.invalidate();
            // The listener is called after the redraw is queued, with this cell's position and the
            // new line, which may be NONE.
            lineSelectionChangeListener.onLineSelectionChanged(position, selectedLine);
        }

        return result;
    }

    /**
     * Find the distance from a point to a continuous curve.
     *
     * @param x0 X Location
     * @param y0 Y Location
     * @param x1 Start point X
     * @param y1 Start point Y
     * @param x2 Control point X
     * @param y2 Control point Y
     * @param x3 End point X
     * @param y3 End point Y
     */
    private float solveCurveY(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3)
    {
        // Measures to the polyline start, control, end: each segment's perpendicular distance
        // counts only when the touch projects onto that segment, and the distance to the middle
        // point covers the corner. With flat segments a touch 5 px above the middle point returns
        // 5; a touch beyond both segments measures to the middle point.
        float distance1 = Float.MAX_VALUE;
        float distance3 = Float.MAX_VALUE;
        float distance2;

        if (CurveMath.isProjectedOnSegment(x0, y0, x1, y1, x2, y2))
        {
            distance1 = CurveMath.distanceToLine(x0, y0, x1, y1, x2, y2);
        }

        if (CurveMath.isProjectedOnSegment(x0, y0, x2, y2, x3, y3))
        {
            distance3 = CurveMath.distanceToLine(x0, y0, x2, y2, x3, y3);
        }

        distance2 = CurveMath.distance(x0, y0, x2, y2);

        // Return the smallest distance of the three solutions
        return CurveMath.min(distance1, distance3, distance2);
    }
}
