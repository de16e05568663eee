/*
 * Registers ContactViewModel with Dagger in two ways. KeyModule adds the class's fully qualified
 * name to a set of strings, and BindsModule maps that same name to the view model as a ViewModel.
 */
package com.norrino.consumer.submitpath.view.contact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactViewModel_HiltModules {
  private ContactViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.submitpath.view.contact.ContactViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide, because both name the same
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.submitpath.view.contact.ContactViewModel")
    public abstract ViewModel binds(ContactViewModel vm);
  }
}
