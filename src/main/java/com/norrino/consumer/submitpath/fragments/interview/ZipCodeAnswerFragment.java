/*
 * Collects a zip code in a text field and keeps the question adapter's selected answer in step
 * with it. onCreateQuestionView installs a zip-code indicator, restores an earlier answer into the
 * field and attaches listeners. Every text change and every focus loss store the current text as
 * the answer, while focus loss and the Done key also validate the text and show an error. onResume
 * opens the keyboard after a short delay, but only when the field is empty.
 */
package com.norrino.consumer.submitpath.fragments.interview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.EditTextWithKeyboardEvents;
import com.norrino.consumer.entity.QuestionAnswer;
import com.norrino.consumer.entity.QuestionElementAdapter;
import com.norrino.consumer.entity.ZipCodeQuestionAnsweredIndicator;
import com.norrino.consumer.utility.KeyboardUtility;
import com.norrino.consumer.utility.ZipCodeValidator;

public class ZipCodeAnswerFragment extends QuestionFragment
{
	private View questionView;

	private EditTextWithKeyboardEvents zipCode;

	public static ZipCodeAnswerFragment newInstance(QuestionElementAdapter adapter)
	{
		ZipCodeAnswerFragment fragment = new ZipCodeAnswerFragment();

		Bundle args = new Bundle();
		args.putSerializable(ARG_QUESTION_ADAPTER, adapter);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected int getAnswerLayout()
	{
		return R.layout.interview_zip_code_answer;
	}

	@Override
	protected void onCreateQuestionView(final LayoutInflater inflater, final View view, Bundle savedInstanceState)
	{
		questionElementAdapter.setQuestionAnsweredIndicator(new ZipCodeQuestionAnsweredIndicator());

		zipCode = ((EditTextWithKeyboardEvents) view.findViewById(R.id.zip_code_et));
		questionView = view;

		// Only an answer whose ID string equals this question's ID is restored, so "12" matches
		// but "12_3" does not; if several match, the last one wins.
		if (questionElementAdapter.isQuestionAnswered())
		{
			for (QuestionAnswer ans : questionElementAdapter.getSelectedAnswers())
			{
				if (ans.getQuestionId().equals("" + questionElementAdapter.getQuestion().getQuestionID()))
				{
					zipCode.setText(ans.getUserAnswer());
				}
			}
		}

		zipCode.setListener(new EditTextWithKeyboardEvents.Listener()
		{
			@Override
			public void onKeyboardClose(EditTextWithKeyboardEvents editText, String lastText)
			{
				// If the question label can take focus, moving focus to it takes focus from the
				// field, and the focus handler below then runs.
				view.findViewById(R.id.question_textview).requestFocus();
			}
		});
		zipCode.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				// Gaining focus passes false, which does nothing; losing focus passes true, which
				// hides the keyboard 250 ms later.
				setControlsVisible(!hasFocus);
				if (!hasFocus)
				{
					flagZipCodeError(zipCode);

					// The text is stored even when it is invalid; the error only marks the field.
					questionElementAdapter.setSelectedAnswers(new QuestionAnswer(questionElementAdapter.getQuestion().getQuestionID(), zipCode.getText().toString()));
				}
			}
		});

		zipCode.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable editable)
			{
				// Every keystroke replaces the stored answer with the full current text, so
				// partial input such as "021" is stored while typing.
				questionElementAdapter.setSelectedAnswers(new QuestionAnswer(questionElementAdapter.getQuestion().getQuestionID(), zipCode.getText().toString()));

			}
		});

		zipCode.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
			{
				// On Done the keyboard closes only if validation set no error, so invalid input
				// keeps the keyboard open with the error showing; returning true consumes the
				// action.
				if (actionId == EditorInfo.IME_ACTION_DONE)
				{
					flagZipCodeError(zipCode);
					if (zipCode.getError() == null)
					{
						InputMethodManager imm = (InputMethodManager) inflater.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(zipCode.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}

					questionElementAdapter.notifyAnswerChanged();

					return true;
				}

				// Other editor actions also notify the adapter but return false, so the default
				// handling still runs.
				questionElementAdapter.notifyAnswerChanged();
				return false;
			}
		});
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Bring up the keyboard shortly after the fragment resumes
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (getActivity() != null)
				{
					showKeyboard();
				}
			}
		}, 250);
	}

	private void flagZipCodeError(EditText zipCodeEditText)
	{
		// A valid code clears any earlier error, so correcting the text removes the message on the
		// next check.
		if (validateZipCode(zipCodeEditText.getText().toString()) == false)
		{
			zipCodeEditText.setError(getResources().getString(R.string.invalid_zip_code));
		}
		else
		{
			zipCodeEditText.setError(null);
		}

	}

	private boolean validateZipCode(String zipCode)
	{
		ZipCodeValidator validator = new ZipCodeValidator();
		return validator.validZip(zipCode);
	}

	public String getZipCode()
	{
		return zipCode.getText().toString();
	}

	/**
	 * Only true does anything, hiding the keyboard after 250 ms; false is a no-op.
	 */
	private void setControlsVisible(boolean visible)
	{
		if (visible)
		{
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					KeyboardUtility.hideKeyboard(getActivity(), zipCode);
				}
			}, 250);
		}
	}

	private void showKeyboard()
	{
		// Runs only when the field exists and is empty, so a restored or typed zip code does not
		// reopen the keyboard on resume.
		if (zipCode != null && TextUtils.isEmpty(zipCode.getText().toString()))
		{
			setControlsVisible(false);
			zipCode.requestFocus();
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(zipCode, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * Unlike showKeyboard, this ignores existing text and toggles the soft input, so calling it
	 * while the keyboard is open can close it.
	 */
	public void forceShowKeyboard()
	{
		if (zipCode != null)
		{
			setControlsVisible(false);
			zipCode.requestFocus();
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, 0);
		}
	}
}
