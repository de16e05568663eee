/*
 * Converts Appointment objects to and from JSON strings for storage in a database column. The
 * constructor builds one Gson instance and replaces its Date handling with a serializer and a
 * deserializer that both use AppointmentTypeAdapter.JSON_DATE_FORMAT. Every Date field is
 * therefore written as formatted text and read back with the same pattern, whether it goes through
 * serializeAppointment, parseAppointment or a caller of getGson.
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
import com.norrino.entities.appointment.Appointment;
import com.norrino.entities.appointment.AppointmentTypeAdapter;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

/**
 * Helps with serialization and deserialization of Appointment objects to database
 */
public class AppointmentDaoHelper {

    // Constants
    private static final String tag = AppointmentDaoHelper.class.getName();

    // Internals
    private Gson gson;

    public AppointmentDaoHelper() {
        // Writes a Date as a JSON string in the shared format; a null date yields null instead of
        // a primitive.
        JsonSerializer<Date> dateJsonSerializer = new JsonSerializer<Date>() {
            @Override
            public JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext context) {
                return date == null ? 
                        null : new JsonPrimitive(AppointmentTypeAdapter.JSON_DATE_FORMAT.format(date));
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
                    // Text that does not match the format becomes an unchecked JsonParseException,
                    // so the error surfaces from gson.fromJson rather than coming back as a null
                    // date.
                    throw new JsonParseException(e.getMessage());
                }
            }
        };
        // initialize Gson
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Both halves are registered for Date.class, so dates written by serializeAppointment
        // parse back through parseAppointment in the same format.
        gsonBuilder.registerTypeAdapter(Date.class, dateJsonSerializer);
        gsonBuilder.registerTypeAdapter(Date.class, dateJsonDeserializer);
        gson = gsonBuilder.create();
    }

    /**
     * Returns a JSON string representation of an appointment suitable for insertion into DB
     */
    public String serializeAppointment(Appointment appointment) {
        return gson.toJson(appointment);
    }

    /**
     * Exposes the configured instance so other code can reuse the same date handling.
     */
    public Gson getGson() {
        return gson;
    }

    public Appointment parseAppointment(String json) {
        // A null or zero-length string returns null without calling Gson, so an empty column reads
        // as no appointment.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, Appointment.class);
    }
}
