package com.norrino.consumer.webservice.bestmatch;

import com.norrino.consumer.webservice.bestmatch.model.MatchingSourceAndVersionResponseDTO;
import com.norrino.consumer.webservice.bestmatch.result.decision.BestMatchDecisionResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface for accessing Best Match Document
 */

public interface BestMatchWebservice {
    /**
     * Retrieve the matching source and version
     *
     * @param matchingSourceId       id of the matching source
     * @param matchingSourceVersion  version of the matching source
     * @param taskId                 task id for instant request
     * @param zip                    the zip code
     * @param matchingExperienceType matching experience types
     * @return matching source and version response
     */
    @GET("/resource/consandroid/bestmatch/matchingsource-version-with-met")
    MatchingSourceAndVersionResponseDTO getMatchingSourceAndVersion(@Query("matchingSourceId") int matchingSourceId,
                                                                    @Query("matchingSourceVersion") int matchingSourceVersion,
                                                                    @Query("taskOid") long taskId, @Query("zip") String zip,
                                                                    @Query("matchingExperienceType") List<String> matchingExperienceType);

    /**
     * Retrieve the Best Match Document
     *
     * @param taskId                    task id for instant request
     * @param zip                       the zip code
     * @param sessionId                 session id
     * @param matchingSourceId          id of the matching source used to generate the BMDecision
     * @param matchingSourceVersion     version of the matching source used to generate the BMDecision
     * @return Best Match Result document
     */
    @GET("/resource/consmobileapp/bestmatch/decision")
    BestMatchDecisionResult getDecision(@Query("taskOid") long taskId, @Query("zip") String zip,
                                        @Query("sessionId") String sessionId,
                                        @Query("matchingSourceId") int matchingSourceId,
                                        @Query("matchingSourceVersion") int matchingSourceVersion);

    /**
     * Determines if a service request for the provided taskOid and zip code will go bronze.
     *
     * @param taskId   task id for instant request
     * @param zip      the zip code
     * @return true if the SR will go bronze, false otherwise
     */
    @GET("/resource/consandroid/presubmit/bronze")
    Boolean srWillGoBronze(@Query("taskOid") long taskId, @Query("zip") String zip);
}
