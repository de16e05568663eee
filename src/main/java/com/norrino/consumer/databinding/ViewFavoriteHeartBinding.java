/*
 * Binds the favorite heart layout, a FrameLayout root with three sizes (huge, large, small) of
 * heart image, each paired with a progress bar, to six typed fields. bind requires all six
 * children whatever size a caller uses, and throws an error naming the first missing one. Both
 * inflate paths create the view tree and then go through bind, so a binding never holds a null
 * child.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewFavoriteHeartBinding implements ViewBinding {
  /**
   * Unlike the carousel bindings the root here is a FrameLayout; bind casts the given view to it,
   * and getRoot returns that view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each ImageView field has a ProgressBar counterpart of the same size; the binding keeps all
   * three pairs, and choosing among them is left to callers.
   */
  @NonNull
  public final ImageView ivFavoriteHeartHuge;

  @NonNull
  public final ImageView ivFavoriteHeartLarge;

  @NonNull
  public final ImageView ivFavoriteHeartSmall;

  @NonNull
  public final ProgressBar pbFavoriteHeartHuge;

  @NonNull
  public final ProgressBar pbFavoriteHeartLarge;

  @NonNull
  public final ProgressBar pbFavoriteHeartSmall;

  /**
   * Private; bind passes the three images and then the three progress bars, in huge, large, small
   * order.
   */
  private ViewFavoriteHeartBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFavoriteHeartHuge, @NonNull ImageView ivFavoriteHeartLarge,
      @NonNull ImageView ivFavoriteHeartSmall, @NonNull ProgressBar pbFavoriteHeartHuge,
      @NonNull ProgressBar pbFavoriteHeartLarge, @NonNull ProgressBar pbFavoriteHeartSmall) {
    this.rootView = rootView;
    this.ivFavoriteHeartHuge = ivFavoriteHeartHuge;
    this.ivFavoriteHeartLarge = ivFavoriteHeartLarge;
    this.ivFavoriteHeartSmall = ivFavoriteHeartSmall;
    this.pbFavoriteHeartHuge = pbFavoriteHeartHuge;
    this.pbFavoriteHeartLarge = pbFavoriteHeartLarge;
    this.pbFavoriteHeartSmall = pbFavoriteHeartSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does so once when asked, and true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.view_favorite_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoriteHeartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // All three images are checked before any progress bar, each group from huge to small; if both
    // the small image and the huge progress bar are missing, the error names the small image,
    // because the search stops there.
    missingId: {
      id = R.id.iv_favorite_heart_huge;
      ImageView ivFavoriteHeartHuge = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteHeartHuge == null) {
        break missingId;
      }

      id = R.id.iv_favorite_heart_large;
      ImageView ivFavoriteHeartLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteHeartLarge == null) {
        break missingId;
      }

      id = R.id.iv_favorite_heart_small;
      ImageView ivFavoriteHeartSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteHeartSmall == null) {
        break missingId;
      }

      id = R.id.pb_favorite_heart_huge;
      ProgressBar pbFavoriteHeartHuge = ViewBindings.findChildViewById(rootView, id);
      if (pbFavoriteHeartHuge == null) {
        break missingId;
      }

      id = R.id.pb_favorite_heart_large;
      ProgressBar pbFavoriteHeartLarge = ViewBindings.findChildViewById(rootView, id);
      if (pbFavoriteHeartLarge == null) {
        break missingId;
      }

      id = R.id.pb_favorite_heart_small;
      ProgressBar pbFavoriteHeartSmall = ViewBindings.findChildViewById(rootView, id);
      if (pbFavoriteHeartSmall == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ViewFavoriteHeartBinding((FrameLayout) rootView, ivFavoriteHeartHuge,
          ivFavoriteHeartLarge, ivFavoriteHeartSmall, pbFavoriteHeartHuge, pbFavoriteHeartLarge,
          pbFavoriteHeartSmall);
    }
    // The id left from the failed lookup is turned into a full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
