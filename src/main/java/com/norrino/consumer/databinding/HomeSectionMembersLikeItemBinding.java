/*
 * Binds a card item rooted in a CardView with an image, a member-from text, a title/description
 * LinearLayout and a title text. The inflate overloads produce the card, and bind verifies the
 * four children in order. bind returns a binding only when all four exist; otherwise it throws
 * NullPointerException with the name of the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionMembersLikeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView memberFromText;

  @NonNull
  public final LinearLayout titleDescriptionContainer;

  @NonNull
  public final TextView titleText;

  private HomeSectionMembersLikeItemBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView memberFromText, @NonNull LinearLayout titleDescriptionContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.memberFromText = memberFromText;
    this.titleDescriptionContainer = titleDescriptionContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionMembersLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionMembersLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, the explicit addView
    // that follows adds the root.
    View root = inflater.inflate(R.layout.home_section_members_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionMembersLikeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // IDs are tried as image, member_from_text, title_description_container, then title_text; the
    // last one assigned before a break is the one reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.member_from_text;
      TextView memberFromText = ViewBindings.findChildViewById(rootView, id);
      if (memberFromText == null) {
        break missingId;
      }

      id = R.id.title_description_container;
      LinearLayout titleDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null; a root that is not a CardView
      // still fails on this cast.
      return new HomeSectionMembersLikeItemBinding((CardView) rootView, image, memberFromText,
          titleDescriptionContainer, titleText);
    }
    // Example: if only title_text is missing, id holds R.id.title_text and the message ends in its
    // name, e.g. package:id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
