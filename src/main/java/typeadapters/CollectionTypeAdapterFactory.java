package typeadapters;

import md.TypeAdapterFactory;

/**
 * Factory holding the nd.a_2 passed in, fixed for its lifetime.
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    private final nd.a_2 constructorConstructor;

    public CollectionTypeAdapterFactory(nd.a_2 constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }
}
