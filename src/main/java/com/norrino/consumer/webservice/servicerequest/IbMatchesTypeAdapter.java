/*
 * Gson adapter that reads a match response into ServiceRequestMatches. read walks the top-level
 * object and sends each ibMatches element to readServiceProvider. Each opportunityPros element
 * goes to a date-aware Gson. readServiceProvider fills one ServiceProvider from flat keys and
 * delegates the nested spInfo, ibAccountInfo, pricing and appointment values to helpers, so fields
 * from several nested objects end up on the same provider. Unknown keys are skipped at every level
 * so the reader stays aligned with the token stream.
 */
package com.norrino.consumer.webservice.servicerequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.norrino.consumer.entity.AccountType;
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

public class IbMatchesTypeAdapter extends TypeAdapter<ServiceRequestMatches> {

    @Override
    public ServiceRequestMatches read(JsonReader reader) throws IOException {
        ServiceRequestMatches srMatches = new ServiceRequestMatches();
        // The list is attached before parsing, so the result always has a non-null matched-pros
        // list, which stays empty when ibMatches is absent or empty.
        List<ServiceProvider> proList = new ArrayList<>();
        srMatches.setMatchedPros(proList);

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "ibMatches":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        proList.add(readServiceProvider(reader));
                    }
                    reader.endArray();
                    break;
                case "opportunityPros":
                    reader.beginArray();
                    // A fresh list is made each time this key appears, so a repeated
                    // opportunityPros key replaces the earlier list rather than adding to it.
                    List<OpportunityPro> opportunityPros = new LinkedList<>();
                    while (reader.hasNext()) {
                        opportunityPros.add(readOpportunityPro(reader));
                    }
                    // When the key is missing this setter is never called, and the opportunity
                    // list is left as ServiceRequestMatches holds it by default.
                    srMatches.setOpportunityPros(opportunityPros);
                    reader.endArray();
                    break;
                //No information
                case "serviceRequest":
                    reader.skipValue();
                    break;
                default:
                    // skipValue consumes the whole value, including nested objects and arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return srMatches;
    }

    private ServiceProvider readServiceProvider(JsonReader reader) throws IOException {
        // Keys may come in any order, and each sets one field; a key seen twice overwrites the
        // earlier value.
        ServiceProvider pro = new ServiceProvider();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "spInfo":
                    readSpInfo(pro, reader);
                    break;
                case "activityType":
                    // Activity and engagement types arrive as numeric ids and are mapped to enums.
                    // A JSON null here makes nextInt throw, because the reader requires a number
                    // token.
                    pro.setActivityType(OBActivityType.getTypeById(reader.nextInt()));
                    break;
                case "engagementType":
                    pro.setEngagementType(OBMatchEngagementType.getTypeById(reader.nextInt()));
                    break;
                case "displaySeq":
                    pro.setDisplaySequence(reader.nextInt());
                    break;
                case "spId":
                    pro.setId(reader.nextLong());
                    break;
                case "srOid":
                    pro.setServiceRequestID(reader.nextLong());
                    break;
                case "hunger":
                    pro.setHunger(reader.nextDouble());
                    break;
                case "pricing":
                    // A new default Gson is built each time this key is met, and its
                    // CombinedPricing adapter consumes exactly the pricing value, leaving the
                    // reader on the next key.
                    Gson gson = new GsonBuilder().create();
                    CombinedPricing pricing = gson.getAdapter(CombinedPricing.class).read(reader);
                    pro.setCombinedPricing(pricing);
                    break;
                case "ibAccountInfo":
                    readIbAccountInfo(pro, reader);
                    break;
                case "leadTypeId":
                    pro.setLeadType(reader.nextInt());
                    break;
                case "appointment":
                    // The appointment adapter receives pro.getId() as set so far, so it gets the
                    // provider's id only if spId comes before appointment in the object.
                    readAppointment(pro, reader);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return pro;
    }

    private void readAppointment(ServiceProvider pro, JsonReader reader) throws IOException {
        AppointmentTypeAdapter apptReader = new AppointmentTypeAdapter(pro.getId());
        pro.setAppointment(apptReader.read(reader));
    }

    private void readIbAccountInfo(ServiceProvider pro, final JsonReader reader) throws IOException {
        // Only accountType is taken from this nested object and converted from its name by
        // AccountType.typeFromName; every other key is skipped.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "accountType":
                    pro.setIbAccountType(AccountType.typeFromName(reader.nextString()));
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

    private void readSpInfo(ServiceProvider pro, final JsonReader reader) throws IOException {
        // Copies contact, rating and profile details from the nested spInfo object onto the same
        // provider. Here phoneNumber becomes the business phone and emailAddress becomes the
        // email.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "mobilePhone":
                    pro.setMobilePhone(reader.nextString());
                    break;
                case "phoneNumber":
                    pro.setBusinessPhone(reader.nextString());
                    break;
                case "companyName":
                    pro.setCompanyName(reader.nextString());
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
                case "emailAddress":
                    pro.setEmail(reader.nextString());
                    break;
                case "logoPicGalleryURL":
                    pro.setLogoPicGalleryURL(reader.nextString());
                    break;
                case "profilePicGalleryURL":
                    pro.setProfilePicGalleryURL(reader.nextString());
                    break;
                case "distanceFromConsumer":
                    pro.setDistanceFromConsumer(reader.nextDouble());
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
                case "exactMatchMeteredPhoneNumber":
                    pro.setMeteredPhone(reader.nextString());
                    break;
                case "consumerIndicatedWonJob":
                    pro.setConsumerIndicatedWonJob(reader.nextBoolean());
                    break;
                case "timezone":
                    pro.setTimeZone(reader.nextString());
                    break;
                default:
                    // As the last case, this one needs no break.
                    reader.skipValue();
            }
        }
        reader.endObject();
    }

    private OpportunityPro readOpportunityPro(final JsonReader reader) {
        // Each element gets its own Gson, which parses Date fields with the pattern
        // yyyy-MM-d'T'HH:mm:ssZ. fromJson with a JsonReader reads just one value, so the array
        // loop can go on to the next element.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create();
        return gson.fromJson(reader, OpportunityPro.class);
    }

    /**
     * Writing emits nothing, so this adapter only has an effect when reading.
     */
    @Override
    public void write(JsonWriter out, ServiceRequestMatches value) throws IOException {
        //Do nothing
    }
}
