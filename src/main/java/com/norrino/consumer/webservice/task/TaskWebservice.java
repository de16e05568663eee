package com.norrino.consumer.webservice.task;

import com.norrino.consumer.rebooking.manager.model.categorycoverage.CoverageCategory;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TaskWebservice {
    /**
     * The leading slash resolves against the base URL's host, dropping any base path.
     */
    @GET("/resource/task/{taskOid}/")
    Task getTask(@Path("taskOid") long taskId);

    /**
     * The categories the pro covers at the ZIP code, each with the pro's tasks in it (the rebooking
     * flow's category list).
     */
    @GET("/resource/task/categorycoverage/sp/{spId}")
    List<CoverageCategory> getCategoryCoverageForSp(@Path("spId") long spId, @Query("zip") String zip);
}
