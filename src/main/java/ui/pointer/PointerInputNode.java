/*
 * Base class for nodes that receive pointer input. Subclasses implement processPointerInput for
 * each event pass, and onCancelPointerInput. The node stores its layout coordinates and attached
 * flag, which are set from outside through the setters.
 */
package ui.pointer;

import node.NodeCoordinator;
import unit.IntSize;

public abstract class PointerInputNode
{
    private NodeCoordinator layoutCoordinates;
    private boolean attached;

    public final long getSize() {
        NodeCoordinator coordinates = layoutCoordinates;
        // Before coordinates are set, or after they are set to null, the size falls back to
        // IntSize zero.
        return coordinates!=null ? coordinates.getSize() : IntSize.Companion.getZero();
    }

    public boolean isInteractionEnabled() {
        // Defaults to false here; subclasses override it to opt in, and the same holds for
        // isPointerInputShared.
        return false;
    }

    public abstract void onCancelPointerInput();

    public abstract void processPointerInput(PointerEvent pointerEvent, PointerEventPass pass, long bounds);

    public final NodeCoordinator getLayoutCoordinates() {
        return layoutCoordinates;
    }

    public boolean isPointerInputShared() {
        return false;
    }

    public final boolean isAttached() {
        return attached;
    }

    public final void setAttached(boolean flag) {
        attached = flag;
    }

    public final void setLayoutCoordinates(NodeCoordinator coordinates)
    {
        layoutCoordinates = coordinates;
    }

    public PointerInputNode() {}
}
