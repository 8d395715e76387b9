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

public final class g_2 extends TypeAdapter {
    private final ToNumberStrategy a;

    /**
     * Built once. d hands out this instance for LAZILY_PARSED_NUMBER instead of building a new
     * factory.
     */
    private static final TypeAdapterFactory b_5 = e(ToNumberPolicy.LAZILY_PARSED_NUMBER);
    private g_2(ToNumberStrategy numberStrategy) {
        this.a = numberStrategy;
    }

    public static TypeAdapterFactory d(ToNumberStrategy numberStrategy) {
        if (numberStrategy == ToNumberPolicy.LAZILY_PARSED_NUMBER) {
            return b_5;
        }

        return e(numberStrategy);
    }

    private static TypeAdapterFactory e(ToNumberStrategy numberStrategy) {
        final g_2 adapter = new g_2(numberStrategy);
        return new TypeAdapterFactory() {

        };
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        g(out, (Number) value);
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        // STRING is passed to the strategy along with NUMBER, so quoted numbers are accepted. NULL
        // yields null. Any other token throws m_2 with the reader path.
        switch (jsonToken) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
            case STRING:
                return a.readNumber(in);
            default:
                throw new m_2("Expecting number, got: " + jsonToken + "; at path " + in.getPath());
        }
    }

    public void g(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
