/*
 * A Gson TypeAdapterFactory that wraps the normal adapter of numeric types. It intercepts string
 * tokens and passes everything else straight to that adapter.
 */
package com.lanlerex.framework.model.data.parser;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lets a number field take the server's empty string "": it is read as no value, so the field
 * keeps its default. Other values are read as Gson reads them.
 */
public class GsonTypeAdapter implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // This covers boxed numbers and other Number subclasses, plus every primitive except
        // boolean and char.
        boolean number = Number.class.isAssignableFrom(raw)
                || (raw.isPrimitive() && raw != boolean.class && raw != char.class);
        if (!number) {
            // Returning null tells Gson to try its other factories for this type.
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper does not call itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                if (in.peek() != JsonToken.STRING) {
                    return delegate.read(in);
                }
                String value = in.nextString();
                // A string of only spaces counts as empty too. A string like "12" is rebuilt as a
                // JsonPrimitive and parsed by the normal adapter, so text that is not a number
                // still fails there.
                return value.trim().isEmpty() ? null : delegate.fromJsonTree(new JsonPrimitive(value));
            }
        };
    }
}
