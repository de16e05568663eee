package com.norrino.consumer.entity;

import com.norrimex.trustedform.sdk.api.model.Certificate;
import com.norrino.consumer.submitpath.UserSrSelection;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.utils.StringUtils;
import com.norrino.library.validation.PhoneNumberValidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Serializable. Every field except the trusted form certificate travels with the object.
 */
public class NewProject implements Serializable, IdHolder
{
	private String				addressLine;
	private String				city;
	private Category			category;
	private CategoryChild		categoryChild;
	private String				comment;
	private String				firstName;
	private String				lastName;
	private String				phoneNumber;
	private String				postalCode;
	private String				email;
	private Date				startDate;
	private String				interviewId;
	/**
	 * Tracking pages start at 1, while sequence IDs start at 0 and setCategoryChild sets them back
	 * to 0.
	 */
	private Integer				trackingPageNumber		= 1;
	private long				consumerID;
	private long				id;
	private long				serviceID;
	private ServiceRequest		serviceRequest;
	private String				submitError;
	/**
	 * Transient, so after deserialization this is null until it is set again.
	 */
	private transient Certificate				trustedFormCertificate;
	private String				xmTaskDescriptor;
	private String				taskName;
	private String				branchJourneyName;
	private String				branchJourneyViewName;
	private boolean				branchJourneyFirstSession;
	private int					appMatchingSourceId;
	private int					appMatchingSourceVersion;
	/**
	 * Starts false until setZipCodeOverridden is called.
	 */
	private boolean				isZipCodeOverridden = false;

	private Integer				sequenceId				= 0;
	/**
	 * Public and read by shouldShowNameAndContactInfoPage. Once true, that page is shown even when
	 * the contact info is complete.
	 */
	public boolean				haveDisplayedNameAndContactInfoPage;

	/**
	 * Starts as UNKNOWN rather than null.
	 */
	private MatchingExperienceType projectMatchingExperienceType = MatchingExperienceType.UNKNOWN;
	private long				attributeMatchedTaskID;
	private long				originalTaskID;
	private long				taskID;
	private long				originalQuestionSetID;
	private long				questionSetID;
	/**
	 * The question set of the interview's second page; -1 when there is none.
	 */
	private long				page2QuestionSetID = -1;
	private List<QuestionAnswer>	interviewAnswersPageOne = new ArrayList<>();
	private List<QuestionAnswer>	interviewAnswersPageTwo = new ArrayList<>();

	// Whether the consumer is FPP eligible
	private boolean isFppEligible = false;

	private long startTime;

	private boolean interviewComplete;

	private boolean processing;

	/**
	 * setAddressID can change this without touching consumerAddress, so the two can disagree.
	 */
	private long addressID;
	private ConsumerAddress consumerAddress;

	private boolean isMmAvailable;

	private boolean isCcAvailable;

	private boolean isIcAvailable;

	private boolean isCombinedMatchQuotesAvailable;


	/**
	 * The default is MARKET_MATCH. The consumer-ID constructor relies on this initializer, and the
	 * no-argument constructor sets the same value again.
	 */
	private UserSrSelection userSrSelection = UserSrSelection.MARKET_MATCH;

	public NewProject()
	{
		// The start date is the time the object is created.
		startDate = new Date();

		userSrSelection = UserSrSelection.MARKET_MATCH;
	}

	/**
	 * All other fields keep their defaults.
	 */
	public NewProject(long consumerID)
	{
		this.consumerID = consumerID;
		startDate = new Date();
	}

	public long getOriginalQuestionSetID()
	{
		return originalQuestionSetID;
	}

	public void setOriginalQuestionSetID(long originalQuestionSetID)
	{
		this.originalQuestionSetID = originalQuestionSetID;
	}

	public long getQuestionSetID()
	{
		return questionSetID;
	}

	public void setQuestionSetID(long questionSetID)
	{
		this.questionSetID = questionSetID;
	}

	public long getPage2QuestionSetID()
	{
		return page2QuestionSetID;
	}

	public void setPage2QuestionSetID(long page2QuestionSetID)
	{
		this.page2QuestionSetID = page2QuestionSetID;
	}

	/**
	 * The first interview page's answers; callers may add to the list.
	 */
	public List<QuestionAnswer> getInterviewAnswersPageOne()
	{
		return interviewAnswersPageOne;
	}

	/**
	 * Replaces the first page's answers; null clears them.
	 */
	public void updatePage1Answers(List<QuestionAnswer> answers)
	{
		interviewAnswersPageOne = answers == null ? new ArrayList<>() : new ArrayList<>(answers);
	}

	/**
	 * Replaces the second page's answers; null clears them.
	 */
	public void updatePage2Answers(List<QuestionAnswer> answers)
	{
		interviewAnswersPageTwo = answers == null ? new ArrayList<>() : new ArrayList<>(answers);
	}

	/**
	 * The answers of both pages, page one first, as the request sends them.
	 */
	public List<QuestionAnswer> getInterviewAnswers()
	{
		List<QuestionAnswer> answers = new ArrayList<>(interviewAnswersPageOne);
		answers.addAll(interviewAnswersPageTwo);
		return answers;
	}

	/**
	 * A null address clears consumerAddress but leaves addressID unchanged.
	 */
	public void setConsumerAddress( ConsumerAddress address )
	{
		consumerAddress = address;
		if (address != null)
		{
			addressID = address.getAddressID();
		}
	}

	/**
	 * True only when the number is non-empty and the validator returns no messages; an empty
	 * result from the validator means the number passed.
	 */
	public boolean hasValidPhoneNumber()
	{
		return (! StringUtils.isEmpty(phoneNumber)) && PhoneNumberValidator.validatePhoneNumber(phoneNumber).isEmpty();
	}

	/**
	 * Reads and writes of the selection are synchronized on this object; no other field is.
	 */
	public synchronized UserSrSelection getUserSrSelection()
	{
		return userSrSelection;
	}

	public synchronized void setUserSrSelection( UserSrSelection srSelection )
	{
		Timber.d( "setUserSrSelection to %s", srSelection );
		userSrSelection = srSelection;
	}

	public void updateFromConsumer(long consumerID, Consumer consumer)
	{
		this.setConsumerID(consumerID);

		if (consumer != null)
		{
			// Do not update existing non-empty values
			if (!StringUtils.isEmpty(consumer.getUsername()) && StringUtils.isEmpty(this.email))
				this.setEmail(consumer.getUsername());
			if (!StringUtils.isEmpty(consumer.getFirstName()) && StringUtils.isEmpty(this.firstName))
				this.setFirstName(consumer.getFirstName());
			if (!StringUtils.isEmpty(consumer.getLastName()) && StringUtils.isEmpty(this.lastName))
				this.setLastName(consumer.getLastName());
			if (!StringUtils.isEmpty(consumer.getPrimaryStreetAddress()) && StringUtils.isEmpty(this.addressLine))
				this.setAddressLine(consumer.getPrimaryStreetAddress());
			if (!StringUtils.isEmpty(consumer.getPrimaryCity()) && StringUtils.isEmpty(this.city))
				this.setCity(consumer.getPrimaryCity());
			if (!StringUtils.isEmpty(consumer.getPrimaryZip()) && StringUtils.isEmpty(this.postalCode))
				this.setPostalCode(consumer.getPrimaryZip());
			if (!StringUtils.isEmpty(consumer.getDefaultPhoneNumber()) && StringUtils.isEmpty(this.phoneNumber))
				this.setPhoneNumber(consumer.getDefaultPhoneNumber());
		}

	}

	/**
	 * All four of first name, last name, phone number and email must be non-empty. The phone
	 * number is not validated here and the address is not checked.
	 */
	public boolean hasNameAndContactInfo()
	{
		return ! (StringUtils.isEmpty(this.getFirstName()) || StringUtils.isEmpty(this.getLastName()) || StringUtils.isEmpty(this.getPhoneNumber())
				|| StringUtils.isEmpty(this.getEmail()) );
	}


	public boolean shouldShowNameAndContactInfoPage()
	{
		// Shows the page when contact info is incomplete, when the page has been displayed before,
		// or when the user is soft authenticated. Complete info alone does not skip the page if
		// either of the other two holds.
		return ! this.hasNameAndContactInfo() || haveDisplayedNameAndContactInfoPage || ManagerFactory.getInstance().getAuthenticationRepository().isSoftAuthenticated();
	}

	/**
	 * Sets the CategoryChild and synchronizes the related values: task ID and name are taken from it,
	 * while the interview ID, sequence ID and interview completion are reset.
	 * 
	 * @param categoryChild
	 *            the categoryChild to set
	 */
	public void setCategoryChild(CategoryChild categoryChild)
	{
		// categoryChild must not be null. The field is assigned first, so a null leaves
		// categoryChild null and then throws a NullPointerException from getOid. In that case the
		// task and interview fields stay unchanged.
		this.categoryChild = categoryChild;
		this.setTaskID(categoryChild.getOid());
		this.setTaskName(categoryChild.getName()); 
		// Clearing the interview ID, sequence and completion flag keeps state from the previous
		// task from carrying over to the new one.
		this.setInterviewId(null);
		this.setSequenceId(0);
		this.interviewComplete = false;
	}

	/**
	 * @return the addressID
	 */
	public long getAddressID()
	{
		return addressID;
	}

	/**
	 * @return the addressLine
	 */
	public String getAddressLine()
	{
		return addressLine;
	}


	/**
	 * @return the appMatchingSourceId
	 */
	public int getAppMatchingSourceId()
	{
		return appMatchingSourceId;
	}

	/**
	 * @return the appMatchingSourceVersion
	 */
	public int getAppMatchingSourceVersion()
	{
		return appMatchingSourceVersion;
	}

	/**
	 * @return the attributeMatchedTaskID
	 */
	public long getAttributeMatchedTaskID()
	{
		return attributeMatchedTaskID;
	}

	/**
	 * @return the branchJourneyName
	 */
	public String getBranchJourneyName()
	{
		return branchJourneyName;
	}

	/**
	 * @return the branchJourneyViewName
	 */
	public String getBranchJourneyViewName()
	{
		return branchJourneyViewName;
	}

	/**
	 * @return the category
	 */
	public Category getCategory()
	{
		return category;
	}

	/**
	 * @return the categoryChild
	 */
	public CategoryChild getCategoryChild()
	{
		return categoryChild;
	}

	/**
	 * @return the city
	 */
	public String getCity()
	{
		return city;
	}

	/**
	 * @return the comment
	 */
	public String getComment()
	{
		return comment;
	}

	/**
	 * @return the consumerAddress
	 */
	public ConsumerAddress getConsumerAddress()
	{
		return consumerAddress;
	}

	/**
	 * @return the consumerID
	 */
	public long getConsumerID()
	{
		return consumerID;
	}

	/**
	 * @return the email
	 */
	public String getEmail()
	{
		return email;
	}

	/**
	 * @return the firstName
	 */
	public String getFirstName()
	{
		return firstName;
	}


	/**
	 * @return the id
	 */
	@Override
    public long getId()
	{
		return id;
	}

	/**
	 * @return the interviewId
	 */
	public String getInterviewId()
	{
		return interviewId;
	}


	/**
	 * @return the lastName
	 */
	public String getLastName()
	{
		return lastName;
	}

	/**
	 * @return the originalTaskID
	 */
	public long getOriginalTaskID()
	{
		return originalTaskID;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber()
	{
		return phoneNumber;
	}


	/**
	 * @return the postalCode
	 */
	public String getPostalCode()
	{
		return postalCode;
	}


	/**
	 * @return the projectMatchingExperienceType
	 */
	public MatchingExperienceType getProjectMatchingExperienceType()
	{
		return projectMatchingExperienceType;
	}

	/**
	 * @return the sequenceId
	 */
	public Integer getSequenceId()
	{
		return sequenceId;
	}

	/**
	 * @return the serviceID
	 */
	public long getServiceID()
	{
		return serviceID;
	}

	/**
	 * @return the serviceRequest
	 */
	public ServiceRequest getServiceRequest()
	{
		return serviceRequest;
	}

	/**
	 * @return the startTime
	 */
	public long getStartTime()
	{
		return startTime;
	}

	/**
	 * @return the submitError
	 */
	public String getSubmitError()
	{
		return submitError;
	}

	/**
	 * @return the taskID
	 */
	public long getTaskID()
	{
		return taskID;
	}

	/**
	 * @return the taskName
	 */
	public String getTaskName()
	{
		return taskName;
	}

	public Integer getTrackingPageNumber()
	{
		return trackingPageNumber;
	}

	public Certificate getTrustedFormCertificate()
	{
		return trustedFormCertificate;
	}

	/**
	 * @return the xmTaskDescriptor
	 */
	public String getXmTaskDescriptor()
	{
		return xmTaskDescriptor;
	}

	/**
	 * @return the branchJourneyFirstSession
	 */
	public boolean isBranchJourneyFirstSession()
	{
		return branchJourneyFirstSession;
	}

	/**
	 * @return the isCcAvailable
	 */
	public boolean isCcAvailable()
	{
		return isCcAvailable;
	}
	
	/**
	 * @return the isCombinedMatchQuotesAvailable
	 */
	public boolean isCombinedMatchQuotesAvailable()
	{
		return isCombinedMatchQuotesAvailable;
	}

	/**
	 * @return the isFppEligible
	 */
	public boolean isFppEligible()
	{
		return isFppEligible;
	}

	/**
	 * @return the isIcAvailable
	 */
	public boolean isIcAvailable()
	{
		return isIcAvailable;
	}

	public boolean isInterviewComplete()
	{
		return interviewComplete;
	}

	/**
	 * @return the isMmAvailable
	 */
	public boolean isMmAvailable()
	{
		return isMmAvailable;
	}

	public boolean isProcessing()
	{
		return processing;
	}
	
	public boolean isZipCodeOverridden()
	{
		return isZipCodeOverridden;
	}

	/**
	 * @param addressID
	 *            the addressID to set
	 */
	public void setAddressID(long addressID)
	{
		this.addressID = addressID;
	}

	/**
	 * @param addressLine
	 *            the addressLine to set
	 */
	public void setAddressLine(String addressLine)
	{
		this.addressLine = addressLine;
	}

	/**
	 * @param appMatchingSourceId
	 *            the appMatchingSourceId to set
	 */
	public void setAppMatchingSourceId(int appMatchingSourceId)
	{
		this.appMatchingSourceId = appMatchingSourceId;
	}

	/**
	 * @param appMatchingSourceVersion
	 *            the appMatchingSourceVersion to set
	 */
	public void setAppMatchingSourceVersion(int appMatchingSourceVersion)
	{
		this.appMatchingSourceVersion = appMatchingSourceVersion;
	}

	/**
	 * @param attributeMatchedTaskID
	 *            the attributeMatchedTaskID to set
	 */
	public void setAttributeMatchedTaskID(long attributeMatchedTaskID)
	{
		this.attributeMatchedTaskID = attributeMatchedTaskID;
	}

	/**
	 * @param branchJourneyFirstSession
	 *            the branchJourneyFirstSession to set
	 */
	public void setBranchJourneyFirstSession(boolean branchJourneyFirstSession)
	{
		this.branchJourneyFirstSession = branchJourneyFirstSession;
	}

	/**
	 * @param branchJourneyName
	 *            the branchJourneyName to set
	 */
	public void setBranchJourneyName(String branchJourneyName)
	{
		this.branchJourneyName = branchJourneyName;
	}

	/**
	 * @param branchJourneyViewName
	 *            the branchJourneyViewName to set
	 */
	public void setBranchJourneyViewName(String branchJourneyViewName)
	{
		this.branchJourneyViewName = branchJourneyViewName;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(Category category)
	{
		this.category = category;
	}

	/**
	 * @param isCcAvailable
	 *            the isCcAvailable to set
	 */
	public void setCcAvailable(boolean isCcAvailable)
	{
		this.isCcAvailable = isCcAvailable;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city)
	{
		this.city = city;
	}

	/**
	 * @param isCombinedMatchQuotesAvailable
	 *            the isCombinedMatchQuotesAvailable to set
	 */
	public void setCombinedMatchQuotesAvailable(boolean isCombinedMatchQuotesAvailable)
	{
		this.isCombinedMatchQuotesAvailable = isCombinedMatchQuotesAvailable;
	}
	
	/**
	 * @param comment
	 *            the comment to set
	 */
	public void setComment(String comment)
	{
		this.comment = comment;
	}

	/**
	 * @param consumerID
	 *            the consumerID to set
	 */
	public void setConsumerID(long consumerID)
	{
		this.consumerID = consumerID;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public void setEmail(String email)
	{
		this.email = email;
	}

	/**
	 * @param firstName
	 *            the firstName to set
	 */
	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	/**
	 * @param isFppEligible
	 *            the isFppEligible to set
	 */
	public void setFppEligible(boolean isFppEligible)
	{
		this.isFppEligible = isFppEligible;
	}

	/**
	 * @param isIcAvailable
	 *            the isIcAvailable to set
	 */
	public void setIcAvailable(boolean isIcAvailable)
	{
		this.isIcAvailable = isIcAvailable;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id)
	{
		this.id = id;
	}

	public void setInterviewComplete(boolean interviewComplete)
	{
		this.interviewComplete = interviewComplete;
	}

	/**
	 * @param interviewId
	 *            the interviewId to set
	 */
	public void setInterviewId(String interviewId)
	{
		this.interviewId = interviewId;
	}

	/**
	 * @param lastName
	 *            the lastName to set
	 */
	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	/**
	 * @param isMmAvailable
	 *            the isMmAvailable to set
	 */
	public void setMmAvailable(boolean isMmAvailable)
	{
		this.isMmAvailable = isMmAvailable;
	}

	/**
	 * @param originalTaskID
	 *            the originalTaskID to set
	 */
	public void setOriginalTaskID(long originalTaskID)
	{
		this.originalTaskID = originalTaskID;
	}

	/**
	 * @param phoneNumber
	 *            the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}
	/**
	 * @param postalCode
	 *            the postalCode to set
	 */
	public void setPostalCode(String postalCode)
	{
		this.postalCode = postalCode;
	}

	public void setProcessing(boolean processing)
	{
		this.processing = processing;
	}

	/**
	 * @param projectMatchingExperienceType
	 *            the projectMatchingExperienceType to set
	 */
	public void setProjectMatchingExperienceType(MatchingExperienceType projectMatchingExperienceType)
	{
		this.projectMatchingExperienceType = projectMatchingExperienceType;
	}
	
	/**
	 * null is accepted and returned unchanged by getSequenceId.
	 */
	public void setSequenceId(Integer sequenceId)
	{
		this.sequenceId = sequenceId;
	}

	/**
	 * @param serviceID
	 *            the serviceID to set
	 */
	public void setServiceID(long serviceID)
	{
		this.serviceID = serviceID;
	}

	/**
	 * @param serviceRequest
	 *            the serviceRequest to set
	 */
	public void setServiceRequest(ServiceRequest serviceRequest)
	{
		this.serviceRequest = serviceRequest;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	/**
	 * @param startTime
	 *            the startTime to set
	 */
	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	/**
	 * @param submitError
	 *            the submitError to set
	 */
	public void setSubmitError(String submitError)
	{
		this.submitError = submitError;
	}

	public void setTaskID(long taskID)
	{
		this.taskID = taskID;
	}

	public void setTaskName(String taskName)
	{
		this.taskName = taskName;
	}

	/**
	 * @param trackingPageNumber
	 *            the trackingPageNumber to set
	 */
	public void setTrackingPageNumber(Integer trackingPageNumber)
	{
		// null is accepted and returned unchanged by getTrackingPageNumber.
		this.trackingPageNumber = trackingPageNumber;
	}

	public void setTrustedFormCertificate(Certificate trustedFormCertificate)
	{
		this.trustedFormCertificate = trustedFormCertificate;
	}

	/**
	 * @param xmTaskDescriptor
	 *            the xmTaskDescriptor to set
	 */
	public void setXmTaskDescriptor(String xmTaskDescriptor)
	{
		this.xmTaskDescriptor = xmTaskDescriptor;
	}

	/**
	 * @param isZipCodeOverridden
	 *            the isZipCodeOverridden to set
	 */
	public void setZipCodeOverridden(boolean isZipCodeOverridden)
	{
		this.isZipCodeOverridden = isZipCodeOverridden;
	}


}
