package com.belvirex.jewelmania.AdNative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import ads2.ViewAnimator;

/**
 * ImageView version of BamButton: the same touch reporting to ViewAnimator, on an image.
 */
public class BamImageView extends ImageView {
    /**
     * Never changed here, so handleTouch always receives false.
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
                // Kept until the gesture ends and passed back to release.
                touchState =ViewAnimator.handleTouch(this, touchActive, event.getX(), event.getY());
                break;
            // Cancel closes the gesture like up, so the tracker sees one end per down.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ViewAnimator.release(this, touchState);
                break;
        }
        return super.onTouchEvent(event);
    }
}
