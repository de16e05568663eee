/*
 * Gson type token capturing List<MHCCategory>, keeping the element type for deserialization.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.google.gson.reflect.TypeToken

class MhcCategoryListType : TypeToken<List<MHCCategory>>()
