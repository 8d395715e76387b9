package typeadapters;

import md.ToNumberPolicy;
import md.ToNumberStrategy;
import md.TypeAdapter;
import md.TypeAdapterFactory;

public abstract  class h_2 extends TypeAdapter {

    /**
     * Prebuilt once. DOUBLE reuses it, and any other strategy gets a fresh factory per call.
     */
    private static final TypeAdapterFactory a = e(ToNumberPolicy.DOUBLE);

    public static TypeAdapterFactory d(ToNumberStrategy numberStrategy){
        if(numberStrategy == ToNumberPolicy.DOUBLE) return a;

        return e(numberStrategy);
    }

    private static TypeAdapterFactory e(ToNumberStrategy numberStrategy){

        return new TypeAdapterFactory() {

        };
    }
}
