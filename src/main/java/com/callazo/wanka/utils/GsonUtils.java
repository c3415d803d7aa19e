/*
 * Builds one shared Gson in a static initializer that reads loose server JSON without failing.
 * Null strings read as "", primitive int fields read from any JSON number with the fraction
 * dropped, and collections go through a custom factory that turns null or a string into an empty
 * collection. The factory gets the builder's private instanceCreators map through reflection, so
 * its ConstructorConstructor can use registered instance creators. If that reflective lookup
 * fails, the Gson is built without the collection factory. getGson and fromJson expose the shared
 * instance.
 */
package com.callazo.wanka.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collection;
import java.util.Map;

public class GsonUtils {
    /**
     * Reading never throws. JSON null becomes "", and any read error skips the value and returns
     * "", so one bad field does not stop the whole parse. Writing prints IO errors instead of
     * throwing them.
     */
    private static final TypeAdapter<String> stringAdapter = new TypeAdapter<String>() {

        @Override
        public void write(JsonWriter out, String value) {
            try {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String read(JsonReader reader) {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return "";
                }
                // nextString also accepts JSON numbers, so a number 12 reads as "12"; an object,
                // array or boolean throws and falls into the catch.
                return reader.nextString();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Skipping the bad token leaves the reader positioned after it, so the parse
                    // can continue with the next field.
                    reader.skipValue();
                } catch (Exception skipError) {
                    skipError.printStackTrace();
                }
            }
            return "";
        }
    };

    /**
     * Registered only for primitive int, so Integer and other number types keep Gson's default
     * adapters.
     */
    private static final TypeAdapter<Number> numberAdapter = new TypeAdapter<Number>() {

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                // JSON null becomes 0 because an int field cannot hold null.
                return 0;
            }
            try {
                // nextDouble accepts numbers and numeric strings. The cast truncates toward zero,
                // so 3.9 gives 3 and -3.9 gives -3, and values outside the int range clamp to
                // Integer.MAX_VALUE or MIN_VALUE.
                return (int) reader.nextDouble();
            } catch (NumberFormatException e) {
                // A non-numeric string such as "abc" becomes Gson's syntax error, so the parse
                // fails rather than reading 0.
                throw new JsonSyntaxException(e);
            }
        }
    };
    /**
     * Assigned once in the static block and shared by every caller.
     */
    private static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(String.class, stringAdapter);
        builder.registerTypeAdapter(int.class, numberAdapter);
        try {
            // reuse the builder's private instance creators for the collection factory
            Field declaredField = GsonBuilder.class.getDeclaredField("instanceCreators");
            declaredField.setAccessible(true);
            // The builder's own map object is passed to ConstructorConstructor, so collection
            // construction sees the builder's instance creators.
            Map instanceCreators = (Map) declaredField.get(builder);
            // User-registered factories are consulted before Gson's built-in ones, so this factory
            // handles every Collection type.
            builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(
                    new ConstructorConstructor(
                            instanceCreators)));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        gson = builder.create();
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Still throws JsonSyntaxException for malformed JSON or a non-numeric int value; the lenient
     * adapters only absorb the other type mismatches.
     */
    public static <T> T fromJson(String json, Class<T> classOfT)
            throws JsonSyntaxException {
        return gson.fromJson(json, classOfT);
    }

    /**
     * Reads go straight to the declared adapter, while writes may switch to the adapter for the
     * value's actual class.
     */
    private static class TypeAdapterRuntimeTypeWrapper<T> extends
            TypeAdapter<T> {
        private final Gson gson;
        private final TypeAdapter<T> delegate;
        private final Type type;

        TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate,
                                      Type type) {
            this.gson = context;
            this.delegate = delegate;
            this.type = type;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            return delegate.read(in);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void write(JsonWriter out, T value) throws IOException {
            TypeAdapter chosen = delegate;
            Type runtimeType = resolveRuntimeType(type, value);
            // This runs only when the runtime class differs from the declared type. A
            // non-reflective adapter is preferred, so a custom adapter for either type wins over
            // field-by-field reflection; when both are reflective, the runtime one is used so
            // subclass fields get written.
            if (runtimeType != type) {
                TypeAdapter runtimeTypeAdapter = gson
                        .getAdapter(TypeToken
                                .get(runtimeType));
                if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    chosen = runtimeTypeAdapter;
                } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    chosen = delegate;
                } else {
                    chosen = runtimeTypeAdapter;
                }
            }
            chosen.write(out, value);
        }

        private Type resolveRuntimeType(Type typeToken, Object value) {
            // A declared Object, a type variable or any plain Class is replaced by the value's
            // class. Parameterized types such as List<Foo> stay as declared, and a null value
            // keeps the declared type.
            if (value != null
                    && (typeToken == Object.class
                    || typeToken instanceof TypeVariable
                    || typeToken instanceof Class)) {
                typeToken = value.getClass();
            }
            return typeToken;
        }
    }

    /**
     * create returns null for non-Collection types, which tells Gson to try the next factory.
     */
    private static class CollectionTypeAdapterFactory implements
            TypeAdapterFactory {
        private final ConstructorConstructor constructorConstructor;

        public CollectionTypeAdapterFactory(
                ConstructorConstructor constructorConstructor) {
            this.constructorConstructor = constructorConstructor;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            Type type = typeToken.getType();
            Class<? super T> rawType = typeToken.getRawType();
            if (!Collection.class.isAssignableFrom(rawType)) {
                return null;
            }

            Type elementType = $Gson$Types
                    .getCollectionElementType(type, rawType);
            TypeAdapter<?> elementTypeAdapter = gson
                    .getAdapter(TypeToken.get(elementType));
            // Picks the concrete collection to build, for example an ArrayList for a List, or a
            // registered instance creator when one exists.
            ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

            @SuppressWarnings({"unchecked", "rawtypes"})
            TypeAdapter<T> result = new Adapter(gson, elementType,
                    elementTypeAdapter, constructor);
            return result;
        }

        private final class Adapter<E> extends TypeAdapter<Collection<E>> {
            private final TypeAdapter<E> elementAdapter;
            private final ObjectConstructor<? extends Collection<E>> constructor;

            public Adapter(Gson context, Type elementType,
                           TypeAdapter<E> elementAdapter,
                           ObjectConstructor<? extends Collection<E>> constructor) {
                // Wrapping the element adapter means a List<Object> writes each element by its own
                // class.
                this.elementAdapter = new TypeAdapterRuntimeTypeWrapper<E>(
                        context, elementAdapter, elementType);
                this.constructor = constructor;
            }

            @Override
            public Collection<E> read(JsonReader in) throws IOException {

                // A JSON null yields an empty collection rather than null, so callers can iterate
                // without checking.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return constructor.construct();
                }

                // a string where an array is expected is skipped and yields an empty collection
                if (in.peek() == JsonToken.STRING) {
                    in.nextString();
                    return constructor.construct();
                }

                Collection<E> list = constructor.construct();
                in.beginArray();
                while (in.hasNext()) {
                    // String elements pass through the lenient string adapter, so a null element
                    // becomes "".
                    E instance = elementAdapter.read(in);
                    list.add(instance);
                }
                in.endArray();
                return list;
            }

            @Override
            public void write(JsonWriter out, Collection<E> collection)
                    throws IOException {
                // Writing keeps null as JSON null; only reading maps null to an empty collection.
                if (collection == null) {
                    out.nullValue();
                    return;
                }

                out.beginArray();
                for (E element : collection) {
                    elementAdapter.write(out, element);
                }
                out.endArray();
            }
        }
    }
}
