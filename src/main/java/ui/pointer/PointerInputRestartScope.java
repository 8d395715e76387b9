/*
 * Density-aware scope that runs a pointer input block as a suspending call and exposes the view
 * configuration.
 */
package ui.pointer;

import androidx.compose.ui.platform.ViewConfiguration;

import continuation.Continuation;
import unit.Density;

import kotlin.jvm.functions.Function2;

public interface PointerInputRestartScope extends Density
{
    Object runPointerInput(Function2 block, Continuation continuation);

    ViewConfiguration getViewConfiguration();
}
