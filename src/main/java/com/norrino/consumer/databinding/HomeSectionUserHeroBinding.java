/*
 * Wraps the user hero section layout, whose ConstraintLayout root also serves as the heroProfile
 * field, together with two text views and two image views inside it. inflate builds the tree and
 * passes it to bind. bind casts the root, then finds the four children by ID in order. It returns
 * a fully set instance or throws for the first child it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionUserHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the same object as rootView, assigned by a cast in bind rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout heroProfile;

  @NonNull
  public final TextView memberKey;

  @NonNull
  public final ImageView memberKeyIndicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profile;

  private HomeSectionUserHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout heroProfile, @NonNull TextView memberKey,
      @NonNull ImageView memberKeyIndicator, @NonNull TextView name, @NonNull ImageView profile) {
    this.rootView = rootView;
    this.heroProfile = heroProfile;
    this.memberKey = memberKey;
    this.memberKeyIndicator = memberKeyIndicator;
    this.name = name;
    this.profile = profile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionUserHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come only from the layout until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionUserHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent calls addView on it, so it
    // must then be non-null.
    View root = inflater.inflate(R.layout.home_section_user_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionUserHeroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any child is checked. id is not yet set, but no break can happen before the first
      // assignment below.
      ConstraintLayout heroProfile = (ConstraintLayout) rootView;

      // The lookups run as member_key, member_key_indicator, name, profile. Only the first missing
      // one is reported; for example, with name and profile both absent, the message names name.
      id = R.id.member_key;
      TextView memberKey = ViewBindings.findChildViewById(rootView, id);
      if (memberKey == null) {
        break missingId;
      }

      id = R.id.member_key_indicator;
      ImageView memberKeyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (memberKeyIndicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      return new HomeSectionUserHeroBinding((ConstraintLayout) rootView, heroProfile, memberKey,
          memberKeyIndicator, name, profile);
    }
    // A break leaves id on the failed lookup, and getResourceName formats it as package:type/name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
