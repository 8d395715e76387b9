/*
 * Exposes the TextViewOutline styleable: its attribute array and six indices into it, for shadow
 * colour, shadow offsets, shadow radius, stroke colour and stroke width.
 */
package unnamed;

import com.belvirex.jewelmania.R;

/**
 * TextViewOutline's attributes.
 */
public final class StyleableIds {
    /**
     * Pass this array to obtainStyledAttributes; the index constants below are positions in the
     * returned TypedArray and are valid only together with this array.
     */
    public static final int[] outlineStyleable = R.styleable.TextViewOutline;
    public static final int shadowColorAttr = R.styleable.TextViewOutline_shadowColor;
    public static final int shadowDxAttr = R.styleable.TextViewOutline_shadowDx;
    public static final int shadowDyAttr = R.styleable.TextViewOutline_shadowDy;
    public static final int shadowRadiusAttr = R.styleable.TextViewOutline_shadowRadius;
    public static final int strokeColorAttr = R.styleable.TextViewOutline_strokeColor;
    public static final int strokeWidthAttr = R.styleable.TextViewOutline_strokeWidth;

    private StyleableIds() {
    }
}
