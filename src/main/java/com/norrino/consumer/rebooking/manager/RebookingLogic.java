/*
 * Does the blocking rebooking work on whichever thread calls it. It reads the consumer and auth
 * entity from ManagerFactory, calls remote services and the local service-request store, and
 * writes results into the single RebookingInfo held by RebookingManager, reporting outcomes
 * through RebookingManager callbacks instead of return values. Loading info picks the latest
 * appointment or match with this pro, prefills contact and address fields, and, when it can,
 * preselects the coverage category and task of that request. Booking reads those selections back,
 * so selectedPro, selectedAddress and selectedTask must be set before bookAppointment runs. A
 * RetrofitError with HTTP 401 logs the user out before the failure callback fires.
 */
package com.norrino.consumer.rebooking.manager;

import android.content.Context;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.database.ServiceRequestDAO;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.Consumer;
import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.entity.OBActivityType;
import com.norrino.consumer.entity.ProAvailability;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.favoritepros.vo.ActivityType;
import com.norrino.consumer.favoritepros.vo.FavoriteProActivityRecord;
import com.norrino.consumer.favoritepros.webservice.FavoriteProWebservice;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.ChildTask;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.CoverageCategory;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitLogic;
import com.norrino.consumer.submitpath.UserSrSelection;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.serviceprovider.ProAvailabilityWebService;
import com.norrino.consumer.webservice.srpath.potentialsr.request.CreatePotentialSrRequestAppointment;
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseAppointment;
import com.norrino.consumer.webservice.task.TaskWebservice;
import com.norrino.library.utils.StringUtils;
import com.norrino.library.webservice.WebserviceFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

import timber.log.Timber;

public class RebookingLogic implements RebookingBackgroundOperationService {
    private Context context;
    private final ServiceRequestResultsLogic serviceRequestResultsLogic;
    private ServiceRequestSubmitLogic serviceRequestSubmitLogic;

    /**
     * Keeps the context for building webservices and the DAO; the two logic objects serve server
     * lookup and submission.
     */
    public RebookingLogic(Context context, ServiceRequestResultsLogic serviceRequestResultsLogic, ServiceRequestSubmitLogic serviceRequestSubmitLogic) {
        this.context = context;
        this.serviceRequestResultsLogic = serviceRequestResultsLogic;
        this.serviceRequestSubmitLogic = serviceRequestSubmitLogic;
    }

    @Override
    public void fetchRebookingInfoFromServer(long spId) {
        AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
        // Without a cached auth entity, no request is made and the failure carries an
        // IllegalStateException.
        if(authenticationEntity == null) {
            RebookingManager.getInstance().onRebookingInfoLoadFailed(new IllegalStateException("not logged in"));
            return;
        }

        FavoriteProWebservice favoriteProWebservice = FavoriteProWebservice.Util.createWebService(context);

        try {
            RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo();
            // Records are taken in the order the service returns them, and the first APPOINTMENT
            // or MATCH ends the scan; only an appointment also sets the appointment time. If no
            // record matches, the fields keep whatever the shared info already held.
            for(FavoriteProActivityRecord favoriteProActivityRecord : favoriteProWebservice.getFavoriteProActivities(
                    ManagerFactory.getInstance().getAuthenticationRepository().getConsumer().getEntityId(),
                    spId,
                    authenticationEntity.entityId,
                    authenticationEntity.getEntityHash())) {

                if(favoriteProActivityRecord.getType() == ActivityType.APPOINTMENT) {
                    rebookingInfo.mostRecentAppointmentTime = favoriteProActivityRecord.getAppointmentTime();
                    rebookingInfo.mostRecentServiceRequest = getServiceRequest(favoriteProActivityRecord);
                    break;
                }
                else if(favoriteProActivityRecord.getType() == ActivityType.MATCH) {
                    rebookingInfo.mostRecentServiceRequest = getServiceRequest(favoriteProActivityRecord);
                    break;
                }
            }

            // Contact fields always come from the logged-in consumer, even when a previous request
            // exists.
            Consumer consumer = ManagerFactory.getInstance().getAuthenticationRepository().getConsumer();

            rebookingInfo.email = consumer.getUsername();
            rebookingInfo.phoneNumber = consumer.getDefaultPhoneNumber();
            rebookingInfo.firstName = consumer.getFirstName();
            rebookingInfo.lastName = consumer.getLastName();

            // A fresh address replaces any earlier selection on each load.
            rebookingInfo.selectedAddress = new ConsumerAddress();

            // sr will be used to populate the user-entered address defaults
            rebookingInfo.selectedAddress.setAddr1(rebookingInfo.mostRecentServiceRequest != null ? rebookingInfo.mostRecentServiceRequest.getConAddr1() : StringUtils.emptyIfNull( consumer.getPrimaryStreetAddress() ) );
            // When a request was found, each field comes from it. Otherwise the fields come from
            // the consumer's primary address, with nulls turned into empty strings, and the second
            // address line is left empty.
            rebookingInfo.selectedAddress.setAddr2(rebookingInfo.mostRecentServiceRequest != null ? rebookingInfo.mostRecentServiceRequest.getConAddr2() : "" );
            rebookingInfo.selectedAddress.setCity(rebookingInfo.mostRecentServiceRequest != null ? rebookingInfo.mostRecentServiceRequest.getConCity() : StringUtils.emptyIfNull( consumer.getPrimaryCity() ));
            rebookingInfo.selectedAddress.setState(rebookingInfo.mostRecentServiceRequest != null ? rebookingInfo.mostRecentServiceRequest.getConState() : StringUtils.emptyIfNull( consumer.getPrimaryState() ));
            rebookingInfo.selectedAddress.setZip(rebookingInfo.mostRecentServiceRequest != null ? rebookingInfo.mostRecentServiceRequest.getConZip() : StringUtils.emptyIfNull( consumer.getPrimaryZip() ));

            // Coverage is looked up only with a non-empty zip and a found request. The call reads
            // selectedPro, so that must already be set; otherwise the resulting
            // NullPointerException is reported as a load failure.
            if(rebookingInfo.selectedAddress != null && !StringUtils.isEmpty(rebookingInfo.selectedAddress.getZip()) && rebookingInfo.mostRecentServiceRequest != null) {
                List<CoverageCategory> coverageCategories = getCategoryCoverageForSp(rebookingInfo.selectedPro.getSpId(), rebookingInfo.selectedAddress.getZip() );

                for(CoverageCategory coverageCategory : coverageCategories) {
                    for(ChildTask childTask : coverageCategory.getChildTasks()) {
                        // The break leaves only the inner loop, so if categories A and B both list
                        // task 42, the scan ends with B and its task selected.
                        if(childTask.getTaskOid() == rebookingInfo.mostRecentServiceRequest.getTaskOId()) {
                            rebookingInfo.selectedCoverageCategory = coverageCategory;
                            rebookingInfo.selectedTask = childTask;
                            break;
                        }
                    }
                }
            }

            RebookingManager.getInstance().onRebookingInfoFetched(rebookingInfo, true);
        }
        catch(RetrofitError e) {
            Timber.e(e, e.getMessage());

            // A 401 status ends the session before the failure is reported; other statuses, and
            // errors without a response, only report the failure.
            if (e.getResponse() != null) {
                if (e.getResponse().getStatus() == 401) {
                    ManagerFactory.getInstance().getAuthenticationRepository().logout(false);
                }
            }

            RebookingManager.getInstance().onRebookingInfoLoadFailed(e);
        }
        catch (RuntimeException e) {
            // Catches null data and other runtime problems, such as a missing consumer or pro, so
            // they also end in the failure callback.
            Timber.e(e, e.getMessage());

            RebookingManager.getInstance().onRebookingInfoLoadFailed(e);
        }
    }

    /**
     * Looks in the local store first, keyed by the cached auth entity id and the record's request
     * oid, and asks the server only on a miss. It relies on the auth entity its caller has already
     * checked.
     */
    private ServiceRequest getServiceRequest(FavoriteProActivityRecord favoriteProActivityRecord) {
        ServiceRequestDAO serviceRequestDAO = new ServiceRequestDAO(context);
        ServiceRequest serviceRequest = serviceRequestDAO.getFromDB(ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity().entityId, favoriteProActivityRecord.getSrOid());

        if(serviceRequest == null) {
            serviceRequest = serviceRequestResultsLogic.getServiceRequestFromServer(favoriteProActivityRecord.getSrOid());
        }

        return serviceRequest;
    }

    /**
     * Runs the coverage lookup and sends the list, or the error, to RebookingManager, with the
     * same 401 handling as the info load.
     */
    @Override
    public void fetchCategoryCoverageForSp(long spId, String zip) {
        Timber.v("fetchCategoryCoverageForSp");

        try {
            RebookingManager.getInstance().onCategoryCoverageForSpLoaded(getCategoryCoverageForSp(spId, zip), true);
        }
        catch(RetrofitError e) {
            Timber.e(e, e.getMessage());

            if (e.getResponse() != null) {
                if (e.getResponse().getStatus() == 401) {
                    ManagerFactory.getInstance().getAuthenticationRepository().logout(false);
                }
            }

            RebookingManager.getInstance().onCategoryCoverageForSpLoadFailed(e);
        }
        catch (RuntimeException e) {
            Timber.e(e, e.getMessage());

            RebookingManager.getInstance().onCategoryCoverageForSpLoadFailed(e);
        }
    }

    /**
     * Builds a fresh Gson converter and task webservice on each call and blocks on the request;
     * errors propagate, so callers must handle them.
     */
    public List<CoverageCategory> getCategoryCoverageForSp(long spId, String zip) {
        Gson gson = new GsonBuilder().create();

        GsonConverter converter = new GsonConverter(gson);

        WebserviceFactory<TaskWebservice> factory = new WebserviceFactory<>();
        TaskWebservice taskWebservice = factory.createWebservice(context, TaskWebservice.class, 1, converter);

        List<CoverageCategory> coverageCategories = taskWebservice.getCategoryCoverageForSp(spId, zip);


        return coverageCategories;
    }

    /**
     * Asks for the pro's availability over the next 21 days for the given service and zip, sending
     * the consumer's entity id and hash, and reports the result or the failure to
     * RebookingManager.
     */
    @Override
    public void fetchProAvailability(Context context, long spId, String zip, long serviceId, String jobName) {
        try {
            // The request times are written with a zero-padded day ('dd'), and Z writes the
            // offset, such as -0500. The response is parsed with the Gson pattern below.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

            // When parsing, a single 'd' still reads two-digit days, so both 5 and 05 are
            // accepted.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create();
            GsonConverter converter = new GsonConverter(gson);

            WebserviceFactory<ProAvailabilityWebService> factory = new WebserviceFactory<>();
            ProAvailabilityWebService proAvailabilityWebService = factory.createWebservice(context, ProAvailabilityWebService.class, 2, converter);

            AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
            // With no cached auth entity, the failure callback gets a null throwable, so observers
            // must handle null.
            if(authenticationEntity != null) {
                Calendar startCalendar = Calendar.getInstance();

                Calendar endCalendar = Calendar.getInstance();
                // The window runs from now to the same time 21 days later, for example from day 1
                // at 10:00 to day 22 at 10:00, and both ends use the pattern above.
                endCalendar.add(Calendar.DATE, 21);

                ProAvailability proAvailability = proAvailabilityWebService.getAvailability(
                        spId,
                        serviceId,
                        zip,
                        dateFormat.format(startCalendar.getTime()),
                        dateFormat.format(endCalendar.getTime()),
                        authenticationEntity.entityId,
                        authenticationEntity.getEntityHash(),
                        "consumer",
                        jobName
                );

                RebookingManager.getInstance().onProAvailabilityLoaded(proAvailability);
            }
            else {
                RebookingManager.getInstance().onProAvailabilityLoadFailed(null);
            }
        }
        catch(RetrofitError e) {
            Timber.e(e, e.getMessage());

            if (e.getResponse() != null) {
                if (e.getResponse().getStatus() == 401) {
                    ManagerFactory.getInstance().getAuthenticationRepository().logout(false);
                }
            }

            RebookingManager.getInstance().onProAvailabilityLoadFailed(e);
        }
        catch (RuntimeException e) {
            Timber.e(e);

            RebookingManager.getInstance().onProAvailabilityLoadFailed(e);
        }
    }

    /**
     * Fills a freshly initialized NewProject from the shared info and submits it with an
     * appointment request for the chosen window. The address, task and pro must be set, because
     * these reads come before the try and a null there is not turned into the failure callback.
     */
    @Override
    public void bookAppointment(Date from, Date to) {
        final RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo();

        NewProject newProject = NewProjectManager.getInstance().initializeNewProject();
        newProject.setEmail(rebookingInfo.email);
        newProject.setFirstName(rebookingInfo.firstName);
        newProject.setLastName(rebookingInfo.lastName);
        newProject.setAddressID(rebookingInfo.selectedAddress.getAddressID());
        newProject.setAddressLine(rebookingInfo.selectedAddress.getAddr1());
        newProject.setTaskID(rebookingInfo.selectedTask.getTaskOid().intValue());
        newProject.setTaskName(rebookingInfo.selectedTask.getXmTaskName());
        newProject.setTaskID(rebookingInfo.selectedTask.getTaskOid().intValue());
        newProject.setTaskName(rebookingInfo.selectedTask.getXmTaskName());
        newProject.setCity(rebookingInfo.selectedAddress.getCity());
        newProject.setPostalCode(rebookingInfo.selectedAddress.getZip());
        newProject.setUserSrSelection(UserSrSelection.MARKET_MATCH);
        newProject.setConsumerAddress(rebookingInfo.selectedAddress);
        newProject.setPhoneNumber(rebookingInfo.phoneNumber);

        // Targets the selected pro for the from-to window and tags the request with the
        // booked-service activity id.
        CreatePotentialSrRequestAppointment appointmentCreateRequest = new CreatePotentialSrRequestAppointment(rebookingInfo.selectedPro.getSpId(), from, to, OBActivityType.BOOKED_SERVICE.getId());
        try {
            Pair<ServiceRequest, CreatePotentialSrResponseAppointment> responseAppointmentPair = serviceRequestSubmitLogic.submitRebookingServiceRequest(newProject, RebookingManager.getInstance().getRebookingInfo().selectedPro.getSpId(), appointmentCreateRequest);

            // A filtered request wins even if an appointment came back; otherwise a returned
            // appointment means booked, and a missing one means failure.
            if(responseAppointmentPair.first.isFiltered()) {
                RebookingManager.getInstance().onServiceRequestFiltered();
            }
            else if(responseAppointmentPair.second != null) {
                RebookingManager.getInstance().onAppointmentBooked(responseAppointmentPair.second);
            }
            else {
                RebookingManager.getInstance().onAppointmentBookingFailed();
            }
        }
        catch(Throwable t) {
            // Catches Throwable, so any error from the submit, including a null pair, ends in the
            // failure callback.
            Timber.e(t);

            RebookingManager.getInstance().onAppointmentBookingFailed();
        }
    }
}
