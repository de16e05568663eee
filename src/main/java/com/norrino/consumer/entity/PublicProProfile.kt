/*
 * Holds one service provider's public profile and serves it through
 * ServiceProviderResultInterface, turning each null field into an empty or zero default when read.
 * Many interface members have no matching data here and return fixed values such as false, 0, ""
 * or a new object. Only proContacted and messagingEnabled change through interface setters, so a
 * copy passed between components keeps those changes only through the parcel round trip.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because the parcel holds no field names.
 */
package com.norrino.consumer.entity

import android.os.Parcel
import android.os.Parcelable
import com.norrino.consumer.submitpath.matchedresults.model.Insurance
import com.norrino.consumer.submitpath.matchedresults.model.Interview
import com.norrino.consumer.submitpath.matchedresults.model.License
import com.norrino.entities.appointment.Appointment
import org.joda.time.DateTimeZone

/**
 * Every property is optional with a default, so a profile can be built from partial data. Nullable
 * fields read through the getters below never come back as null.
 */
data class PublicProProfile(
    val spId: Long? = null,
    private val email: String? = null,
    private val companyName: String? = null,
    val primaryDirectoryPhoneNum: String? = null,
    // Getter renamed so it does not clash with getRatingCount(): Int
    @get:JvmName("getRatingCount_2")
    var ratingCount: Long? = null,
    private val compositeRating: Double? = null,
    val companyUrl: String? = null,
    val activeForMatch: Boolean? = null,
    val meteredPhoneNumber: String? = null,
    val providerAddress: AddressDTO? = null,
    private val interview: Interview? = null,
    val primaryDirectoryEmail: String? = null,
    private val introductionMessage: String? = null,
    private val insurance: List<Insurance>? = null,
    private val licenses: List<License>? = null,
    var isAccreditedBBB: Boolean = false,
    private var companyOverview: String? = null,
    private var messagingEnabled: Boolean? = false,
    private var proContacted: Boolean = false,
    val yearInBusiness: Int? = null,
    val spType: ProType = ProType.HA,
    val statusCode: Int = 0
) : Parcelable, ServiceProviderResultInterface{

    /**
     * A missing spId becomes 0, so 0 here cannot tell "no id" apart from a real id of 0.
     */
    override fun getId(): Long {
        return spId ?: 0
    }

    override fun getProSourceType(): ProType {
        return spType
    }

    override fun getCompanyName(): String {
        return companyName ?: ""
    }

    override fun getPhoneNumber(): String {
        return primaryDirectoryPhoneNum ?: ""
    }

    override fun getEmail(): String {
        return email ?: ""
    }

    /**
     * When interview is null, each call returns a new Interview, so changes made to the returned
     * object are not kept.
     */
    override fun getInterview(): Interview {
        return interview ?: Interview()
    }

    override fun isContacted(): Boolean {
        return proContacted
    }

    override fun setContacted(contacted: Boolean) {
        proContacted = contacted
    }

    override fun getIntroductionMessage(): String {
        return introductionMessage ?: ""
    }

    /**
     * Returns a new empty list when licenses is null, so callers can iterate without a null check.
     */
    override fun getLicenses(): List<License> {
        return licenses ?: ArrayList()
    }

    override fun getInsurance(): List<Insurance> {
        return insurance ?: ArrayList()
    }

    override fun getRecommendationCount(): Int {
        return 0
    }

    /**
     * Serves the Int form of the Long ratingCount. A null count gives 0.
     */
    override fun getRatingCount(): Int {
        return ratingCount?.toInt() ?: 0
    }

    override fun getCompositeRating(): Double {
        return compositeRating ?: 0.0
    }

    override fun getCompanyOverview(): String {
        return companyOverview ?: ""
    }

    /**
     * This group of interface members returns fixed values because the profile has no fields
     * behind them.
     */
    override fun isBackstopPro(): Boolean {
        return false
    }

    override fun isDynamicIbPro(): Boolean {
        return false
    }

    override fun isIntegratedIbPro(): Boolean {
        return false
    }

    override fun isTextMessagingCapable(): Boolean {
        return false
    }

    override fun canConsumerPayThisPro(): Boolean {
        return false
    }

    /**
     * Approved only when statusCode equals STATUS_APPROVED. The default statusCode of 0 makes a
     * new profile unapproved.
     */
    override fun isApproved(): Boolean {
        return statusCode == STATUS_APPROVED
    }

    override fun isConsumerIndicatedWonJob(): Boolean {
        return false
    }

    override fun getLeadStatus(): Int {
        return 0
    }

    override fun getConversationSid(): String {
        return ""
    }

    override fun hasUnreadMessages(): Boolean {
        return false
    }

    /**
     * A null messagingEnabled reads as false, the same as its default.
     */
    override fun isMessagingEnabled(): Boolean {
        return messagingEnabled ?: false;
    }

    override fun getMobilePhone(): String {
        return ""
    }

    override fun getActivityType(): OBActivityType? {
        return null
    }

    override fun getHunger(): Double {
        return 0.toDouble()
    }

    override fun canRequestQuote(): Boolean {
        return false
    }

    override fun setMessagingEnabled(isMessagingEnabled: Boolean) {
        messagingEnabled = isMessagingEnabled
    }

    override fun setMatchExperienceTypeId(matchExperienceTypeId: Long) {

    }

    /**
     * There is no time zone field, so this returns the device's default zone.
     */
    override fun getTimeZoneInstance(): DateTimeZone {
        return DateTimeZone.getDefault()
    }

    override fun getMatchExperienceTypeId(): Long {
        return 0
    }

    /**
     * Returns a new, empty Appointment on each call.
     */
    override fun getAppointment(): Appointment {
        return Appointment()
    }

    companion object {
        private const val STATUS_APPROVED: Int = 3


        @JvmField
        val CREATOR: Parcelable.Creator<PublicProProfile> =
            object : Parcelable.Creator<PublicProProfile> {
                // Each nullable value is preceded by an int flag, where 0 means null and anything
                // else means a value follows. For example, the writer stores a present ratingCount
                // of 12 as 1 then 12L. Reading the flag 1 makes the reader read the long 12.
                override fun createFromParcel(source: Parcel): PublicProProfile =
                    PublicProProfile(
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else source.readDouble(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        source.readString(),
                        if (source.readInt() == 0) null else AddressDTO.CREATOR.createFromParcel(source),
                        source.readSerializable() as Interview?,
                        source.readString(), source.readString(),
                        if (source.readInt() == 0) null else source.readInt().let { count ->
                            ArrayList<Insurance>(count).apply {
                                for (i in 0 until count) {
                                    add(source.readSerializable() as Insurance)
                                }
                            }
                        },
                        if (source.readInt() == 0) null else source.readInt().let { count ->
                            ArrayList<License>(count).apply {
                                for (i in 0 until count) {
                                    add(source.readSerializable() as License)
                                }
                            }
                        },
                        source.readInt() != 0,
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        source.readInt() != 0,
                        if (source.readInt() == 0) null else source.readInt(),
                        ProType.valueOf(source.readString()!!),
                        source.readInt()
                    )

                override fun newArray(size: Int): Array<PublicProProfile?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    /**
     * Every write here must keep the same position as its read in createFromParcel. If one field
     * moves or is dropped, every later field is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (spId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(spId)
        }
        writeString(email)
        writeString(companyName)
        writeString(primaryDirectoryPhoneNum)
        if (ratingCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(ratingCount!!)
        }
        if (compositeRating == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(compositeRating!!)
        }
        writeString(companyUrl)
        if (activeForMatch == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // compareTo(false) gives 1 for true and 0 for false, which is the encoding the reader
            // checks with != 0.
            writeInt((activeForMatch ?: false).compareTo(false))
        }
        writeString(meteredPhoneNumber)
        if (providerAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The address writes its own fields in place. AddressDTO.CREATOR reads them back at
            // the same position, right after the flag.
            providerAddress.writeToParcel(this, flags)
        }
        writeSerializable(interview)
        writeString(primaryDirectoryEmail)
        writeString(introductionMessage)
        if (insurance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count goes before the elements so the reader can size its ArrayList and know how
            // many Serializable reads to make.
            writeInt(insurance!!.size)
            for (element in insurance ?: emptyList()) {
                writeSerializable(element)
            }
        }
        if (licenses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(licenses!!.size)
            for (element in licenses ?: emptyList()) {
                writeSerializable(element)
            }
        }
        // isAccreditedBBB is not nullable, so it gets no presence flag, only the 0 or 1 value.
        writeInt(isAccreditedBBB.compareTo(false))
        writeString(companyOverview)
        if (messagingEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((messagingEnabled ?: false).compareTo(false))
        }
        // proContacted is not nullable and takes one int, 1 or 0, which matches readInt() != 0 on
        // the reading side.
        writeInt(if (proContacted) 1 else 0)
        if (yearInBusiness == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(yearInBusiness)
        }
        // The enum is stored by name rather than ordinal, and the reader turns it back with
        // ProType.valueOf.
        writeString(spType.name)
        writeInt(statusCode)
    }
}
