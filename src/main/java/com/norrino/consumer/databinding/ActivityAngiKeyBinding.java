/*
 * Binds a constraint-layout screen holding a toolbar include, a dialog include and a fragment
 * container. bind finds each include's top view by id and binds it with that include's own binding
 * class, so callers reach the nested views through congratsDialog and mainToolbar. The first id
 * not found stops binding with a NullPointerException naming it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityAngiKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding rather than a view; the views inside the include are reached
   * through it.
   */
  @NonNull
  public final DialogAngiKeyCongratsBinding congratsDialog;

  @NonNull
  public final IncludeMaterialToolbarNewBinding mainToolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * This is the same view as rootView, taken by cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivityAngiKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogAngiKeyCongratsBinding congratsDialog,
      @NonNull IncludeMaterialToolbarNewBinding mainToolbar,
      @NonNull FragmentContainerView navHostFragment, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.congratsDialog = congratsDialog;
    this.mainToolbar = mainToolbar;
    this.navHostFragment = navHostFragment;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAngiKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAngiKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The add happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_angi_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAngiKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.congrats_dialog;
      // Only the include's top view is found here, by its id in this layout. It is then handed to
      // the nested binding to resolve the views inside it.
      View congratsDialog = ViewBindings.findChildViewById(rootView, id);
      if (congratsDialog == null) {
        break missingId;
      }
      DialogAngiKeyCongratsBinding binding_congratsDialog = DialogAngiKeyCongratsBinding.bind(congratsDialog);

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      IncludeMaterialToolbarNewBinding binding_mainToolbar = IncludeMaterialToolbarNewBinding.bind(mainToolbar);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityAngiKeyBinding((ConstraintLayout) rootView, binding_congratsDialog,
          binding_mainToolbar, navHostFragment, root);
    }
    // id holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
