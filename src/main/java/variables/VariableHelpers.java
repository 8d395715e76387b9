/*
 * Helpers around VariableController: one returns an empty variable list, and a bridge fills in
 * callImmediately before subscribing.
 */
package variables;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.expression.variables.VariableController;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class VariableHelpers
{
    /**
     * Ignores the controller and returns Kotlin's empty list.
     */
    public static List noVariables(VariableController variableController) {
        return CollectionsKt.emptyList();
    }

    // Default-argument bridge: bit 2 of the mask selects the default for callImmediately.
    public static Disposable subscribeToVariablesChange(VariableController variableController, List list, boolean callImmediately, Function1 callback, int mask, Object marker) {
        // A non-null marker means a super call with defaults, which is rejected.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribeToVariablesChange");
        }
        // Example: mask 2 with callImmediately true still subscribes with false, while mask 0
        // keeps the value the caller gave.
        if ((mask & 2) != 0) {
            callImmediately = false;
        }
        return variableController.subscribeToVariablesChange(list, callImmediately, callback);
    }
}
