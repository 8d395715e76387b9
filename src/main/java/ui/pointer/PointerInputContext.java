/*
 * Density-aware context for pointer input: it suspends for the next event in a given pass and
 * exposes the double-tap timeout, measured size, filter and view configuration.
 */
package ui.pointer;

import androidx.compose.ui.platform.ViewConfiguration;

import continuation.Continuation;
import unit.Density;

public interface PointerInputContext extends Density
{
    long getDoubleTapTimeoutMillis();

    Object awaitPointerEvent(PointerEventPass pointerEventPass, Continuation continuation);

    PointerEvent getPointerFilter();

    long getMeasuredSize();

    ViewConfiguration getViewConfiguration();
}
