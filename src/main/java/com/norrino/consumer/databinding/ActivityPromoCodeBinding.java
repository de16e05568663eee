/*
 * Binds a ConstraintLayout-rooted layout made of a close image, an included toolbar and a fragment
 * container, requiring each to be present. inflate creates the layout and hands it to bind. The
 * toolbar is found as a plain view and passed to IncludeMaterialToolbarNewBinding.bind, so its
 * field holds that nested binding rather than the view itself.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Nested binding for the included toolbar layout; the toolbar's inner views are reached through
   * this object.
   */
  @NonNull
  public final IncludeMaterialToolbarNewBinding mainToolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ConstraintLayout promoCodeRoot;

  private ActivityPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull IncludeMaterialToolbarNewBinding mainToolbar,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull ConstraintLayout promoCodeRoot) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.mainToolbar = mainToolbar;
    this.navHostFragment = navHostFragment;
    this.promoCodeRoot = promoCodeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Looked up as a plain View because only the included layout's root carries this ID; its
      // inner views are bound by the nested call below.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // This runs before nav_host_fragment is looked up, so it is called even when that later
      // lookup fails.
      IncludeMaterialToolbarNewBinding binding_mainToolbar = IncludeMaterialToolbarNewBinding.bind(mainToolbar);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Same object as rootView, taken by cast because a child lookup never matches the root.
      ConstraintLayout promoCodeRoot = (ConstraintLayout) rootView;

      return new ActivityPromoCodeBinding((ConstraintLayout) rootView, imgClose,
          binding_mainToolbar, navHostFragment, promoCodeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
