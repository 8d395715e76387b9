/*
 * A single-method contract that exposes a tag as a String.
 */
package velratix;

public interface DivTag {
    String getTagValue();
}
