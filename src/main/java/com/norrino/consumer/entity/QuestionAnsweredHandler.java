/*
 * Callback invoked with the adapter whose selected answers just changed.
 */
package com.norrino.consumer.entity;

public interface QuestionAnsweredHandler {
    void onQuestionAnswered(QuestionElementAdapter adapter);
}
