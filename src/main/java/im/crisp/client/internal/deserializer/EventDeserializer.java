/*
 * Acts as a Gson TypeAdapterFactory for exactly one class and wraps Gson's own adapter for it. On
 * read, the input is parsed once into a JsonElement tree. The delegate builds the object from that
 * tree, and then applyJson receives both. On write, writeJson edits the delegate's tree in place
 * before it is emitted.
 */
package im.crisp.client.internal.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Parses an event with Gson's own adapter, then lets the subclass read more from the JSON
 * (applyJson); writing works the same way (writeJson).
 */
public abstract class EventDeserializer<T> implements TypeAdapterFactory {

    private final Class<T> type;

    protected EventDeserializer(Class<T> type) {
        this.type = type;
    }

    protected abstract void applyJson(JsonElement json, T target);

    protected abstract void writeJson(T source, JsonElement target);

    @Override
    @SuppressWarnings("unchecked")
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> typeToken) {
        // Matches the exact class only; subclasses of type fall through to other factories because
        // the raw type must be identical.
        if (typeToken.getRawType() != type) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the delegate is the next adapter for the class
        // and the wrapper never calls itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, (TypeToken<T>) typeToken);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        return (TypeAdapter<R>) new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                JsonElement tree = delegate.toJsonTree(value);
                // Only changes made in place on tree are written, since the same tree object is
                // emitted next.
                writeJson(value, tree);
                elementAdapter.write(out, tree);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // Parsing into a tree first keeps the full JSON available to applyJson after the
                // delegate has read it.
                JsonElement tree = elementAdapter.read(in);
                T result = delegate.fromJsonTree(tree);
                // A JSON null gives a null result, and applyJson is then not called.
                if (result != null) {
                    applyJson(tree, result);
                }
                return result;
            }
        };
    }
}
