/*
 * A ListView that lets a row be dragged by touches starting in its right quarter. A snapshot of
 * the row floats in a separate window, follows the finger and auto-scrolls the list near the top
 * and bottom thirds. On release, a mostly sideways move reports a removal; any other move reports
 * a reorder to the row under the finger. onTouchEvent, moveDragView and isOverRemoveZone share the
 * touch coordinates, dragPosition and dragImage, and stopDrag clears them. invalidateViews runs
 * whenever the floating image appears, disappears or crosses the remove zone, so rows redraw with
 * the new state.
 */
package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

public class DragNDropListView extends ListView {
	/**
	 * Set by a touch-down in the right quarter of the list; cleared on release or when ListView
	 * handles the event itself.
	 */
	boolean dragging;

	WindowManager windowManager;

	ImageView dragImage;
	
	boolean dragEnabled = false;
	
	/**
	 * Item id (not list position) of the dragged row, or -1 when nothing is being dragged.
	 */
	int dragPosition = -1;
	
	int currentX, currentY;
	
	int downX, downY;
	
	int dropPosition;
	
	int touchOffsetY;

	boolean overRemoveZone = false;
	
	/**
	 * Auto-scroll thresholds in list coordinates; each is set to a third of the height from its
	 * side once the finger is on its inner side.
	 */
	private int scrollTopEdge,
	            scrollBottomEdge;
	
	DragDropCallback reorderListener;
	ListChangeCallback removeListener;
	
	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		windowManager = (WindowManager)getContext().getSystemService("window");
	}
	
	@SuppressWarnings("deprecation")
	private void moveDragView(int x, int y) {
		if (dragImage != null)  {
			WindowManager.LayoutParams mLayoutParams = (WindowManager.LayoutParams)dragImage.getLayoutParams();
			mLayoutParams.x = x - downX;
			mLayoutParams.y = y - touchOffsetY;
			windowManager.updateViewLayout(dragImage, mLayoutParams);
			currentX = x;
			currentY = y;
			boolean overRemoveZone = isOverRemoveZone();
			if (overRemoveZone && !this.overRemoveZone) {
				this.overRemoveZone = true;
				invalidateViews();
			} else if (!overRemoveZone && this.overRemoveZone) {
				this.overRemoveZone = false;
				invalidateViews();
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void stopDrag() {
		// Removes the floating image from the window and resets dragPosition; it does nothing when
		// no image is shown.
		if (dragImage != null) {
			dragImage.setVisibility(GONE);
			windowManager.removeView(dragImage);
			dragImage.setImageDrawable(null);
			dragImage = null;
			dragPosition = -1;
			invalidateViews();
		}
	}
	
	public final int getDragPosition() {
		return (dragPosition);
	}
	
	public final void setDropPosition(int pos) {
		dropPosition = pos;
	}

	public final void setOnReorderListener(DragDropCallback d) {
		reorderListener = d;
	}

	public final void setOnRemoveListener(ListChangeCallback d) {
		removeListener = d;
	}

	public final void setDragEnabled(boolean v) {
		dragEnabled = v;
	}

	/**
	 * True when the finger has moved sideways more than 5/8 of the image width while staying
	 * within one image height vertically; for example, a 400 px wide row needs more than 250 px.
	 */
	public final boolean isOverRemoveZone() {
		if (dragImage != null) {
			int adx = Math.abs(downX - currentX);
			int ady = Math.abs(downY - currentY);
			int H = dragImage.getHeight();
			return (adx > (5 * dragImage.getWidth()/8) && ady < H);
		}
		return (false);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		final int X = (int) ev.getX();
		final int Y = (int) ev.getY();
		// Only a touch-down in the right quarter starts a drag, for example x above 360 on a 480
		// px wide list.
		if (action == MotionEvent.ACTION_DOWN && X > getWidth() * 3/4) {
			dragging = true;
		}
		boolean handled;
		// Custom handling applies while dragging is set and dragEnabled is false; all other events
		// go to ListView and clear dragging.
		if (dragging && !dragEnabled) {
			switch (action) {
				case MotionEvent.ACTION_DOWN:
				{
					int itemPosition = pointToPosition(X, Y);
					if (itemPosition != INVALID_POSITION) {
					    View mChild = getChildAt(itemPosition - this.getFirstVisiblePosition());
						dragPosition = (int)getItemIdAtPosition(itemPosition);
						if (mChild != null) {
							// touchOffsetY makes Y - touchOffsetY equal the row's top in screen
							// coordinates. For example, row top 100, Y 130 and rawY 330 give 30 -
							// 200 = -170, so the image is placed at 130 + 170 = 300.
							int deltaY = Y - mChild.getTop();
							deltaY -= ((int)ev.getRawY()) - Y;
							touchOffsetY = deltaY;
							int dragEntry = dragPosition;
							// Any earlier floating image is removed first; dragEntry keeps the
							// value that stopDrag resets in dragPosition.
							stopDrag();
							downX = X;
							downY = Y;				
							mChild = getChildAt(dragEntry - this.getFirstVisiblePosition());

							if (mChild != null) {
							    mChild.setDrawingCacheEnabled(true);

							    Bitmap mBitmap = Bitmap.createBitmap(mChild.getDrawingCache());
							
							    /* Compose (on-the-fly) the layout parameters for this user interaction */
							    WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
							    mLayoutParams.gravity = Gravity.TOP;
							    mLayoutParams.x = 0;
							    mLayoutParams.y = Y - touchOffsetY;
							    mLayoutParams.height = LayoutParams.WRAP_CONTENT;
							    mLayoutParams.width = LayoutParams.WRAP_CONTENT;
							    // The image window is neither touchable nor focusable, so move and
							    // up events keep reaching this list.
							    mLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
							    		WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
							    		WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
							    		WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
							    		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
							    mLayoutParams.format = PixelFormat.TRANSLUCENT;
							    mLayoutParams.windowAnimations = 0;
							    mLayoutParams.alpha = 0.85f;
							    mLayoutParams.dimAmount = 0.2f;
							    Context context = getContext();
							    ImageView v = new ImageView(context);
							    v.setImageBitmap(mBitmap);	        

							    windowManager.addView(v, mLayoutParams);
							    dragImage = v;
							    invalidateViews();
							}
							moveDragView(X, Y);	
						}		
					}			
					break;
				}
	        	case MotionEvent.ACTION_MOVE:
	            {
	                moveDragView(X, Y);
	                View mChild = null;
	        		int height = getHeight();
	        		// With height 900 the edges become 300 and 600. Y 800 exceeds (900 + 600) / 2
	        		// = 750 and scrolls at 16, while Y 650 scrolls at 4; Y below 150 gives -16 and
	        		// Y 200 gives -4.
	        		if (Y >= height/3) {
	        			scrollTopEdge = height/3;
	        		}
	        		if (Y <= height*2/3) {
	        			scrollBottomEdge = height*2/3;
	        		}
	        		int speed = 0;
	        		if (Y > scrollBottomEdge) {
	        			speed = Y > (height + scrollBottomEdge) / 2 ? 16 : 4;
	        		} else if (Y < scrollTopEdge) {
	        			speed = Y < scrollTopEdge / 2 ? -16 : -4;
	        		}
	        		if (speed != 0) {
	        			// The row at mid-height is moved up by speed pixels. When mid-height falls
	        			// between rows, a point one divider plus 64 px lower is tried instead.
	        			int ref = pointToPosition(0, height / 2);
	        			if (ref == AdapterView.INVALID_POSITION) {
	        				ref = pointToPosition(0, height / 2 + this.getDividerHeight() + 64);
	        			}
	        			mChild = getChildAt(ref - this.getFirstVisiblePosition());
	        			if (mChild != null) {
	        				int pos = mChild.getTop();
	        				this.setSelectionFromTop(ref, pos - speed);
	        			}
	        		}
	                break;
	            }
	        	case MotionEvent.ACTION_UP:
	        	case MotionEvent.ACTION_CANCEL:
	        		if (dragImage != null) {
	        			int adx = Math.abs(downX - X);
	        			int ady = Math.abs(downY - Y);
	        			
	        			boolean deleted = false;
	        			// Same test as isOverRemoveZone but using the release point; a removal
	        			// skips the reorder.
	        			if (adx > (5 * dragImage.getWidth()/8) && ady < dragImage.getHeight()) {
	        				dragging = false;
	        				removeListener.onRemove(dragPosition);
	        				deleted = true;
	        			}
	        			if (!deleted) {
	        			    dragging = false;
	        			    int itemPosition = pointToPosition(X, Y);
				            // The drop target is the row under the finger. Off the rows, it is the
				            // last visible row if the finger ended below where it started, else
				            // the first visible row; targets are passed as item ids.
				            if (reorderListener != null && dragPosition != -1) {
				        	    if (itemPosition != AdapterView.INVALID_POSITION)
				        		   reorderListener.onDrop(dragPosition, (int)getItemIdAtPosition(itemPosition));
				        	    else if (Y > downY) {
				        		   reorderListener.onDrop(dragPosition, (int)getItemIdAtPosition(getLastVisiblePosition()));
				        	    } else
				        		   reorderListener.onDrop(dragPosition, (int)getItemIdAtPosition(getFirstVisiblePosition()));
				            }
	        			}
		    			stopDrag();
	    			}
	        		break;
			}
			handled = true;
		} else {
			dragging = false;
			handled = super.onTouchEvent(ev);
		}
		return (handled);
	}
}
