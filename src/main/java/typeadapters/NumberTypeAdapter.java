/*
 * Reads JSON numbers through a ToNumberStrategy, accepting both number and string tokens and
 * returning null for JSON null; writing passes the Number straight to JsonWriter.value. getFactory
 * returns one factory built at class load for LAZILY_PARSED_NUMBER and builds a new one for any
 * other strategy.
 */
package typeadapters;

import java.io.IOException;

import md.ToNumberPolicy;
import md.ToNumberStrategy;
import md.TypeAdapter;
import md.TypeAdapterFactory;
import md.m_2;
import rd.JsonReader;
import rd.JsonToken;
import rd.JsonWriter;

public final class NumberTypeAdapter extends TypeAdapter {
    private final ToNumberStrategy toNumberStrategy;

    /**
     * Built once. getFactory hands out this instance for LAZILY_PARSED_NUMBER instead of building a new
     * factory.
     */
    private static final TypeAdapterFactory LAZILY_PARSED_NUMBER_FACTORY = newFactory(ToNumberPolicy.LAZILY_PARSED_NUMBER);
    private NumberTypeAdapter(ToNumberStrategy numberStrategy) {
        this.toNumberStrategy = numberStrategy;
    }

    public static TypeAdapterFactory getFactory(ToNumberStrategy numberStrategy) {
        // Compared by identity, so only that exact policy constant gets the shared factory.
        if (numberStrategy == ToNumberPolicy.LAZILY_PARSED_NUMBER) {
            return LAZILY_PARSED_NUMBER_FACTORY;
        }

        return newFactory(numberStrategy);
    }

    private static TypeAdapterFactory newFactory(ToNumberStrategy numberStrategy) {
        final NumberTypeAdapter adapter = new NumberTypeAdapter(numberStrategy);
        return new TypeAdapterFactory() {

        };
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeNumber(out, (Number) value);
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        switch (jsonToken) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
            // String tokens go to the same strategy, which decides whether the text can be read as
            // a number.
            case STRING:
                return toNumberStrategy.readNumber(in);
            default:
                // Any other token, such as an array or boolean, throws m_2 with the token and the
                // reader path.
                throw new m_2("Expecting number, got: " + jsonToken + "; at path " + in.getPath());
        }
    }

    public void writeNumber(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
