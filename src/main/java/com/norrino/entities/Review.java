/*
 * Serializable holder of one review: rating type, a flag for showing the reviewer's name, feedback
 * text, whether the work was completed, selection flags, a question-to-answer map, review
 * questions and a per-question rating map. The average score is not stored input but recomputed
 * from the rating map on each call. addRating keeps only non-zero ratings, so only those count
 * toward the average.
 */
package com.norrino.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Review implements Serializable {

	private String ratingType;
	private boolean displayNameOnRating = true;
	private String feedback = "";
	/**
	 * Starts at -1 but is overwritten with the recomputed average each time getAvgRatingScore
	 * runs.
	 */
	private double avgRatingScore = -1d;
	private int minScore = -1;
	/**
	 * Null means not yet answered: getWorkCompleted exposes the null, while isWorkCompleted treats
	 * it as false.
	 */
	private Boolean workCompleted = null;
	private boolean spSelected=false;
	private boolean otherSpSelected=false;
	private Map<Integer, Integer> questionsAndAnswers = new HashMap<Integer, Integer>();
	private List<ReviewQuestion> reviewQuestions = new ArrayList<ReviewQuestion>();
	private Map<Integer, Float> ratingQuestions = new HashMap<Integer, Float>();

    /* ------------------------------------ GETTERS & SETTERS ------------------------------------ */

	public String getRatingType() {
		return ratingType;
	}

	public void setRatingType(final String ratingType) {
		this.ratingType = ratingType;
	}

	public boolean isDisplayNameOnRating() {
		return displayNameOnRating;
	}

	public void setDisplayNameOnRating(final boolean displayNameOnRating) {
		this.displayNameOnRating = displayNameOnRating;
	}

	public String getFeedback() {
		return feedback;
	}

	/**
	 * Null or empty feedback falls back to the default, so setFeedback("", "n/a") stores "n/a";
	 * the default is stored as given.
	 */
	public void setFeedback(final String feedback, final String defaultFeedback) {
		if (feedback == null || feedback.length() == 0)
			this.feedback = defaultFeedback;
		else
			this.feedback = feedback;
	}

	public double getAvgRatingScore() {
		// Averages in float arithmetic: ratings 4.0 and 5.0 give 9.0 / 2 = 4.5. An empty map
		// returns 0 instead of the NaN from 0f / 0.
		int ratingsQuantity = ratingQuestions.size();
		float totalScores = 0;
		for (Float value : ratingQuestions.values()) {
			totalScores += value;
		}
		return avgRatingScore = (ratingsQuantity == 0) ? 0 : totalScores/ratingsQuantity;
	}

	public int getMinScore() {
		return minScore;
	}

	public void setMinScore(final int minScore) {
		this.minScore = minScore;
	}
	
	public Boolean getWorkCompleted() {
		return workCompleted;
	}

	public boolean isWorkCompleted() {
		return workCompleted!=null&&workCompleted;
	}
	
	public void setWorkCompleted(final boolean workCompleted) {
		this.workCompleted = workCompleted;
	}

	public Map<Integer, Integer> getQuestionsAndAnswers() {
		return questionsAndAnswers;
	}

	public void setQuestionsAndAnswers(Map<Integer, Integer> questionsAndAnswers) {
		// Null clears the current map rather than storing null; a non-null map is kept by
		// reference.
		if(questionsAndAnswers==null)
			this.questionsAndAnswers.clear();
		else
			this.questionsAndAnswers = questionsAndAnswers;
	}

	public boolean isSpSelected()
	{
		return spSelected;
	}
	public boolean isOtherSpSelected()
	{
		return otherSpSelected;
	}
	public void setOtherSpSelected(final boolean otherSpSelected){
		this.otherSpSelected = otherSpSelected;
	}

	public void setSpSelected(final boolean spSelected) {
		this.spSelected = spSelected;
	}

	public void setReviewQuestions(List<ReviewQuestion> reviewQuestions)
	{
		this.reviewQuestions=reviewQuestions;
	}
	public List<ReviewQuestion> getReviewQuestions()
	{
		return reviewQuestions;
	}
	
	
	public void addQuestionAndAnswer(final Integer questionId,final Integer answerId) {

		// Goes through the getter, so it adds to whichever map was last set.
		getQuestionsAndAnswers().put(questionId, answerId);
	}

	public Map<Integer, Float> getRatingQuestions() {
		return ratingQuestions;
	}

	public void setRatingQuestions(Map<Integer, Float> ratingQuestions) {
		// Stores the argument as given, unlike setQuestionsAndAnswers; getAvgRatingScore and
		// addRating then read and write this same map.
		this.ratingQuestions = ratingQuestions;
	}

	public void addRating(final Integer questionId, final Float rating) {
		// A null or zero rating removes the question from the average. With {1: 4.0, 2: 2.0} the
		// average is 3.0, and addRating(2, 0f) leaves {1: 4.0}, whose average is 4.0.
		if (rating == null || rating == 0) {
			ratingQuestions.remove(questionId);
		} else {
			ratingQuestions.put(questionId, rating);
		}
	}
}
