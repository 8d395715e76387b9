/*
 * Draws outlined text by painting every frame twice. The first pass is a stroke in the outline
 * color with no shadow; the second is a normal fill in the fill color with the shadow, so the fill
 * sits on top of the stroke. Outline width, outline color and shadow values come from XML
 * attributes read once in the constructor, and the fill color follows the current text color. Both
 * style methods set color through the superclass, so the stored fill color is not overwritten.
 */
package com.belvirex.jewelmania.AdNative;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.belvirex.jewelmania.R;
import com.belvirex.jewelmania.TextOutlineStyleable;

public class TextViewOutline extends AppCompatTextView {

    /**
     * Stroke width in pixels; 0 by default.
     */
    private int outlineWidth;
    private int fillColor;
    private int outlineColor;
    private int shadowColor;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;

    public TextViewOutline(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    /**
     * Restores the paint for the fill pass. super.setTextColor bypasses the override below, so
     * fillColor stays as stored.
     */
    private void applyFillStyle() {
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        super.setTextColor(fillColor);
        super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    /**
     * Prepares the stroke pass. A zero-radius shadow with color 0 removes the shadow, so only the
     * fill pass casts one.
     */
    private void applyOutlineStyle() {
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineWidth);
        super.setTextColor(outlineColor);
        super.setShadowLayer(0f, 0f, 0f, 0);
    }

    private void setAttributes(AttributeSet attrs) {

        // by default there is no outline nor shadow
        outlineWidth = 0;
        outlineColor = 0;
        // Read after the superclass constructor has run, so it already holds any text color set in
        // XML.
        fillColor = getCurrentTextColor();

        if (attrs != null) {
            // load attributes
            TypedArray ta = getContext().obtainStyledAttributes(attrs, TextOutlineStyleable.outlineAttrs);
            // Indexes follow the order of TextOutlineStyleable.outlineAttrs.
            if (ta.hasValue(R.styleable.TextViewOutline_strokeWidth)) {
                // getDimension converts to pixels and the cast truncates: 2dp on a 2.625 density
                // screen gives 5.25, stored as 5.
                outlineWidth = (int) ta.getDimension(R.styleable.TextViewOutline_strokeWidth, 0f);
            }
            if (ta.hasValue(R.styleable.TextViewOutline_strokeColor)) {
                outlineColor = ta.getColor(R.styleable.TextViewOutline_strokeColor, 0);
            }
            // All four shadow fields are read together when any one of them is present; missing
            // ones fall back to 0.
            if (ta.hasValue(R.styleable.TextViewOutline_shadowRadius) || ta.hasValue(R.styleable.TextViewOutline_shadowDx)
                    || ta.hasValue(R.styleable.TextViewOutline_shadowDy) || ta.hasValue(R.styleable.TextViewOutline_shadowColor)) {
                shadowRadius = ta.getFloat(R.styleable.TextViewOutline_shadowRadius, 0f);
                shadowDx = ta.getFloat(R.styleable.TextViewOutline_shadowDx, 0f);
                shadowDy = ta.getFloat(R.styleable.TextViewOutline_shadowDy, 0f);
                shadowColor = ta.getColor(R.styleable.TextViewOutline_shadowColor, 0);
            }
            // Returns the TypedArray to its pool; it must not be used after this.
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // set outline style and draw text
        applyOutlineStyle();
        super.onDraw(canvas);

        // set fill style and draw text
        applyFillStyle();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves the paint in outline style after measuring; onDraw sets each style itself before
        // drawing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        applyOutlineStyle();
    }

    @Override
    public void setTextColor(int color) {
        // Stores the new color as the fill color, so the next fill pass uses it while the outline
        // pass keeps outlineColor.
        super.setTextColor(color);
        fillColor = color;
    }
}
