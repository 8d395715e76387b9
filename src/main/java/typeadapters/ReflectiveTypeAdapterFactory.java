/*
 * Holds the five objects passed to its constructor in final fields and declares no methods of its
 * own.
 */
package typeadapters;

import java.util.List;

import md.TypeAdapterFactory;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final nd.a_2 constructorConstructor;

    private final md.b_2 jsonAdapterFactory;

    private final nd.b_2 excluder;

    private final e_2 collectionFactory;

    /**
     * A raw List that holds the caller's own list object, so any change the caller later makes to
     * that list is visible through this field.
     */
    private final List reflectiveFields;
    /**
     * Stores its collaborators in final fields. The reflectiveFields list is kept as passed.
     */
    public ReflectiveTypeAdapterFactory(nd.a_2 constructorConstructor, md.b_2 jsonAdapterFactory, nd.b_2 excluder, e_2 collectionFactory, List reflectiveFields) {
        this.constructorConstructor = constructorConstructor;
        this.jsonAdapterFactory = jsonAdapterFactory;
        this.excluder = excluder;
        this.collectionFactory = collectionFactory;
        this.reflectiveFields = reflectiveFields;
    }
}
