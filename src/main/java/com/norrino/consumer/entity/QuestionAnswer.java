package com.norrino.consumer.entity;

import java.io.Serializable;

/**
 * One answer given in the interview: the question's id (for multi-part questions with a suffix
 * such as "_12") and the user's answer, an answer id or typed text.
 */
public class QuestionAnswer implements Serializable
{
	private final String questionId;
	private final String userAnswer;

	public QuestionAnswer(String questionId, String userAnswer)
	{
		this.questionId = questionId;
		this.userAnswer = userAnswer;
	}

	public QuestionAnswer(long questionId, String userAnswer)
	{
		this(String.valueOf(questionId), userAnswer);
	}

	public QuestionAnswer(long questionId, long answerId)
	{
		this(String.valueOf(questionId), String.valueOf(answerId));
	}

	public String getQuestionId()
	{
		return questionId;
	}

	public String getUserAnswer()
	{
		return userAnswer;
	}
}
