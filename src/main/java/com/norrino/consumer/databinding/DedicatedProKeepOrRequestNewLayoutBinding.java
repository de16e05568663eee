/*
 * Binds the dedicated_pro_keep_or_request_new_layout layout to typed fields: a header text, an
 * icon, and two LinearLayouts, keepPro and requestNewPro, each paired with a TextView field. Both
 * inflate overloads end in bind, which looks up all six children in field order and throws on the
 * first missing one, so a returned binding has every field set. The root ConstraintLayout is not
 * looked up and is reached only through getRoot.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DedicatedProKeepOrRequestNewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout keepPro;

  @NonNull
  public final TextView keepProTv;

  @NonNull
  public final LinearLayout requestNewPro;

  @NonNull
  public final TextView requestNewProTv;

  /**
   * Private, so every instance comes from bind after all lookups succeed.
   */
  private DedicatedProKeepOrRequestNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull ImageView iconIv, @NonNull LinearLayout keepPro,
      @NonNull TextView keepProTv, @NonNull LinearLayout requestNewPro,
      @NonNull TextView requestNewProTv) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.iconIv = iconIv;
    this.keepPro = keepPro;
    this.keepProTv = keepProTv;
    this.requestNewPro = requestNewPro;
    this.requestNewProTv = requestNewProTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DedicatedProKeepOrRequestNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DedicatedProKeepOrRequestNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent. The
    // view is attached by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dedicated_pro_keep_or_request_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DedicatedProKeepOrRequestNewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.header_text;
      // findChildViewById returns null when no matching view is found, which exits the block to
      // the error path with id still naming this view.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.keep_pro;
      LinearLayout keepPro = ViewBindings.findChildViewById(rootView, id);
      if (keepPro == null) {
        break missingId;
      }

      id = R.id.keep_pro_tv;
      TextView keepProTv = ViewBindings.findChildViewById(rootView, id);
      if (keepProTv == null) {
        break missingId;
      }

      id = R.id.request_new_pro;
      LinearLayout requestNewPro = ViewBindings.findChildViewById(rootView, id);
      if (requestNewPro == null) {
        break missingId;
      }

      id = R.id.request_new_pro_tv;
      TextView requestNewProTv = ViewBindings.findChildViewById(rootView, id);
      if (requestNewProTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups, so a layout with
      // another root type fails with ClassCastException rather than the missing-view error.
      return new DedicatedProKeepOrRequestNewLayoutBinding((ConstraintLayout) rootView, headerText,
          iconIv, keepPro, keepProTv, requestNewPro, requestNewProTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
