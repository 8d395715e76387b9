/*
 * Converts between JSON strings and Date values using an ordered list of DateFormats: index 0
 * writes, and reading tries each format in turn before falling back to pd.a_2.c. A DateType
 * subtype decides the target class and turns the parsed Date into it, and its createAdapterFactory
 * methods build the adapter and wrap it through j_2.b. Every use of a format synchronizes on the
 * shared list, because DateFormat instances are not thread-safe.
 */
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

public final class DefaultDateTypeAdapter extends TypeAdapter {

    /**
     * The US-locale format is always first, a default-locale format follows when the device locale
     * differs, and the style constructor can add one more.
     */
    private final List dateFormats;

    private final DateType dateType;

    /**
     * Returns the first successful parse; a ParseException only moves on to the next format.
     */
    private Date deserializeToDate(JsonReader in) throws IOException {
        String value = in.nextString();
        synchronized (dateFormats) {
            for (DateFormat format : (List<DateFormat>) dateFormats) {
                try {
                    return format.parse(value);
                } catch (ParseException ignored) {
                }
            }
        }
        try {
            // The fallback parser starts at position 0 of the string; its ParseException is
            // rethrown as m_2 with the reader path.
            return pd.a_2.c(value, new ParsePosition(0));
        } catch (ParseException e) {
            throw new m_2("Failed parsing '" + value + "' as Date; at path " + in.r(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeDate(out, (Date) value);
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // A JSON null is consumed and returned as null without touching any format.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Date date = deserializeToDate(in);
        // The subtype hook deserialize turns the parsed Date into the target type.
        return dateType.deserialize(date);
    }

    public void writeDate(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Output always uses the first, US-locale format, so the written text does not depend on
        // the device locale.
        DateFormat dateFormat = (DateFormat) dateFormats.get(0);
        String dateFormatAsString;
        synchronized (dateFormats) {
            dateFormatAsString = dateFormat.format(value);
        }
        out.value(dateFormatAsString);
    }

    @Override
    public String toString() {
        DateFormat defaultFormat = (DateFormat) dateFormats.get(0);
        if (defaultFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) defaultFormat).toPattern() + ')';
        } else {
            return "DefaultDateTypeAdapter(" + defaultFormat.getClass().getSimpleName() + ')';
        }
    }

    private DefaultDateTypeAdapter(DateType dateType, String datePattern) {
        this.dateFormats = new ArrayList();
        this.dateType = Objects.requireNonNull(dateType);

        // US locale first, the default locale as a fallback
        this.dateFormats.add(new SimpleDateFormat(datePattern, Locale.US));
        // Skips a second format when the default locale is already US, so the same pattern is not
        // tried twice.
        if (!Locale.getDefault().equals(Locale.US)) {
            this.dateFormats.add(new SimpleDateFormat(datePattern));
        }
    }

    private DefaultDateTypeAdapter(DateType dateType, int dateStyle, int timeStyle) {
        this.dateFormats = new ArrayList();
        this.dateType = Objects.requireNonNull(dateType);
        this.dateFormats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.dateFormats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }
        // A third format from nd.g_2.c is added only when nd.c_2.d() returns true.
        if (nd.c_2.d()) {
            this.dateFormats.add(nd.g_2.c(dateStyle, timeStyle));
        }
    }

    /**
     * deserialize converts the parsed Date for the base class; DATE returns it unchanged.
     */
    public static abstract class DateType {

        /**
         * Identity converter used when the target type is Date itself.
         */
        public static final DateType DATE = new DateType(Date.class) {
            @Override
            protected Date deserialize(Date date) {
                return date;
            }
        };

        private final Class dateClass;

        protected DateType(Class base) {
            this.dateClass = base;
        }

        private TypeAdapterFactory createFactory(DefaultDateTypeAdapter adapter) {
            // The factory is keyed on dateClass, the class passed to this DateType's constructor.
            return j_2.b(this.dateClass, adapter);
        }

        public final TypeAdapterFactory createAdapterFactory(int dateStyle, int timeStyle) {
            return createFactory(new DefaultDateTypeAdapter(this, dateStyle, timeStyle));
        }

        public final TypeAdapterFactory createAdapterFactory(String pattern) {
            return createFactory(new DefaultDateTypeAdapter(this, pattern));
        }

        protected abstract Date deserialize(Date date);
    }
}
