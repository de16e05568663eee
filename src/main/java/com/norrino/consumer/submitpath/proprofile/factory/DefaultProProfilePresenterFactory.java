/*
 * Builds the three pro-profile presenters, pulling each collaborator from the shared
 * ManagerFactory singleton at the moment the method runs, so every presenter is wired to whatever
 * managers that singleton holds then. Each call constructs a new presenter and a new
 * DefaultSchedulerProvider, while the reviews and company-info repositories come from their own
 * Companion getInstance methods. The factory itself keeps no state between calls.
 */
package com.norrino.consumer.submitpath.proprofile.factory;

import com.norrino.consumer.dagger.messaging.MessagingModuleKt;
import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.proprofile.full.FullProProfileContract;
import com.norrino.consumer.proprofile.full.FullProProfilePresenter;
import com.norrino.consumer.proprofile.full.info.ProCompanyInfoContract;
import com.norrino.consumer.proprofile.full.info.ProCompanyInfoPresenter;
import com.norrino.consumer.proprofile.full.reviews.ProReviewsContract;
import com.norrino.consumer.proprofile.full.reviews.ProReviewsPresenter;
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepositoryImpl;
import com.norrino.consumer.proprofile.repository.ProReviewsRepositoryImpl;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.logging.EventLoggerImpl;
import com.norrino.library.utils.DefaultSchedulerProvider;

public class DefaultProProfilePresenterFactory implements ProProfilePresenterFactory {

	@Override
	public FullProProfileContract.Presenter createFullProfilePresenter(Long spId, ServiceProviderResultInterface proProfile, ServiceRequest request, FullProProfileContract.View view) {
		// Arguments are positional and must follow the FullProProfilePresenter constructor order;
		// both the general event logger and the OL event logger are handed over, in that order, as
		// the last two.
		return new FullProProfilePresenter(
				spId,
				proProfile,
				request,
				ManagerFactory.Companion.getInstance().getGenericProProfileManager(),
				new DefaultSchedulerProvider(),
				view,
				ManagerFactory.Companion.getInstance().getComprehensiveLeadsManager(),
				ManagerFactory.Companion.getInstance().getRequestQuoteManager(),
				ManagerFactory.Companion.getInstance().getIcManager(),
                ManagerFactory.Companion.getInstance().getEventLogger(),
                ManagerFactory.Companion.getInstance().getOLEventLogger()
		);
	}

	@Override
	public ProReviewsPresenter createProProfileReviewsPresenter(Long spId, ProReviewsContract.View view) {
		// Unlike the other two presenters, the reviews presenter takes its logger from
		// EventLoggerImpl.getInstance() rather than from ManagerFactory, and receives its own
		// DefaultSchedulerProvider separate from the one given to the repository.
		return new ProReviewsPresenter(spId,
				view,
				ProReviewsRepositoryImpl.Companion.getInstance(ManagerFactory.Companion.getInstance().getFullProfileReviewsManager(), new DefaultSchedulerProvider(),
						ManagerFactory.Companion.getInstance().getApplication(), ManagerFactory.Companion.getInstance().getAuthenticationRepository(),
						ManagerFactory.Companion.getInstance().getAdBurnWriteReviewRepository()),
				EventLoggerImpl.getInstance(),
				new DefaultSchedulerProvider());
	}

	@Override
	public ProCompanyInfoContract.Presenter createNewProCompanyInfoPresenter(
			Long spId,
			ServiceRequest request,
			ProCompanyInfoContract.View view,
			boolean isSFPro,
			ServiceProviderResultInterface spri
	) {
		// The second argument is the signed-in user's entity id, read once from the authentication
		// repository's cache when the presenter is created, so a later sign-in change is not
		// reflected in this presenter.
		return new ProCompanyInfoPresenter(
				spId,
				ManagerFactory.Companion.getInstance().getAuthenticationRepository().getCachedEntityIdAsLong(),
				request,
				isSFPro,
				ProCompanyInfoRepositoryImpl.Companion.getInstance(
						ManagerFactory.Companion.getInstance().getApplication(),
						ManagerFactory.Companion.getInstance().getAuthenticationRepository(),
						ManagerFactory.Companion.getInstance().getProProfileManager(),
						MessagingModuleKt.getConsumerMessagingV2SingletonEntryPoint(ManagerFactory.Companion.getInstance().getApplication())
								.getProMessagingEligibilityRepository()
				),
				view,
				ManagerFactory.Companion.getInstance().getEventLogger(),
				new DefaultSchedulerProvider(),
				spri
		);
	}

}
