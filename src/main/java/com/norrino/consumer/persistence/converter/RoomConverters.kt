/*
 * Translates between the field types the app's Room entities use and values a SQLite column can
 * hold, with a to/from @TypeConverter pair for each type. Model objects, lists and maps are stored
 * as JSON text: each of those calls builds a Gson through GSONConverters.buildGSONWithConverters()
 * and then either writes with toJson or reads with fromJson, so both directions go through the
 * same configured serializer. Enums are stored as their constant name, java.time values and Joda
 * zones as their ISO or id text, and Date as epoch milliseconds. No state is kept between calls.
 * Room picks a method by matching its parameter and return types to an entity field and its column
 * type.
 */
package com.norrino.consumer.persistence.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.entity.AccountType
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.BackstopPro
import com.norrino.consumer.entity.CombinedPricing
import com.norrino.consumer.entity.DecisionDto
import com.norrino.consumer.entity.EntityType
import com.norrino.consumer.entity.OBActivityType
import com.norrino.consumer.entity.OBMatchEngagementType
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.PotLeadStatusEnum
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.fixedpricepath.view.PaymentReason
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.model.Service
import com.norrino.consumer.payapro.webservice.PaymentStatusProvider
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.Category
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.Media
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.MemberLight
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.Rating
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.ReviewText
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse.ServiceProviderLight
import com.norrino.consumer.submitpath.matchedresults.model.Insurance
import com.norrino.consumer.submitpath.matchedresults.model.Interview
import com.norrino.consumer.submitpath.matchedresults.model.License
import com.norrino.consumer.webservice.myprojects.model.SrProjectStatus
import com.norrino.entities.appointment.Appointment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Date
import org.joda.time.DateTimeZone

/**
 * Has no fields, so every method depends only on its argument, and calls may come in any order or
 * from any thread.
 */
class RoomConverters {
    @TypeConverter
    fun toMemberLight(value: String): MemberLight {
        // A Gson is built on every call and nothing is cached here, so any change to the factory's
        // registered adapters takes effect for every JSON column in this class at once.
        val gson = GSONConverters.buildGSONWithConverters()
        // The anonymous TypeToken subclass records the full target type at runtime. For generic
        // targets such as List<Rating> further down, this is what keeps the element type, which a
        // plain class literal would lose to erasure.
        val type = object : TypeToken<MemberLight>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromMemberLight(value: MemberLight): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toServiceProviderLight(value: String): ServiceProviderLight {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<ServiceProviderLight>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromServiceProviderLight(value: ServiceProviderLight): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toReviewText(value: String): ReviewText {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<ReviewText>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromReviewText(value: ReviewText): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toListOfRatings(value: String): List<Rating> {
        val gson = GSONConverters.buildGSONWithConverters()
        // Without the captured element type, Gson would fill the list with generic maps instead of
        // Rating objects. With it, a stored array of two JSON objects reads back as a two-element
        // List<Rating>.
        val type = object : TypeToken<List<Rating>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListOfRatings(value: List<Rating>): String {
        val gson = GSONConverters.buildGSONWithConverters()

        return gson.toJson(value)
    }

    /**
     * Nullable in both directions: fromPaymentReason(null) writes the text "null" rather than a
     * NULL column, and reading "null" back through fromJson yields null rather than an object.
     */
    @TypeConverter
    fun toPaymentReason(value: String): PaymentReason? {
        val gson = GSONConverters.buildGSONWithConverters()
        // The ? on the token changes nothing at runtime, because Gson sees the same Java type as
        // it would for TypeToken<PaymentReason>.
        val type = object : TypeToken<PaymentReason?>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromPaymentReason(value: PaymentReason?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toPayAProService(value: String): Service? {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<Service>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromPayAProService(value: Service?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toPaymentStatusProvider(value: String): PaymentStatusProvider? {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<PaymentStatusProvider>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromPaymentStatusProvider(value: PaymentStatusProvider?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toListOfCategories(value: String): List<Category> {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<List<Category>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListOfCategories(value: List<Category>): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toListOfMedias(value: String): List<Media> {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<List<Media>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListOfMedias(value: List<Media>): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    /**
     * A list ["a","b"] is stored as that exact JSON text and reads back as a two-element list. An
     * empty list is stored as [] and reads back empty, not null.
     */
    @TypeConverter
    fun toListOfString(value: String): List<String> {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListOfString(list: List<String>): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(list)
    }

    @TypeConverter
    fun toInterview(value: String): Interview? {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<Interview>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromInterview(value: Interview?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toListOfLicense(value: String): List<License>? {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<List<License>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListOfLicense(value: List<License>?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toListOfInsurance(value: String): List<Insurance>? {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<List<Insurance>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListOfInsurance(value: List<Insurance>?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    /**
     * Stores a Date as epoch milliseconds in an integer column, so rows compare and sort
     * numerically in SQL. For example, 1000L reads back as one second after the epoch.
     */
    @TypeConverter
    fun toDate(value: Long?): Date? {
        // A NULL column stays null instead of becoming a Date at the epoch.
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun fromDate(value: Date?): Long? {
        return value?.time
    }

    @TypeConverter
    fun toMapOfLong(value: String): Map<Long?, Long?> {
        val gson = GSONConverters.buildGSONWithConverters()
        // Gson writes map keys as JSON strings, so a map of 1 to 2 is stored as {"1":2}. The
        // captured Long key type is what lets reading parse "1" back into a Long key instead of
        // leaving it a String.
        val type = object : TypeToken<Map<Long?, Long?>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromMapOfLong(map: Map<Long?, Long?>): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(map)
    }

    /**
     * Accepts a NULL column by swapping the null for an empty string. Gson returns null for empty
     * input, so a NULL column reads back as a null map rather than throwing.
     */
    @TypeConverter
    fun toMapOfString(value: String?): Map<String, String>? {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.fromJson(value ?: "", object : TypeToken<Map<String, String>>() {}.type)
    }

    /**
     * A null map is written as the text "null", not as a NULL column. toMapOfString turns "null"
     * back into null, so the round trip still ends at null.
     */
    @TypeConverter
    fun fromMapOfString(map: Map<String, String>?): String? {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(map)
    }

    /**
     * Values are typed only as Any, so Gson picks their runtime classes from the JSON itself. A
     * value written as one class may read back as another, and callers must check the type before
     * casting.
     */
    @TypeConverter
    fun toMapOfAny(value: String): Map<String, Any> {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<Map<String, Any>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromMapOfAny(map: Map<String, Any>): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(map)
    }

    /**
     * Enum columns hold the constant name, so renaming or removing a constant breaks existing
     * rows: valueOf throws IllegalArgumentException for a name the enum no longer has. The same
     * rule applies to every enum pair below.
     */
    @TypeConverter
    fun fromEntityType(value: EntityType?): String? {
        return value?.name
    }

    @TypeConverter
    fun toEntityType(value: String?): EntityType {
        // Unlike most enum readers here, a NULL column maps to EntityType.NONE rather than null. A
        // null written by fromEntityType therefore comes back as NONE.
        return if (value != null) EntityType.valueOf(value) else EntityType.NONE
    }

    @TypeConverter
    fun fromAuthenticationType(value: AuthenticationType?): String? {
        return value?.name
    }

    @TypeConverter
    fun toAuthenticationType(value: String?): AuthenticationType {
        // Same null-to-NONE rule as toEntityType, so a stored null never reads back as null.
        return if (value != null) AuthenticationType.valueOf(value) else AuthenticationType.NONE
    }

    @TypeConverter
    fun fromPotLeadStatusEnum(value: PotLeadStatusEnum?): String? {
        return value?.name
    }

    @TypeConverter
    fun toPotLeadStatusEnum(value: String?): PotLeadStatusEnum? {
        // Returns null for a NULL column, so a null value round-trips unchanged. The
        // SrProjectStatus, OBActivityType, OBMatchEngagementType, AccountType and ProType readers
        // below follow the same rule.
        return if (value != null) PotLeadStatusEnum.valueOf(value) else null
    }

    @TypeConverter
    fun fromSrProjectStatusEnum(value: SrProjectStatus?): String? {
        return value?.name
    }

    @TypeConverter
    fun toSrProjectStatusEnum(value: String?): SrProjectStatus? {
        return if (value != null) SrProjectStatus.valueOf(value) else null
    }

    @TypeConverter
    fun fromOBActivityType(value: OBActivityType?): String? {
        return value?.name
    }

    @TypeConverter
    fun toOBActivityType(value: String?): OBActivityType? {
        return if (value != null) OBActivityType.valueOf(value) else null
    }

    @TypeConverter
    fun fromOBMatchEngagementType(value: OBMatchEngagementType?): String? {
        return value?.name
    }

    @TypeConverter
    fun toOBMatchEngagementType(value: String?): OBMatchEngagementType? {
        return if (value != null) OBMatchEngagementType.valueOf(value) else null
    }

    @TypeConverter
    fun fromDateTimeZone(value: DateTimeZone?): String? {
        // Joda's toString returns the zone id, so a fixed-offset zone is written as text such as
        // "+02:00", which forID also accepts when reading.
        return value?.toString()
    }

    /**
     * Joda's forID treats a null id as a request for the default zone, so a NULL column is returned
     * as null without calling forID. The stored text is the zone id, e.g.
     * "America/Chicago", which forID accepts back.
     */
    @TypeConverter
    fun toDateTimeZone(value: String?): DateTimeZone? {
        return value?.let { DateTimeZone.forID(it) }
    }

    @TypeConverter
    fun toAppointment(value: String): Appointment? {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<Appointment>() {}.type
        return gson.fromJson(value, type)
    }

    /**
     * Same JSON round trip as the other object converters: a null Appointment is stored as the
     * text "null" and reads back as null.
     */
    @TypeConverter
    fun fromAppointment(value: Appointment?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromAccountType(value: AccountType?): String? {
        return value?.name
    }

    @TypeConverter
    fun toAccountType(value: String?): AccountType? {
        return if (value != null) AccountType.valueOf(value) else null
    }

    @TypeConverter
    fun toCombinedPricing(value: String): CombinedPricing? {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<CombinedPricing>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromCombinedPricing(value: CombinedPricing?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromProType(value: ProType?): String? {
        return value?.name
    }

    @TypeConverter
    fun toProType(value: String?): ProType? {
        return if (value != null) ProType.valueOf(value) else null
    }

    /**
     * Both the list and its elements may be null. A null list is stored as "null", and null
     * entries are kept as JSON null, so [null,{...}] reads back as a two-element list whose first
     * item is null. The BackstopPro and OpportunityPro pairs below behave the same way.
     */
    @TypeConverter
    fun toListOfServiceProvider(value: String): List<ServiceProvider?>? {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<List<ServiceProvider?>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListOfServiceProvider(value: List<ServiceProvider?>?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toListOfBackstopPro(value: String): List<BackstopPro?>? {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<List<BackstopPro?>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListOfBackstopPro(value: List<BackstopPro?>?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toListOfOpportunityPro(value: String): List<OpportunityPro?>? {
        val gson = GSONConverters.buildGSONWithConverters()
        val type = object : TypeToken<List<OpportunityPro?>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListOfOpportunityPro(value: List<OpportunityPro?>?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toDecisionDto(value: String): DecisionDto? {
        val gson = GSONConverters.buildGSONWithConverters()
        // As with PaymentReason, the nullable marker on the token has no effect on the type Gson
        // deserializes into.
        val type = object : TypeToken<DecisionDto?>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromDecisionDto(value: DecisionDto?): String {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromZonedDateTime(time: ZonedDateTime?): String? {
        // Stored as ISO text with the offset and, for region zones, the bracketed zone id.
        // ZonedDateTime.parse reads that same form, so the region is kept rather than only the
        // offset.
        return time?.toString()
    }

    @TypeConverter
    fun toZonedDateTime(s: String?): ZonedDateTime? {
        // parse throws DateTimeParseException on text not in that ISO form, so this column must
        // hold only values written by fromZonedDateTime.
        return if (s != null) ZonedDateTime.parse(s) else null
    }

    @TypeConverter
    fun fromLocalDate(date: LocalDate?): String? {
        // Stored as ISO year-month-day text. For four-digit years this text also sorts in date
        // order as plain strings.
        return date?.toString()
    }

    @TypeConverter
    fun toLocalDate(s: String?): LocalDate? {
        return if (s != null) LocalDate.parse(s) else null
    }

    @TypeConverter
    fun fromLocalDateTime(time: LocalDateTime?): String? {
        // Stored without any zone or offset, so the wall-clock value reads back unchanged whatever
        // the device zone. toString drops zero seconds, writing a time of 10:30 as ending in
        // T10:30, and parse accepts that shorter form.
        return time?.toString()
    }

    @TypeConverter
    fun toLocalDateTime(s: String?): LocalDateTime? {
        return if (s != null) LocalDateTime.parse(s) else null
    }
    
    /**
     * Declared to return String?, yet toJson still produces the text "null" for a null DTO rather
     * than a NULL column.
     */
    @TypeConverter
    fun fromPaymentInfoDTO(value: PaymentInfoDTO?): String? {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toPaymentInfoDTO(value: String?): PaymentInfoDTO? {
        val gson = GSONConverters.buildGSONWithConverters()
        // A NULL column reaches fromJson as a null string, and Gson returns null for null input,
        // so unlike toMapOfString no empty-string placeholder is needed.
        return gson.fromJson(value, object : TypeToken<PaymentInfoDTO>() {}.type)
    }

    @TypeConverter
    fun fromHandyBookingDetailsDTO(value: HandyBookingDetailsDTO?): String? {
        val gson = GSONConverters.buildGSONWithConverters()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toHandyBookingDetailsDTO(value: String?): HandyBookingDetailsDTO? {
        val gson = GSONConverters.buildGSONWithConverters()
        // Same null handling as toPaymentInfoDTO: both a NULL column and the stored text "null"
        // read back as null.
        return gson.fromJson(value, object : TypeToken<HandyBookingDetailsDTO>() {}.type)
    }

}
