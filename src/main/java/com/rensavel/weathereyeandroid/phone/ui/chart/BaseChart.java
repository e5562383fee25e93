/*
 * Horizontally scrollable chart view that draws a set of layers into a cached bitmap and pans them
 * by a shared scrollX offset. Subclasses supply the column width, line height and counts, and
 * updateDimensions turns these into contentWidth, contentHeight and the contentFits flag. Touch
 * events go through a gesture detector whose listener drives an OverScroller. On each frame
 * computeScroll copies the scroller position into scrollX and reports column changes. onDraw then
 * renders the layers and legend into the bitmap, and draws the header straight onto the view
 * canvas.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChart extends View {
	/**
	 * No gesture callback moves scrollX itself; each one sets up the scroller and requests an
	 * animation frame, and computeScroll applies the result.
	 */
	private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		/*
		 * Stop any running scroll when the user touches down
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			// Returning false for the down event makes onTouchEvent return false, so while the
			// content is narrower than the view the view gets no later events of that gesture,
			// taps included.
			if (contentFits)
				return false;

			scroller.forceFinished(true);
			ViewCompat.postInvalidateOnAnimation(BaseChart.this);
			return true;
		}

		/*
		 * Handle fling gesture
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			if (contentFits)
				return false;

			scroller.forceFinished(true);
			// The velocity is negated because the content moves opposite to the finger, and the
			// fling is bounded to 0 through contentWidth minus the view width.
			scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, contentWidth
					- getMeasuredWidth(), 0, 0);
			ViewCompat.postInvalidateOnAnimation(BaseChart.this);
			return true;
		}

		/*
		 * Handle scroll-like gesture
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			if (contentFits)
				return false;

			scroller.forceFinished(true);

			// distanceX is the change since the previous scroll event and is positive when the
			// finger moves left. The delta is trimmed so the target stays in range: scrollX 10 and
			// distanceX -25 give x -15, so diff becomes -10 and the scroll ends at 0.
			int diff = (int) distanceX;
			int x = scrollX + diff;
			int maxX = contentWidth - getMeasuredWidth();
			if (x < 0)
				diff -= x;
			else if (x > maxX)
				diff -= x - maxX;
			// A zero-length startScroll jumps to the target on the next computeScroll.
			scroller.startScroll(scrollX, 0, diff, 0, 0);
			ViewCompat.postInvalidateOnAnimation(BaseChart.this);

			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// The tap is converted to content coordinates before dividing, so a tap at 50 with
			// scrollX 200 and column width 120 selects column 2.
			int absoluteX = (int) e.getX() + scrollX;
			int column = absoluteX / getColumnWidth();
			onColumnSelected(column);
			return true;
		}
	};

	protected int contentHeight;
	protected int contentWidth;
	private final GestureDetectorCompat gestureDetector;

	protected ChartHeader header;
	protected ChartLegend legend;

	protected int headerHeight;

	protected List<ChartLayer> layers;

	final OverScroller scroller;
	protected Canvas cacheCanvas;
	protected Context context;

	/**
	 * Pixel offset of the visible window into the content, kept apart from the View's own scroll
	 * position and read by every drawing step.
	 */
	protected int scrollX;

	protected Bitmap cacheBitmap;

	/**
	 * True when contentWidth is narrower than the view; while set, scroll gestures and scroll
	 * updates are ignored.
	 */
	protected boolean contentFits;

	protected Paint paint;

	// Position updates
	protected int currentColumn = 0;

	protected ColumnChangeListener columnListener;

	public BaseChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		headerHeight = 0;
		layers = new ArrayList<ChartLayer>();
		gestureDetector = new GestureDetectorCompat(context, gestureListener);
		scroller = new OverScroller(context);

		this.context = context;
		paint = new Paint();
	}

	/*
	 * Measure width: simply return maximum available
	 */
	private int measureWidth(int widthMeasureSpec) {
		// The full offered width is taken whatever the spec mode, and it is pushed to every layer,
		// the header and the legend.
		int width = MeasureSpec.getSize(widthMeasureSpec);

		for (ChartLayer layer : layers) {
			layer.setViewWidth(width);
		}

		if (header != null)
			header.setViewWidth(width);

		if (legend != null)
			legend.setViewWidth(width);

		return width;
	}

	/*
	 * Measure height
	 */
	private int measureHeight(int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// AT_MOST caps contentHeight at the offered size, EXACTLY keeps the offered size, and
		// UNSPECIFIED uses contentHeight.
		switch (heightMode) {
		case MeasureSpec.AT_MOST:
			height = Math.min(contentHeight, height);
			break;

		case MeasureSpec.EXACTLY:
			break;

		case MeasureSpec.UNSPECIFIED:
		default:
			height = contentHeight;
			break;
		}

		return height;
	}

	/*
	 * Update app-specific dimensions like content height and content width
	 */
	public void updateDimensions() {
		contentWidth = getColumnWidth() * getNumberOfColumns();
		contentHeight = getLineHeight() * getNumberOfLines() + headerHeight;
		// getWidth() is 0 before layout, so a call made then leaves contentFits false; onDraw sets
		// it again when it first creates the cache bitmap.
		contentFits = (contentWidth < getWidth());
	}

	/********************************************************************************************************
	 * Interface
	 ********************************************************************************************************/

	/**
	 * Called when the user taps a column; override from subclass to react to
	 * it
	 * 
	 * @param column
	 *            index of the tapped column
	 */
	protected void onColumnSelected(int column) {
		invalidate();
	}

	protected void addLayer(ChartLayer layer) {
		layers.add(layer);
	}

	protected void setHeader(ChartHeader header) {
		this.header = header;
		// The header height is part of the content height, so the content height is recomputed and
		// layout is requested to remeasure.
		headerHeight = this.header.getHeaderHeight();
		contentHeight = getLineHeight() * getNumberOfLines() + headerHeight;
		requestLayout();
	}

	protected void setLegend(ChartLegend legend) {
		this.legend = legend;
		invalidate();
	}

	public void setColumnListener(ColumnChangeListener listener) {
		columnListener = listener;
	}

	/********************************************************************************************************
	 * Canvas related code
	 ********************************************************************************************************/

	@Override
	public void computeScroll() {
		super.computeScroll();

		// computeScrollOffset is true only while a scroll or fling is running, so scrollX stops
		// changing once it ends.
		if (scroller.computeScrollOffset() && !contentFits) {
			scrollX = scroller.getCurrX();

			// The listener is told only when the column under the left edge changes, not on every
			// pixel.
			int newColumn = scrollX / getColumnWidth();
			if (newColumn != currentColumn) {
				currentColumn = newColumn;
				if (columnListener != null) {
					columnListener.onColumnChanged(currentColumn);
				}
			}

			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	/********************************************************************************************************
	 * Abstracted methods (for app-specific + modifiable subviews)
	 ********************************************************************************************************/

	protected abstract int getColumnWidth();

	protected abstract int getLineHeight();

	protected abstract int getNumberOfColumns();

	protected abstract int getNumberOfLines();

	/********************************************************************************************************
	 * Drawing
	 ********************************************************************************************************/

	@Override
	protected void onDraw(Canvas canvas) {

		// The bitmap is made on first draw at the measured width and the content height minus the
		// header. Later frames reuse it and clear it to transparent so old pixels do not show.
		if (cacheBitmap == null) {

			cacheBitmap = Bitmap.createBitmap(getMeasuredWidth(), contentHeight
					- headerHeight, Bitmap.Config.ARGB_8888);
			cacheCanvas = new Canvas(cacheBitmap);

			contentFits = (contentWidth < getWidth());
		} else
			cacheBitmap.eraseColor(0x00000000);

		cacheCanvas.save();
		// Shifts by -scrollX so the layers draw in content coordinates, and moves the origin to
		// the bitmap's bottom edge.
		cacheCanvas.translate(-scrollX, (contentHeight - headerHeight));
		{
			for (ChartLayer layer : layers) {
				layer.draw(cacheCanvas, scrollX);
			}

			if (legend != null)
				legend.draw(cacheCanvas, scrollX);
		}
		cacheCanvas.restore();

		canvas.drawBitmap(cacheBitmap, 0, 0, paint);

		canvas.save();
		// The header origin sits at contentHeight, below the cached area, and scrolls by the same
		// offset.
		canvas.translate(-scrollX, contentHeight);
		if (header != null)
			header.draw(canvas, scrollX);
		canvas.restore();

		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
