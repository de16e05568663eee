/*
 * Binds the mini_profile_certification_cell layout: a ConstraintLayout root, a header, a
 * learn-more text view, four HABulletTextView bullets and a ConstraintLayout Group named
 * bulletGroup. inflate delegates to bind, which checks seven ids in sequence and builds the
 * binding only if all are found. screenedLayout is not looked up but taken from the root itself,
 * so the binding holds the root under two names. The first missing id ends binding with a
 * NullPointerException that names it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HABulletTextView;

public final class MiniProfileCertificationCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies visibility and elevation to the
   * views the layout lists in it, so callers can show or hide those views together through this
   * one field.
   */
  @NonNull
  public final Group bulletGroup;

  @NonNull
  public final HABulletTextView firstBullet;

  @NonNull
  public final HABulletTextView fourthBullet;

  @NonNull
  public final AppCompatTextView proProfileCompanyInfoCertificationHeader;

  @NonNull
  public final TextView proProfileCompanyInfoCertificationLearnMoreTv;

  /**
   * This is the same object as rootView, assigned in bind without an id lookup.
   */
  @NonNull
  public final ConstraintLayout screenedLayout;

  @NonNull
  public final HABulletTextView secondBullet;

  @NonNull
  public final HABulletTextView thirdBullet;

  private MiniProfileCertificationCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bulletGroup, @NonNull HABulletTextView firstBullet,
      @NonNull HABulletTextView fourthBullet,
      @NonNull AppCompatTextView proProfileCompanyInfoCertificationHeader,
      @NonNull TextView proProfileCompanyInfoCertificationLearnMoreTv,
      @NonNull ConstraintLayout screenedLayout, @NonNull HABulletTextView secondBullet,
      @NonNull HABulletTextView thirdBullet) {
    this.rootView = rootView;
    this.bulletGroup = bulletGroup;
    this.firstBullet = firstBullet;
    this.fourthBullet = fourthBullet;
    this.proProfileCompanyInfoCertificationHeader = proProfileCompanyInfoCertificationHeader;
    this.proProfileCompanyInfoCertificationLearnMoreTv = proProfileCompanyInfoCertificationLearnMoreTv;
    this.screenedLayout = screenedLayout;
    this.secondBullet = secondBullet;
    this.thirdBullet = thirdBullet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniProfileCertificationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniProfileCertificationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. Attaching, when
    // asked for, happens just below.
    View root = inflater.inflate(R.layout.mini_profile_certification_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniProfileCertificationCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, not screen order, so first_bullet is checked
      // before fourth_bullet, and fourth_bullet before second_bullet. When several ids are
      // missing, the message names the first one missing in this sequence.
      id = R.id.bulletGroup;
      Group bulletGroup = ViewBindings.findChildViewById(rootView, id);
      if (bulletGroup == null) {
        break missingId;
      }

      id = R.id.first_bullet;
      HABulletTextView firstBullet = ViewBindings.findChildViewById(rootView, id);
      if (firstBullet == null) {
        break missingId;
      }

      id = R.id.fourth_bullet;
      HABulletTextView fourthBullet = ViewBindings.findChildViewById(rootView, id);
      if (fourthBullet == null) {
        break missingId;
      }

      id = R.id.pro_profile_company_info_certification_header;
      AppCompatTextView proProfileCompanyInfoCertificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (proProfileCompanyInfoCertificationHeader == null) {
        break missingId;
      }

      id = R.id.pro_profile_company_info_certification_learn_more_tv;
      TextView proProfileCompanyInfoCertificationLearnMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (proProfileCompanyInfoCertificationLearnMoreTv == null) {
        break missingId;
      }

      // Assigns no id, so a later missing second_bullet still reports second_bullet. A root that
      // is not a ConstraintLayout throws ClassCastException here, after five successful lookups.
      ConstraintLayout screenedLayout = (ConstraintLayout) rootView;

      id = R.id.second_bullet;
      HABulletTextView secondBullet = ViewBindings.findChildViewById(rootView, id);
      if (secondBullet == null) {
        break missingId;
      }

      id = R.id.third_bullet;
      HABulletTextView thirdBullet = ViewBindings.findChildViewById(rootView, id);
      if (thirdBullet == null) {
        break missingId;
      }

      return new MiniProfileCertificationCellBinding((ConstraintLayout) rootView, bulletGroup,
          firstBullet, fourthBullet, proProfileCompanyInfoCertificationHeader,
          proProfileCompanyInfoCertificationLearnMoreTv, screenedLayout, secondBullet, thirdBullet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with only third_bullet absent, every earlier lookup passes, and the message ends
    // with the resource name of third_bullet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
