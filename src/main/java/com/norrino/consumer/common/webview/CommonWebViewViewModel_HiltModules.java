/*
 * Registers CommonWebViewViewModel for Hilt's view-model lookup. BindsModule maps the fully
 * qualified class name to the view model inside ViewModelComponent, and KeyModule contributes the
 * same name to a string set in ActivityRetainedComponent. Renaming or moving the class requires
 * both literals to change together, or the key and the binding stop matching.
 */
package com.norrino.consumer.common.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommonWebViewViewModel_HiltModules {
  private CommonWebViewViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.consumer.common.webview.CommonWebViewViewModel")
    public abstract ViewModel binds(CommonWebViewViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.consumer.common.webview.CommonWebViewViewModel";
    }
  }
}
