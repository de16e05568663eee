/*
 * Builds a request body for creating a service request by copying values out of a NewProject, a
 * Session and a separately passed composite id and hash. Every value is copied once in the
 * constructor, and the getters only read the stored fields. The project's interview answers are
 * turned into a map from question id to the user's answer. alternateSource is the one field that
 * is not taken from the arguments.
 */
package com.norrino.consumer.webservice.srpath;

import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.entity.QuestionAnswer;
import com.norrino.library.session.Session;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CreateSrRequestBody {

	private long taskOID;
	private long originalTaskOID;
	private long questionSetID;
    private long originalQuestionSetID;
	private long entityId;
	private String entityHash;
	private String firstName;
	private String lastName;
	private long addressID;
	private String homePhone;
	private Integer userSelectedMatchType;
	private Integer appMatchingSource;
    private Long preferredSP;

    /**
     * Fixed at 11 for every instance; no constructor argument or setter changes it.
     */
    private long alternateSource = 11L;

	/**
	 * Keyed by question id. When two answers share a question id, the later one in the project's
	 * answer list replaces the earlier one, since HashMap.put overwrites.
	 */
	private Map<String,String> questionAnswerIDPairs;
	private String affiliateCode;
	private Integer affEntryPointID;
	private String sessionID;

	public CreateSrRequestBody(NewProject project,
			Integer userSelectedMatchType,
			Integer appMatchingSource,
            Long preferredSP,
			Session sessionObj,
			long sessionIdCompositeId,
			String sessionIdCompositeHash) {
		taskOID = project.getTaskID();
		originalTaskOID = project.getOriginalTaskID();
		questionSetID = project.getQuestionSetID();
        originalQuestionSetID = project.getOriginalQuestionSetID();
		// entityId and entityHash come from the composite id and hash arguments, not from the
		// project or the session.
		entityId = sessionIdCompositeId;
		entityHash = sessionIdCompositeHash;
		firstName = project.getFirstName();
		lastName = project.getLastName();
		addressID = project.getAddressID();
		homePhone = project.getPhoneNumber();
		this.userSelectedMatchType = userSelectedMatchType;
		this.appMatchingSource = appMatchingSource;
        this.preferredSP = preferredSP;
		sessionID = sessionObj.getSessionId();
		affiliateCode = sessionObj.getAffiliateCode();
		affEntryPointID = sessionObj.getEntryPointId();
        // A null affEntryPointID is formatted as "null" by %d rather than throwing.
        Timber.v("Creating SR with sessionID: %s, affCode: %s, entryPointID: %d",sessionID,affiliateCode, affEntryPointID);
		
		questionAnswerIDPairs = new HashMap<String,String>();
		// The project's answer list must not be null, or the for-each loop throws a
		// NullPointerException; an empty list gives an empty map.
		List<QuestionAnswer> interviewAnswers = project.getInterviewAnswers();
		for(QuestionAnswer questionAnswer:interviewAnswers)
			questionAnswerIDPairs.put(questionAnswer.getQuestionId(), questionAnswer.getUserAnswer());
	}

	public long getTaskOID() {
		return taskOID;
	}

	public long getOriginalTaskOID() {
		return originalTaskOID;
	}

	public long getQuestionSetID() {
		return questionSetID;
	}

	public String getEntityHash() {
		return entityHash;
	}

	public long getEntityId() {
		return entityId;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public long getAddressID() {
		return addressID;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public String getAffiliateCode() {
		return affiliateCode;
	}

	public Integer getUserSelectedMatchType() {
		return userSelectedMatchType;
	}

	public Integer getAppMatchingSource() {
		return appMatchingSource;
	}
	
	public String getSessionID() {
		return sessionID;
	}

	public long getAlternateSource() {
		return alternateSource;
	}

	/**
	 * Returns the internal map itself as a raw Map, so a caller that changes it changes this body.
	 */
	public Map getQuestionAnswerIDPairs() {
		return questionAnswerIDPairs;
	}

    public Long getPreferredSP() {
        return preferredSP;
    }

    public long getOriginalQuestionSetID() {
        return originalQuestionSetID;
    }

    /**
     * Prints every field, including the answer map through HashMap's own toString, and
     * affEntryPointID, which has no getter.
     */
    @Override
    public String toString() {
        return "CreateSrRequestBody{" +
                "taskOID=" + taskOID +
                ", originalTaskOID=" + originalTaskOID +
                ", questionSetID=" + questionSetID +
                ", originalQuestionSetID=" + originalQuestionSetID +
                ", entityId=" + entityId +
                ", entityHash='" + entityHash + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", addressID=" + addressID +
                ", homePhone='" + homePhone + '\'' +
                ", userSelectedMatchType=" + userSelectedMatchType +
                ", appMatchingSource=" + appMatchingSource +
                ", alternateSource=" + alternateSource +
                ", preferredSP=" + preferredSP +
                ", questionAnswerIDPairs=" + questionAnswerIDPairs +
                ", affiliateCode='" + affiliateCode + '\'' +
                ", affEntryPointID=" + affEntryPointID +
                ", sessionID='" + sessionID + '\'' +
                '}';
    }
}
