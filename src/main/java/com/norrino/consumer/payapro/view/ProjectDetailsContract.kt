/*
 * MVP contract for the project-details dialog: the presenter drives the view, which fills itself
 * in, closes or opens the dialer.
 */
package com.norrino.consumer.payapro.view

interface ProjectDetailsContract
{
    interface View
    {
        fun populateData()
        fun goToPreviewScreen()
        fun goToDialerScreen()
    }

    interface Presenter
    {
        // Calling setView also makes the view populate itself, so the view must be ready to bind
        // its data.
        fun setView(view: View)
        fun onCloseXClicked()
        fun registerPageNameEvent(payType: PayType)
        fun onCallObriDexClicked(payType: PayType)
        fun onUpArrowClicked()
    }
}
