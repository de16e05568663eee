package com.norrino.consumer.webservice.task;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TaskWebservice {
    /**
     * The leading slash resolves against the base URL's host, dropping any base path.
     */
    @GET("/resource/task/{taskOid}/")
    Task getTask(@Path("taskOid") long taskId);

}
