/*
 * Runs the follow-up popup check on a background thread pool. One shared instance is built from
 * the application context. Its constructor assembles a FollowUpPopupLogic. That logic combines the
 * authentication repository, the popup manager, the preferences DAO, a service-request results
 * logic, app properties and the favorite-pros manager. checkShouldShowFollowUpPopup only queues
 * work and returns at once. The real check runs later on a pool thread.
 */
package com.norrino.consumer.favoritepros.model;

import android.content.Context;

import com.norrino.consumer.georef.manager.GeoRefDao;
import com.norrino.consumer.georef.webservice.GeoRefWebservice;
import com.norrino.consumer.servicerequest.manager.DefaultServiceRequestResultsLogic;
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceLogic;
import com.norrino.consumer.utility.CrashlyticsUtility;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.servicerequest.ConsumerServiceRequestWebservice;
import com.norrino.consumer.webservice.srpath.ServiceRequestMatchesRestLogic;
import com.norrino.consumer.webservice.task.TaskLogicImpl;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.session.HABaseBackgroundThreadPoolImpl;

public class DefaultFollowUpPopupBackgroundServiceImpl extends HABaseBackgroundThreadPoolImpl implements FollowUpPopupBackgroundService {

	private static DefaultFollowUpPopupBackgroundServiceImpl instance;

	/**
	 * The instance is created lazily on the first call. Later calls return the same object and
	 * ignore their context argument.
	 */
	public static DefaultFollowUpPopupBackgroundServiceImpl getInstance(final Context context) {
		if(instance == null) {
			// Storing the application context keeps the long-lived instance from holding on to an
			// Activity.
			instance = new DefaultFollowUpPopupBackgroundServiceImpl(context.getApplicationContext());
		}
		return instance;
	}

	private final FollowUpPopupLogic logic;

	public DefaultFollowUpPopupBackgroundServiceImpl(Context appContext) {
		super(appContext);
		// The results logic is built once per instance. Its DAO, repository and event logger come
		// from ManagerFactory, and fresh web service clients are built from the application
		// context.
		final DefaultServiceRequestResultsLogic serviceRequestResultsLogic = new DefaultServiceRequestResultsLogic(appContext,
																					  ManagerFactory.getInstance().getDb().serviceRequestDao(),
																					  ConsumerServiceRequestWebservice.Util.createWebservice(appContext),
																					  ManagerFactory.getInstance().getAuthenticationRepository(),
																					  ServiceRequestMatchesRestLogic.getInstance(),
																					  ManagerFactory.getInstance().getEventLogger(),
																					  new GeoRefDao(GeoRefWebservice.Util.createWebService(appContext)),
																					  new TaskLogicImpl(appContext),
																					  new ConsumerChoiceLogic(appContext, ManagerFactory.getInstance().getAuthenticationRepository()));

		this.logic = new FollowUpPopupLogic(ManagerFactory.getInstance().getAuthenticationRepository(),
										FollowUpPopupManager.getInstance(),
										new DefaultFollowUpPopupPrefsDao(appContext),
											serviceRequestResultsLogic,
										AppPropertyManager.getInstance(),
										FavoriteProsManager.getInstance());
	}

	@Override
	public void checkShouldShowFollowUpPopup(final boolean shouldShowOnActivity, final String activityDescription) {
		// threadPoolExecutor comes from HABaseBackgroundThreadPoolImpl. The caller's arguments are
		// captured as finals and passed unchanged to the logic on a pool thread.
		threadPoolExecutor.execute(new Runnable() {
			@Override
			public void run() {
				logic.checkShouldShowFollowUpPopup(shouldShowOnActivity, activityDescription);
			}
		});
	}
}
