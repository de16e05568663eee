package com.norrino.consumer;

import androidx.lifecycle.SavedStateHandle;
import com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel;
import com.norrino.consumer.account.login.model.WelcomeBackSignInViewModel;
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewViewModel;
import com.norrino.consumer.ratingandreview.viewmodel.yourreview.YourReviewViewModel;
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryViewModel;
import dagger.hilt.android.ViewModelLifecycle;

import javax.inject.Provider;

public final class DaggerNorriNoApplication_HiltComponents_SingletonC {
  private static final class ViewModelCImpl extends NorriNoApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Alias of this component, handed to every SwitchingProvider together with the singleton and
     * activity-retained components.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These provider fields are not final and stay null until initialize2 assigns them.
     */
    private Provider<WelcomeBackSignInViewModel> welcomeBackSignInViewModelProvider;

    private Provider<WriteProReviewViewModel> writeProReviewViewModelProvider;

    private Provider<WriteReviewViewModel> writeReviewViewModelProvider;

    private Provider<YourReviewViewModel> yourReviewViewModelProvider;

    private Provider<ZipEntryViewModel> zipEntryViewModelProvider;

    // Each provider resolves its view model through SwitchingProvider by its numeric id.
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The trailing id is the only argument that differs between these providers, so each id must
      // be distinct and must select the view model type of the field it is stored in.
      this.welcomeBackSignInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 100);
      this.writeProReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 101);
      this.writeReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 102);
      this.yourReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 103);
      this.zipEntryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 104);
    }
  }
}
