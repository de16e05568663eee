/*
 * Picks the object that decides whether an interview question counts as answered, using the same
 * presentation-type classification as the fragment factory. Most supported types map to a fresh
 * indicator with no arguments. The radio-group type instead walks the question's answer elements
 * and groups them before building its indicator. Null and unsupported types raise
 * IllegalStateException.
 */
package com.norrino.consumer.submitpath.fragments.interview;

import com.norrino.consumer.entity.BaseAnswerElement;
import com.norrino.consumer.entity.CalendarQuestionAnsweredIndicator;
import com.norrino.consumer.entity.DateQuestionAnsweredIndicator;
import com.norrino.consumer.entity.MultipleAnswerQuestionAnsweredIndicator;
import com.norrino.consumer.entity.PresentationType;
import com.norrino.consumer.entity.QuestionAnsweredIndicator;
import com.norrino.consumer.entity.QuestionElementAdapter;
import com.norrino.consumer.entity.RadioGroupCheckboxAnsweredIndicator;
import com.norrino.consumer.entity.SingleAnswerQuestionAnsweredIndicator;
import com.norrino.consumer.entity.SitePresentationType;
import com.norrino.consumer.entity.TextQuestionAnsweredIndicator;
import com.norrino.consumer.entity.ZipCodeQuestionAnsweredIndicator;

import java.util.ArrayList;
import java.util.List;

public class InterviewQuestionAnsweredIndicatorFactory {

    public static QuestionAnsweredIndicator createQuestionAnsweredIndicator(QuestionElementAdapter questionElementAdapter) {

        PresentationType questionPresentationType =
                PresentationType.determineQuestionPresentationType(
                        questionElementAdapter.getQuestion(), questionElementAdapter.getProject().getTaskID());

        return createQuestionAnsweredIndicatorForPresentationType(questionPresentationType, questionElementAdapter);
    }

    private static QuestionAnsweredIndicator createQuestionAnsweredIndicatorForPresentationType(
            PresentationType presentationType, QuestionElementAdapter questionElementAdapter) {

        // Checked before the switch because switching on a null enum throws NullPointerException;
        // here the message ends in "null" instead.
        if(presentationType == null) {
            throw new IllegalStateException(
                    "Presentation Type not supported yet: " + presentationType);
        }

        switch(presentationType) {
            case SINGLE_SELECTION:
                return new SingleAnswerQuestionAnsweredIndicator();
            case MULTIPLE_SELECTION:
                return new MultipleAnswerQuestionAnsweredIndicator();
            case SINGLE_SELECTION_SUBRESPONSE_MULTIPLE:
                List<BaseAnswerElement> answerElements =
                        questionElementAdapter.getQuestion().getAnswerElements();
                // Builds two parallel structures: a list of group headers, and for each header,
                // the list of checkboxes that follow it.
                List<BaseAnswerElement> radioGroupAnswerElements = new ArrayList<>();
                List<List<BaseAnswerElement>> radioCheckboxAnswerElements = new ArrayList<>();
                List<BaseAnswerElement> answerElementsPerRadioGroup = null;
                // Elements are read in order. For G1, C1, C2, G2, C3, the headers become [G1, G2]
                // and the groups become [[C1, C2], [C3]]. A checkbox that appears before the first
                // header is dropped, elements of other types are ignored, and a header followed by
                // no checkboxes gets an empty list.
                for(BaseAnswerElement answerElement: answerElements) {
                    if(answerElement.getSitePresentationType().equals(
                            SitePresentationType.RADIO_GROUP_CHECK_BOX)) {
                        if(answerElementsPerRadioGroup != null) {
                            radioCheckboxAnswerElements.add(answerElementsPerRadioGroup);
                            answerElementsPerRadioGroup = new ArrayList<>();
                        } else {
                            answerElementsPerRadioGroup = new ArrayList<>();
                        }
                        radioGroupAnswerElements.add(answerElement);
                    } else if(answerElement.getSitePresentationType().equals(
                            SitePresentationType.RADIO_CHECK_BOX) && answerElementsPerRadioGroup != null) {
                        answerElementsPerRadioGroup.add(answerElement);
                    }
                }
                // Closes the last open group. If there is no header at all, this appends null, so
                // the outer list holds one null entry while the header list is empty.
                radioCheckboxAnswerElements.add(answerElementsPerRadioGroup);
                return new RadioGroupCheckboxAnsweredIndicator(radioGroupAnswerElements,
                        radioCheckboxAnswerElements);
            case DATE:
                return new DateQuestionAnsweredIndicator();
            case CALENDAR:
                return new CalendarQuestionAnsweredIndicator();
            case ZIP_CODE:
                return new ZipCodeQuestionAnsweredIndicator();
            case TEXT_AREA:
            case TEXT_BOX:
            // COMMENT shares the text indicator, even though the fragment factory gives it its own
            // fragment.
            case COMMENT:
                return new TextQuestionAnsweredIndicator();
            // Rejected here too, matching the fragment factory, which has no fragment for this
            // type.
            case TEXT_BOX_MULTIPLE:
                throw new IllegalStateException("Presentation Type not supported yet: " + presentationType);
            // Covers any enum value not listed above.
            default:
                throw new IllegalStateException("Presentation Type not supported yet: " + presentationType);
        }
    }
}
