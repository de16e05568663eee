/*
 * Builds the favorite-pros presenter for a given view and connects it to collaborators fetched
 * from app-wide singletons at call time. The factory holds no state, so each call returns a new
 * presenter. Of its collaborators, only the scheduler provider is created fresh per call. The rest
 * come from getInstance calls, ManagerFactory, the messaging entry point and the shared dispatcher
 * provider.
 */
package com.norrino.consumer.favoritepros.view.factory;

import android.content.Context;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.dagger.messaging.MessagingModuleKt;
import com.norrino.consumer.favoritepros.model.FavoriteProsManager;
import com.norrino.consumer.favoritepros.view.DefaultFavoriteProsViewPresenter;
import com.norrino.consumer.favoritepros.view.FavoriteProsView;
import com.norrino.consumer.favoritepros.view.FavoriteProsViewPresenter;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.DefaultDispatcherProvider;
import com.norrino.library.utils.DefaultSchedulerProvider;

public class DefaultFavoriteProsViewPresenterFactory implements FavoriteProsViewPresenterFactory {
    @Override
    public FavoriteProsViewPresenter createFavoriteProsViewPresenter(FavoriteProsView view, Context context) {
        // Arguments are positional, so their order must match the DefaultFavoriteProsViewPresenter
        // constructor exactly. The messaging entry point is looked up through the application
        // context, not through the context passed in.
        return new DefaultFavoriteProsViewPresenter(
                view,
                FavoriteProsManager.getInstance(),
                ManagerFactory.Companion.getInstance().getEventLogger(),
                ManagerFactory.Companion.getInstance().getNetworkUtility(),
                AppPropertyManager.getInstance(),
                ConsumerManager.getInstance(),
                new DefaultSchedulerProvider(),
                ManagerFactory.getInstance().getAuthenticationRepository(),
                ManagerFactory.getInstance().getRatingAndReviewManager(),
                ManagerFactory.getInstance().getNotificationCenterRepository(),
                MessagingModuleKt.getConsumerMessagingV2SingletonEntryPoint(context.getApplicationContext()).getProMessagingEligibilityRepository(),
                DefaultDispatcherProvider.INSTANCE);
    }
}
