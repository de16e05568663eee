/*
 * Ties what_next_carousel to a holder with a LinearLayout root, a RecyclerView and a TextView.
 * bind requires both children and checks carousel before subtitle_section. If either is absent, it
 * throws a NullPointerException naming the first absent id instead of returning a partial holder.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class WhatNextCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final TextView subtitleSection;

  private WhatNextCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView carousel, @NonNull TextView subtitleSection) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.subtitleSection = subtitleSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatNextCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container-specific layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatNextCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attaching is off, so the inflater can build layout params for
    // the root from it. With attachToParent true, parent must not be null, or addView cannot be
    // called.
    View root = inflater.inflate(R.layout.what_next_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatNextCarouselBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView carousel = ViewBindings.findChildViewById(rootView, R.id.carousel);
      if (carousel == null) {
        id = R.id.carousel;
        break missingId;
      }

      TextView subtitleSection = ViewBindings.findChildViewById(rootView, R.id.subtitle_section);
      if (subtitleSection == null) {
        id = R.id.subtitle_section;
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the cast still requires the root to be a
      // LinearLayout.
      return new WhatNextCarouselBinding((LinearLayout) rootView, carousel, subtitleSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
