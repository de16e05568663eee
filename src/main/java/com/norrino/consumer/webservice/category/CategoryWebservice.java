package com.norrino.consumer.webservice.category;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.entity.CategoryChild;
import com.norrino.consumer.entity.CategoryList;
import com.norrino.consumer.entity.CategorySearchResults;
import com.norrino.consumer.entity.CategoryTaskSearchResults;
import com.norrino.consumer.entity.CategoryTreeQuestionElement;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Webservice for categories.
 */
public interface CategoryWebservice {

  @GET("/resource/category/{categoryOID}")
  Category getCategory(@Path("categoryOID") long oid);

  @GET("/resource/category/xm/list")
  CategoryList getCategoryList();

  /**
   * Retrofit leaves a null query value out of the URL, so a null search term sends no "q"
   * parameter.
   */
  @GET("/resource/search/emc")
  CategorySearchResults getCategoriesBySearchTerm(@Query("q") String categorySearchTerm);

  /**
   * The parent category id fills the categoryOID path segment, so the tree returned is rooted at
   * that category.
   */
  @GET("/resource/consandroid/category/interview/{categoryOID}/detail")
  CategoryTreeQuestionElement getCategoryTree(@Path("categoryOID") long parentCategoryId);

  @GET("/resource/category/children/{categoryOID}")
  List<CategoryChild> getTasksForCategory(@Path("categoryOID") long parentCategoryId, @Query("relationshipid") String relationshipId);

  /**
   * Search for a query.
   * @param query The search term.
   * @return The CategoryTaskSearchResults.
   */
  @GET("/resource/task/siteSearch")
  CategoryTaskSearchResults search(@Query("query") String query);

  /** Search for a query; the returned Call triggers the callback given to enqueue when it returns. */
  @GET("/resource/task/search?showAll=y")
  Call<CategoryTaskSearchResults> searchAsync(@Query("query") String query);

  /**
   * The search text is sent under the "pattern" query name, not "q" or "query" as in the other
   * searches.
   */
  @GET("/resource/gig-storefront/search/results")
  List<CategoryChild> searchFppTask(@Query("pattern") String req);

  class Util {

    /**
     * Utility for creating a web service.
     * @param context Any valid context.
     * @return The webservice to get category information.
     */
    public static CategoryWebservice createWebService(Context context) {
      // The single 'd' lets parsing accept one- or two-digit days, while formatting writes days
      // without padding; 'Z' expects a numeric offset such as -0700.
      Gson gson = new GsonBuilder()
              .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
              .create();
      // Uses the overload that takes a custom Gson, so the date pattern above applies to every
      // response of this service.
      return new ConsumerWebserviceFactory<CategoryWebservice>()
              .createRetrofit2AuthWebservice(context, CategoryWebservice.class, 1, gson);
    }
  }
}
