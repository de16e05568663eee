/*
 * The companion Holder takes the no-argument constructor reference of
 * ResponsysDeepLinkViewPresenterFactoryImpl and supplies that factory to callers.
 */
package com.norrino.consumer.responsys.view

import com.obridex.androidmessaging.manager.NoArgSingletonHolder

interface ResponsysDeepLinkViewPresenterFactory {
    companion object Holder : NoArgSingletonHolder<ResponsysDeepLinkViewPresenterFactoryImpl>(::ResponsysDeepLinkViewPresenterFactoryImpl)
}
