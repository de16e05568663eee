package com.norrino.consumer.appmessage.view

import com.norrino.library.webservice.appmessage.AppMessageFacade

/** The type ids of app messages, as the library's message facade numbers them. */
const val TYPE_FORCED_UPDATE = AppMessageFacade.MESSAGE_TYPE_FORCE_UPDATE
const val TYPE_SUGGEST_UPDATE = AppMessageFacade.MESSAGE_TYPE_SUGGEST_UPDATE
const val TYPE_MARKETING = AppMessageFacade.MESSAGE_TYPE_INFO_NEW_FEATURES
const val TYPE_INFORMATIONAL = AppMessageFacade.MESSAGE_TYPE_INFO_GENERAL
