/*
 * Chooses which QuestionFragment subclass displays an interview question. It asks PresentationType
 * to classify the adapter's question together with its project's task id. It then maps that type
 * to a fragment's newInstance, passing the same adapter along. A type with no fragment ends in
 * IllegalStateException rather than a null return.
 */
package com.norrino.consumer.submitpath.fragments.interview;

import com.norrino.consumer.entity.PresentationType;
import com.norrino.consumer.entity.QuestionElementAdapter;
import com.norrino.consumer.submitpath.view.interview.ZipCodeAnswerFragment;
import com.norrino.consumer.submitpath.view.textbox.CommentTextBoxAnswerFragment;
import com.norrino.consumer.submitpath.view.textbox.TextBoxAnswerFragment;

public class InterviewQuestionAdapterFragmentFactory {

    final static String tag = InterviewQuestionAdapterFragmentFactory.class.getName();

    /**
     * Returns a non-null fragment or throws. The adapter must have a project, because its task id
     * feeds the classification.
     */
    public static QuestionFragment createQuestionAdapterFragment(QuestionElementAdapter questionElementAdapter) {

        PresentationType questionPresentationType =
                determineQuestionPresentationType(questionElementAdapter);

        return createQuestionAdapterFragmentForPresentationType(questionPresentationType,
                questionElementAdapter);
    }

    private static PresentationType determineQuestionPresentationType(QuestionElementAdapter questionElementAdapter) {
        return PresentationType.determineQuestionPresentationType(
                questionElementAdapter.getQuestion(), questionElementAdapter.getProject().getTaskID());
    }

    private static QuestionFragment createQuestionAdapterFragmentForPresentationType(PresentationType presentationType,
                                                                           QuestionElementAdapter questionElementAdapter) {

        QuestionFragment adapterFragment = null;

        // A null presentationType would throw NullPointerException here, since Java cannot switch
        // on a null enum.
        switch(presentationType) {
            case SINGLE_SELECTION:
                adapterFragment =
                        SingleSelectionAnswerListFragment.newInstance(questionElementAdapter);
                break;
            case MULTIPLE_SELECTION:
                adapterFragment =
                        MultipleSelectionAnswerListFragment.newInstance(questionElementAdapter);
                break;
            case SINGLE_SELECTION_SUBRESPONSE_MULTIPLE:
                adapterFragment =
                SingleSelectionSubResponseMultipleAnswerListFragment.
                        newInstance(questionElementAdapter);
                break;
            case DATE:
                adapterFragment =
                        DateAnswerFragment.newInstance(questionElementAdapter);
                break;
            case CALENDAR:
                adapterFragment =
                        CalendarAnswerFragment.newInstance(questionElementAdapter);
                break;
            case ZIP_CODE:
                adapterFragment =
                        ZipCodeAnswerFragment.newInstance(questionElementAdapter);
                break;
            // TEXT_AREA and TEXT_BOX share one fragment.
            case TEXT_AREA:
            case TEXT_BOX:
                adapterFragment =
                        TextBoxAnswerFragment.newInstance(questionElementAdapter);
                break;
            case TEXT_BOX_MULTIPLE:
                // Leaves the fragment null, so this type reaches the exception below, as does any
                // enum value not listed in the switch.
                adapterFragment = null;
                break;
            case COMMENT:
                adapterFragment =
                        CommentTextBoxAnswerFragment.newInstance(questionElementAdapter);
                break;
        }

        // The message names the type, for example "Presentation Type not supported yet:
        // TEXT_BOX_MULTIPLE".
        if(adapterFragment == null) {
            throw new IllegalStateException("Presentation Type not supported yet: " + presentationType);
        }

        return adapterFragment;
    }
}
