/*
 * Judges a multi-select question answered when its adapter holds at least one selected answer, and
 * picks out the stored answers that belong to that question by composite ID.
 */
package com.norrino.consumer.entity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MultipleAnswerQuestionAnsweredIndicator implements QuestionAnsweredIndicator
{
	static final String tag = MultipleAnswerQuestionAnsweredIndicator.class.getName();

	@Override
	public boolean isQuestionAnswered(SelectedAnswerAdapter selectedAnswerAdapter)
	{
		// Null and empty selection lists both count as unanswered.
		boolean isAnswered = (selectedAnswerAdapter.getSelectedAnswers() != null && !selectedAnswerAdapter.getSelectedAnswers().isEmpty());
        Timber.d("Multi select question answered? %s", isAnswered);
		return isAnswered;
	}

	@Override
	public List<QuestionAnswer> filterAllQuestionAnswersForQuestion(List<QuestionAnswer> allQuestionAnswers, SelectedAnswerAdapter selectedAnswerAdapter)
	{
		// Collect the answers whose ID is this question's questionID + "_" + answerID for any of its answer elements
		List<QuestionAnswer> qaForQuestion = new ArrayList<>();
		for (BaseAnswerElement answerElement : selectedAnswerAdapter.getQuestion().getAnswerElements() )
		{
			// Example: question ID 12 with answer IDs 3 and 4 gives keys 12_3 and 12_4; results
			// come grouped in answer element order, and every matching entry, duplicates included,
			// is added.
			String qaID = selectedAnswerAdapter.getQuestion().getQuestionID() + "_" + answerElement.getAnswerID();
			for ( int i = 0; i < allQuestionAnswers.size(); i++)
			{
				QuestionAnswer qa = allQuestionAnswers.get(i);
				if (qa.getQuestionId().equals(qaID))
				{
					qaForQuestion.add(qa);
				}
			}
		}
		return qaForQuestion;
	}


}
