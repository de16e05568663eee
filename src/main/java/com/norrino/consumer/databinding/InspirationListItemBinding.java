/*
 * Typed view holder for a card list item showing an image, a title, a subtitle and a price button,
 * with a Guideline among its children. The inflate overloads create the card from its layout and
 * feed it to bind. bind resolves five required children in field order and returns the holder, or
 * throws a NullPointerException naming the first one absent. A root that is not a CardView fails
 * with ClassCastException at construction.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class InspirationListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final ImageView inspirationImage;

  @NonNull
  public final AppCompatButton seeMyPriceButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private InspirationListItemBinding(@NonNull CardView rootView, @NonNull Guideline imageGuideline,
      @NonNull ImageView inspirationImage, @NonNull AppCompatButton seeMyPriceButton,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageGuideline = imageGuideline;
    this.inspirationImage = inspirationImage;
    this.seeMyPriceButton = seeMyPriceButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InspirationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspirationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout parameters. Attachment,
    // when asked for, happens through addView.
    View root = inflater.inflate(R.layout.inspiration_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Even the Guideline must be present as a child. If the layout lacks it, bind throws before
      // checking the other views.
      id = R.id.image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.inspiration_image;
      ImageView inspirationImage = ViewBindings.findChildViewById(rootView, id);
      if (inspirationImage == null) {
        break missingId;
      }

      id = R.id.see_my_price_button;
      AppCompatButton seeMyPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMyPriceButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is the last step, after all five lookups succeed.
      return new InspirationListItemBinding((CardView) rootView, imageGuideline, inspirationImage,
          seeMyPriceButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
