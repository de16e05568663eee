/*
 * Implements NewProjectBackgroundService by sending category searches to CategoryWebservice. Each
 * call goes through NetworkCall.Util.performNetworkCall, with the web service obtained from the
 * stored Context.
 */
package com.norrino.consumer.submitpath.NewProjectCategoryList.manager

import android.content.Context

import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.CategoryTaskSearchResults
import com.norrino.consumer.webservice.category.CategoryWebservice
import com.norrino.webservice.NetworkCall

class NewProjectWebserviceLogic(private val context: Context) : NewProjectBackgroundService{

    override fun searchWithQuery(searchQuery: String): CategoryTaskSearchResults {
        return NetworkCall.Util.performNetworkCall {
            CategoryWebservice.Util.createWebService(context).search(searchQuery)
        }
    }

    /**
     * The query may be null and is passed on unchanged. The result is a plain CategoryChild list,
     * not a search-results object.
     */
    override fun searchFppTaskWithQuery(searchQuery: String?): List<CategoryChild> {
        return NetworkCall.Util.performNetworkCall {
            CategoryWebservice.Util.createWebService(context).searchFppTask(searchQuery)
        }
    }
}
