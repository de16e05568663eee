/*
 * Runs the rebooking operations off the caller's thread. A lazily built singleton wires a
 * ServiceRequestResultsLogic and a ServiceRequestSubmitLogic from app-wide ManagerFactory
 * singletons and a Hilt entry point, then hands both to one RebookingLogic. Each interface method
 * queues a single task on a fixed thread pool, and that task calls the same method on the
 * RebookingLogic. Calls return at once with no result; outcomes arrive on a pool thread through
 * the RebookingManager callbacks that RebookingLogic fires.
 */
package com.norrino.consumer.rebooking.manager;

import android.content.Context;

import com.norrino.consumer.georef.manager.GeoRefDao;
import com.norrino.consumer.georef.webservice.GeoRefWebservice;
import com.norrino.consumer.servicerequest.manager.DefaultServiceRequestResultsLogic;
import com.norrino.consumer.servicerequest.manager.DefaultServiceRequestSubmitLogic;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitLogic;
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceLogic;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.utility.managerfactory.DefaultManagerFactory;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.bestmatch.BestMatchWebServiceFactory;
import com.norrino.consumer.webservice.servicerequest.ConsumerServiceRequestWebservice;
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice;
import com.norrino.consumer.webservice.srpath.ServiceRequestMatchesRestLogic;
import com.norrino.consumer.webservice.task.TaskLogicImpl;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLoggerImpl;
import dagger.hilt.EntryPoints;

import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RebookingBackgroundOperationServiceThreadPoolImpl implements RebookingBackgroundOperationService {
    /**
     * Shared instance, created on the first getInstance call and then reused.
     */
    private static RebookingBackgroundOperationServiceThreadPoolImpl instance;

    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private static final int KEEP_ALIVE_TIME = 1;

    /**
     * Core and maximum sizes are equal, so it keeps a fixed number of worker threads fed from an
     * unbounded queue.
     */
    private ThreadPoolExecutor threadPoolExecutor;

    /**
     * Does the actual blocking work; every queued task calls into this one object.
     */
    private final RebookingLogic fetchLogic;

    /**
     * Only the first call builds the dependency graph and uses the context; later calls return the
     * existing instance and ignore their argument.
     */
    public static RebookingBackgroundOperationServiceThreadPoolImpl getInstance(Context context ){
        if(instance == null) {
            // Built first because the submit logic below takes it as a dependency; the same object
            // also goes into RebookingLogic.
            ServiceRequestResultsLogic serviceRequestResultsLogic = new DefaultServiceRequestResultsLogic(
                    context,
                    ManagerFactory.getInstance().getDb().serviceRequestDao(),
                    ConsumerServiceRequestWebservice.Util.createWebservice(context),
                    ManagerFactory.getInstance().getAuthenticationRepository(),
                    ServiceRequestMatchesRestLogic.getInstance(),
                    EventLoggerImpl.getInstance(),
                    new GeoRefDao(GeoRefWebservice.Util.createWebService(context)),
                    new TaskLogicImpl(context),
                    new ConsumerChoiceLogic(context, ManagerFactory.getInstance().getAuthenticationRepository()));

            // Built as the Hilt graph builds it; the A/B test manager v2 and the installation id
            // store are the app-wide ones.
            ManagerFactory managerFactory = ManagerFactory.getInstance();
            // Looked up from the application context; it supplies the last two constructor
            // arguments below.
            DefaultManagerFactory.DefaultManagerFactoryEntryPoint entryPoint = EntryPoints.get(
                    context.getApplicationContext(), DefaultManagerFactory.DefaultManagerFactoryEntryPoint.class);
            ServiceRequestSubmitLogic     serviceRequestSubmitLogic = new DefaultServiceRequestSubmitLogic(
                    context,
                    AppPropertyManager.getInstance(),
                    managerFactory.getAuthenticationRepository(),
                    EventLoggerImpl.getInstance(),
                    new GeoRefDao(GeoRefWebservice.Util.createWebService(context)),
                    new BestMatchWebServiceFactory(),
                    managerFactory.getSessionManager(),
                    new ServiceRequestSubmitWebservice.Factory(),
                    managerFactory.getCrashlyticsLogger(),
                    managerFactory.getConsumerManager(),
                    managerFactory.getAddressManager(),
                    managerFactory.getConversionEventManager(),
                    managerFactory.getABTestManager(),
                    managerFactory.getMixpanelManager(),
                    serviceRequestResultsLogic,
                    managerFactory.getSrInterviewRepository(),
                    new SRInterviewCardLogger(EventLoggerImpl.getInstance(), managerFactory.getConsumerManager(),
                            managerFactory.getSessionManager(), managerFactory.getNewProjectManager(),
                            managerFactory.getAuthenticationRepository(), managerFactory.getLoadTimeLogger()),
                    managerFactory.getNetworkUtility(),
                    managerFactory.getNewProjectManager(),
                    entryPoint.appIdentifierRepo(),
                    entryPoint.abTestManagerV2()
            );

            // RebookingLogic is given the application context, which it later uses to build
            // webservices and the service-request DAO.
            instance = new RebookingBackgroundOperationServiceThreadPoolImpl(context.getApplicationContext(), serviceRequestResultsLogic, serviceRequestSubmitLogic);
        }
        return instance;
    }

    private RebookingBackgroundOperationServiceThreadPoolImpl(Context context, ServiceRequestResultsLogic serviceRequestResultsLogic, ServiceRequestSubmitLogic serviceRequestSubmitLogic) {
        this.fetchLogic = new RebookingLogic(context, serviceRequestResultsLogic, serviceRequestSubmitLogic);
        // One thread per available processor; on an eight-core device that makes eight workers,
        // and a ninth queued call waits until one of them frees up.
        int coreAvailableProcessors = Runtime.getRuntime().availableProcessors();
        // Because the LinkedBlockingQueue is unbounded, execute never rejects a task for lack of
        // room; waiting tasks are taken in submission order.
        this.threadPoolExecutor = new ThreadPoolExecutor(coreAvailableProcessors, coreAvailableProcessors,
                KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void fetchRebookingInfoFromServer(final long spId) {
        // Several workers can run queued tasks at once, so a later call may run alongside an
        // earlier one. A caller that needs the info loaded before its next step should wait for
        // the matching RebookingManager callback.
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchLogic.fetchRebookingInfoFromServer(spId);
            }
        });
    }

    @Override
    public void fetchCategoryCoverageForSp(final long spId, final String zip) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchLogic.fetchCategoryCoverageForSp(spId, zip);
            }
        });
    }

    @Override
    public void fetchProAvailability(final Context context, final long spId, final String zip, final long taskOid, final String source) {
        // The last two values pass by position to RebookingLogic, which names them serviceId and
        // jobName.
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchLogic.fetchProAvailability(context, spId, zip, taskOid, source);
            }
        });
    }

    @Override
    public void bookAppointment(final Date from, final Date to) {
        // The Date objects are captured by reference, so changing them after this call but before
        // the task runs changes the booked window.
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchLogic.bookAppointment(from, to);
            }
        });
    }
}
