/*
 * Shows a single-choice question as a list in which picking an answer stores it as the only
 * selection and marks the question to advance automatically. newInstance turns off the continue
 * flag before the adapter goes into the arguments. onCreateQuestionView installs a single-answer
 * indicator, caches the question ID, fills a trimmed heading and attaches an AnswerRVAdapter built
 * with this fragment.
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
import com.norrino.consumer.entity.QuestionAnswer;
import com.norrino.consumer.entity.QuestionElementAdapter;
import com.norrino.consumer.entity.SingleAnswerQuestionAnsweredIndicator;
import com.norrino.consumer.submitpath.fragments.AnswerRVAdapter;

public class SingleSelectionAnswerListFragmentBD extends QuestionFragment
{
	private QuestionElementAdapter questionAdapter;
	/**
	 * Cached in onCreateQuestionView, so registerAnswer depends on that having run first.
	 */
	private long questionID;

	public static SingleSelectionAnswerListFragmentBD newInstance(QuestionElementAdapter adapter)
	{
		SingleSelectionAnswerListFragmentBD fragment = new SingleSelectionAnswerListFragmentBD();

		// Set before putSerializable so the adapter stored in the arguments already carries the
		// flag.
		adapter.setShowContinue(false);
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

		questionAdapter.setQuestionAnsweredIndicator(new SingleAnswerQuestionAnsweredIndicator());

		questionID = questionAdapter.getQuestion().getQuestionID();

		AnswerRVAdapter adapter = new AnswerRVAdapter(questionAdapter, getContext(), this, true);

		TextView textView = view.findViewById(R.id.screen_text);
		String screenText = questionAdapter.getQuestion().getScreenText();
		// A null screen text becomes empty and surrounding whitespace is removed, e.g. "  Pick one
		// \n" is shown as "Pick one".
		screenText = screenText == null ? "" : screenText.trim();
		textView.setText(screenText);
		Typeface font = ResourcesCompat.getFont(getContext(), R.font.sharpsans_bold);
		textView.setTypeface(font);
		textView.setLineSpacing(0, ResourcesCompat.getFloat(getResources(), R.dimen.sharpsans_line_multiplier));

		rv.setLayoutManager(new LinearLayoutManager(getContext()));
		rv.setAdapter(adapter);
	}

	public void registerAnswer(long answerID, String answerString)
	{
		questionAdapter.setAutoForward(true);
		// Stores the answer ID under the bare question ID, with no "_answerID" suffix, e.g.
		// question 12 and answer 3 give ("12", "3"); answerString is not used.
		questionAdapter.setSelectedAnswers(new QuestionAnswer(String.valueOf(questionID), String.valueOf(answerID)));
	}

	@Override
	protected int getAnswerLayout()
	{
		return R.layout.fragment_single_selection_bd;
	}
}
