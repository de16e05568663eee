/*
 * Binds the ha_bullet_textview layout, whose LinearLayout root contains two TextViews that are
 * found by id. The root itself serves as llBullet, so getRoot and llBullet return the same object.
 * Only the two text views are looked up, and bind throws if either is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HaBulletTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBullet;

  @NonNull
  public final TextView tvBullet;

  @NonNull
  public final TextView tvBulletText;

  private HaBulletTextviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBullet,
      @NonNull TextView tvBullet, @NonNull TextView tvBulletText) {
    this.rootView = rootView;
    this.llBullet = llBullet;
    this.tvBullet = tvBullet;
    this.tvBulletText = tvBulletText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaBulletTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaBulletTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.ha_bullet_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaBulletTextviewBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup happens for this field: the root is cast straight to LinearLayout and reused, so
      // a root of another type fails here before any id is checked.
      LinearLayout llBullet = (LinearLayout) rootView;

      id = R.id.tv_bullet;
      TextView tvBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet == null) {
        break missingId;
      }

      id = R.id.tv_bullet_text;
      TextView tvBulletText = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llBullet, so both fields refer to a
      // single view.
      return new HaBulletTextviewBinding((LinearLayout) rootView, llBullet, tvBullet, tvBulletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
