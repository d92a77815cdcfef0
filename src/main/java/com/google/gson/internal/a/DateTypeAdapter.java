package com.google.gson.internal.a;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.util.ISO8601Utils;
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
public final class DateTypeAdapter
        extends TypeAdapter {

    /**
     * Returns this adapter only when typeToken.getRawType() is exactly Date.class. Any other type gets
     * null, so other factories can handle it.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Date.class) {
                return new DateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * Both formats use the default style for date and time. This one follows the device locale,
     * while enUsFormat is fixed to US.
     */
    private final DateFormat localFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT);
    private final DateFormat enUsFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US);

    // Tries the default locale, then US, then the ISO 8601 parser
    private synchronized Date deserializeToDate(String value) {
        try {
            return this.localFormat.parse(value);
        } catch (ParseException e1) {
            try {
                return this.enUsFormat.parse(value);
            } catch (ParseException e2) {
                try {
                    return ISO8601Utils.parse(value, new ParsePosition(0));
                } catch (ParseException e3) {
                    // Reached only when all three parsers fail. The input string goes into the
                    // exception.
                    throw new JsonSyntaxException(value, e3);
                }
            }
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return readDate(in);
    }

    public Date readDate(JsonReader in)
            throws IOException {
        // A JSON null is consumed and returned as null rather than parsed.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return deserializeToDate(in.nextString());
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeDate(out, (Date) value);
    }

    public synchronized void writeDate(JsonWriter out, Date value)
            throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Always writes with the US format, so the output does not depend on the device locale.
        out.value(this.enUsFormat.format(value));
    }
}
