/*
 * Declares the Retrofit GET endpoints for the cost guide: the category list, task search, the
 * tasks of one category, one task's details, and a task's costs for a zip code. The nested Util
 * builds an implementation by passing this interface, SERVICE_VERSION and a Gson instance to
 * ConsumerWebserviceFactory's authenticated Retrofit 2 creator.
 */
package com.norrino.consumer.costguide.webservice;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.costguide.model.categories.CostGuideCategories;
import com.norrino.consumer.costguide.model.task.CostGuideTaskDetailsResponse;
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse;
import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CostGuideWebservice {
    class Util {
        public static CostGuideWebservice createWebService(Context context) {
            // The builder sets no options, so this Gson behaves like new Gson(): default field
            // naming, and null fields left out when serializing.
            Gson gson = new GsonBuilder()
                    .create();
            // The factory receives the interface class, the version constant and the Gson above,
            // and returns the working service implementation.
            return new ConsumerWebserviceFactory<CostGuideWebservice>()
                    .createRetrofit2AuthWebservice(context, CostGuideWebservice.class, SERVICE_VERSION, gson);
        }
    }

    /**
     * Version handed to the factory in createWebService, so a change here applies to every
     * endpoint of this interface.
     */
    int SERVICE_VERSION = 2;

    @GET("/resource/costguide/category")
    CostGuideCategories getAllCostGuideCategories();

    @GET("/resource/costguide/task/search")
    CostGuideTaskSearchResponse searchCostGuideTasks(@Query("query") String query,
                                                     @Query("ids") String ids,
                                                     @Query("taskOids") String taskOids,
                                                     @Query("includeCostData") boolean costData,
                                                     @Query("includeRelatedTasks") boolean relatedTasks,
                                                     @Query("includeArticle") boolean article);

    /**
     * categoryId fills the {catId} path segment; for example, 12 requests
     * /resource/costguide/category/12/tasks.
     */
    @GET("/resource/costguide/category/{catId}/tasks")
    CostGuideTaskSearchResponse getTasksForCategory(@Path("catId") long categoryId,
                                                    @Query("includeCostData") boolean costData,
                                                    @Query("includeRelatedTasks") boolean relatedTasks,
                                                    @Query("includeArticle") boolean article);

    @GET("/resource/costguide/task/{cgTaskOid}")
    CostGuideTaskDetailsResponse getTaskDetails(@Path("cgTaskOid") long taskId,
                                                @Query("includeRelatedTasks") boolean relatedTasks,
                                                @Query("includeArticle") boolean article);

    /**
     * This path sits under /resource/cost rather than /resource/costguide. A null zipcode drops
     * that query parameter from the request.
     */
    @GET("/resource/cost/task/{cgTaskOid}")
    TaskCostResponse getTaskCosts(@Path("cgTaskOid") long taskId, @Query("zipcode") String zipcode);
}
