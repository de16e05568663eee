/*
 * Ties what_next_card to a holder with a CardView root and five children: two ImageViews, two
 * TextViews and a plain View for cardIndicator. inflate builds the tree and delegates to bind.
 * bind resolves the five ids in turn and throws on the first absent one. Otherwise it casts the
 * root and wraps everything.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class WhatNextCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardChevron;

  @NonNull
  public final TextView cardDesc;

  @NonNull
  public final ImageView cardImg;

  /**
   * Typed only as View, so a widget of any class with id card_indicator satisfies the lookup.
   */
  @NonNull
  public final View cardIndicator;

  @NonNull
  public final TextView cardTitle;

  private WhatNextCardBinding(@NonNull CardView rootView, @NonNull ImageView cardChevron,
      @NonNull TextView cardDesc, @NonNull ImageView cardImg, @NonNull View cardIndicator,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardChevron = cardChevron;
    this.cardDesc = cardDesc;
    this.cardImg = cardImg;
    this.cardIndicator = cardIndicator;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatNextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatNextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.what_next_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatNextCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups use the snake-case ids (card_chevron) while fields use camel case (cardChevron);
      // search the layout for the snake-case form.
      ImageView cardChevron = ViewBindings.findChildViewById(rootView, R.id.card_chevron);
      if (cardChevron == null) {
        id = R.id.card_chevron;
        break missingId;
      }

      TextView cardDesc = ViewBindings.findChildViewById(rootView, R.id.card_desc);
      if (cardDesc == null) {
        id = R.id.card_desc;
        break missingId;
      }

      ImageView cardImg = ViewBindings.findChildViewById(rootView, R.id.card_img);
      if (cardImg == null) {
        id = R.id.card_img;
        break missingId;
      }

      // cardIndicator is checked before cardTitle. A layout lacking both fails with a message
      // ending in ":id/card_indicator".
      View cardIndicator = ViewBindings.findChildViewById(rootView, R.id.card_indicator);
      if (cardIndicator == null) {
        id = R.id.card_indicator;
        break missingId;
      }

      TextView cardTitle = ViewBindings.findChildViewById(rootView, R.id.card_title);
      if (cardTitle == null) {
        id = R.id.card_title;
        break missingId;
      }

      // The root must be a CardView. A different root type throws ClassCastException, but only
      // after all five children were found.
      return new WhatNextCardBinding((CardView) rootView, cardChevron, cardDesc, cardImg,
          cardIndicator, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
