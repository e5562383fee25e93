/*
 * Draws a half-ellipse arc across the view and fills the region under it for past periods, with a
 * one-column gradient after that. A sun bitmap animates along the arc up to the last past column.
 * setInternalSize builds the arc and fixes the measured size, while setColumnWidth and
 * setPastPeriods move the fill and gradient. startAnimation runs a ValueAnimator whose evaluator
 * moves the sun and reports its position to the listener. UV markers from setValues are drawn on
 * the arc at their column indices.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui.report;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.phone.ui.PositionListener;

import java.util.ArrayList;
import java.util.List;

public class UkUvSunAnimationView extends View {
	// Cached values
	private List<Integer> values;

	// Paints
	private Paint dashPaint;
	private Paint pastPaint;
	private Paint gradientPaint;

	private int gradientEndColor;
	private int gradientStartColor;

	private Context context;
	private Shader gradient;

	// Arc-specific
	private int viewWidth;
	private int viewHeight;

	int arcCenterX;
	int arcBaseY;
	int arcRadius;
	int arcHeight;
	/**
	 * Arc samples taken every 3 px across the width, joined into arcPath.
	 */
	private ArrayList<Point> arcPoints;
	private Path arcPath;

	// Animations
	ValueAnimator animator;
	private int animationDuration = 2000;
	private FloatEvaluator evaluator;

	// Pixel progress (based on the past periods)
	float pastEndX;
	/**
	 * pastEndX is this many column widths, and the animation runs only when it is above 0.
	 */
	private int pastPeriods;
	private float gradientEndX;
	private int strokeWidth = 2;

	// Bitmap specific
	Bitmap sunBitmap;
	private Bitmap uvBitmap;

	// Dims
	int columnWidth;

	// Animation update listener
	PositionListener listener;

	// Sun position
	float sunX;
	float sunY;

	public UkUvSunAnimationView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UkUvSunAnimationView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);

		initPaints(context);
	}

	/*
	 * Helper method to calculate y on the circle from radius and x
	 */
	final int arcY(float x, int centerX, int baseY, int radius, int height) {
		// Maps x into -1..1 across the ellipse; sin(acos(n)) is the unit half-circle height there,
		// scaled by height and measured up from baseY. With center 200, radius 200 and height 180,
		// x 100 gives 45 and x 200 gives 20. Outside the radius acos is NaN, which casts to 0, so
		// the point sits on the baseline.
		float normalizedX = (x - centerX) / radius;

		return baseY - (int) (height * Math.sin(Math.acos(normalizedX)));
	}

	/*
	 * Create the curve to be used for drawing the arc
	 */
	private void buildArcPath(int centerX, int baseY, int radius,
			int arcHeight) {
		arcPoints.clear();
		arcPath = new Path();

		// Manually calculate the arc, y compression ratio equals percentage of
		// view height
		int offset = 3;
		// Sampling runs one step past viewWidth so the path reaches the right edge; both ends lie
		// on baseY, so used as a clip it closes along the baseline.
		for (int x = 0; x <= viewWidth + offset; x += offset) {
			int y = arcY(x, centerX, baseY, radius, arcHeight);
			arcPoints.add(new Point(x, y));
		}

		if (arcPoints.size() > 0) {
			arcPath.moveTo(arcPoints.get(0).x, arcPoints.get(0).y);
			for (int index = 1; index < arcPoints.size(); index++)
				arcPath.lineTo(arcPoints.get(index).x, arcPoints.get(index).y);
		}
	}

	/*
	 * Initialize internal objects
	 */
	private void initPaints(Context context) {
		this.context = context;

		gradientStartColor = this.context.getResources().getColor(
				R.color.ukuv_sun_gradient_start);
		gradientEndColor = this.context.getResources().getColor(
				R.color.ukuv_sun_gradient_end);

		// Dash path paint
		dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dashPaint.setStyle(Paint.Style.STROKE);
		dashPaint.setColor(context.getResources().getColor(
				R.color.dashboard_white_color));
		dashPaint.setStrokeWidth(strokeWidth);
		dashPaint.setPathEffect(new DashPathEffect(new float[] { 10, 10 },
				0.0f));
		setLayerType(View.LAYER_TYPE_SOFTWARE, dashPaint);

		// For regions with sunlight
		pastPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pastPaint.setStyle(Paint.Style.FILL);
		pastPaint.setColor(gradientStartColor);

		// For region with future sunlight
		gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gradientPaint.setStyle(Paint.Style.FILL);

		sunBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.ukuv_noontime);

		uvBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.ukuv_desc_rounded);

		// Animations: the evaluator moves the sun along the arc
		evaluator = new FloatEvaluator() {
			@Override
			public Float evaluate(float fraction, Number startValue,
					Number endValue) {

				// The animator runs from 0 to 1, and the evaluator uses that value to place the
				// sun, from the centre of column 0 to the centre of column pastPeriods. With
				// pastPeriods 3 and width 100, 0.5 gives a centre x of 150 + 50 = 200.
				float x = super.evaluate(fraction, startValue, endValue);
				sunX = pastEndX * x + (columnWidth / 2);
				// The top is raised by half the bitmap height so the bitmap's centre sits on the
				// arc.
				sunY = arcY(sunX, arcCenterX, arcBaseY, arcRadius, arcHeight)
						- (sunBitmap.getHeight() / 2);

				// center the sun
				sunX -= (sunBitmap.getWidth() / 2);
				invalidate();

				if (listener != null)
					listener.onPositionChanged(null, (int) (sunX * 0.5f), 0, 0, 0);

				return x;
			}
		};

		animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(animationDuration);
		animator.setEvaluator(evaluator);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());

		arcPoints = new ArrayList<Point>();
	}

	/*
	 * Update gradient positions: create new shader according to period
	 * location
	 */
	private void updateGradient() {
		// The past fill ends after pastPeriods columns, and the gradient spans exactly the next
		// column, with CLAMP keeping the end colours beyond it.
		pastEndX = pastPeriods * columnWidth;
		gradientEndX = (pastPeriods + 1) * columnWidth;

		gradient = new LinearGradient(pastEndX, 0, gradientEndX, 0,
				gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);

		gradientPaint.setShader(gradient);

		// reset to start of animation
		sunX = -(sunBitmap.getWidth() / 2);
		sunY = (int) (viewHeight) + sunBitmap.getHeight() / 2;

		invalidate();
	}

	public void stopAnimation() {
		if (animator.isRunning())
			animator.cancel();
	}

	public void setListener(PositionListener listener) {
		this.listener = listener;
	}

	public void setValues(List<Integer> values) {
		// A new list is taken only if it is null or empty, if no list is held yet, or if its size
		// differs; a non-empty list the same size as the held one is ignored.
		if (values == null || values.size() <= 0 || this.values == null
				|| values.size() != this.values.size()) {
			this.values = values;
			invalidate();
		}
	}

	public void startAnimation() {
		if (animator.isRunning())
			animator.cancel();

		// With no past periods nothing starts; otherwise the animator starts after a 500 ms delay.
		if (pastPeriods > 0) {

			postDelayed(new Runnable() {
				@Override
				public void run() {
					animator.start();
				}
			}, 500);
		}
	}

	/*
	 * Draw path, sun and progress regions
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Clip to the arc path
		canvas.clipPath(arcPath);

		// Draw past sunlight region
		canvas.drawRect(0, 0, pastEndX, viewHeight, pastPaint);

		// Draw gradient region for the future periods
		if (pastPeriods > 0)
			canvas.drawRect(pastEndX, 0, gradientEndX, viewHeight,
					gradientPaint);

		// Draw dashed arc
		canvas.clipRect(0, 0, viewWidth, viewHeight, Region.Op.REPLACE);
		// The REPLACE clip above lifts the arc clip, so the dashed curve is drawn over the whole
		// view.
		canvas.drawPath(arcPath, dashPaint);

		// The sun is drawn only when pastPeriods and columnWidth give a non-empty past region.
		if (pastEndX > 0) {

			canvas.drawBitmap(sunBitmap, sunX, sunY, dashPaint);
		}

		// Draw uv dots
		if (values != null) {

			for (int i = 0; i < values.size(); i++) {

				// Each value is a column index, and the marker centres on that column's point on
				// the arc; index 2 with width 100 gives x 250.
				float cx = values.get(i) * columnWidth + (columnWidth / 2);
				float cy = arcY(cx, arcCenterX, arcBaseY, arcRadius, arcHeight)
						- (uvBitmap.getHeight() / 2);
				float x = cx - (uvBitmap.getWidth() / 2);
				canvas.drawBitmap(uvBitmap, x, cy, dashPaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size comes only from setInternalSize, not from the parent's specs, and is 0 by 0
		// until that call.
		setMeasuredDimension(viewWidth, viewHeight);
	}

	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
		updateGradient();
	}

	public void setInternalSize(int w, int h) {
		// Only rebuild the arc when the size actually changes
		if ((this.viewWidth != w || viewHeight != h) && w > 0 && h > 0) {
			viewWidth = w;
			viewHeight = h;

			// Create arc for drawing the curve
			arcCenterX = viewWidth / 2;
			arcBaseY = viewHeight;
			arcRadius = arcCenterX;
			arcHeight = (int) (arcBaseY * 0.90f);

			buildArcPath(arcCenterX, arcBaseY, arcRadius, arcHeight);

			// Needed so onMeasure reports the new size.
			requestLayout();
		}
	}

	public void setPastPeriods(int pastPeriods) {
		if (this.pastPeriods != pastPeriods) {
			this.pastPeriods = pastPeriods;
			updateGradient();
		}
	}
}
