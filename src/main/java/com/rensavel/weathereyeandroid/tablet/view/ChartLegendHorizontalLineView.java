/*
 * Draws one horizontal line across the view's vertical middle. Its colour, stroke width and
 * dashing are read from layout attributes over defaults of black, 4 pixels and solid.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.rensavel.WeatherEyeAndroid.R;

public class ChartLegendHorizontalLineView extends View {

    private Paint paint;
    private Path path;
    private int lineColor;
    private float strokeWidth;
    private boolean dashed;
    private PathEffect dashEffect;

    /**
     * This constructor keeps the defaults because it reads no attributes.
     */
    public ChartLegendHorizontalLineView(Context context) {
        super(context);
        init();
    }

    public ChartLegendHorizontalLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartLegendHorizontalLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // init runs first, so the attribute values override its defaults rather than the reverse.
        readAttributes(context, attrs);
    }

    private void init() {
        lineColor = Color.BLACK;
        strokeWidth = 4f;
        dashed = false;
        paint = new Paint();
        path = new Path();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChartLegendHorizontalLineView);
        if (typedArray.hasValue(R.styleable.ChartLegendHorizontalLineView_lineColor))
            lineColor = typedArray.getColor(R.styleable.ChartLegendHorizontalLineView_lineColor, lineColor);
        if (typedArray.hasValue(R.styleable.ChartLegendHorizontalLineView_strokeWidth))
            strokeWidth = typedArray.getDimension(R.styleable.ChartLegendHorizontalLineView_strokeWidth, strokeWidth);
        if (typedArray.hasValue(R.styleable.ChartLegendHorizontalLineView_isDashedLine)) {
            dashed = typedArray.getBoolean(R.styleable.ChartLegendHorizontalLineView_isDashedLine, false);
            if (dashed) {
                // Dashes of 10 pixels separated by gaps of 5, starting with no offset.
                dashEffect = new DashPathEffect(new float[]{10, 5}, 0);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing line
        paint.setColor(lineColor);
        // Stroke style is needed for the path to render as a line of this width.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        if (dashed) {
            paint.setPathEffect(dashEffect);
        }

        // The path is rebuilt on each draw, so size changes are picked up.
        path.reset();
        // Integer halving picks the middle row. For example, a height of 9 draws the line at y 4.
        path.moveTo(0, getHeight() / 2);
        path.lineTo(getWidth(), getHeight() / 2);
        canvas.drawPath(path, paint);
    }
}
