package typeadapters;

import java.util.List;

import md.TypeAdapterFactory;

public final class i_2 implements TypeAdapterFactory {
    private final nd.a_2 b;

    private final md.b_2 c;

    private final nd.b_2 d;

    private final e_2 e;

    private final List f;
    /**
     * Stores its collaborators in final fields. The reflectiveFields list is kept as passed.
     */
    public i_2(nd.a_2 constructorConstructor, md.b_2 jsonAdapterFactory, nd.b_2 excluder, e_2 collectionFactory, List reflectiveFields) {
        this.b = constructorConstructor;
        this.c = jsonAdapterFactory;
        this.d = excluder;
        this.e = collectionFactory;
        this.f = reflectiveFields;
    }
}
