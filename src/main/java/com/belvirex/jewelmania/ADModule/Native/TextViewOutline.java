/*
 * Draws outlined text by painting every frame twice. The glyph outline is drawn first in the
 * stroke colour without shadow, then the filled glyphs in the fill colour with the configured
 * shadow. Stroke width, stroke colour and shadow come from XML attributes read once in the
 * constructor, while the fill colour tracks setTextColor. applyStroke and applyFill switch the
 * shared Paint between the two modes.
 */
package com.belvirex.jewelmania.ADModule.Native;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.StyleableIds;
import unnamed.TextViewBase;

public class TextViewOutline extends TextViewBase {

    public float shadowDy;
    public int shadowColor;
    public int strokeWidth;
    public int strokeColor;
    public int fillColor;
    public float shadowRadius;
    public float shadowDx;

    public TextViewOutline(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    /**
     * The defaults give a stroke of width 0 in colour 0, which is fully transparent, so without
     * attributes the outline pass draws nothing visible. The fill colour is taken from the text
     * colour the base constructor already applied.
     */
    private void setAttributes(AttributeSet attrs) {
        strokeWidth = 0;
        strokeColor = 0;
        fillColor = this.getCurrentTextColor();

        if (attrs != null) {
            TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, StyleableIds.outlineStyleable);

            if (attributes.hasValue(StyleableIds.strokeWidthAttr)) {
                // getDimension converts dp or sp to pixels, and the cast truncates, e.g. 2.7 px
                // becomes 2.
                strokeWidth = (int) attributes.getDimension(StyleableIds.strokeWidthAttr, 0);
            }

            if (attributes.hasValue(StyleableIds.strokeColorAttr)) {
                strokeColor = attributes.getColor(StyleableIds.strokeColorAttr, 0);
            }

            // If any shadow attribute is present, all four are read, with 0 for the missing ones;
            // if none is present, the fields keep their default of 0.
            if (attributes.hasValue(StyleableIds.shadowRadiusAttr) ||
                attributes.hasValue(StyleableIds.shadowDxAttr) ||
                attributes.hasValue(StyleableIds.shadowDyAttr) ||
                attributes.hasValue(StyleableIds.shadowColorAttr)) {
                    shadowRadius = attributes.getFloat(StyleableIds.shadowRadiusAttr, 0);
                    shadowDx = attributes.getFloat(StyleableIds.shadowDxAttr, 0);
                    shadowDy = attributes.getFloat(StyleableIds.shadowDyAttr, 0);
                    shadowColor = attributes.getColor(StyleableIds.shadowColorAttr, 0);
            }

            // Returns the TypedArray to the system for reuse; it must not be touched after this.
            attributes.recycle();
        }
    }

    public final void applyFill() {
        Paint paint = this.getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        super.setTextColor(fillColor);
        super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    public final void applyStroke() {
        Paint paint = this.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Calls super so the stroke colour reaches the Paint without the override below storing it
        // as fillColor.
        super.setTextColor(strokeColor);
        // A radius of 0 removes the shadow layer, which keeps the shadow off the outline pass.
        super.setShadowLayer(0,0,0,0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Order matters: the outline is drawn first, so the fill pass covers the inner half of the
        // stroke and only the outer edge stays visible.
        this.applyStroke();
        super.onDraw(canvas);
        this.applyFill();
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        this.applyStroke();
    }

    /**
     * Keeps fillColor in step with colour changes made from code, so the next fill pass uses the
     * new colour.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        fillColor = color;
    }
}
