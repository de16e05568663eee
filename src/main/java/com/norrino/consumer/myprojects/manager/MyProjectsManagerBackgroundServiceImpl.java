/*
 * Runs each service-request-and-matches load as a task on the thread pool inherited from
 * HABaseBackgroundThreadPoolImpl. Each task builds its own DefaultServiceRequestResultsLogic from
 * ManagerFactory singletons plus newly created webservice, geo-reference, task and consumer-choice
 * helpers. It then hands that logic to MyProjectManagerServiceRequestAndMatchesLogic, which
 * reports the outcome through MyProjectsManager.
 */
package com.norrino.consumer.myprojects.manager;

import android.content.Context;

import com.norrino.consumer.georef.manager.GeoRefDao;
import com.norrino.consumer.georef.webservice.GeoRefWebservice;
import com.norrino.consumer.servicerequest.manager.DefaultServiceRequestResultsLogic;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic;
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceLogic;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.servicerequest.ConsumerServiceRequestWebservice;
import com.norrino.consumer.webservice.srpath.ServiceRequestMatchesRestLogic;
import com.norrino.consumer.webservice.task.TaskLogicImpl;
import com.norrino.library.session.HABaseBackgroundThreadPoolImpl;

public class MyProjectsManagerBackgroundServiceImpl extends HABaseBackgroundThreadPoolImpl
        implements MyProjectsManagerBackgroundService {

    /**
     * Package-private: instances are created from inside this package, for example by
     * MyProjectsManager.getBackgroundService.
     */
    MyProjectsManagerBackgroundServiceImpl(Context context) {
        super(context);
    }

    @Override
    public void loadServiceRequestAndMatches(Context context, long serviceRequstId, boolean reassessCcDecision, boolean forceLoadPros) {
        // Returns before any work is done; callers learn the outcome only through
        // MyProjectsManager observers. The task uses the Context passed to this method, not the
        // one given to the constructor.
        threadPoolExecutor.execute(() -> {
            // Because this is built inside the task, the ManagerFactory lookups and webservice
            // creation run on the worker thread, and no helper objects are shared between loads.
            ServiceRequestResultsLogic serviceRequestResultsLogic = new DefaultServiceRequestResultsLogic(context,
                    ManagerFactory.getInstance().getDb().serviceRequestDao(),
                    ConsumerServiceRequestWebservice.Util.createWebservice(context),
                    ManagerFactory.getInstance().getAuthenticationRepository(),
                    ServiceRequestMatchesRestLogic.getInstance(),
                    ManagerFactory.getInstance().getEventLogger(),
                    new GeoRefDao(GeoRefWebservice.Util.createWebService(context)),
                    new TaskLogicImpl(context),
                    new ConsumerChoiceLogic(context, ManagerFactory.getInstance().getAuthenticationRepository()));
            MyProjectManagerServiceRequestAndMatchesLogic myProjectManagerServiceRequestAndMatchesLogic = new MyProjectManagerServiceRequestAndMatchesLogic(context, serviceRequestResultsLogic);
            myProjectManagerServiceRequestAndMatchesLogic.loadServiceRequestAndMatches(serviceRequstId, reassessCcDecision, forceLoadPros);
        });
    }
}
