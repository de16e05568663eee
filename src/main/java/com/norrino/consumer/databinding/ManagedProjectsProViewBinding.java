/*
 * Binds managed_projects_pro_view, a ConstraintLayout root with a pro's avatar, name and company
 * labels, a profile button, a ProRatingComponent and a Space. inflate builds the layout and hands
 * its top view to bind. bind checks all six children, then either returns a binding with direct
 * references or throws naming the first one absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;

public final class ManagedProjectsProViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled by bind from a lookup that must succeed, so none is null once the
   * binding exists.
   */
  @NonNull
  public final ImageFilterView proAvatar;

  @NonNull
  public final TextView proCompanyName;

  @NonNull
  public final TextView proName;

  @NonNull
  public final AppCompatButton proProfileCTA;

  @NonNull
  public final ProRatingComponent proRating;

  @NonNull
  public final Space space2;

  /**
   * Private; reached only from bind after all six views have been found.
   */
  private ManagedProjectsProViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView proAvatar, @NonNull TextView proCompanyName,
      @NonNull TextView proName, @NonNull AppCompatButton proProfileCTA,
      @NonNull ProRatingComponent proRating, @NonNull Space space2) {
    this.rootView = rootView;
    this.proAvatar = proAvatar;
    this.proCompanyName = proCompanyName;
    this.proName = proName;
    this.proProfileCTA = proProfileCTA;
    this.proRating = proRating;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagedProjectsProViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagedProjectsProViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own top view, which bind requires; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.managed_projects_pro_view, parent, false);
    // With attachToParent true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagedProjectsProViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The order is proAvatar, proCompanyName, proName, proProfileCTA, proRating, space2; with
      // proName and space2 both absent, proName is reported.
      id = R.id.proAvatar;
      ImageFilterView proAvatar = ViewBindings.findChildViewById(rootView, id);
      if (proAvatar == null) {
        break missingId;
      }

      id = R.id.proCompanyName;
      TextView proCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (proCompanyName == null) {
        break missingId;
      }

      id = R.id.proName;
      TextView proName = ViewBindings.findChildViewById(rootView, id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.proProfileCTA;
      AppCompatButton proProfileCTA = ViewBindings.findChildViewById(rootView, id);
      if (proProfileCTA == null) {
        break missingId;
      }

      id = R.id.proRating;
      ProRatingComponent proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's top view is not a ConstraintLayout.
      return new ManagedProjectsProViewBinding((ConstraintLayout) rootView, proAvatar,
          proCompanyName, proName, proProfileCTA, proRating, space2);
    }
    // id holds the failed lookup's id; getResourceName gives its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
