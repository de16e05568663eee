/*
 * Registers EditProfileViewModel with Hilt. BindsModule puts the view model into a multibound map
 * keyed by its class name, and KeyModule adds the same name to a multibound string set. The key in
 * the map entry and the string in the set are the same literal and must be kept identical.
 */
package com.norrino.consumer.editprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.editprofile.EditProfileViewModel")
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.editprofile.EditProfileViewModel";
    }
  }
}
