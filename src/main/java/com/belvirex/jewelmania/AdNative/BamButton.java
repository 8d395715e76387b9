package com.belvirex.jewelmania.AdNative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import ads2.ViewAnimator;

/**
 * Reports touch down and up or cancel for this button to ViewAnimator, then keeps the normal
 * Button click handling.
 */
public class BamButton extends Button {
    /**
     * Never changed here, so handleTouch always receives false.
     */
    private boolean touchActive = false;
    private int touchState = 0;

    public BamButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the view clickable so super.onTouchEvent still consumes the gesture and later
        // events arrive.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The value returned on down is kept so the matching up or cancel can hand it
                // back.
                touchState =ViewAnimator.handleTouch(this, touchActive, event.getX(), event.getY());
                break;
            // Cancel is reported the same way as up, so every down gets exactly one closing
            // report.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ViewAnimator.release(this, touchState);
                break;
        }
        // Tracking never consumes the event; the return value stays Button's own.
        return super.onTouchEvent(event);
    }
}
