/*
 * Binds a card item rooted in a CardView with an image, a service name, a rating bar, rating and
 * review texts, and a member-from text. bind checks the six IDs in a fixed order and stops at the
 * first absent one, throwing with its resource name. Only when all six are found does it build the
 * binding. The two inflate overloads differ only in whether a parent is given and whether the root
 * is then added to it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionMembersLikeAngiKeyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivServiceImage;

  @NonNull
  public final TextView memberFromText;

  /**
   * A RatingBar, distinct from the tvRating TextView; both are bound, but nothing here sets their
   * values.
   */
  @NonNull
  public final RatingBar rbServiceRating;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvServiceName;

  private HomeSectionMembersLikeAngiKeyItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivServiceImage, @NonNull TextView memberFromText,
      @NonNull RatingBar rbServiceRating, @NonNull TextView tvRating, @NonNull TextView tvReviews,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.ivServiceImage = ivServiceImage;
    this.memberFromText = memberFromText;
    this.rbServiceRating = rbServiceRating;
    this.tvRating = tvRating;
    this.tvReviews = tvReviews;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionMembersLikeAngiKeyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the card root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionMembersLikeAngiKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_section_members_like_angi_key_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionMembersLikeAngiKeyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Example: a layout that defines everything except tv_reviews passes four checks and fails the
    // fifth, and the thrown message names tv_reviews.
    missingId: {
      id = R.id.iv_service_image;
      ImageView ivServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceImage == null) {
        break missingId;
      }

      id = R.id.member_from_text;
      TextView memberFromText = ViewBindings.findChildViewById(rootView, id);
      if (memberFromText == null) {
        break missingId;
      }

      id = R.id.rb_service_rating;
      RatingBar rbServiceRating = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceRating == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_reviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The cast requires a CardView root; the six children were already verified, so a wrong root
      // type is the only failure left at this point.
      return new HomeSectionMembersLikeAngiKeyItemBinding((CardView) rootView, ivServiceImage,
          memberFromText, rbServiceRating, tvRating, tvReviews, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
