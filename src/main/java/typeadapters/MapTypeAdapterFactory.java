package typeadapters;

import md.TypeAdapterFactory;

public final class f_2 implements TypeAdapterFactory {
    private final nd.a_2 b;
    /**
     * serializeNulls flag; package-visible, unlike the private field b.
     */
    final boolean c;

    public f_2(nd.a_2 constructorConstructor, boolean serializeNulls) {
        this.b = constructorConstructor;
        this.c = serializeNulls;
    }
}
