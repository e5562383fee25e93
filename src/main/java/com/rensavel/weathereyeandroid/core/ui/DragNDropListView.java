/*
 * Provides a ListView whose rows can be dragged by touches that start in the right quarter of the
 * list. A down touch there copies the row's image into a translucent overlay window added through
 * WindowManager. Move events reposition the overlay and auto-scroll the list near its top or
 * bottom third. Up or cancel ends the drag: it reports a removal when the finger moved sideways
 * more than 5/8 of the row width while staying within one row height vertically, and otherwise
 * reports a drop with the id of the target item.
 */
package com.rensavel.WeatherEyeAndroid.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

public class DragNDropListView extends ListView {

    /**
     * While true, touches go straight to the ListView, so no drag can start or go on.
     */
    boolean locked =false;
    WindowManager windowManager;
    ImageView dragImageView;
    /**
     * Item id of the dragged row, or -1 when no drag is in progress.
     */
    int dragPosition;
    /**
     * Holds the x of the down touch; isInRemoveZone measures horizontal travel from it.
     */
    int dragOffsetX;
    /**
     * Offset subtracted from a touch y to place the overlay's top; it combines the touch position
     * inside the row with the gap between raw screen and view coordinates.
     */
    int dragOffsetY;
    int dragX;
    int dragY;
    DropListener dropListener;
    DragListener removeListener;
    /**
     * Boundaries of the top and bottom thirds that trigger auto-scroll; autoScroll assigns them.
     */
    private int topZoneEdge;
    private int bottomZoneEdge;
    /**
     * Last remove-zone state, kept so views are redrawn only when it changes.
     */
    boolean overRemoveZone;
    /**
     * The y of the down touch, used for the vertical limit of the remove gesture and for the drop
     * direction.
     */
    int downY;


    /**
     * Set by a qualifying down touch and cleared on up or cancel, or on any touch handled as an
     * ordinary list touch.
     */
    boolean dragActive;


    public DragNDropListView(Context context, AttributeSet attrs) {
        super(context,attrs);
        // "window" is the system service name for WindowManager, the same value as
        // Context.WINDOW_SERVICE.
        windowManager = (WindowManager)getContext().getSystemService("window");
        dragPosition = -1;
        overRemoveZone = false;
    }


    /**
     * Scrolls when y lies in the top or bottom third: 4 px per event near the inner edge and 16 px
     * in the outer half of the zone. With height 900 the edges are 300 and 600, so y 700 scrolls
     * by 4, y 800 (past (600+900)/2 = 750) by 16, and y 100 (below 150) by -16.
     */
    private void autoScroll (int y ) {
        int height = getHeight();
        if ( y>= height/(3)) {
            topZoneEdge = height /3;
        }
        if (y <= height*2/3) {
            bottomZoneEdge = height * 2 / 3;
        }




        int speed =0;
        if (y > bottomZoneEdge) {
            if (y > (bottomZoneEdge + height) /2) {
                speed = 4 * 4;
            } else {
                speed = 4;
            }

        } else if (y < topZoneEdge) {
            if ( y < topZoneEdge/2){
                speed = -4*4;
            }else {
                speed = -4;
            }
        }
        if (speed !=0 ) {
            // Scrolls by re-anchoring the row at the list's vertical middle, shifted by speed
            // pixels.
            int targetPosition =  pointToPosition(0, height/2);
            // If the midpoint hits a divider or gap, a point 64 px plus one divider lower is
            // tried.
            if ( targetPosition == INVALID_POSITION)  targetPosition = pointToPosition(0, height/2 + getDividerHeight()+64);

            // getChildAt takes an index among visible children, so the adapter position is shifted
            // by the first visible position.
            View v = getChildAt(targetPosition - getFirstVisiblePosition());
            if ( v!=null) {
                int pos = v.getTop();
                setSelectionFromTop(targetPosition, pos - speed);
            }


        }
        

    }


    /**
     * Moves the overlay so the finger keeps its grip on the row and stores the finger position for
     * isInRemoveZone. The list is redrawn only on entering or leaving the remove zone.
     */
    private void moveDragView(int x, int y) {
        if (dragImageView != null) {
            WindowManager.LayoutParams dragLayoutParam = (WindowManager.LayoutParams) dragImageView.getLayoutParams();
            dragLayoutParam.x = x - dragOffsetX;
            dragLayoutParam.y = y - dragOffsetY;
            windowManager.updateViewLayout(dragImageView,dragLayoutParam);
            dragX = x;
            dragY = y;
            boolean isOverRemoveZone =  isInRemoveZone();

            if (isOverRemoveZone && !overRemoveZone){
                overRemoveZone = true;
                invalidateViews();
            }else if (!isOverRemoveZone && overRemoveZone){
                overRemoveZone = false;
                invalidateViews();
            }
        }
    }

    /**
     * Calls stopDrag first to remove any overlay left from an earlier drag. Because dragOffsetX
     * equals the down x, the overlay starts at x 0 and later follows horizontal travel.
     */
    private void startDrag(int itemIndex, int x, int  y) {
        stopDrag();
        int relativeX = x;
        this.dragOffsetX = relativeX;

        this.downY = y ;
        View originalView = getChildAt(itemIndex - getFirstVisiblePosition());
        if (originalView != null) {
            originalView.setDrawingCacheEnabled(true);
            // The cache bitmap is copied because turning the drawing cache off releases it.
            final Bitmap bitmap = Bitmap.createBitmap(originalView.getDrawingCache());
            originalView.setDrawingCacheEnabled(false);
            WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
            windowLayoutParams.gravity = Gravity.TOP;
            windowLayoutParams.x = 0;
            windowLayoutParams.y = y - dragOffsetY;
            windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            // Not focusable and not touchable, so every touch keeps reaching this list while the
            // overlay follows it.
            windowLayoutParams.flags
                     = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            windowLayoutParams.format = PixelFormat.TRANSLUCENT;
            windowLayoutParams.windowAnimations = 0;
            windowLayoutParams.alpha = 0.85f;
            windowLayoutParams.dimAmount = 0.2f;


            Context context = getContext();
            ImageView v = new ImageView(context);
            v.setImageBitmap(bitmap);

            windowManager.addView(v,windowLayoutParams);
            dragImageView = v;


            invalidateViews();

        }
    }


    /**
     * A drag starts only from a down touch in the rightmost quarter of the width, such as x > 750
     * on a 1000 px wide list.
     */
    private boolean isDragStart (MotionEvent ev) {
        boolean result = (ev.getAction() == MotionEvent.ACTION_DOWN)
                && (ev.getX() > getWidth() *3/4);
        return result;
    }

    /**
     * Does nothing when there is no overlay; otherwise it detaches the overlay, releases its image
     * and resets dragPosition.
     */
    private void stopDrag () {
        if (dragImageView!= null) {
            dragImageView.setVisibility(GONE);
            windowManager.removeView(dragImageView);
            dragImageView.setImageDrawable(null);
            dragImageView = null;
            dragPosition = -1;

            invalidateViews();
        }


    }

    public void setDropListener (DropListener l ) {
        dropListener = l;
    }

    public void setRemoveListener (DragListener l ) {
        removeListener = l;
    }


    /**
     * True while the finger is more than 5/8 of the overlay width away horizontally from the down
     * point and less than one overlay height away vertically; with a 400 px wide row, that means
     * sideways travel of over 250 px.
     */
    public boolean isInRemoveZone() {

        boolean result = false;
        if (dragImageView != null ) {
            int dragOffset = Math.abs(dragOffsetX - dragX );
            int dragOffsetY  = Math.abs(downY - dragY);
            int itemHeight = dragImageView.getHeight();

            if (dragOffset> (dragImageView.getWidth()*5/8) && dragOffsetY < itemHeight) {
                result = true;
            }
        }
        return result;


    }

    public int getCurrentDragPosition(){
        return dragPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stops ancestors such as scroll containers from taking over the gesture once a drag
        // starts.
        if (isDragStart(ev)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true ;

        int action = ev.getAction();
        boolean isDragStart = isDragStart(ev);
        int x = (int)ev.getX();
        int y= (int)ev.getY();

        // Only a down event can set the flag, so later move and up events keep the drag going
        // through it.
        if( isDragStart ) {
            dragActive = true;
        }

        if (dragActive && !locked ) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    int itemPosition = pointToPosition(x,y);
                    if (itemPosition != INVALID_POSITION) {
                        View dragItem = getChildAt(itemPosition - getFirstVisiblePosition());
                        // Stores the adapter's item id rather than the position; both listeners
                        // receive ids.
                        dragPosition = (int)getItemIdAtPosition(itemPosition);
                        if ( dragItem!=null) {
                            dragOffsetY = y - dragItem.getTop();
                            int rawY = (int)ev.getRawY();
                            // rawY - y is the list's offset on screen, so the overlay lines up
                            // with the row under the finger.
                            dragOffsetY = dragOffsetY -(rawY-y);
                            startDrag(dragPosition, x,y);
                            moveDragView(x,y);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP :
                case MotionEvent.ACTION_CANCEL:
                    if ( dragImageView!= null )  {
                        boolean shouldRemove = false;
                        int dragOffset = Math.abs(dragOffsetX - x );
                        int dragOffsetY  = Math.abs(downY - y);
                        int itemHeight = dragImageView.getHeight();
                        // Same test as isInRemoveZone, but with the final touch position.
                        if (dragOffset> (dragImageView.getWidth()*5/8) && dragOffsetY < itemHeight) {
                            shouldRemove = true;
                        }

                        dragActive = false;


                        if (shouldRemove) {
                            removeListener.onRemove(dragPosition);
                        }else {
                            // The drop target is the item under the finger; if there is none, it
                            // is the last visible item when the finger ended below the start,
                            // otherwise the first visible item.
                            itemPosition = pointToPosition(x, y);

                            if (dropListener != null && dragPosition != INVALID_POSITION) {

                                    if (itemPosition != INVALID_POSITION) {
                                        int belowItemId = (int) getItemIdAtPosition(itemPosition);
                                        // An id of -1 falls back to the item just before that
                                        // position.
                                        if (belowItemId == -1) {
                                            belowItemId = (int) getItemIdAtPosition(itemPosition -1);
                                        }
                                        dropListener.onDrop(dragPosition, belowItemId);
                                    } else if (y > downY){

                                        int belowItemId = (int) getItemIdAtPosition(getLastVisiblePosition());
                                        if (belowItemId == -1) {
                                            belowItemId = (int) getItemIdAtPosition(getLastVisiblePosition() -1);
                                        }
                                        dropListener.onDrop(dragPosition, belowItemId);

                                    }else {
                                        dropListener.onDrop(dragPosition, (int) getItemIdAtPosition(getFirstVisiblePosition()));
                                    }

                            }
                        }

                        // Runs after the listeners, so they still receive dragPosition before it
                        // is reset.
                        stopDrag();


                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    moveDragView(x, y);
                    autoScroll(y);
                    break;
                default:
                    break;
            }

        }else {
            // Any event while locked or not dragging clears the drag flag and gets normal ListView
            // handling.
            dragActive = false;
            result = super.onTouchEvent(ev);

        }



        return result;

    };


    /**
     * While locked, every touch is handled as an ordinary list touch.
     */
    public void setLocked(boolean lock) {
        this.locked = lock;
    }




}
