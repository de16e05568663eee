/*
 * Gives the view a Hilt component manager and a one-time inject step. Every constructor calls
 * inject, which casts the generated component to FullProfileCompanyTabCustomView's injector and
 * passes this view cast to that type. componentManager creates the manager lazily on first use and
 * then reuses it, so generatedComponent and inject always see the same one.
 */
package com.norrino.consumer.proprofile.tabs;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of FullProfileCompanyTabCustomView: Hilt injects its fields from each constructor, except
 * in the layout editor.
 */
public abstract class Hilt_FullProfileCompanyTabCustomView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Makes inject a no-op after its first run, whichever constructor or subclass calls it.
   */
  private boolean injected;

  Hilt_FullProfileCompanyTabCustomView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_FullProfileCompanyTabCustomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_FullProfileCompanyTabCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * The four-argument ConstraintLayout constructor exists from API 21, which this annotation marks
   * for lint.
   */
  @TargetApi(21)
  Hilt_FullProfileCompanyTabCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Passes false for fragment bindings, so the view is not given a fragment's bindings. It is
   * protected so a subclass can return its own manager.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false /* hasFragmentBindings */);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * UnsafeCasts.unsafeCast does no type check, so this relies on the object being a
   * FullProfileCompanyTabCustomView.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FullProfileCompanyTabCustomView_GeneratedInjector) this.generatedComponent()).injectFullProfileCompanyTabCustomView(UnsafeCasts.<FullProfileCompanyTabCustomView>unsafeCast(this));
    }
  }
}
