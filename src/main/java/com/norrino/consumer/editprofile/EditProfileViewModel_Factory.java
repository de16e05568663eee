/*
 * Dagger factory that builds EditProfileViewModel from five providers: event logger, consumer
 * manager, address manager, contact method manager and dispatcher provider. get asks every
 * provider for a value on each call and passes them by position to newInstance, which calls the
 * view model constructor. create wraps the providers into a factory. The argument order in the
 * constructor, create, get and newInstance must match the view model constructor, since every
 * value is passed by position.
 */
package com.norrino.consumer.editprofile;

import com.norrino.consumer.address.manager.AddressManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.contactmethod.model.ContactMethodManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AddressManager> addressManagerProvider;

  private final Provider<ContactMethodManager> contactMethodManagerProvider;

  // Holds a Provider of DispatcherProvider, not a DispatcherProvider itself; get unwraps it before
  // building the view model.
  private final Provider<DispatcherProvider> dispatcherProvider;

  public EditProfileViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AddressManager> addressManagerProvider,
      Provider<ContactMethodManager> contactMethodManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.addressManagerProvider = addressManagerProvider;
    this.contactMethodManagerProvider = contactMethodManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Each call yields a new EditProfileViewModel, while whether its dependencies are shared with
    // other instances depends on the scope of the providers.
    return newInstance(eventLoggerProvider.get(), consumerManagerProvider.get(), addressManagerProvider.get(), contactMethodManagerProvider.get(), dispatcherProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AddressManager> addressManagerProvider,
      Provider<ContactMethodManager> contactMethodManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new EditProfileViewModel_Factory(eventLoggerProvider, consumerManagerProvider, addressManagerProvider, contactMethodManagerProvider, dispatcherProvider);
  }

  // Lets callers construct the view model straight from resolved dependencies, bypassing the
  // providers.
  public static EditProfileViewModel newInstance(EventLogger eventLogger,
      ConsumerManager consumerManager, AddressManager addressManager,
      ContactMethodManager contactMethodManager, DispatcherProvider dispatcherProvider) {
    return new EditProfileViewModel(eventLogger, consumerManager, addressManager, contactMethodManager, dispatcherProvider);
  }
}
