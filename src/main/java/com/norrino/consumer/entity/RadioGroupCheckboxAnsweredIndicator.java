/*
 * Decides whether a radio-group question is answered. Each parent option may carry child check
 * boxes, and the parent and child lists are parallel by index. The question counts as answered
 * when some checked parent has either no children or a checked child. Every checked element
 * examined must appear among the adapter's selected answers by answer ID; otherwise an
 * IllegalStateException is thrown.
 */
package com.norrino.consumer.entity;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupCheckboxAnsweredIndicator implements QuestionAnsweredIndicator {

    private List<BaseAnswerElement> mParentAnswers;
    /**
     * Entry i lists the children of parent i, so this list must be at least as long as the parent
     * list.
     */
    private List<List<BaseAnswerElement>> mChildAnswers;

    public RadioGroupCheckboxAnsweredIndicator(List<BaseAnswerElement> parentAnswers,
                                               List<List<BaseAnswerElement>> childAnswers) {
        mParentAnswers = parentAnswers;
        mChildAnswers = childAnswers;
    }

    @Override
    public boolean isQuestionAnswered(SelectedAnswerAdapter selectedAnswerAdapter) {
        for (int i = 0; i < mParentAnswers.size(); i++) {
            BaseAnswerElement parentAnswerElement = mParentAnswers.get(i);
            if (parentAnswerElement.isChecked()) {
                boolean parentSelectedAnswerFound = false;
                for (QuestionAnswer selectedAnswer : selectedAnswerAdapter.getSelectedAnswers()) {
                    // A selected answer matches when its user-answer string equals the parent's
                    // answer ID rendered as text.
                    parentSelectedAnswerFound = selectedAnswer.getUserAnswer().equals(String.valueOf(parentAnswerElement.getAnswerID()));
                    if (parentSelectedAnswerFound) {
                        break;
                    }
                }

                if (!parentSelectedAnswerFound) {
                    throw new IllegalStateException("checked answer not in selected answers!");
                }

                List<BaseAnswerElement> childAnswerElements = mChildAnswers.get(i);
                // A checked parent with no children counts as answered by itself; an empty child
                // list starts this flag as true.
                boolean selectedChildExists = childAnswerElements.isEmpty();
                // Only the first checked child is examined; the break after it skips any further
                // checked children.
                for (BaseAnswerElement childAnswerElement : childAnswerElements) {
                    if (childAnswerElement.isChecked()) {
                        boolean childSelectedAnswerFound = false;
                        for (QuestionAnswer selectedAnswer : selectedAnswerAdapter.getSelectedAnswers()) {
                            childSelectedAnswerFound = selectedAnswer.getUserAnswer().equals(String.valueOf(childAnswerElement.getAnswerID()));
                            if (childSelectedAnswerFound) {
                                break;
                            }
                        }

                        if (childSelectedAnswerFound) {
                            selectedChildExists = true;
                        } else {
                            throw new IllegalStateException("checked answer not in selected answers!");
                        }
                        break;
                    }
                }

                // A checked parent whose children are all unchecked does not end the scan.
                // Example: parent A checked with no checked child and parent B unchecked gives
                // false.
                if (selectedChildExists) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<QuestionAnswer> filterAllQuestionAnswersForQuestion(final List<QuestionAnswer> interviewAnswers, final SelectedAnswerAdapter selectedAnswerAdapter) {
        // Ignores the stored parent and child lists. It keeps, in their original order, the
        // answers whose question ID string equals the adapter's question ID.
        long questionID = selectedAnswerAdapter.getQuestion().getQuestionID();

        List<QuestionAnswer> filteredAnswers = new ArrayList<>();
        for (QuestionAnswer questionAnswer : interviewAnswers) {
            if (String.valueOf(questionID).equals(questionAnswer.getQuestionId())) {
                filteredAnswers.add(questionAnswer);
            }
        }
        return filteredAnswers;
    }
}
