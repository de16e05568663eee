/*
 * Shows a multiple-choice question as a list in which each tap toggles an answer on or off.
 * onCreateQuestionView installs a multiple-answer indicator on the question adapter from the base
 * class, fills the heading and attaches an AnswerRVAdapter built with this fragment.
 * registerAnswer then adds or removes the tapped answer in the adapter's selected answers. Each
 * answer is keyed as "<questionID>_<answerID>", so toggling depends on that key being unique per
 * answer.
 */
package com.norrino.consumer.submitpath.fragments.interview;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.MultipleAnswerQuestionAnsweredIndicator;
import com.norrino.consumer.entity.QuestionAnswer;
import com.norrino.consumer.entity.QuestionElementAdapter;
import com.norrino.consumer.submitpath.fragments.AnswerRVAdapter;

import java.util.ArrayList;
import java.util.ListIterator;

public class MultipleSelectionAnswerListFragmentBD extends QuestionFragment
{
	/**
	 * Set in onCreateQuestionView, so registerAnswer may only be called after the view has been
	 * built.
	 */
	private QuestionElementAdapter questionAdapter;

	public static MultipleSelectionAnswerListFragmentBD newInstance(QuestionElementAdapter adapter)
	{
		MultipleSelectionAnswerListFragmentBD fragment = new MultipleSelectionAnswerListFragmentBD();

		Bundle args = new Bundle();
		args.putSerializable(ARG_QUESTION_ADAPTER, adapter);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected void onCreateQuestionView(LayoutInflater inflater, View view, Bundle savedInstanceState)
	{
		RecyclerView rv = (RecyclerView) view.findViewById(R.id.list);

		questionAdapter = getQuestionElementAdapter();

		// Installed before the list adapter is created, so answered-state checks for this question
		// follow the multiple-answer rules.
		questionAdapter.setQuestionAnsweredIndicator(new MultipleAnswerQuestionAnsweredIndicator());

		// Passes false where the single-selection fragment passes true for the same parameter.
		AnswerRVAdapter adapter = new AnswerRVAdapter(questionAdapter, getContext(), this, false);

		TextView textView = view.findViewById(R.id.screen_text);
		textView.setText(questionAdapter.getQuestion().getScreenText());
		Typeface font = ResourcesCompat.getFont(getContext(), R.font.sharpsans_bold);
		textView.setTypeface(font);
		textView.setLineSpacing(0, ResourcesCompat.getFloat(getResources(), R.dimen.sharpsans_line_multiplier));

		rv.setLayoutManager(new LinearLayoutManager(getContext()));
		rv.setAdapter(adapter);
	}

	public void registerAnswer(long answerID, String answerString)
	{
		// A null list means nothing is selected yet; that case is handled by the else branch.
		if (questionAdapter.getSelectedAnswers() != null)
		{
			ListIterator<QuestionAnswer> li = questionAdapter.getSelectedAnswers().listIterator();
			while (li.hasNext())
			{
				QuestionAnswer it = li.next();
				// For question 12 and answer 3 the key is "12_3"; a matching entry means the
				// answer is already selected, so this tap deselects it.
				if (it.getQuestionId().equals("" + (questionAdapter.getQuestion().getQuestionID() + "_" + answerID)))
				{
					li.remove();

					// Sends the shortened list back through the setter as well, rather than
					// relying only on the in-place removal.
					questionAdapter.setSelectedAnswers(questionAdapter.getSelectedAnswers());

					// break as soon as remove, leave
					return;
				}
			}

			/* Only if not found previously, if found and removed it will be 'return'ed out of the method above */
			QuestionAnswer answer = new QuestionAnswer("" + (questionAdapter.getQuestion().getQuestionID() + "_" + answerID), answerString);

			// Builds a fresh list instead of appending to the existing one, e.g. selected [12_1]
			// plus a tap on answer 3 gives a new list [12_1, 12_3].
			final ArrayList<QuestionAnswer> questionAnswers = new ArrayList<>();

			if (!questionAdapter.getSelectedAnswers().isEmpty())
			{
				questionAnswers.addAll(questionAdapter.getSelectedAnswers());
			}

			questionAnswers.add(answer);
			questionAdapter.setSelectedAnswers(questionAnswers);
		}
		else
		{
			// With no selections yet, a new one-element list holds this answer.
			QuestionAnswer answer = new QuestionAnswer("" + (questionAdapter.getQuestion().getQuestionID() + "_" + answerID), answerString);

			final ArrayList<QuestionAnswer> questionAnswers = new ArrayList<>();
			questionAnswers.add(answer);
			questionAdapter.setSelectedAnswers(questionAnswers);
		}
	}

	@Override
	protected int getAnswerLayout()
	{
		return R.layout.fragment_multi_selection_bd;
	}
}
