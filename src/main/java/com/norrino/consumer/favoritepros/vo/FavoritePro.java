/*
 * Holds one favorited service pro as read from JSON and adapts it to
 * ServiceProviderResultInterface. Most fields are plain state filled by setters or by Gson, and
 * the interface methods with no backing field return fixed values. Identity for equals, hashCode
 * and getId is the spId, while natural ordering sorts by company name.
 */
package com.norrino.consumer.favoritepros.vo;

import com.google.gson.annotations.SerializedName;
import com.norrino.consumer.entity.OBActivityType;
import com.norrino.consumer.entity.ProType;
import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.submitpath.matchedresults.model.Insurance;
import com.norrino.consumer.submitpath.matchedresults.model.Interview;
import com.norrino.consumer.submitpath.matchedresults.model.License;
import com.norrino.entities.appointment.Appointment;
import com.norrino.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.NotImplementedError;

import org.joda.time.DateTimeZone;

public class FavoritePro implements ServiceProviderResultInterface, Comparable{
	private long spudId;
	private long spId;
	private String companyName;
	private String profileUrl;
	private String smsPhone;
	private int enrollmentStatusCode;
	private int ratingCount;
	private double compositeRatingScore;
	private long pwcId;
	private String contactPhoneNumber;
	private String primaryService;
	/**
	 * Starts as an empty list, so the getter returns non-null until a setter passes something
	 * else; licenses and insurance have no such default and start as null.
	 */
	private List<String> additionalServices = new ArrayList<>();
	private Interview interview;	
	private List<License> licenses;
	private List<Insurance> insurance;
	private long id;
	private String introductionMessage;
	private boolean messagingEnabled;
	private Date favoriteDate;
	private boolean favoritedSelf;
	private boolean hasUnreadMessages;
	private boolean ibEnabled;
	/**
	 * Gson reads and writes this field under the JSON key channelSid.
	 */
	@SerializedName(value = "channelSid")
	private String conversationSid;
	private String email;
	private double userRating;
	
	public FavoritePro() {
	}

	/**
	 * pwcId arrives as an int and widens to the long field, so values beyond int range must go
	 * through setPwcId instead. Fields not listed here keep their defaults.
	 */
	public FavoritePro(long spudId, long spId, String companyName, String smsPhone,
	int ratingCount, double compositeRatingScore, int pwcId) {
		super();
		this.spudId = spudId;
		this.spId = spId;
		this.companyName = companyName;
		this.smsPhone = smsPhone;
		this.ratingCount = ratingCount;
		this.compositeRatingScore = compositeRatingScore;
		this.pwcId = pwcId;
	}

	@Override
	public int hashCode() {
		// Hashes only spId to match equals, so two instances with the same spId but different
		// other fields act as the same key in hash-based collections.
		return Objects.hash(spId);
	}
	
	@Override
	public boolean equals(Object obj) {
		// Any object that is not a FavoritePro, including null, gives false; otherwise equality
		// rests on spId alone.
		boolean equals = false;
		if (obj instanceof FavoritePro) {
			FavoritePro favPro = (FavoritePro) obj;
			if (favPro.getSpId() == this.spId) {
				equals = true;
			}
		}
		return equals;
	}

	public DateTimeZone getTimeZoneInstance() {
		// Returns the JVM default zone, the same for every instance and independent of any field.
		return DateTimeZone.getDefault();
	}

	public boolean isTextMessagingCapable() {
		// True only when StringUtils.isEmpty reports smsPhone as non-empty, so a pro with only a
		// contact phone is not text capable.
		return !StringUtils.isEmpty(smsPhone);
	}

	public String getPhoneNumber() {
		// Uses contactPhoneNumber; the SMS number is exposed separately through getMobilePhone and
		// getSmsPhone.
		return getContactPhoneNumber();
	}

	public long getId() {
		// Returns spId, the same identity used by equals and hashCode.
		return getSpId();
	}

	public void setContacted(boolean contacted) {
		throw new NotImplementedError("Not currently being used. isContacted() always returns false");
	}

	public int compareTo(Object another) {
		// Orders by companyName with String.compareTo, which is case-sensitive, so "Zeta" sorts
		// before "alpha". Both objects need a non-null companyName, and the argument must be a
		// FavoritePro or the cast throws.
		return companyName.compareTo(((FavoritePro)another).companyName);
	}

	/**
	 * This and the other overrides with no backing field return constants whatever the data is.
	 * Through the interface, every favorite pro therefore appears as an approved HA pro that the
	 * consumer can pay and cannot request a quote from.
	 */
	@Override
	public ProType getProSourceType() {
		return ProType.HA;
	}

	@Override
	public boolean canConsumerPayThisPro() {
		return true;
	}
	@Override
	public boolean canRequestQuote() {
		return false;
	}
	@Override
	public OBActivityType getActivityType() {
		return null;
	}
	public List<String> getAdditionalServices() {
		return additionalServices;
	}
	@Override
	public Appointment getAppointment() {
		return null;
	}
	public String getCompanyName() {
		return companyName;
	}
	@Override
	public String getCompanyOverview() {
		return null;
	}

	@Override
	public double getCompositeRating() {
		// Reads the same field as getCompositeRatingScore, so the interface name and the bean name
		// always agree.
		return compositeRatingScore;
	}

	public double getCompositeRatingScore() {
		return compositeRatingScore;
	}

	public String getContactPhoneNumber() {
		return contactPhoneNumber;
	}

	@Override
	public String getConversationSid() {
		return conversationSid;
	}

	public String getEmail() {
		return email;
	}
	
	public int getEnrollmentStatusCode() {
		return enrollmentStatusCode;
	}

	public Date getFavoriteDate() {
		return favoriteDate;
	}
	@Override
	public double getHunger() {
		return 0.0d;
	}

	public List<Insurance> getInsurance() {
		return insurance;
	}
	public Interview getInterview() {
		return interview;
	}
	@Override
	public String getIntroductionMessage() {
		return introductionMessage;
	}
	@Override
	public int getLeadStatus() {
		return 0;
	}
	public List<License> getLicenses() {
		return licenses;
	}
	@Override
	public long getMatchExperienceTypeId() {
		return 0;
	}
	@Override
	public String getMobilePhone() {
		// Returns smsPhone, the same number that isTextMessagingCapable checks.
		return smsPhone;
	}
	public String getPrimaryService() {
		return primaryService;
	}

	public String getProfileUrl() {
		return profileUrl;
	}
	public long getPwcId() {
		return pwcId;
	}
	@Override
	public int getRatingCount() {	
		return ratingCount;
	}
	@Override
	public int getRecommendationCount() {
		return 0;
	}
	public String getSmsPhone() { return smsPhone; }
	public long getSpId() {
		return spId;
	}
	public long getSpudId() {
		return spudId;
	}

	public double getUserRating() {
		return userRating;
	}
	@Override
	public boolean hasUnreadMessages() {
		return hasUnreadMessages;
	}
	/**
	 * Is this favorite pro a platform member
	 * @return boolean
	 */
	public boolean isAMember() {
		// Only codes 3 and 8 count as membership; any other value, including the default 0 before
		// a setter runs, gives false.
		return enrollmentStatusCode == 3 || enrollmentStatusCode == 8;
	}
	@Override
	public boolean isApproved() {
		return true;
	}
	@Override
	public boolean isBackstopPro() {
		return false;
	}
	@Override
	public boolean isConsumerIndicatedWonJob() {
		return false;
	}
	@Override
	public boolean isContacted() {
		return false;
	}
	@Override
	public boolean isDynamicIbPro() {
		return false;
	}
	public boolean isFavoritedSelf() {
		return favoritedSelf;
	}
	public boolean isIbEnabled() {
		return ibEnabled;
	}
	public void setIbEnabled(boolean ibEnabled) {
		this.ibEnabled = ibEnabled;
	}
	public boolean isIntegratedIbPro() {
		return false;
	}
	@Override
	public boolean isMessagingEnabled() {
		return messagingEnabled;
	}
	public void setAdditionalServices(List<String> additionalServices) {
		this.additionalServices = additionalServices;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setCompositeRatingScore(double compositeRatingScore) {
		this.compositeRatingScore = compositeRatingScore;
	}
	public void setContactPhoneNumber(String contactPhoneNumber) {
		this.contactPhoneNumber = contactPhoneNumber;
	}
	public void setConversationSid(String conversationSid){ this.conversationSid = conversationSid; }
	public void setEmail(String email) { this.email = email; }
	public void setEnrollmentStatusCode(int enrollmentStatusCode) {
		this.enrollmentStatusCode = enrollmentStatusCode;
	}
	public void setFavoriteDate(Date favoriteDate) {
		this.favoriteDate = favoriteDate;
	}
	public void setFavoritedSelf(boolean favoritedSelf) {
		this.favoritedSelf = favoritedSelf;
	}
	public void setHasUnreadMessages(boolean hasUnreadMessages){ this.hasUnreadMessages = hasUnreadMessages; }
	public void setId(long id) {
		this.id = id;
	}
	public void setInsurance(List<Insurance> insurance) {
		this.insurance = insurance;
	}
	public void setInterview(Interview interview) {
		this.interview = interview;
	}
	public void setIntroductionMessage(String introductionMessage) {
		this.introductionMessage = introductionMessage;
	}
	public void setLicenses(List<License> licenses) {
		this.licenses = licenses;
	}
	/**
	 * Does nothing, so getMatchExperienceTypeId keeps returning 0 after any call.
	 */
	@Override
	public void setMatchExperienceTypeId(long matchExperienceTypeId) {
	}
	public void setMessagingEnabled(boolean messagingEnabled) {
		this.messagingEnabled = messagingEnabled;
	}
	public void setPrimaryService(String primaryService) {
		this.primaryService = primaryService;
	}
	public void setProfileUrl(String profileUrl) {
		this.profileUrl = profileUrl;
	}
	public void setPwcId(long pwcId) {
		this.pwcId = pwcId;
	}
	public void setRatingCount(int ratingCount) {
		this.ratingCount = ratingCount;
	}
	public void setSmsPhone(String smsPhone) {
		this.smsPhone = smsPhone;
	}
	public void setSpId(long spId) {
		this.spId = spId;
	}
	public void setSpudId(long spudId) {
		this.spudId = spudId;
	}
	public void setUserRating(double userRating) {
		this.userRating = userRating;
	}
}
