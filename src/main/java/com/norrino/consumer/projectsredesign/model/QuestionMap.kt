/*
 * Pairs a question id with its text, and the companion holds the rating question ids.
 */
package com.norrino.consumer.projectsredesign.model

class QuestionMap(
    val questionId: Int,
    val questionText: String
) {
    companion object {
        /**
         * The ids run from 1 to 7, and each is used once.
         */
        const val RATING_ID_COMMUNICATION = 1
        const val RATING_ID_QUALITY_SERVICE = 2
        const val RATING_ID_EASE_OF_SERVICE = 3
        const val RATING_ID_QUALITY = 4
        const val RATING_ID_PROFESSIONALISM = 5
        const val RATING_ID_RESPONSIVENESS = 6
        const val RATING_ID_PUNCTUALITY = 7
    }
}
