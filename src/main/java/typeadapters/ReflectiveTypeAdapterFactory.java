package typeadapters;

import java.util.List;

import md.TypeAdapterFactory;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final nd.a_2 constructorConstructor;

    private final md.b_2 fieldNamingPolicy;

    private final nd.b_2 excluder;

    private final JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;

    private final List reflectionFilters;
    /**
     * Stores its collaborators in final fields. The reflectionFilters list is kept as passed.
     */
    public ReflectiveTypeAdapterFactory(nd.a_2 constructorConstructor, md.b_2 fieldNamingPolicy, nd.b_2 excluder, JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory, List reflectionFilters) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
        this.reflectionFilters = reflectionFilters;
    }
}
