/*
 * Adds to the view presenter lifecycle a call that resolves a link URL.
 */
package com.norrino.consumer.responsys.view

import com.norrino.consumer.mvp.ViewPresenter

interface ResponsysDeepLinkViewPresenter : ViewPresenter {
    fun getLinkInfo(responsysUrl:String)
}
