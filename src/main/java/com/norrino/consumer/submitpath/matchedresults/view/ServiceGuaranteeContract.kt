/*
 * Declares both sides of this screen's MVP pairing. The view exposes only navigation, and the
 * presenter receives clicks and page logging.
 */
package com.norrino.consumer.submitpath.matchedresults.view

interface ServiceGuaranteeContract {

         interface View {

             //region Navigation
             fun navigateToNewProject()

             fun navigateToMyPros()
        }

        /**
         * onViewDestroyed, which the activity calls, comes from this base interface.
         */
        interface ViewPresenter : com.norrino.consumer.mvp.ViewPresenter {
            fun seeProsClicked()
            fun startNewProjectClicked()
            fun logPageName()
        }

    }
