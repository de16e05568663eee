/*
 * Binds the five required children of a LinearLayout-rooted row that shows a name label, a rating
 * component, rating text, an info container and a button. Both inflate overloads pass the new view
 * to bind. Bind checks the children by id in this order: button, info container, rating text, name
 * label, rating component. It then builds the holder. The root itself is not looked up, only cast.
 * The first missing child stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;

public final class ItemCombineResultsProsDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button crButton;

  @NonNull
  public final LinearLayout crProsInfo;

  @NonNull
  public final TextView crRatingText;

  @NonNull
  public final TextView proNameLabel;

  /**
   * The lookup is typed, so if this id belongs to a view of another class, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ProRatingComponent proRating;

  private ItemCombineResultsProsDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull Button crButton, @NonNull LinearLayout crProsInfo, @NonNull TextView crRatingText,
      @NonNull TextView proNameLabel, @NonNull ProRatingComponent proRating) {
    this.rootView = rootView;
    this.crButton = crButton;
    this.crProsInfo = crProsInfo;
    this.crRatingText = crRatingText;
    this.proNameLabel = proNameLabel;
    this.proRating = proRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombineResultsProsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is needed only when attachToParent is true, because addView is called on it;
   * otherwise it may be null and only shapes the layout parameters.
   */
  @NonNull
  public static ItemCombineResultsProsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_combine_results_pros_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombineResultsProsDisplayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. For example, if
    // cr_rating_text is absent, the button and info container have already been found and are
    // discarded, and the message names cr_rating_text.
    missingId: {
      id = R.id.cr_button;
      Button crButton = ViewBindings.findChildViewById(rootView, id);
      if (crButton == null) {
        break missingId;
      }

      id = R.id.cr_pros_info;
      LinearLayout crProsInfo = ViewBindings.findChildViewById(rootView, id);
      if (crProsInfo == null) {
        break missingId;
      }

      id = R.id.cr_rating_text;
      TextView crRatingText = ViewBindings.findChildViewById(rootView, id);
      if (crRatingText == null) {
        break missingId;
      }

      id = R.id.proNameLabel;
      TextView proNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (proNameLabel == null) {
        break missingId;
      }

      id = R.id.proRating;
      ProRatingComponent proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a LinearLayout.
      return new ItemCombineResultsProsDisplayBinding((LinearLayout) rootView, crButton, crProsInfo,
          crRatingText, proNameLabel, proRating);
    }
    // getResourceName returns the package:type/entry form, so the message identifies the exact id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
