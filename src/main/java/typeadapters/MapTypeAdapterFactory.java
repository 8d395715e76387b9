/*
 * Holds an nd.a_2 and the complexMapKeySerialization flag, both passed to the constructor, in
 * final fields, and declares no methods of its own.
 */
package typeadapters;

import md.TypeAdapterFactory;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {
    private final nd.a_2 constructorConstructor;
    /**
     * complexMapKeySerialization flag; package-visible, unlike the private field constructorConstructor.
     */
    final boolean complexMapKeySerialization;

    /**
     * Both arguments are stored as given, without null checks.
     */
    public MapTypeAdapterFactory(nd.a_2 constructorConstructor, boolean complexMapKeySerialization) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }
}
