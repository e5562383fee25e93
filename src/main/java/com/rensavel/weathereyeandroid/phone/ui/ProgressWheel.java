package com.rensavel.WeatherEyeAndroid.phone.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.util.Logger;

import java.util.List;

/**
 * Spinning ring that steps through the colors list. After each full turn, the rim takes the
 * current color and the bar and text take the next one.
 */
public class ProgressWheel extends View {
	
	List<Integer> colors ;
	
	// Sizes (with defaults)
	private int outerRadius = 100;
	private int circleRadius = 80;
	private int barLength = 60;
	private int barWidth = 20;
	private int rimWidth = 20;
	private int thickness = 20;
	private int textSize = 20;
	private int paddingTop = 0;
	private int paddingBottom = 0;
	private int paddingLeft = 0;
	private int paddingRight = 0;

	// Colors (with defaults)
	private int barColor = 0xAA000000;
	private int circleColor = 0x00000000;
	private int rimColor = 0xCCCCCC;
	private int textColor = 0x00000000;

	// Paints
	private Paint barPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint rimPaint = new Paint();
	private Paint textPaint = new Paint();

	// Rectangles
	private RectF outerRect = new RectF();
	private RectF innerRect = new RectF();

	// Animation
	// The number of degrees the bar advances on each draw
	int spinSpeed = 20;
	// The number of milliseconds to wait inbetween each draw
	int delayMillis = 10;
	// The number of milliseconds for each spin/bar
	private int spinDuration = 1000;
	/**
	 * Each message redraws the view. While spinning, it advances progress by spinSpeed degrees and
	 * posts itself again after delayMillis.
	 */
	Handler handler = new Handler(){
		
        @Override
        public void handleMessage(Message msg) {
            invalidate();
            if(spinning){
            	progress += spinSpeed;

            	// Wraps on the first step past 360. At 20 degrees per step, progress goes 0..360
            	// over 18 steps and wraps to 0 on the 19th.
            	if (progress > 360) {
            		progress = 0;
            		colorIndex++;
            		// Pairs are (i, i+1), so the last usable index is size-2. With 3 colors the
            		// turns use (0,1), then (1,2), then stop with the rim set to colors[2].
            		if (colorIndex > colors.size() - 2) { //stop spinning! Tell the user
            			stopSpinning();
            			try {
            				setRimColor(colors.get(colorIndex));
                			updatePaints();
            			} catch (IndexOutOfBoundsException e) {
							e.printStackTrace();
						}
            			// Set back to 0 so the next startSpinning begins at the first pair.
            			colorIndex = 0;
            		} else { //keep spinning, get new colors
            			try {
            				setRimColor(colors.get(colorIndex));
                			setBarColor(colors.get(colorIndex+1));
                			setTextColor(colors.get(colorIndex+1));
                			updatePaints();
            			} catch (IndexOutOfBoundsException e) {
            				Logger.getInstance().error("ProgressWheel", e.getMessage());
            			}
            		}
            	} 
                
                // Reposts only while spinning. stopSpinning removes pending messages so the loop
                // ends.
                handler.sendEmptyMessageDelayed(0, delayMillis);
            }
        }
    };
	int progress = 0;
	int colorIndex = 0;
	boolean spinning = false;

	// Other
	private String text = "";
	private String[] splitText = {};

	
	//Convert dp to pixels using the screen density
	
	private int dpToPx(int dps){
		int pixs = (int) (dps * density);
		return pixs;
	}

	// Constructor
	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		parseAttributes(a);

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.getDefaultDisplay().getMetrics(metrics); 
		// Pixels per dp. For example, 480 dpi gives 3.0.
		density = metrics.densityDpi / 160f;
		
		// Converts 2 dp using the density set just above. At 3.0 it makes thickness, bar and rim
		// widths 6 px, replacing the XML bar and rim widths.
		setThickness(2);
	}


	// Screen density scale factor
	private float density;
	
	// Parse the attributes passed to the view from the XML

	private void parseAttributes(TypedArray a) {
			
		barWidth = (int) a.getDimension(R.styleable.ProgressWheel_barWidth, barWidth);
		rimWidth = (int) a.getDimension(R.styleable.ProgressWheel_rimWidth, rimWidth);
		
		// Read as a dimension, so a dp value arrives already converted to pixels.
		spinSpeed = (int) a.getDimension(R.styleable.ProgressWheel_spinSpeed, spinSpeed);
		
		delayMillis = a.getInteger(R.styleable.ProgressWheel_delayMillis, delayMillis);
		// A negative delay is clamped to 0.
		if (delayMillis < 0)
			delayMillis = 0;
		
		barColor = a.getColor(R.styleable.ProgressWheel_barColor, barColor);

		barLength =  (int) a.getDimension(R.styleable.ProgressWheel_barLength, barLength);
		
		textSize = dpToPx((int)a.getDimension(R.styleable.ProgressWheel_textSize, textSize));
		
		textColor = a.getColor(R.styleable.ProgressWheel_textColor, textColor);

		if (a.hasValue(R.styleable.ProgressWheel_text)) {
			setText(a.getString(R.styleable.ProgressWheel_text));
		}

		rimColor = a.getColor(R.styleable.ProgressWheel_rimColor, rimColor);

		circleColor = a.getColor(R.styleable.ProgressWheel_circleColor, circleColor);
	}

	//Compute the drawing rectangles and radii from the layout size and padding
	
	private void updateBounds(){
		// Sizes come from the layout params, so width and height must be exact pixel sizes. For
		// example, width 200, no padding and barWidth 6 give outerRadius (200-6)/2 = 97 and
		// circleRadius 97-6+1 = 92.
		paddingTop = this.getPaddingTop();
		paddingBottom = this.getPaddingBottom();
		paddingLeft = this.getPaddingLeft();
		paddingRight = this.getPaddingRight();
		outerRect = new RectF(paddingLeft,
							paddingTop,getLayoutParams().width-paddingRight,
							getLayoutParams().height-paddingBottom);
		innerRect = new RectF(paddingLeft+barWidth,
							paddingTop+barWidth,
							getLayoutParams().width - paddingRight - barWidth,
							getLayoutParams().height - paddingBottom - barWidth);
		outerRadius = ((getLayoutParams().width-paddingRight)-barWidth)/2;
		circleRadius = outerRadius-barWidth+1;
	}
	
	//Set the properties of the paints we're using to
	//draw the progress wheel
	public void updatePaints(){
		barPaint.setColor(barColor);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);

		rimPaint.setColor(rimColor);
		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);
		
		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);

		textPaint.setColor(textColor);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);

	}

	public void setText(String text) {
		this.text = text;
		this.splitText = this.text.split("\n");
	}
	
	public void setColors(List<Integer> colors) {
		
		this.colors = colors;
		if (colors != null) {
			try {
				setRimColor(colors.get(0));
				setBarColor(colors.get(1));
			} catch (IndexOutOfBoundsException e) {
				Logger.getInstance().error("ProgressWheel", e.getMessage());
			}
		}
		updatePaints();
	}

	public void stopSpinning(){
		spinning = false;
		handler.removeMessages(0);
	}
	
	// Puts the view on spin mode
	public void startSpinning(){
		
		// Recomputes spinSpeed from the current colors and delay before the loop starts.
		setSpinDuration(spinDuration);
		
		spinning = true;
		handler.sendEmptyMessage(0);
		
		try {
			setTextColor(colors.get(colorIndex + 1));
		} catch (IndexOutOfBoundsException e) {
			Logger.getInstance().error("ProgressWheel", e.getMessage());
		}
	}
	
	public void resetWheel() {
		setRimColor(0xFFFFFF);
		setBarColor(0xFFFFFF);
		setText("");
		updatePaints();
		// 360 stops any spin and draws a full bar. The message sent only redraws because spinning
		// is false.
		setProgress(360);
	}

	// Get the color of the bar
		public int getBarColor() {
			return barColor;
		}

		// Gets the length of bar in pixels
		public int getBarLength() {
			return barLength;
		}

		// Get the width of the spinning bar
		public int getBarWidth() {
			return barWidth;
		}
		
		// Get the color of the middle circle
		public int getCircleColor() {
			return circleColor;
		}

		// Get the radius of the inner circle
		public int getCircleRadius() {
			return circleRadius;
		}

		// Get the delay between draws
		public int getDelayMillis() {
			return delayMillis;
		}
		
		// Get the base padding
		@Override
		public int getPaddingBottom() {
			return paddingBottom;
		}

		@Override
		public int getPaddingLeft() {
			return paddingLeft;
		}

		@Override
		public int getPaddingRight() {
			return paddingRight;
		}
		
		@Override
		public int getPaddingTop() {
			return paddingTop;
		}
		
		// Get the color of the rim that circles the bar
		public int getRimColor() {
			return rimColor;
		}

		// Get the width of the outer rim
		public int getRimWidth() {
			return rimWidth;
		}

		// Get the spinning spin speed
		public int getSpinSpeed() {
			return spinSpeed;
		}
		
		// Get the text color of the inner circle
		public int getTextColor() {
			return textColor;
		}

		// Get the text size of the inner circle
		public int getTextSize() {
			return textSize;
		}
		
		// Get the thickness of the wheel
		public int getThickness() {
			return thickness;
		}
		
		@Override
		public void onAttachedToWindow() {
			super.onAttachedToWindow();
				updateBounds();
				updatePaints();
				invalidate();
		}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Draw the rim of the bar
		canvas.drawArc(innerRect, 360, 360, false, rimPaint);

		// Draw the bar
		canvas.drawArc(innerRect, -90, progress, false, barPaint);
		
		// Draw the inner circle
		canvas.drawCircle(
				(float) (innerRect.width() / 2) + rimWidth + paddingLeft,
				(float) (innerRect.height() / 2) + rimWidth + paddingTop,
				circleRadius, circlePaint);
		
		// Draw the text in the center
		for (String s : splitText) {
			float textWidth = textPaint.measureText(s) / 2;
			// Integer half of textSize times 0.75. A textSize of 40 gives a 15 px drop below
			// centre.
			float yGap = (textSize / 2) * 0.75f;
			canvas.drawText(s, this.getWidth() / 2 - textWidth, this.getHeight() / 2 + yGap, textPaint);  
		}
	}

	// Set the color of the bar
	public void setBarColor(int barColor) {
		this.barColor = barColor;
	}

	// Sets the length of the bar
	public void setBarLength(int barLength) {
		this.barLength = barLength;
	}
	
	// Set the width of the spinning bar
	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
	}
	
	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
	}
	
	// Set the radius of the inner circle
	public void setCircleRadius(int circleRadius) {
		this.circleRadius = circleRadius;
	}
	
	// Sets the delay for the spin
	public void setDelayMillis(int delayMillis) {
		this.delayMillis = delayMillis;
	}
	
	@Override
    public void setLayoutParams(ViewGroup.LayoutParams params)
    {
        super.setLayoutParams(params);
        // Bounds depend on the layout params, so bounds and paints are recomputed whenever the
        // params change.
        onAttachedToWindow();
    }
	
	public void setPaddingBottom(int padding) {
		this.paddingBottom = padding;
	}

	public void setPaddingLeft(int padding) {
		this.paddingLeft = padding;
	}

	public void setPaddingRight(int padding) {
		this.paddingRight = padding;
	}
	
	public void setPaddingTop(int padding) {
		this.paddingTop = padding;
	}

	/**
	 * Stops spinning and shows a fixed arc of i degrees.
	 */
	public void setProgress(int i) {
		spinning = false;
		progress = i;
		handler.sendEmptyMessage(0);
	}

	// Set the color of the outer rim
	public void setRimColor(int rimColor) {
		this.rimColor = rimColor;
	}

	// Sets the width of the outer rim
	public void setRimWidth(int rimWidth) {
		this.rimWidth = rimWidth;
	}

	public void setSpinDuration(int millis) {
		if (colors != null && colors.size() > 0) {
			// Degrees per tick so that one turn per color pair fits in millis. For 3 colors, delay
			// 10 and 1000 ms, 2*360*10/1000 = 7.2, truncated to 7, then scaled by density (21 at
			// 3.0).
			spinSpeed = dpToPx((int) (((float)((colors.size()-1) * 360 * delayMillis))/millis));
		}
	}

	// Sets how fast the bar spins
	public void setSpinSpeed(int spinSpeed) {
		this.spinSpeed = spinSpeed;
	}

	// Set the text color of the inner circle
	public void setTextColor(int textColor) {
		this.textColor = textColor;
		updatePaints();
	}

	// Set the text size of the inner circle
	public void setTextSize(int textSize) {
		// Takes dp and stores pixels.
		this.textSize = dpToPx(textSize);
	}

	// Set the thickness of the wheel
	public void setThickness(int thickness) {
		// One dp value sets thickness, bar width and rim width together.
		this.thickness = dpToPx(thickness);
		this.barWidth = dpToPx(thickness);
		this.rimWidth = dpToPx(thickness);
	}
}
