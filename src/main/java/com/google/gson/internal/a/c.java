package com.google.gson.internal.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

/**
 * Date adapter. Reading tries three parsers in turn. Writing always uses the US-locale format.
 */
public final class c
        extends TypeAdapter {

    /**
     * Returns this adapter only when typeToken.getRawType() is exactly Date.class. Any other type gets
     * null, so other factories can handle it.
     */
    public static final TypeAdapterFactory a_4 = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(com.google.gson.Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Date.class) {
                return new c();
            }
            return null;
        }
    };
    /**
     * Both formats use style 2 for date and time. This one follows the device locale, while b is
     * fixed to US.
     */
    private final DateFormat c = DateFormat.getDateTimeInstance(2, 2);
    private final DateFormat b = DateFormat.getDateTimeInstance(2, 2, Locale.US);

    // Tries the default locale, then US, then the ISO 8601 parser
    private synchronized Date b(String value) {
        // The loop never repeats, because every path either returns or throws.
        for (; ; ) {
            try {
                Date date = this.c.parse(value);
                return date;
            } catch (ParseException e1) {
                try {
                    Date date = this.b.parse(value);
                    return date;
                } catch (ParseException e2) {
                    try {
                        Date date = com.google.gson.internal.bind.util.ISO8601Utils.parse(value, new ParsePosition(0));
                        return date;
                    } catch (ParseException e3) {
                        // Reached only when all three parsers fail. The input string goes into the
                        // exception.
                        throw new JsonSyntaxException(value, e3);
                    }
                }
            }
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return a(in);
    }

    public Date a(JsonReader in)
            throws IOException {
        // A JSON null is consumed and returned as null rather than parsed.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return b(in.nextString());
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        a(out, (Date) value);
    }

    public synchronized void a(JsonWriter out, Date value)
            throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Always writes with the US format, so the output does not depend on the device locale.
        out.value(this.b.format(value));
    }
}
