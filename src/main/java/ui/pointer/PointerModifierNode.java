/*
 * Modifier element that supplies the PointerInputNode handling its pointer input.
 */
package ui.pointer;

import modifier.Modifier;

public interface PointerModifierNode extends Modifier.Element
{
    PointerInputNode getPointerNode();
}
