/*
 * Base class for a single interview question screen. onCreate reads the QuestionElementAdapter
 * from the argument bundle. onCreateView inflates a shared frame, replaces its answer stub with
 * the subclass's getAnswerLayout(), and then calls onCreateQuestionView so the subclass can wire
 * up that answer view. Subclasses must supply those two methods, and they may override
 * registerAnswer, which does nothing here.
 */
package com.norrino.consumer.submitpath.fragments.interview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.QuestionElementAdapter;
import com.norrino.consumer.submitpath.fragments.InterviewFragment;

public abstract class QuestionFragment extends Fragment
{
	private InterviewFragment interviewFragment;
	/**
	 * Key under which the newInstance factories store the serialized adapter.
	 */
	public static final String ARG_QUESTION_ADAPTER = "ARG_QUESTION_ADAPTER";

	/**
	 * Package-private, so subclasses in this package, such as the zip code fragment, read it
	 * directly.
	 */
	QuestionElementAdapter questionElementAdapter;

	public QuestionFragment()
	{
		// Required empty public constructor
	}

	@Override
	public void onCreate(
			Bundle savedInstanceState
	)
	{
		super.onCreate(savedInstanceState);

		// The fragment is not retained, so after recreation it reads the adapter from its
		// arguments again.
		setRetainInstance(false);

		if (getArguments() != null)
		{
			// Without arguments the field stays null unless setQuestionElementAdapter is called,
			// and onCreateView needs it set.
			questionElementAdapter = (QuestionElementAdapter) getArguments().getSerializable(ARG_QUESTION_ADAPTER);
		}
	}

	protected abstract int getAnswerLayout();

	protected abstract void onCreateQuestionView(
			LayoutInflater inflater,
			View view,
			Bundle savedInstanceState
	);

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	)
	{
		final View view = inflater.inflate(R.layout.fragment_interview_question, container, false);

		ViewStub viewStub = (ViewStub) view.findViewById(R.id.answer_stub);
		viewStub.setLayoutResource(getAnswerLayout());
		// inflate swaps the stub for the answer layout and returns that layout's root, which is
		// the view subclasses receive, not the outer frame.
		View contentView = viewStub.inflate();

		onCreateQuestionView(inflater, contentView, savedInstanceState);

		// The question label is optional: it is filled only when the answer layout contains
		// question_textview, and only after the subclass hook has run.
		TextView questionTV = (TextView) contentView.findViewById(R.id.question_textview);
		if (questionTV != null)
		{
			questionTV.setText(questionElementAdapter.getQuestion().getScreenText());
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

	}

	public void setQuestionElementAdapter(QuestionElementAdapter adapter)
	{
		questionElementAdapter = adapter;
	}

	public QuestionElementAdapter getQuestionElementAdapter()
	{
		return questionElementAdapter;
	}

	public InterviewFragment getInterviewFragment()
	{
		return interviewFragment;
	}

	public void setInterviewFragment(InterviewFragment interviewFragmentToUse)
	{
		interviewFragment = interviewFragmentToUse;
	}

	public void clearAnswers()
	{
		questionElementAdapter.setSelectedAnswers();

	}

	/**
	 * Both overloads are no-op defaults; each subclass overrides the one its list adapter uses.
	 */
	public void registerAnswer(long answerID, String answerString)
	{

	}

	public void registerAnswer(String answerId, String answerString)
	{

	}

}
