package com.norrino.consumer.rebooking.manager;

import android.content.Context;

import com.norrino.consumer.entity.ProAvailability;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.CoverageCategory;
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseAppointment;
import com.norrino.library.basemanager.BaseManager;
import com.norrino.library.basemanager.NotifyStrategy;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Singleton that holds the state of one rebooking project and passes results from the background
 * service on to registered observers.
 */
public class RebookingManager extends BaseManager<RebookingManagerObserver> {

	private static RebookingManager instance;

	/**
	 * The information about this rebooking transaction.
	 */
	private RebookingInfo rebookingInfo;

	/**
	 * Service that runs the server calls; created lazily on first use.
	 */
	private RebookingBackgroundOperationService backgroundOperationService;

	/**
	 * Throws unless init() has run first; it never creates the instance itself.
	 */
	public static RebookingManager getInstance() {
		if(instance == null) {
			throw new IllegalStateException("Must call init before calling getInstance()");
		}
		return instance;
	}

	/**
	 * Calling init() again returns the existing instance, and the context passed on that later
	 * call is ignored.
	 */
	public static RebookingManager init(Context context) {
		if(instance == null) {
			instance = new RebookingManager(context);
		}
		return instance;
	}
	
	/**
	 * Replaces rebookingInfo with a new object, so every earlier selection and any created
	 * appointment are dropped.
	 */
	public void startNewProject() {
		rebookingInfo = new RebookingInfo();
	}

	protected RebookingManager(Context context) {
		super(context);
	}

	/**
	 * The service is built on first use. Being protected, this getter can be overridden to supply
	 * a different service.
	 */
	protected RebookingBackgroundOperationService getBackgroundOperationService() {
		if(backgroundOperationService == null) {
			backgroundOperationService = RebookingBackgroundOperationServiceThreadPoolImpl.getInstance(context);
		}
		return backgroundOperationService;
	}

	/**
	 * Returns null until startNewProject(), a successful fetch or setRebookingInfoForTest() has
	 * set a value.
	 */
	public RebookingInfo getRebookingInfo() {
		return rebookingInfo;
	}

	/**
	 * Fetches the rebooking info from the server through the background operation service.
	 */
	public void fetchRebookingInfoFromServerInBackground(long selectedProOid) {
		getBackgroundOperationService().fetchRebookingInfoFromServer(selectedProOid);
	}

	/**
	 * Fetches the category coverage for an SP through the background operation service.
	 */
	public void fetchCategoryCoverageForSpInBackground(long spOid, String zip) {
		getBackgroundOperationService().fetchCategoryCoverageForSp(spOid, zip);
	}

	/**
	 * Fetches the pro availability through the background operation service.
	 */
	public void fetchProAvailabilityInBackground(Context context,
			long spOidOrCharmBuddyOid, String timeZoneId, final long taskOid, String zipCode) {
		getBackgroundOperationService().fetchProAvailability(context, spOidOrCharmBuddyOid, timeZoneId, taskOid, zipCode);

	}

	/**
	 * Books the appointment through the background operation service.
	 */

	public void bookAppointmentInBackground(Date startTime, Date endTime) {
		getBackgroundOperationService().bookAppointment(startTime, endTime);
	}

	/**
	 * Updates the `rebookingInfo` object and, if requested, notifies
	 * observers of the new information.
	 */
	protected void onRebookingInfoFetched(final RebookingInfo rebookingInfo, boolean hasObservers) {
		// The info is stored even when hasObservers is false, so later getRebookingInfo() calls
		// still see it.
		this.rebookingInfo = rebookingInfo;
		if (hasObservers) {
			notifyObservers(new NotifyStrategy<RebookingManagerObserver>() {
				@Override
				public void notifyObserver(RebookingManagerObserver observer) {
					observer.onRebookingInfoLoaded(rebookingInfo);
				}
			});
		}
	}
	
	/**
	 * Allows setting the rebooking info directly for testing.
	 */
	public void setRebookingInfoForTest(RebookingInfo rebookingInfo) {
		this.rebookingInfo = rebookingInfo;
	}

	/**
	 * Failure case if rebooking info can't be fetched from the API for some reason.
	 */
	protected void onRebookingInfoLoadFailed(final Throwable error) {
		// A failed load leaves the current rebookingInfo unchanged.
		notifyObservers(new NotifyStrategy<RebookingManagerObserver>() {
			@Override
			public void notifyObserver(RebookingManagerObserver observer) {
				observer.onRebookingInfoLoadFailed(error);
			}
		});
	}

	/**
	 * Will notify observers with the list of coverage categories for an SP.
	 */
	public void onCategoryCoverageForSpLoaded(final List<CoverageCategory> coverageCategories, boolean hasObservers) {
		Timber.v("onCategoryCoverageForSpLoaded");
		// The coverage list is only forwarded to observers. It is not stored, so it is lost when
		// hasObservers is false.
		if (hasObservers) {
			notifyObservers(new NotifyStrategy<RebookingManagerObserver>() {
				@Override
				public void notifyObserver(RebookingManagerObserver observer) {
					observer.onCategoryCoverageForSpLoaded(coverageCategories);
				}
			});
		}
	}

	/**
	 * Notifies observers that a request for category coverage failed.
	 */
	public void onCategoryCoverageForSpLoadFailed(final Throwable error) {
		Timber.v("onCategoryCoverageForSpLoadFailed");
		notifyObservers(new NotifyStrategy<RebookingManagerObserver>() {
			@Override
			public void notifyObserver(RebookingManagerObserver observer) {
				observer.onCategoryCoverageForSpLoadFailed(error);
			}
		});
	}

	/**
	 * Notifies observers that ProAvailability for sp has been loaded.
	 */
	protected void onProAvailabilityLoaded(final ProAvailability proAvailability) {
		Timber.v("onProAvailabilityLoaded");
		notifyObservers(new NotifyStrategy<RebookingManagerObserver>() {
			@Override
			public void notifyObserver(RebookingManagerObserver observer) {
				observer.onProAvailabilityLoaded(proAvailability);
			}
		});
	}
	
	/**
	 * Notifies observers that the pro availability has failed to load.
	 */
	protected void onProAvailabilityLoadFailed(final Throwable error) {
		Timber.v("onProAvailabilityLoadFailed");
		notifyObservers(new NotifyStrategy<RebookingManagerObserver>() {
			@Override
			public void notifyObserver(RebookingManagerObserver observer) {
				observer.onProAvailabilityLoadFailed(error);
			}
		});
	}

	/**
	 * Records the appointment in the rebooking info. Notifies all observers of the successful booking.
	 */
	protected void onAppointmentBooked(final CreatePotentialSrResponseAppointment appointment) {
		// rebookingInfo must be non-null here. The appointment is stored before observers are
		// told, so they can read it back from rebookingInfo.
		Timber.v("onAppointmentBooked");
		// Add the appointment to rebookingInfo
		rebookingInfo.createdAppointment = appointment;

		notifyObservers(new NotifyStrategy<RebookingManagerObserver>() {
			@Override
			public void notifyObserver(RebookingManagerObserver observer) {
				observer.onAppointmentBooked(appointment);
			}
		});
	}

	/**
	 * Notifies observers when appointment booking failed.
	 */
	protected void onAppointmentBookingFailed() {
		Timber.v("onAppointmentBookingFailed");
		notifyObservers(new NotifyStrategy<RebookingManagerObserver>() {
			@Override
			public void notifyObserver(RebookingManagerObserver observer) {
				observer.onAppointmentBookingFailed();
			}
		});
	}

	/**
	 * Replaces the singleton directly without going through init(), so getInstance() returns this
	 * object afterwards.
	 */
	public static void setInstanceForTest(RebookingManager instance) {
		RebookingManager.instance = instance;
	}

	public void onServiceRequestFiltered() {
		Timber.v("onServiceRequestFiltered");
		notifyObservers(new NotifyStrategy<RebookingManagerObserver>() {
			@Override
			public void notifyObserver(RebookingManagerObserver observer) {
				observer.onServiceRequestFiltered();
			}
		});
	}

}
