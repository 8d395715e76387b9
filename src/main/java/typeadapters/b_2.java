/*
 * TypeAdapterFactory holding the nd.a_2 passed to its constructor in a final field.
 */
package typeadapters;

import md.TypeAdapterFactory;

public final class b_2 implements TypeAdapterFactory {
    private final nd.a_2 constructorConstructor;

    public b_2(nd.a_2 constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }
}
