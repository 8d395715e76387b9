/*
 * A getter-only contract for an element, with thirty-two getters. Seven return div Expression
 * values, eleven return raw Lists, and the rest return a String id or package types such as Size,
 * Border and FocusStyle.
 */
package velratix;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

public interface DivElementBase {
    Accessibility getAccessibility();
    Expression getAlignmentHorizontal();
    Expression getAlignmentVertical();
    Expression getAlpha();
    /**
     * These raw List return types carry no element type, so callers must cast each element
     * themselves.
     */
    List getBackground();
    Border getBorder();
    Size getHeight();
    String getId();
    Expression getVisibility();
    Size getWidth();

    Expression getColumnSpan();
    Expression getRowSpan();
    List getDisappearActions();
    List getExtensions();
    FocusStyle getFocus();
    LayoutProvider getLayoutProvider();
    List getTooltips();
    List getTransitionTriggers();
    Expression getReuseId();
    Transform getTransform();
    ChangeTransition getChangeTransition();
    List getFunctions();
    /**
     * getOutline returns the same Border type as getBorder, and getHoverBorder returns the same
     * FocusStyle type as getFocus.
     */
    Border getOutline();
    List getVariables();
    InTransition getTransitionIn();
    List getVisibilityActions();
    Layout getLayout();
    List getActions();
    FocusStyle getHoverBorder();
    List getItems();
    OutTransition getTransitionOut();
    List getAppearanceAnimations();
}
