package com.norrino.consumer.submitpath.toolbar.manager

/**
 * A class that is responsible for the management of the behavior for the progress bar on the
 * toolbar.
 */
class HAToolbarProgressManager(
    private val callbacks: ToolbarCallbacks,
    private val totalPages: Int
) {

    /**
     * Integer percentages on a 0 to 100 scale; interview questions are scaled up to
     * PACIFIER_PROGRESS, so the bar never reaches it before the pacifier page.
     */
    private val PACIFIER_PROGRESS = 95
    private val PII_PROGRESS = 100

    fun handleProgressBar(progressPage: ProgressPage, currentQuestion: Int = -1) {
        when (progressPage) {
            ProgressPage.CATEGORY -> callbacks.showHideProgressBar(false, 0, true)
            ProgressPage.INTERVIEW -> determineProgress(currentQuestion)
            // Returning to the interview resumes at the last page index rather than a passed-in
            // question.
            ProgressPage.BACK_TO_INTERVIEW -> determineProgress(totalPages - 1)
            ProgressPage.PACIFIER -> callbacks.updateProgressBar(PACIFIER_PROGRESS)
            ProgressPage.PII -> callbacks.updateProgressBar(PII_PROGRESS)
        }
    }

    private fun determineProgress(currentQuestion: Int) {

        // Integer division truncates. With totalPages 4, question 0 gives 95/5 = 19 and question 3
        // gives 380/5 = 76, always below 95.
        val calculatedProgress = ((currentQuestion + 1) * PACIFIER_PROGRESS) / (totalPages + 1)

        when {
            currentQuestion == 0 -> {
                // Show the progress bar along with an animation for the first question
                callbacks.showHideProgressBar(true, calculatedProgress, true)
            }
            // A negative index, such as the default -1, changes nothing; with a single page only
            // question 0 updates the bar.
            currentQuestion > 0 && totalPages > 1 -> {
                // Do animation behavior for the rest of the questions
                callbacks.updateProgressBar(calculatedProgress)
            }
        }
    }
}
