/*
 * Draws a semicircular gauge whose gradient band is revealed from left to right. The origin is
 * moved to the bottom centre, a shadow arc and a track are drawn, and the gradient arc is clipped
 * at the x position sweepEnd, which startAnimation moves and updateSweep resets. After
 * construction, only setGradientPositions rebuilds the shader, so set the colours before the
 * positions.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class GradientArc extends View {
    private final int lightColor = 0xffe8e7e7;
    private final int darkColor = 0xffd1d0d0;
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint shadowPaint;
    private Shader gradientShader;
    private int[] gradientColors = new int[]{lightColor, lightColor};
    private float[] gradientPositions = new float[]{0.f, 1.f};
    float arcRadius;
    int strokeWidth = 50;

    private int centerX, viewHeight;
    float sweepEnd;

    private int animationDuration = 2000;
    private FloatEvaluator animationEvaluator;


    public GradientArc(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientArc(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        gradientShader = new SweepGradient(0, 0,
                gradientColors,
                gradientPositions);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(lightColor);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(darkColor);

        setWillNotDraw(false);
        animationEvaluator = new FloatEvaluator() {
            @Override
            public Float evaluate(float fraction, Number startValue, Number endValue) {
                float value = super.evaluate(fraction, startValue, endValue);

                // Maps the fraction to an x clip bound that runs from -arcRadius to arcRadius +
                // strokeWidth / 2 (integer division). With arcRadius 172.5 and strokeWidth 50,
                // fraction 0.5 gives -172.5 + 370 * 0.5 = 12.5.
                sweepEnd = (-arcRadius) + (2 * arcRadius + strokeWidth / 2) * value;

                invalidate();
                return value;
            }
        };
    }

    public void startAnimation(){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(animationDuration);
        valueAnimator.setEvaluator(animationEvaluator);
        valueAnimator.start();
    }

    public void setGradientPositions(List<Float> positions) {
        // A SweepGradient at the origin starts at 3 o'clock and turns clockwise, so the drawn top
        // half covers positions 0.5 to 1. For example, [x, 0.3] gives a sum of 0.5 + 0.3 / 2 * 2 =
        // 0.8 and a next-to-last entry of 0.9, so the result is [0, 0.5, 0.9, 1].
        gradientPositions = new float[positions.size() + 2];
        gradientPositions[0] = 0.f;
        gradientPositions[1] = 0.5f;

        float sum = 0.5f;
        for (int i = 2; i <= positions.size(); i++) {
            sum += (positions.get(i - 1) / positions.size()) * 2.f;
            gradientPositions[i] = sum;
        }

        gradientPositions[gradientPositions.length - 2] = sum + (1.f - sum) / 2.f;
        gradientPositions[gradientPositions.length - 1] = 1.f;

        // SweepGradient needs colour and position arrays of equal length; both are list size plus
        // two here.
        gradientShader = new SweepGradient(0, 0,
                gradientColors,
                gradientPositions);
    }

    public void setGradientColors(List<Integer> colors, int gradientColorsCount){
        // Both ends, and every entry past gradientColorsCount, use the light colour. The shader is
        // not rebuilt here.
        gradientColors = new int[colors.size() + 2];
        gradientColors[0] = lightColor;

        for (int i = 1; i <= colors.size(); i++) {
            if(i <= gradientColorsCount) {
                int colorResId = colors.get(i - 1);
                gradientColors[i] = colorResId;
            }else {
                gradientColors[i] = lightColor;
            }
        }

        gradientColors[gradientColors.length - 1] = lightColor;
    }

    public void updateSweep(){
        // Puts the clip bound at the left outer edge of the band, which hides the gradient arc.
        sweepEnd = -arcRadius - strokeWidth / 2;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(centerX, viewHeight);
        canvas.drawArc(new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius), -180, 180, false, shadowPaint);
        // The clip stops 5 pixels above the baseline and cuts the track and gradient arc; the
        // shadow, drawn earlier, is not cut.
        canvas.clipRect(-arcRadius - trackPaint.getStrokeWidth(), -arcRadius - trackPaint.getStrokeWidth(), arcRadius + trackPaint.getStrokeWidth(), -5);
        canvas.drawArc(new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius), -180, 180, false, trackPaint);
        progressPaint.setShader(gradientShader);
        canvas.clipRect(-arcRadius - strokeWidth, -arcRadius - strokeWidth, sweepEnd, 0);
        canvas.drawArc(new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius), -180, 180, false, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = getWidth() / 2;
        viewHeight = getHeight();
        strokeWidth = getHeight() / 4;
        trackPaint.setStrokeWidth(strokeWidth * 1.04f);
        shadowPaint.setStrokeWidth(strokeWidth * 1.1f);
        progressPaint.setStrokeWidth(strokeWidth);
        // Half the shadow stroke is left above the radius so the shadow's outer edge touches the
        // top. A view 200 px tall gives a stroke of 50, a shadow of 55, a radius of 172.5 and a
        // sweepEnd of -227.5, which is left of the arc.
        arcRadius = viewHeight - shadowPaint.getStrokeWidth() * 0.5f;
        sweepEnd = -arcRadius - shadowPaint.getStrokeWidth();
    }
}
