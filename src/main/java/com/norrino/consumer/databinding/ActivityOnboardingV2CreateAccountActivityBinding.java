/*
 * Binds the activity_onboarding_v2_create_account_activity layout: the included toolbar, a
 * FragmentContainerView, an exit text view and the root. inflate creates the tree and delegates to
 * bind, which finds children by id one by one. The first lookup that returns null breaks out of
 * the labeled block, leaving id set to the failing resource. That id is then turned into its
 * resource name and thrown as a NullPointerException, so a successful call always returns a
 * binding with every field filled.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityOnboardingV2CreateAccountActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeMaterialToolbarNewBinding mainToolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Alias of rootView under the layout's own id for its root, so both names refer to the same
   * view.
   */
  @NonNull
  public final ConstraintLayout onboardingV2CreateAccountRoot;

  @NonNull
  public final TextView tvExit;

  private ActivityOnboardingV2CreateAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMaterialToolbarNewBinding mainToolbar,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull ConstraintLayout onboardingV2CreateAccountRoot, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.navHostFragment = navHostFragment;
    this.onboardingV2CreateAccountRoot = onboardingV2CreateAccountRoot;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingV2CreateAccountActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingV2CreateAccountActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is never attached by the inflater. When
    // attachToParent is true, the view is added to parent in the next step, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_onboarding_v2_create_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingV2CreateAccountActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The toolbar is looked up first, so a layout missing both main_toolbar and tv_exit reports
      // main_toolbar.
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Only the included layout's root is found here; its binding wraps that view.
      IncludeMaterialToolbarNewBinding binding_mainToolbar = IncludeMaterialToolbarNewBinding.bind(mainToolbar);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // This cast sits between lookups but sets no id. A ClassCastException thrown here is not
      // turned into the missing-view message.
      ConstraintLayout onboardingV2CreateAccountRoot = (ConstraintLayout) rootView;

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      return new ActivityOnboardingV2CreateAccountActivityBinding((ConstraintLayout) rootView,
          binding_mainToolbar, navHostFragment, onboardingV2CreateAccountRoot, tvExit);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_exit reads like
    // "Missing required view with ID: com.norrino.consumer:id/tv_exit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
