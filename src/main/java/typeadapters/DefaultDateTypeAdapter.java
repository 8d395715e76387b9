package typeadapters;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import md.TypeAdapter;
import md.TypeAdapterFactory;
import md.m_2;
import rd.JsonReader;
import rd.JsonToken;
import rd.JsonWriter;

/**
 * Reads and writes Date values through a list of DateFormats. Index 0 is the US-locale format used
 * for output.
 */
public final class DefaultDateTypeAdapter extends TypeAdapter {

    private final List b;

    private final b_2 a;

    /**
     * Each format is tried in list order and the first successful parse wins. pd.a_2.c is reached
     * only if every format fails. Its failure becomes m_2 carrying the reader path.
     */
    private Date d(JsonReader in) throws IOException {
        String value = in.nextString();
        // DateFormat instances are not thread-safe, so both parsing and formatting hold the lock
        // on the list.
        synchronized (b) {
            for (DateFormat format : (List<DateFormat>) b) {
                try {
                    return format.parse(value);
                } catch (ParseException ignored) {
                }
            }
        }
        try {
            return pd.a_2.c(value, new ParsePosition(0));
        } catch (ParseException e) {
            throw new m_2("Failed parsing '" + value + "' as Date; at path " + in.r(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        f(out, (Date) value);
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Date date = d(in);
        // The subtype hook d turns the parsed Date into the target type.
        return a.d(date);
    }

    public void f(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Output always uses the US-locale format, so written dates do not depend on the default
        // locale.
        DateFormat dateFormat = (DateFormat) b.get(0);
        String dateFormatAsString;
        synchronized (b) {
            dateFormatAsString = dateFormat.format(value);
        }
        out.value(dateFormatAsString);
    }

    @Override
    public String toString() {
        DateFormat defaultFormat = (DateFormat) b.get(0);
        if (defaultFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) defaultFormat).toPattern() + ')';
        } else {
            return "DefaultDateTypeAdapter(" + defaultFormat.getClass().getSimpleName() + ')';
        }
    }

    private DefaultDateTypeAdapter(b_2 dateType, String datePattern) {
        this.b = new ArrayList();
        this.a = (b_2) Objects.requireNonNull(dateType);

        // US locale first, the default locale as a fallback
        this.b.add(new SimpleDateFormat(datePattern, Locale.US));
        // Skipped when the default locale is US, so no duplicate format is tried.
        if (!Locale.getDefault().equals(Locale.US)) {
            this.b.add(new SimpleDateFormat(datePattern));
        }
    }

    private DefaultDateTypeAdapter(b_2 dateType, int dateStyle, int timeStyle) {
        this.b = new ArrayList();
        this.a = (b_2) Objects.requireNonNull(dateType);
        this.b.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.b.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }
        // Added only when nd.c_2.d() returns true, after the locale formats.
        if (nd.c_2.d()) {
            this.b.add(nd.g_2.c(dateStyle, timeStyle));
        }
    }

    /**
     * d converts the parsed Date for the base class; b returns it unchanged.
     */
    public static abstract class b_2 {

        public static final b_2 b = new b_2(Date.class) {
            @Override
            protected Date d(Date date) {
                return date;
            }
        };

        private final Class a;

        protected b_2(Class base) {
            this.a = base;
        }

        /**
         * The base class given at construction is passed along with the adapter.
         */
        private TypeAdapterFactory c(DefaultDateTypeAdapter adapter) {
            return j_2.b(this.a, adapter);
        }

        public final TypeAdapterFactory a(int dateStyle, int timeStyle) {
            DefaultDateTypeAdapter dateTypeAdapter = new DefaultDateTypeAdapter(this, dateStyle, timeStyle);
            return c(dateTypeAdapter);
        }

        public final TypeAdapterFactory b(String pattern) {
            DefaultDateTypeAdapter dateTypeAdapter = new DefaultDateTypeAdapter(this, pattern);
            return c(dateTypeAdapter);
        }

        protected abstract Date d(Date date);
    }
}
