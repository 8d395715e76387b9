/*
 * A getter-only contract for an animation: four Expression getters, two raw Lists, a ValueSetter
 * and a String id.
 */
package velratix;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

public interface DivAnimationSpec {
    List getAnimatorItems();
    ValueSetter getValueSetter();
    public Expression getInterpolator();
    public Expression getDelay();
    public List getListeners();
    public Expression getStartDelay();
    public Expression getDuration();
    public String getId();
}
