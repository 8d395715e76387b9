/*
 * Hands out TypeAdapterFactory instances per number strategy, reusing one built once for
 * ToNumberPolicy.DOUBLE.
 */
package typeadapters;

import md.ToNumberPolicy;
import md.ToNumberStrategy;
import md.TypeAdapter;
import md.TypeAdapterFactory;

public abstract  class ObjectTypeAdapter extends TypeAdapter {

    private static final TypeAdapterFactory DOUBLE_FACTORY = newFactory(ToNumberPolicy.DOUBLE);

    public static TypeAdapterFactory getFactory(ToNumberStrategy numberStrategy){
        // Identity check; any other strategy gets a new factory on every call.
        if(numberStrategy == ToNumberPolicy.DOUBLE) return DOUBLE_FACTORY;

        return newFactory(numberStrategy);
    }

    private static TypeAdapterFactory newFactory(ToNumberStrategy numberStrategy){

        return new TypeAdapterFactory() {

        };
    }
}
