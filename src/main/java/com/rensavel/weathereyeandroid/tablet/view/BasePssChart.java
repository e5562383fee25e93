/*
 * Base for horizontally scrolling charts made of fixed-width columns and fixed-height lines, with
 * optional X and Y axis painters. Subclasses supply the sizes and counts and register column
 * painters. updateDimensions turns these into a content size and decides whether scrolling is
 * needed. Gestures drive an OverScroller, and computeScroll copies its position into scrollX each
 * frame and reports column changes to the listener. onDraw paints the columns and Y axis into an
 * offscreen bitmap shifted by scrollX, then draws the X axis.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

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

import com.rensavel.WeatherEyeAndroid.tablet.chart.ChartPainter;
import com.rensavel.WeatherEyeAndroid.tablet.chart.XAxisPainter;
import com.rensavel.WeatherEyeAndroid.tablet.chart.YAxisPainter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePssChart extends View {
    /**
     * True when all columns fit within the view width. Drag and fling gestures and scroll updates
     * are ignored while it holds.
     */
    protected boolean fitsWithoutScroll;
    protected int currentColumn = 0;
    protected int contentHeight;
    protected int contentWidth;
    protected int xAxisHeight = 0;
    protected Context context;

    // Data holders responsible for drawing
    protected List<ChartPainter> columnPainters = new ArrayList<>();
    protected YAxisPainter yAxisPainter;
    protected XAxisPainter xAxisPainter;

    // Bitmap the column painters draw into
    protected Bitmap bitmap;
    protected Canvas bitmapCanvas;

    // Gesture management
    private final GestureDetector.SimpleOnGestureListener gestureListener
            = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false rejects the down event, so the view gets no further events of that
            // gesture, taps included.
            if (fitsWithoutScroll) return false;

            scroller.forceFinished(true);
            ViewCompat.postInvalidateOnAnimation(BasePssChart.this);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (fitsWithoutScroll) return false;

            // Initiate the fling.
            scroller.forceFinished(true);
            // The fling range is 0 to contentWidth minus the view width, the same limits that
            // onScroll clamps to.
            scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, contentWidth - getMeasuredWidth(), 0, 0);
            ViewCompat.postInvalidateOnAnimation(BasePssChart.this);

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (fitsWithoutScroll) return false;

            scroller.forceFinished(true);

            // distanceX is the previous position minus the current one, so it adds directly to
            // scrollX. The delta is clamped to keep the target between 0 and maxX. For example,
            // scrollX 50 and distanceX -80 give a target of -30, so the delta becomes -50 and the
            // chart stops at 0.
            int deltaX = (int) distanceX;
            int potentialX = scrollX + deltaX;
            int maxX = contentWidth - getMeasuredWidth();

            if (potentialX < 0) {
                deltaX = deltaX - potentialX;
            } else if (potentialX > maxX) {
                deltaX = deltaX - (potentialX - maxX);
            }

            // A zero duration makes the scroller reach the target on its next computeScrollOffset.
            scroller.startScroll(scrollX, 0, deltaX, 0, 0);
            ViewCompat.postInvalidateOnAnimation(BasePssChart.this);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The tap position is converted to content coordinates. For example, x 130 with
            // scrollX 200 and columns 100 wide selects column 3.
            int x = (int) e.getX() + scrollX;
            onColumnChanged(x / getColumnWidth());
            return true;
        }
    };
    private final GestureDetectorCompat gestureDetector;

    // Scrolling helper
    final OverScroller scroller;
    protected int scrollX;

    // A raw paint object
    protected Paint paint;

    // Listens to the change in the selected column
    protected ChartEventListener chartEventListener;

    /**
     * Width always follows the spec size, whatever its mode, and is pushed to every painter so
     * they draw at the view's width.
     */
    private int measureWidth(int measureSpec) {
        int result = MeasureSpec.getSize(measureSpec);

        for (ChartPainter painter : columnPainters) painter.setWidth(result);
        if (xAxisPainter != null) xAxisPainter.setWidth(result);
        if (yAxisPainter != null) yAxisPainter.setWidth(result);

        return result;
    }

    /**
     * EXACTLY uses the given size. Otherwise the content height is used, capped by the spec size
     * under AT_MOST and uncapped when UNSPECIFIED.
     */
    private int measureHeight(int measureSpec) {
        int result = MeasureSpec.getSize(measureSpec);
        int mode = MeasureSpec.getMode(measureSpec);

        if (mode != MeasureSpec.EXACTLY) {
            result = contentHeight;

            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, MeasureSpec.getSize(measureSpec));
            }
        }

        return result;
    }

    /**
     * Derives the content size from the subclass's sizes and counts. For example, 24 columns 60
     * wide give 1440, which scrolls in a view 1200 wide.
     */
    public void updateDimensions() {
        contentWidth = getColumnWidth() * getNumberOfColumns();
        contentHeight = getLineHeight() * getNumberOfLines() + xAxisHeight;
        fitsWithoutScroll = contentWidth < getWidth();
    }

    protected void onColumnChanged(int columnIndex) {
        invalidate();
    }

    protected abstract int getLineHeight();

    protected abstract int getColumnWidth();

    protected abstract int getNumberOfLines();

    protected abstract int getNumberOfColumns();

    public BasePssChart(Context context) {
        this(context, null);
    }

    public BasePssChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePssChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The listener field is initialised before this constructor body runs, so the detector
        // receives a ready listener.
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
        scroller = new OverScroller(context);
        this.context = context;

        paint = new Paint();
    }

    protected void addPainter(ChartPainter painter) {
        this.columnPainters.add(painter);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // Returning early stops the per-frame loop once the scroller is idle or the chart fits.
        // Otherwise, another frame is posted at the end.
        if (!scroller.computeScrollOffset() || fitsWithoutScroll) {
            return;
        } else {
            scrollX = scroller.getCurrX();

            int updatedColumn = scrollX / getColumnWidth();
            if (updatedColumn != currentColumn) {
                currentColumn = updatedColumn;

                if (chartEventListener != null) {
                    chartEventListener.onColumnScrolled(currentColumn);
                }
            }
        }

        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            // The bitmap covers only the plot area above the X axis band and is created on the
            // first draw. Later draws reuse it and clear it to transparent.
            bitmap = Bitmap.createBitmap(getMeasuredWidth(), contentHeight - xAxisHeight, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);

            fitsWithoutScroll = contentWidth < getWidth();
        } else
            bitmap.eraseColor(0);

        {
            bitmapCanvas.save();
            // Moves the origin to the bitmap's bottom edge and left by scrollX, so the painters
            // draw in content coordinates.
            bitmapCanvas.translate(-scrollX, contentHeight - xAxisHeight);

            for (ChartPainter p : columnPainters)
                p.draw(bitmapCanvas, scrollX);
            if (yAxisPainter != null)
                yAxisPainter.draw(bitmapCanvas, scrollX);

            bitmapCanvas.restore();

            canvas.drawBitmap(bitmap, 0, 0, paint);
        }

        {
            canvas.save();
            // The X axis is drawn straight onto the view canvas, with its origin at contentHeight,
            // the bottom of the full content.
            canvas.translate(-scrollX, contentHeight);

            if (xAxisPainter != null)
                xAxisPainter.draw(canvas, scrollX);

            canvas.restore();
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void setChartEventListener(ChartEventListener listener) {
        this.chartEventListener = listener;
    }

	protected void setXAxisChartPainter(XAxisPainter p) {
		xAxisPainter = p;
		// The axis height changes the total content height, so a re-measure is requested rather
		// than just a redraw.
		xAxisHeight = xAxisPainter.getHeight();
        contentHeight = getLineHeight() * getNumberOfLines() + xAxisHeight;
        requestLayout();
	}

	protected void setYAxisChartPainter(YAxisPainter p) {
		yAxisPainter = p;
        invalidate();
	}
}
