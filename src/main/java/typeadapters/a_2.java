package typeadapters;

import md.TypeAdapter;
import md.TypeAdapterFactory;

/**
 * Abstract adapter; its one shared factory is built at class load.
 */
public abstract class a_2 extends TypeAdapter {

    /**
     * Created once and shared by every caller through the static field FACTORY.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

    };
}
