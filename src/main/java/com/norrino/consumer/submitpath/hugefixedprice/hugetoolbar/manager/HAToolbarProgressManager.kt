package com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager

/**
 * Maps each ProgressPage to a toolbar progress value from 0 to 100. Interview questions share 0 to
 * 95, the pacifier shows 95 and PII shows 100.
 */
class HAToolbarProgressManager(
    private val callbacks: HugeToolbarCallbacks,
    private val totalPages: Int
) {

    private val PACIFIER_PROGRESS = 95
    private val PII_PROGRESS = 100

    /**
     * With the default currentQuestion of -1, INTERVIEW makes no progress call.
     */
    fun handleProgressBar(progressPage: ProgressPage, currentQuestion: Int = -1) {
        when (progressPage) {
            ProgressPage.CATEGORY -> callbacks.showHideProgressBar(false, 0, true)
            ProgressPage.INTERVIEW -> {
                determineProgress(currentQuestion)
            }
            ProgressPage.BACK_TO_INTERVIEW -> {
                // Coming back from the pacifier restores the progress of the last question.
                determineProgress(totalPages - 1)
            }
            ProgressPage.PACIFIER -> {
                callbacks.updateProgressBar(PACIFIER_PROGRESS)
            }
            ProgressPage.PII -> {
                callbacks.updateProgressBar(PII_PROGRESS)
            }
        }
    }

    /**
     * Example: totalPages 4 gives 5 segments. Question 0 shows 1*95/5 = 19 and question 3 shows
     * 4*95/5 = 76. Integer division keeps interview progress below 95.
     */
    private fun determineProgress(currentQuestion: Int) {
        val segmentValue = PACIFIER_PROGRESS
        val numQuestionsWithScreens = totalPages

        //First, determine the number of segments to display between the categories & interview screen
        val numberOfSegments = numQuestionsWithScreens + 1

        //Then move 1 segment forward since question starts with 0
        val segmentNum = currentQuestion + 1
        //Share of the pacifier progress covered by the segments reached so far
        val progressValue = segmentNum * segmentValue / numberOfSegments

        // The bar is only shown here, and only updated for later questions when there is more than
        // one page.
        if(currentQuestion == 0){ //If at first question, we need to increase the progress
            callbacks.showHideProgressBar(true, progressValue, true)
        }else if(currentQuestion > 0 && numQuestionsWithScreens > 1){
            callbacks.updateProgressBar(progressValue)
        }
    }

}
