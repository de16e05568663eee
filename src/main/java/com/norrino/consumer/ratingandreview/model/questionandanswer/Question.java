package com.norrino.consumer.ratingandreview.model.questionandanswer;

/**
 * One entry of a QuestionAndAnswerResponse's question list. Nothing reads its fields yet, so it
 * holds none.
 */
public class Question {
}
