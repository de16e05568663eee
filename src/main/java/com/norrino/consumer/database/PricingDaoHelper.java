/*
 * Converts CombinedPricing objects to and from JSON for a database column, using one Gson instance
 * built in the constructor. Dates inside the pricing are written and parsed with
 * AppointmentTypeAdapter.JSON_DATE_FORMAT through a registered serializer and deserializer, so
 * pricing JSON and appointment JSON use the same date text. getGson lets callers reuse that
 * configuration.
 */
package com.norrino.consumer.database;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.norrino.consumer.entity.CombinedPricing;
import com.norrino.entities.appointment.AppointmentTypeAdapter;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

/**
 * Helps with serialization and deserialization of Pricing objects to database
 */
public class PricingDaoHelper {

    // Constants
    private static final String tag = PricingDaoHelper.class.getName();
    
    // Internals
    private Gson gson;
    
    public PricingDaoHelper() {
        JsonSerializer<Date> dateJsonSerializer = new JsonSerializer<Date>() {
            @Override
            public JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext context) {
                // Null dates give null; other dates become a string in the shared appointment date
                // format.
                return date == null ? null : new JsonPrimitive(AppointmentTypeAdapter.JSON_DATE_FORMAT.format(date));
            }
        };
        JsonDeserializer<Date> dateJsonDeserializer = new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                if (element == null) {
                    return null;
                }
                try {
                    String stringValue = element.getAsString();
                    return AppointmentTypeAdapter.JSON_DATE_FORMAT.parse(stringValue);
                } catch (ParseException e) {
                    // Parse failures are rethrown as the unchecked JsonParseException, so one
                    // badly formatted date aborts the whole fromJson call.
                    throw new JsonParseException(e.getMessage());
                }
            }
        };
        // initialize Gson
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registering both the serializer and the deserializer for Date keeps reads and writes
        // symmetric.
        gsonBuilder.registerTypeAdapter(Date.class, dateJsonSerializer);
        gsonBuilder.registerTypeAdapter(Date.class, dateJsonDeserializer);
        gson = gsonBuilder.create();
    }

    /**
     * Returns a JSON string representation of a CombinedPricing object suitable for insertion into DB
     */
    public String serializeCombinedPricing(CombinedPricing combinedPricing) {
        // Produces the JSON text that parseCombinedPricing expects back.
        return gson.toJson(combinedPricing);
    }

    public Gson getGson() {
        return gson;
    }

    public CombinedPricing parseCombinedPricing(String json) {
        // Null or empty input returns null without invoking Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, CombinedPricing.class);
    }
}
