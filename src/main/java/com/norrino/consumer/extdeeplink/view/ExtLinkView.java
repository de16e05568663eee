package com.norrino.consumer.extdeeplink.view;

import com.norrino.consumer.deeplink.view.ExternalUrlLookupDeepLinkView;

/**
 * Only interface needed here as this activity should be a splash screen
 * that receives the entry point intent and routes the user appropriately
 */
public interface ExtLinkView extends ExternalUrlLookupDeepLinkView {}
