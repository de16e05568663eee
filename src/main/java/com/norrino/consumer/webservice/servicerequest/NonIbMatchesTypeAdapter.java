/*
 * Gson adapter that reads a match response into ServiceRequestMatches, which holds three pro
 * lists. read sends each matchedPros element to readServiceProvider, which fills a ServiceProvider
 * from keys sitting directly on the element. Only pricing and appointments are handed to other
 * adapters. Each backstopPros and opportunityPros element is parsed by a Gson configured with a
 * date pattern, and unknown keys are skipped throughout.
 */
package com.norrino.consumer.webservice.servicerequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.norrino.consumer.entity.BackstopPro;
import com.norrino.consumer.entity.CombinedPricing;
import com.norrino.consumer.entity.OBActivityType;
import com.norrino.consumer.entity.OBMatchEngagementType;
import com.norrino.consumer.entity.OpportunityPro;
import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.entity.ServiceRequestMatches;
import com.norrino.entities.appointment.AppointmentTypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NonIbMatchesTypeAdapter extends TypeAdapter<ServiceRequestMatches> {

    @Override
    public ServiceRequestMatches read(JsonReader reader) throws IOException {
        ServiceRequestMatches srMatches = new ServiceRequestMatches();
        // The list is attached up front, so a missing or empty matchedPros still yields an empty,
        // non-null list.
        List<ServiceProvider> proList = new ArrayList<>();
        srMatches.setMatchedPros(proList);

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "matchedPros":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        proList.add(readServiceProvider(reader));
                    }
                    reader.endArray();
                    break;
                case "backstopPros":
                    reader.beginArray();
                    // The backstop and opportunity lists are set only when their key appears, and
                    // a repeated key replaces the earlier list.
                    List<BackstopPro> backstopPros = new LinkedList<>();
                    while (reader.hasNext()) {
                        backstopPros.add(readBackstopPro(reader));
                    }
                    srMatches.setBackstopPros(backstopPros);
                    reader.endArray();
                    break;
                case "opportunityPros":
                    reader.beginArray();
                    List<OpportunityPro> opportunityPros = new LinkedList<>();
                    while (reader.hasNext()) {
                        opportunityPros.add(readOpportunityPro(reader));
                    }
                    srMatches.setOpportunityPros(opportunityPros);
                    reader.endArray();
                    break;
                //No information
                case "serviceRequest":
                    reader.skipValue();
                    break;
                default:
                    // Unrecognised keys are skipped whole, so the next nextName call lands on a
                    // key.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return srMatches;
    }

    private ServiceProvider readServiceProvider(JsonReader reader) throws IOException {
        // Keys may come in any order, with one exception: the appointments adapter takes
        // pro.getId(), so serviceProviderId must come first for that id to be the provider's.
        ServiceProvider pro = new ServiceProvider();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "serviceProviderId":
                    pro.setId(reader.nextLong());
                    break;
                case "serviceOid":
                    pro.setServiceRequestID(reader.nextLong());
                    break;
                case "companyName":
                    pro.setCompanyName(reader.nextString());
                    break;
                case "displaySeq":
                    pro.setDisplaySequence(reader.nextInt());
                    break;
                case "distanceFromConsumer":
                    pro.setDistanceFromConsumer(reader.nextDouble());
                    break;
                case "hunger":
                    pro.setHunger(reader.nextDouble());
                    break;
                case "activityType":
                    pro.setActivityType(OBActivityType.getTypeById(reader.nextInt()));
                    break;
                case "engagementType":
                    pro.setEngagementType(OBMatchEngagementType.getTypeById(reader.nextInt()));
                    break;
                case "pricing":
                    // A default Gson is created for each pricing value and reads exactly that
                    // value as CombinedPricing.
                    Gson gson = new GsonBuilder().create();
                    CombinedPricing pricing = gson.getAdapter(CombinedPricing.class).read(reader);
                    pro.setCombinedPricing(pricing);
                    break;
                case "companyOverview":
                    pro.setCompanyOverview(reader.nextString());
                    break;
                case "contactFirstName":
                    pro.setContactFirstName(reader.nextString());
                    break;
                case "contactLastName":
                    pro.setContactLastName(reader.nextString());
                    break;
                case "compositeRating":
                    pro.setCompositeRating(reader.nextDouble());
                    break;
                case "ratingCount":
                    pro.setRatingCount(reader.nextInt());
                    break;
                case "email":
                    pro.setEmail(reader.nextString());
                    break;
                case "logoPicGalleryURL":
                    pro.setLogoPicGalleryURL(reader.nextString());
                    break;
                case "profilePicGalleryURL":
                    pro.setProfilePicGalleryURL(reader.nextString());
                    break;
                case "servicesOffered":
                    pro.setServicesOffered(reader.nextString());
                    break;
                case "contacted":
                    pro.setContacted(reader.nextBoolean());
                    break;
                case "textMessagingCapable":
                    pro.setTextMessagingCapable(reader.nextBoolean());
                    break;
                case "leadTypeId":
                    pro.setLeadType(reader.nextInt());
                    break;
                case "leadStatus":
                    pro.setLeadStatus(reader.nextInt());
                    break;
                case "timezone":
                    pro.setTimeZone(reader.nextString());
                    break;
                case "mobilePhone":
                    pro.setMobilePhone(reader.nextString());
                    break;
                // Phone values are read with nextString, so a JSON null here makes the reader
                // throw.
                case "businessPhone":
                    pro.setBusinessPhone(reader.nextString());
                    break;
                case "exactMatchMeteredPhoneNumber":
                    pro.setMeteredPhone(reader.nextString());
                    break;
                case "consumerIndicatedWonJob":
                    pro.setConsumerIndicatedWonJob(reader.nextBoolean());
                    break;
                case "appointments":
                    // Only the first element of appointments is read. endArray then expects the
                    // array to close, so a second element makes it throw.
                    reader.beginArray();
                    readAppointment(pro, reader);
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return pro;
    }

    private BackstopPro readBackstopPro(final JsonReader reader) {
        // A Gson is built for each element, parsing Date fields with the pattern
        // yyyy-MM-d'T'HH:mm:ssZ. fromJson on the reader consumes just one array element.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create();
        return gson.fromJson(reader, BackstopPro.class);
    }

    private OpportunityPro readOpportunityPro(final JsonReader reader) {
        // Uses the same date handling as readBackstopPro, applied to OpportunityPro.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create();
        return gson.fromJson(reader, OpportunityPro.class);
    }

    private void readAppointment(ServiceProvider pro, JsonReader reader) throws IOException {
        // Builds the appointment with the id stored on pro at this moment, and the result replaces
        // any appointment set earlier.
        AppointmentTypeAdapter apptReader = new AppointmentTypeAdapter(pro.getId());
        pro.setAppointment(apptReader.read(reader));
    }

    /**
     * Serialization writes nothing, so only reading through this adapter has an effect.
     */
    @Override
    public void write(JsonWriter out, ServiceRequestMatches value) throws IOException {
        //Do nothing
    }
}
