/*
 * Keeps a table of ARGB colors keyed by small integer tokens and builds Android drawables from it.
 * The token constants take sequential values from the shared static counter. The constructor reads
 * the dark-theme flag from SelfHealingSettings and passes it to applyTheme. applyTheme fills
 * colorMap with fixed colors and with colors that the choose helpers pick from that flag. colorFor
 * then looks colors up by token, and the drawable factories read the ripple and stroke colors
 * through it, so they reflect whichever theme was applied last.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseIntArray;
import android.util.StateSet;

public final class ColorPalette {

    /**
     * Holds the next token to hand out; every constant below takes one value, so after class
     * initialization it stands at 33.
     */
    public static int idCounter = 0;

    /**
     * Returns the current counter value and then increments it, so the first call yields 0 and
     * each later call yields one more.
     */
    public static int nextId() {
        return idCounter++;
    }

    /**
     * Each choose helper maps the night flag to one of two fixed colors, the first for night and
     * the second for day.
     */
    public static int chooseWhiteOrBlack(boolean night) { return night ? Color.WHITE : Color.BLACK; }

    public static int chooseBlackOrWhite(boolean night) { return night ? Color.BLACK : Color.WHITE; }

    public static int chooseWhiteOrAccent(boolean night) { return night ? Color.WHITE : 0xFF2688EB; }

    /**
     * Static initializers run in text order after idCounter is set to 0, so colorSurface is 0 and
     * colorSelectedIcon is 32; inserting, removing or reordering a line renumbers every token
     * after it.
     */
    public static final int colorSurface              = nextId();
    public static final int colorShadow               = nextId();
    public static final int colorDivider              = nextId();
    public static final int colorBackgroundAlt        = nextId();
    public static final int colorHighlight            = nextId();
    public static final int colorOutline              = nextId();
    public static final int colorHeader               = nextId();
    public static final int colorAccentDark           = nextId();
    public static final int colorBackground           = nextId();
    public static final int colorScrim                = nextId();
    public static final int colorHeaderPlaceholder    = nextId();
    public static final int colorSecondary            = nextId();
    public static final int colorDefaultText          = nextId();
    public static final int colorButtonText           = nextId();
    public static final int colorSwitchTrack          = nextId();
    public static final int colorRippleBase           = nextId();
    public static final int colorListItem             = nextId();
    public static final int colorDisabled             = nextId();
    public static final int colorCardBackground       = nextId();
    public static final int colorIconTint             = nextId();
    public static final int colorToolbar              = nextId();
    public static final int colorOverlayLight         = nextId();
    public static final int colorOverlayDark          = nextId();
    public static final int colorTextHint             = nextId();
    public static final int colorRippleOverlay        = nextId();
    public static final int colorIndicator            = nextId();
    public static final int colorSwitchThumb          = nextId();
    public static final int colorStroke               = nextId();
    public static final int colorProgress             = nextId();
    public static final int colorChipBackground       = nextId();
    public static final int colorSelectedText         = nextId();
    public static final int colorSelectedBackground   = nextId();
    public static final int colorSelectedIcon         = nextId();

    public final int chooseAccentTint(boolean night) {
        return night ? 0xFF529EF4 : 0xFF2688EB;
    }

    /**
     * Its night and day values are the reverse of chooseTrackGray's.
     */
    public static int chooseSwitchTint(boolean night) {
        return night ? 0xFF6D7885 : 0xFF969A9F;
    }

    public static int chooseSoftGray(boolean night) {
        return night ? 0xFF232324 : 0xFFF5F5F5;
    }

    public final int chooseSelectedTint(boolean night) {
        return night ? 0xFF363738 : 0xFFD7D8D9;
    }

    public static int choosePlaceholderGray(boolean night) {
        return night ? 0xFF76787A : 0xFF818C99;
    }

    public static int chooseInkOrWhite(boolean night) {
        return night ? 0xFF19191A : Color.WHITE;
    }

    public final int chooseHintTint(boolean night) {
        return night ? 0xFF5D5F61 : 0xFFB8C1CC;
    }

    public static int chooseTrackGray(boolean night) {
        return night ? 0xFF969A9F : 0xFF6D7885;
    }

    public final int chooseDividerTint(boolean night) {
        return night ?  0x66000000 : 0xA3000000;
    }

    public final int chooseDisabledTint(boolean night) {
        return night ? 0xA3FFFFFF : 0xA32688EB;
    }

    public final int chooseCardTint(boolean night) {
        return night ? 0xFFE1E3E6 : 0xFF2C2D2E;
    }

    public static int chooseIconGray(boolean night) {
        return night ? 0xFF76787A : 0xFF99A2AD;
    }

    public static int chooseHighlightAlpha(boolean night) {
        return night ? 0x1AFFFFFF : 0x0A000000;
    }

    public static int chooseOverlayAlpha(boolean night) {
        return night ? 0x14FFFFFF : 0x14000000;
    }

    public static int chooseOutlineTint(boolean night) {
        return night ? 0xFF0A0A0A : 0xFFEBEDF0;
    }

    /**
     * SparseIntArray.get returns 0 for a key that was never put, so an unknown token yields the
     * color value 0 rather than an error.
     */
    public int colorFor(int token) {
        return this.colorMap.get(token);
    }

    public static ColorPalette from(Context ctx) {
        return new ColorPalette(ctx);
    }

    /**
     * The theme is read once here; a palette built before the setting changes keeps its old colors
     * until applyTheme is called again.
     */
    public ColorPalette(Context ctx) {
        SelfHealingSettings st = SelfHealingSettings.getInstance(ctx);
        boolean night = st.isDarkTheme();
        applyTheme(night);
    }

    /**
     * Puts a value for every one of the 33 tokens, fixed ones first and then night-dependent ones;
     * because put replaces entries, calling it again with the other flag changes only the
     * night-dependent colors.
     */
    public final void applyTheme(boolean night) {
        put(colorSurface,            0x2B2C2E8F);
        put(colorShadow,             0x66000000);
        put(colorDivider,            0xFFC5EAF8);
        put(colorBackgroundAlt,      0x2B2C2E8F);
        put(colorHighlight,          0x3DFFFFFF);
        put(colorOutline,            0x99FFFFFF);
        put(colorScrim,              0xA3454554);
        put(colorHeader,             0xFFFF3347);
        put(colorSecondary,          0xFF2688EB);
        put(colorDefaultText,        0xFFE64646);
        put(colorBackground,         0x14000000);
        put(colorHeaderPlaceholder,  0x802C2D2E);
        put(colorAccentDark,         0xFFEBEDF0);
        put(colorButtonText,         Color.WHITE);
        put(colorRippleOverlay,      0xFFCFCFCF);
        // Tokens are not fed by the helper with the matching name; for example colorProgress takes
        // chooseDividerTint, giving 0x66000000 at night and 0xA3000000 by day.
        put(colorProgress,           chooseDividerTint(night));
        put(colorIndicator,          chooseWhiteOrAccent(night));
        put(colorSwitchThumb,        chooseDisabledTint(night));
        put(colorHeaderPlaceholder,  0x802C2D2E);
        put(colorRippleOverlay,      0xFFCFCFCF);
        put(colorSwitchTrack,        chooseTrackGray(night));
        put(colorToolbar,            chooseHighlightAlpha(night));
        put(colorOverlayLight,       chooseOutlineTint(night));
        put(colorRippleBase,         chooseInkOrWhite(night));
        put(colorListItem,           chooseWhiteOrBlack(night));
        put(colorIconTint,           choosePlaceholderGray(night));
        put(colorSwitchThumb,        chooseDisabledTint(night));
        put(colorOverlayDark,        chooseBlackOrWhite(night));
        put(colorTextHint,           chooseSwitchTint(night));
        put(colorChipBackground,     chooseSelectedTint(night));
        put(colorSelectedText,       chooseAccentTint(night));
        put(colorSelectedBackground, chooseHintTint(night));
        put(colorStroke,             chooseOverlayAlpha(night));
        put(colorSelectedText,       chooseAccentTint(night));
        put(colorSelectedBackground, chooseHintTint(night));
        put(colorDisabled,           chooseCardTint(night));
        put(colorCardBackground,     chooseIconGray(night));
        put(colorSelectedIcon,       chooseSoftGray(night));
    }

    /**
     * Builds flat fills, since each gradient uses the same start and end color, and shows the
     * overlay color while pressed and the base color otherwise; the ripple colors follow the same
     * pressed/default split.
     */
    public Drawable createRippleDrawable() {
        int rippleBase     = colorFor(colorRippleBase);
        int rippleOverlay  = colorFor(colorRippleOverlay);

        GradientDrawable rUnpressed = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{rippleBase, rippleBase});
        GradientDrawable rPressed = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{rippleOverlay, rippleOverlay});
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable and ColorStateList both use the first entry that matches, and
        // WILD_CARD matches every state, so the pressed entry must come before it in both.
        drawable.addState(new int[]{android.R.attr.state_pressed}, rPressed);
        drawable.addState(StateSet.WILD_CARD, rUnpressed);
        ColorStateList stateList = new ColorStateList(new int[][]{new int[] {android.R.attr.state_pressed}, StateSet.WILD_CARD}, new int[] {SelfHealingSettings.toRippleColor(rippleOverlay), SelfHealingSettings.toRippleColor(rippleBase)});
        return new RippleDrawable(stateList, drawable, null);
    }

    /**
     * The radius is in pixels and applies to all four corners.
     */
    public final GradientDrawable createRoundedDrawable(int c, float roundCorners) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(c);
        drawable.setCornerRadius(roundCorners);
        return drawable;
    }

    /**
     * The oval's paint takes colorStroke from the current palette, so it picks up the theme in
     * effect when this is called.
     */
    public ShapeDrawable createOvalDrawable(float strokeWidth) {
        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        d.getPaint().setColor(colorFor(colorStroke));
        d.getPaint().setStyle(Paint.Style.STROKE);
        d.getPaint().setStrokeWidth(strokeWidth);
        return d;
    }

    /**
     * The outer list shows the rounded disabled fill when the view lacks state_enabled, and
     * otherwise the enabled branch: a ripple drawn over the rounded background color.
     */
    public StateListDrawable createButtonDrawable(int background, int ripple, int disabled, float radius) {
        GradientDrawable disabledDrawable = createRoundedDrawable(disabled, radius);
        StateListDrawable stateListDrawable = new StateListDrawable();

        // RippleDrawable uses only the mask's alpha, so a white mask with the same radius keeps
        // the ripple within the rounded corners.
        GradientDrawable rippleMask = createRoundedDrawable(Color.WHITE, radius);
        GradientDrawable activeDrawable = createRoundedDrawable(background, radius);
        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(ripple), activeDrawable, rippleMask);

        stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, rippleDrawable);
        StateListDrawable drawable = new StateListDrawable();
        // A negative attribute means that the state must be absent, so this entry matches disabled
        // views.
        drawable.addState(new int[] { -android.R.attr.state_enabled }, disabledDrawable);
        drawable.addState(new int[] { android.R.attr.state_enabled }, stateListDrawable);
        return drawable;
    }

    /**
     * Replaces any color already stored for the token.
     */
    public final void put(int token, int color) {
        colorMap.put(token, color);
    }

    /**
     * Field initializers run before the constructor body, so the map exists when the constructor
     * calls applyTheme, even though it is declared last.
     */
    public final SparseIntArray colorMap = new SparseIntArray();
}
