/*
 * Holds an interview's question elements plus a few IDs and a free-form property map, and serves
 * filtered views of the questions. Each query method walks the whole list through
 * getQuestionElements, copies the matches into a new list and sorts that copy with
 * QuestionElementComparator. Callers therefore get a fresh sorted list, while the stored list
 * keeps insertion order. Questions are split by page number and by parent answer ID, where zero
 * marks a question with no parent answer.
 */
package com.norrino.consumer.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("serial")
public class Interview implements Serializable
{

	/**
	 * May become null through setQuestionElements; read it through getQuestionElements, which
	 * replaces null with an empty list.
	 */
	private List<QuestionElement>	questionElements				= new ArrayList<QuestionElement>();
	private Map<String, Object>		additionalProperties			= new HashMap<String, Object>();
	private String					interviewType;
	private long					originalTaskOID;
	private long					setID;
	private long					taskOID;
	private boolean					bronze							= false;

	public List<QuestionElement> getQuestionElements()
	{

		// Repairs a null left by setQuestionElements(null), so addQuestion and the page filters
		// never iterate a null list.
		if (questionElements == null)
		{
			questionElements = new ArrayList<QuestionElement>();
		}
		return questionElements;
	}

	public void setAdditionalProperty(String key, Object value)
	{
		additionalProperties.put(key, value);
	}

	public List<QuestionElement> getQuestionsForPage(int pageNumber)
	{
		List<QuestionElement> filteredQuestionElements = new ArrayList<QuestionElement>();

		for (QuestionElement qe : getQuestionElements())
		{
			if (qe.getPageNumber() == pageNumber)
			{
				filteredQuestionElements.add(qe);
			}
		}

		Collections.sort(filteredQuestionElements, new QuestionElementComparator());
		return filteredQuestionElements;
	}

	/**
	 * Gets top-level questions on the page that are required or attribute-matched
	 */
	public List<QuestionElement> getMustAskQuestionsForPage(int pageNumber)
	{
		List<QuestionElement> filteredQuestionElements = new ArrayList<QuestionElement>();

		for (QuestionElement qe : getQuestionElements())
		{
			// Example: a required question on page 2 with parent answer ID 0 passes for pageNumber
			// 2; the same question with parent answer ID 7 is dropped as a follow-up.
			if ((qe.getPageNumber() == pageNumber) && ((qe.isRequired() || qe.isAttributeMatch())) && (qe.getParentAnswerID() == 0))
			{
				filteredQuestionElements.add(qe);
			}
		}

		Collections.sort(filteredQuestionElements, new QuestionElementComparator());
		return filteredQuestionElements;
	}

	/**
	 * Returns only questions that are optional
	 */
	public List<QuestionElement> getOnlyOptionalQuestionsForPage(int pageNumber)
	{
		List<QuestionElement> filteredQuestionElements = new ArrayList<QuestionElement>();

		for (QuestionElement qe : getQuestionElements())
		{
			// Unlike the must-ask filter this has no parent-answer check, so optional follow-up
			// questions on the page are included too.
			if ((qe.getPageNumber() == pageNumber) && (! qe.isRequired()) && (! qe.isAttributeMatch()))
			{
				filteredQuestionElements.add(qe);
			}
		}

		Collections.sort(filteredQuestionElements, new QuestionElementComparator());
		return filteredQuestionElements;
	}

	public List<QuestionElement> getQuestionsForAnswer(long answerID)
	{
		List<QuestionElement> filteredQuestionElements = new ArrayList<QuestionElement>();

		for (QuestionElement qe : getQuestionElements())
		{
			// Page number is not checked here, so passing 0 returns every top-level question
			// across all pages.
			if (qe.getParentAnswerID() == answerID)
			{
				filteredQuestionElements.add(qe);
			}
		}

		Collections.sort(filteredQuestionElements, new QuestionElementComparator());
		return filteredQuestionElements;
	}

	public void addQuestion(QuestionElement question)
	{
		// Goes through the getter so a null list set earlier is replaced before the add.
		getQuestionElements().add(question);
	}

	public Map<String, Object> getAdditionalProperties()
	{
		return additionalProperties;
	}

	/**
	 * @return the interviewType
	 */
	public String getInterviewType()
	{
		return interviewType;
	}

	/**
	 * @return the originalTaskOID
	 */
	public long getOriginalTaskOID()
	{
		return originalTaskOID;
	}

	/**
	 * @return the setID
	 */
	public long getSetID()
	{
		return setID;
	}

	/**
	 * @return the taskOID
	 */
	public long getTaskOID()
	{
		return taskOID;
	}

	public boolean isBronze()
	{
		return bronze;
	}

	public void setBronze(boolean bronze)
	{
		this.bronze = bronze;
	}

	/**
	 * @param interviewType
	 *            the interviewType to set
	 */
	public void setInterviewType(String interviewType)
	{
		this.interviewType = interviewType;
	}

	/**
	 * @param originalTaskOID
	 *            the originalTaskOID to set
	 */
	public void setOriginalTaskOID(long originalTaskOID)
	{
		this.originalTaskOID = originalTaskOID;
	}

	/**
	 * @param questionElements
	 *            the questionElements to set
	 */
	public void setQuestionElements(List<QuestionElement> questionElements)
	{
		this.questionElements = questionElements;
	}

	/**
	 * @param setID
	 *            the setID to set
	 */
	public void setSetID(long setID)
	{
		this.setID = setID;
	}

	/**
	 * @param taskOID
	 *            the taskOID to set
	 */
	public void setTaskOID(long taskOID)
	{
		this.taskOID = taskOID;
	}


}
