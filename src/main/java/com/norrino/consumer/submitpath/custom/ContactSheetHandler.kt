/*
 * Declares callbacks for contact sheet actions on a service provider, eight taking the provider
 * and two close actions taking nothing.
 */
package com.norrino.consumer.submitpath.custom

import com.norrino.consumer.entity.ServiceProviderResultInterface

interface ContactSheetHandler {
    /**
     * Empty default bodies let implementers override only the actions they handle.
     */
    fun onBookApptClick(pro: ServiceProviderResultInterface) {}
    fun onCallProClick (pro: ServiceProviderResultInterface) {}
    fun onShareProClick (pro: ServiceProviderResultInterface) {}
    fun onViewProfileClick (pro: ServiceProviderResultInterface) {}
    fun onMessageClick (pro: ServiceProviderResultInterface) {}
    fun onTextProClick (pro: ServiceProviderResultInterface) {}
    fun onAddToCalendarClick (pro: ServiceProviderResultInterface) {}
    fun onActivityClick (pro: ServiceProviderResultInterface) {}
    fun onActivityCloseButtonClick() {}
    fun onActivityCloseXClick() {}
}
