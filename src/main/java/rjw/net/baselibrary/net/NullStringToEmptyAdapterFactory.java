/*
 * A Gson factory that handles String types only, giving them a StringNullAdapter. RHttpCallback
 * registers it when parsing the Response envelope.
 */
package rjw.net.baselibrary.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 使用:
 * Gson gson = new GsonBuilder()
 * .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
 * .create();
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        Class<T> rawType = (Class<T>) type.getRawType();
        // Returning null tells Gson that this factory does not handle the type, so non-String
        // types fall through to Gson's other adapters.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
