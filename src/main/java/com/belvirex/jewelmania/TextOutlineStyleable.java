package com.belvirex.jewelmania;

/**
 * AdNative TextViewOutline's attributes, read by index 0..5: shadowColor, shadowDx, shadowDy,
 * shadowRadius, strokeColor, strokeWidth.
 */
public final class TextOutlineStyleable {
    public static final int[] outlineAttrs = R.styleable.TextViewOutline;

    private TextOutlineStyleable() {
    }
}
