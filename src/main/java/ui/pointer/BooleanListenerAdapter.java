/*
 * Adapts a one-argument function call carrying a Boolean to a ValueChangeListener, which
 * setListener can replace at any time.
 */
package ui.pointer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanListenerAdapter implements Function1
{
    private ValueChangeListener listener;


    public void onValueChanged(boolean value) {
        // Reads the field once, so the null check and the call use the same listener; when none is
        // set, values are dropped.
        ValueChangeListener listener = this.listener;
        if (listener == null) { return; }
        listener.onValueChanged(value);
    }


    public final void setListener(ValueChangeListener valueChangeListener) {
        this.listener = valueChangeListener;
    }

    public Object invoke(Object object) {
        // A non-Boolean argument throws ClassCastException.
        onValueChanged(((Boolean) object).booleanValue());
        return Unit.INSTANCE;
    }
}
