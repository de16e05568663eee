package com.norrino.consumer.submitpath.matchedresults.view

// Errors while loading pro messaging eligibility are ignored
internal fun DefaultMatchedResultsPresenter.loadProMessagingEligibilityErrorHandler() =
    { error: Throwable ->

    }
