package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.google.common.reflect.TypeToken

/**
 * Subclassing keeps the List<MHCCategory> type argument available at runtime despite generic
 * erasure.
 */
class MhcCategoryListType : TypeToken<List<MHCCategory>>() {}
