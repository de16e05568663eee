/*
 * Binds the interstitial progress layout: three progress icons with their labels, two connecting
 * lines and an enclosing linear layout. Its views are inflated directly into the caller's parent.
 * bind then checks all nine required children under that parent in a fixed order before building
 * the binding, throwing with the name of the first one missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewInterstitialProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivProgress1;

  @NonNull
  public final ImageView ivProgress2;

  @NonNull
  public final ImageView ivProgress3;

  /**
   * Snake-case ids map to camel-case fields by dropping underscores: R.id.line_1_2 becomes line12
   * and R.id.iv_progress_1 becomes ivProgress1.
   */
  @NonNull
  public final View line12;

  @NonNull
  public final View line23;

  @NonNull
  public final LinearLayout rewardsProgressLayout;

  @NonNull
  public final AppCompatTextView tvProgress1;

  @NonNull
  public final AppCompatTextView tvProgress2;

  @NonNull
  public final AppCompatTextView tvProgress3;

  private ViewInterstitialProgressBinding(@NonNull View rootView, @NonNull ImageView ivProgress1,
      @NonNull ImageView ivProgress2, @NonNull ImageView ivProgress3, @NonNull View line12,
      @NonNull View line23, @NonNull LinearLayout rewardsProgressLayout,
      @NonNull AppCompatTextView tvProgress1, @NonNull AppCompatTextView tvProgress2,
      @NonNull AppCompatTextView tvProgress3) {
    this.rootView = rootView;
    this.ivProgress1 = ivProgress1;
    this.ivProgress2 = ivProgress2;
    this.ivProgress3 = ivProgress3;
    this.line12 = line12;
    this.line23 = line23;
    this.rewardsProgressLayout = rewardsProgressLayout;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterstitialProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime guard is needed because the annotation alone does not stop a null argument; the
    // message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and ignores the returned view; parent then acts as the
    // root for bind.
    inflater.inflate(R.layout.view_interstitial_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInterstitialProgressBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.iv_progress_1;
      ImageView ivProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress1 == null) {
        break missingId;
      }

      id = R.id.iv_progress_2;
      ImageView ivProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress2 == null) {
        break missingId;
      }

      id = R.id.iv_progress_3;
      ImageView ivProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress3 == null) {
        break missingId;
      }

      id = R.id.line_1_2;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line_2_3;
      View line23 = ViewBindings.findChildViewById(rootView, id);
      if (line23 == null) {
        break missingId;
      }

      // The enclosing linear layout is itself looked up by id, so it is a descendant of the root,
      // not the root.
      id = R.id.rewards_progress_layout;
      LinearLayout rewardsProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsProgressLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress_1;
      AppCompatTextView tvProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_progress_2;
      AppCompatTextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_progress_3;
      AppCompatTextView tvProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ViewInterstitialProgressBinding(rootView, ivProgress1, ivProgress2, ivProgress3,
          line12, line23, rewardsProgressLayout, tvProgress1, tvProgress2, tvProgress3);
    }
    // For instance, if all three icons and line_1_2 are present but line_2_3 is missing, id is
    // R.id.line_2_3 and the thrown message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
