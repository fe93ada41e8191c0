/*
 * Turns a JSON array into a RealmList of new, unmanaged RealmString objects for Gson, with one
 * element for each array entry, kept in array order.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;

/**
 * Custom deserialiser for lists of RealmString.
 */
public class RealmStringDeserializer implements JsonDeserializer<RealmList<RealmString>> {
    @Override
    public RealmList<RealmString> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<RealmString> list = new RealmList<>();
        // getAsJsonArray throws if the input is not an array. An empty array yields an empty list,
        // and a number element such as 5 becomes the string "5".
        for (JsonElement e : json.getAsJsonArray()) {
            list.add(new RealmString(e.getAsString()));
        }
        return list;
    }
}
