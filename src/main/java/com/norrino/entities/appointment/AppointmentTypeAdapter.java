/*
 * Streams an appointment JSON object into an Appointment and stamps every result with the service
 * provider id given at construction. read walks the top-level fields and passes a non-null
 * calendarEvent object to readAppointmentCalendarEvent, which in turn passes homeOwner and
 * serviceProvider objects to their own readers; every reader fills the same Appointment. Unknown
 * fields are skipped, timestamps are parsed with a per-instance formatter, and parse failures
 * surface as IOException. After reading, an entry without a positive appointment id is recast as
 * blocked time.
 */
package com.norrino.entities.appointment;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.norrino.consumer.webservice.ibreschedule.request.ApptServiceProvider;
import com.norrino.consumer.webservice.ibreschedule.request.HomeOwner;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppointmentTypeAdapter extends TypeAdapter<Appointment> {

    /**
     * The pattern has a literal T between date and time and a numeric zone offset; the instance
     * field below copies only the pattern.
     */
    public static SimpleDateFormat JSON_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    /**
     * Copied onto every appointment this adapter reads, because none of the top-level fields read
     * here set it.
     */
    private long spId;
    // Each adapter parses with its own formatter: SimpleDateFormat is not thread-safe, and adapters
    // read responses on several threads.
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(JSON_DATE_FORMAT.toPattern(), Locale.US);

    public AppointmentTypeAdapter(long spId) {
        this.spId = spId;
    }

    @Override
    public void write(JsonWriter out, Appointment value) throws IOException {
        // do nothing
    }

    @Override
    public Appointment read(JsonReader in) throws IOException {

        final Appointment appointment = new Appointment();
        // Set before parsing, so every appointment carries spId even when the object has no
        // fields.
        appointment.setServiceProviderId(spId);

        // Expects the current token to open an object; a JSON null or an array makes beginObject
        // throw IllegalStateException.
        in.beginObject();
        while (in.hasNext()) {
            String fieldName = in.nextName();
            if (fieldName.equals("appointmentOID")) {
                // nextLong also accepts a quoted number, but a JSON null here throws.
                appointment.setAppointmentOID(in.nextLong());
            } else if (fieldName.equals("icsUUID")) {
                // The peek consumes a JSON null instead of reading it, because nextString would
                // throw on a null token.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                } else {
                    appointment.setIcsUUID(in.nextString());
                }
            } else if (fieldName.equals("leadId")) {
                appointment.setLeadId(in.nextLong());
            } else if (fieldName.equals("consumerId")) {
                appointment.setConsumerId(in.nextLong());
            } else if (fieldName.equals("type")) {
                // fromName yields null for an unrecognised name, and that null is what gets set.
                appointment.setAppointmentType(AppointmentType.fromName(in.nextString()));
            } else if (fieldName.equals("callRequested")) {
                appointment.setCallRequested(in.nextBoolean());
            } else if (fieldName.equals("smsRequested")) {
                appointment.setSmsRequested(in.nextBoolean());
            } else if (fieldName.equals("currentState")) {
                // Uses AppointmentState.fromName, so either "Not Confirmed" or "NOT_CONFIRMED" is
                // accepted.
                appointment.setAppointmentState(AppointmentState.fromName(in.nextString()));
            } else if (fieldName.equals("cancelReason")) {
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                } else {
                    appointment.setCancelReason(in.nextString());
                }
            } else if (fieldName.equals("startTime")) {
                // ParseException is wrapped so that a malformed timestamp aborts the whole read
                // with the IOException that TypeAdapter.read declares.
                try {
                    // parse(String) reads from the start of the text and ignores trailing
                    // characters; a JSON null here fails in nextString rather than in parse.
                    appointment.setEventStartDate(dateFormat.parse(in.nextString()));
                } catch (ParseException e) {
                    throw new IOException(e);
                }
            } else if (fieldName.equals("endTime")) {
                try {
                    appointment.setEventEndDate(dateFormat.parse(in.nextString()));
                } catch (ParseException e) {
                    throw new IOException(e);
                }
            } else if (fieldName.equals("createDate")) {
                try {
                    appointment.setCreateDate(dateFormat.parse(in.nextString()));
                } catch (ParseException e) {
                    throw new IOException(e);
                }
            } else if (fieldName.equals("modifyDate")) {
                try {
                    appointment.setModifyDate(dateFormat.parse(in.nextString()));
                } catch (ParseException e) {
                    throw new IOException(e);
                }
            } else if (fieldName.equals("calendarEvent")) {
                // A null calendarEvent leaves the summary, description and people fields
                // untouched.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                } else {
                    readAppointmentCalendarEvent(in, appointment);
                }
            } else {
                // skipValue discards the whole value, nested objects and arrays included, which
                // keeps the reader aligned on the next name.
                in.skipValue();
            }
        }
        // Consumes the closing brace so the reader sits just after this object, e.g. ready for the
        // next element of an array of appointments.
        in.endObject();

        // Runs after all fields, so it overrides any type or currentState read above; e.g.
        // appointmentOID 0 with type "Service" ends as BLOCKED_TIME for both.
        if (appointment.getAppointmentOID() <= 0) {
            // Entries without an appointment id are treated as blocked time
            appointment.setAppointmentState(AppointmentState.BLOCKED_TIME);
            appointment.setAppointmentType(AppointmentType.BLOCKED_TIME);
        }

        return appointment;
    }

    /**
     * Fills event details into the given appointment in place; the caller must have positioned the
     * reader at a non-null object.
     */
    public void readAppointmentCalendarEvent(JsonReader in, Appointment appointment) throws IOException {

        in.beginObject();
        while (in.hasNext()) {
            String fieldName = in.nextName();
            if (fieldName.equals("summary")) {
                appointment.setEventSummary(in.nextString());
            } else if (fieldName.equals("description")) {
                appointment.setEventDescription(in.nextString());
            } else if (fieldName.equals("sequence")) {
                try {
                    // nextString also returns a JSON number as text, so both 3 and "3" parse; text
                    // such as "x" becomes an IOException.
                    appointment.setSequence(Integer.parseInt(in.nextString()));
                } catch (NumberFormatException e) {
                    throw new IOException(e);
                }
            } else if (fieldName.equals("status")) {
                appointment.setStatus(in.nextString());
            } else if (fieldName.equals("taskDescription")) {
                appointment.setTaskDescription(in.nextString());
            } else if (fieldName.equals("homeOwner")) {
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                } else {
                    readHomeOwner(in, appointment);
                }
            } else if (fieldName.equals("serviceProvider")) {
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                } else {
                    readApptServiceProvider(in, appointment);
                }
            } else {
                in.skipValue();
            }
        }
        in.endObject();
    }

    /**
     * Builds a new HomeOwner and attaches it only after the object closes, so an exception midway
     * leaves the appointment's existing home owner as it was.
     */
    public void readHomeOwner(JsonReader in, Appointment appointment) throws IOException {

        final HomeOwner homeOwner = new HomeOwner();

        in.beginObject();
        while (in.hasNext()) {
            String fieldName = in.nextName();
            if (fieldName.equals("commonName")) {
                homeOwner.setCommonName(in.nextString());
            } else if (fieldName.equals("status")) {
                homeOwner.setStatus(in.nextString());
            } else if (fieldName.equals("email")) {
                homeOwner.setEmail(in.nextString());
            } else if (fieldName.equals("role")) {
                homeOwner.setRole(in.nextString());
            } else {
                in.skipValue();
            }
        }
        in.endObject();

        appointment.setHomeOwner(homeOwner);
    }

    /**
     * Has the same shape as readHomeOwner plus spId; the spId parsed here goes only to the nested
     * provider and does not change the appointment's service provider id set by read.
     */
    public void readApptServiceProvider(JsonReader in, Appointment appointment) throws IOException {

        final ApptServiceProvider apptServiceProvider = new ApptServiceProvider();

        in.beginObject();
        while (in.hasNext()) {
            String fieldName = in.nextName();
            if (fieldName.equals("commonName")) {
                apptServiceProvider.setCommonName(in.nextString());
            } else if (fieldName.equals("status")) {
                apptServiceProvider.setStatus(in.nextString());
            } else if (fieldName.equals("email")) {
                apptServiceProvider.setEmail(in.nextString());
            } else if (fieldName.equals("role")) {
                apptServiceProvider.setRole(in.nextString());
            } else if (fieldName.equals("spId")) {
                try {
                    // Long.parseLong rejects decimals, so a value such as 12.0 surfaces as an
                    // IOException.
                    apptServiceProvider.setSpId(Long.parseLong(in.nextString()));
                } catch (NumberFormatException e) {
                    throw new IOException(e);
                }
            } else {
                in.skipValue();
            }
        }
        in.endObject();

        appointment.setServiceProvider(apptServiceProvider);
    }
}
