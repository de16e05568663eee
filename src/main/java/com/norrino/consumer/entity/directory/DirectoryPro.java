/*
 * Holds a directory profile of a service pro: company and contact details, rating data, an
 * address, an activity type, a time-zone name and a map of extra properties. Most members simply
 * read or write one field. getId mirrors entityId, and several interface methods return fixed
 * values. getTimeZoneInstance turns the stored zone name into a Joda DateTimeZone on first use and
 * keeps it, so setTimeZone has to be called before that first call for the zone to take effect.
 */
package com.norrino.consumer.entity.directory;

import com.norrino.consumer.entity.BaseHAProInterface;
import com.norrino.consumer.entity.OBActivityType;
import com.norrino.library.utils.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTimeZone;

public class DirectoryPro implements Serializable, BaseHAProInterface {

	protected DirectoryBusinessAddress businessAddress;
	protected Boolean canadianSP;
	protected String chosenPWC;
	protected String companyName;
	protected String companyOverview;
	protected String companyUrl;
	/**
	 * The rating is stored as a float, but getCompositeRating returns it widened to double, so
	 * callers see the float's exact binary value: 4.7f reads as about 4.699999809.
	 */
	protected float compositeRating;
	protected String contactFirstName;
	protected String contactLastName;
	protected boolean corporateAccount;
	protected Boolean dminePro;
	protected String enrollmentPWCId;
	protected long entityId;
	protected String exactMatchDisplayUrl;
	protected String exactMatchMeteredPhoneNumber;
	private OBActivityType activityType;
	private String timeZone;
	/**
	 * This field is filled lazily by getTimeZoneInstance, and later setTimeZone calls do not
	 * change what that method returns once it is set.
	 */
	private DateTimeZone cachedTimeZoneInstance;

	@Override
	public  DateTimeZone getTimeZoneInstance() {
		if ( cachedTimeZoneInstance == null ) {
			// A name that StringUtils.isEmpty reports as empty falls back to Joda's default zone
			// as read at the first call.
			if ( !StringUtils.isEmpty( getTimeZone() ) ) {
				// DateTimeZone.forID throws IllegalArgumentException for an unrecognised ID, in
				// which case nothing is cached and the next call tries again.
				cachedTimeZoneInstance = DateTimeZone.forID( getTimeZone() );
			} else {
				cachedTimeZoneInstance = DateTimeZone.getDefault();
			}
		}
		return cachedTimeZoneInstance;
	}

	protected Boolean meteredPhoneNumber;
	protected int ratingCount;
	protected String smUrl;
	/**
	 * This map catches named values that have no dedicated field, and setAdditionalProperty
	 * overwrites any existing entry with the same name.
	 */
	protected Map<String, Object> additionalProperties = new HashMap<String, Object>();

	public DirectoryPro() {}

	public void setAdditionalProperty( String name, Object value ) {
		additionalProperties.put( name, value );
	}

	public OBActivityType getActivityType() {
		return activityType;
	}

	public Map<String, Object> getAdditionalProperties() {
		return additionalProperties;
	}

	public DirectoryBusinessAddress getBusinessAddress() {
		return businessAddress;
	}

	public Boolean getCanadianSP() {
		return canadianSP;
	}

	public String getChosenPWC() {
		return chosenPWC;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyOverview() {
		return companyOverview;
	}

	public String getCompanyUrl() {
		return companyUrl;
	}

	public double getCompositeRating() {
		return compositeRating;
	}

	public String getContactFirstName() {
		return contactFirstName;
	}

	public String getContactLastName() {
		return contactLastName;
	}

	public Boolean getDminePro() {
		return dminePro;
	}

	/**
	 * This method always returns a fixed empty string whatever the profile holds, and no field
	 * backs it.
	 */
	public String getEmail() {
		return "";
	}

	public String getEnrollmentPWCId() {
		return enrollmentPWCId;
	}

	public long getEntityId() {
		return entityId;
	}

	public String getExactMatchDisplayUrl() {
		return exactMatchDisplayUrl;
	}

	public String getExactMatchMeteredPhoneNumber() {
		return exactMatchMeteredPhoneNumber;
	}

	/**
	 * This returns the same value as getEntityId, and the two cannot diverge because both read
	 * entityId.
	 */
	public long getId() {
		return entityId;
	}

	/**
	 * No introduction is kept for a directory profile, so this method always returns null.
	 */
	public String getIntroductionMessage() {
		return null;
	}

	public Boolean getMeteredPhoneNumber() {
		return meteredPhoneNumber;
	}

	public int getRatingCount() {
		return ratingCount;
	}

	public String getSmUrl() {
		return smUrl;
	}

	public String getTimeZone() {
		return timeZone;
	}

	/**
	 * This method returns a fixed false, and no field records contact state here.
	 */
	public boolean isContacted() {
		return false;
	}

	public boolean isCorporateAccount() {
		return corporateAccount;
	}

	public void setActivityType( OBActivityType activityType ) {
		this.activityType = activityType;
	}

	public void setBusinessAddress( DirectoryBusinessAddress businessAddress ) {
		this.businessAddress = businessAddress;
	}

	public void setCanadianSP( Boolean canadianSP ) {
		this.canadianSP = canadianSP;
	}

	public void setChosenPWC( String chosenPWC ) {
		this.chosenPWC = chosenPWC;
	}

	public void setCompanyName( String companyName ) {
		this.companyName = companyName;
	}

	public void setCompanyOverview( String companyOverview ) {
		this.companyOverview = companyOverview;
	}

	public void setCompanyUrl( String companyUrl ) {
		this.companyUrl = companyUrl;
	}

	public void setCompositeRating( float compositeRating ) {
		this.compositeRating = compositeRating;
	}

	public void setContactFirstName( String contactFirstName ) {
		this.contactFirstName = contactFirstName;
	}

	public void setContactLastName( String contactLastName ) {
		this.contactLastName = contactLastName;
	}

	public void setCorporateAccount( boolean corporateAccount ) {
		this.corporateAccount = corporateAccount;
	}

	public void setDminePro( Boolean dminePro ) {
		this.dminePro = dminePro;
	}

	public void setEnrollmentPWCId( String enrollmentPWCId ) {
		this.enrollmentPWCId = enrollmentPWCId;
	}

	public void setEntityId( long entityId ) {
		this.entityId = entityId;
	}

	public void setExactMatchDisplayUrl( String exactMatchDisplayUrl ) {
		this.exactMatchDisplayUrl = exactMatchDisplayUrl;
	}

	public void setExactMatchMeteredPhoneNumber( String exactMatchMeteredPhoneNumber ) {
		this.exactMatchMeteredPhoneNumber = exactMatchMeteredPhoneNumber;
	}

	public void setMeteredPhoneNumber( Boolean meteredPhoneNumber ) {
		this.meteredPhoneNumber = meteredPhoneNumber;
	}

	public void setRatingCount( int ratingCount ) {
		this.ratingCount = ratingCount;
	}

	public void setSmUrl( String smUrl ) {
		this.smUrl = smUrl;
	}

	public void setTimeZone( String timeZone ) {
		this.timeZone = timeZone;
	}
}
