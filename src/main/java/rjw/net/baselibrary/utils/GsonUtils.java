package rjw.net.baselibrary.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import rjw.net.baselibrary.net.NullStringToEmptyAdapterFactory;

/**
 * Converts between JSON text and objects with Gson. Parsing builds a fresh Gson on each call with
 * NullStringToEmptyAdapterFactory registered, while serialising uses a default Gson without that
 * factory.
 */
public class GsonUtils {
    public static <T> T fromJson(String json, Type type) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<T>())
                .create();
        return gson.fromJson(json, type);
    }

    public static String getJson(Object model) {
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    public static <T> T fromJson(JsonElement data, Type type) {
        // Turns the element back into text and parses it through the string overload, so the same
        // adapter factory applies.
        return fromJson(data.toString(), type);
    }
}
