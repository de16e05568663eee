/*
 * Abstracts how MyProjectsManager runs a service-request-and-matches load, so the executor can be
 * swapped.
 */
package com.norrino.consumer.myprojects.manager;

import android.content.Context;

public interface MyProjectsManagerBackgroundService {
    void loadServiceRequestAndMatches(Context context, long serviceRequstId, boolean reassessCcDecision, boolean forceLoadPros);
}
