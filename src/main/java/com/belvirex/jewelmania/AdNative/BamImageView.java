package com.belvirex.jewelmania.AdNative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import tracking.AdTouchTracker;

/**
 * ImageView version of BamButton: the same touch reporting to AdTouchTracker, on an image.
 */
public class BamImageView extends ImageView {
    /**
     * Never changed here, so onTouchDown always receives false.
     */
    private boolean touchActive = false;
    private int touchState = 0;

    public BamImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain ImageView is not clickable by default; without this the view may not receive up
        // or cancel after down.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Kept until the gesture ends and passed back to onTouchUp.
                touchState =AdTouchTracker.onTouchDown(this, touchActive, event.getX(), event.getY());
                break;
            // Cancel closes the gesture like up, so the tracker sees one end per down.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                AdTouchTracker.onTouchUp(this, touchState);
                break;
        }
        return super.onTouchEvent(event);
    }
}
