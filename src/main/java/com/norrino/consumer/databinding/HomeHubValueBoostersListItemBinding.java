/*
 * Binds the home_hub_value_boosters_list_item layout, a CardView root, to two ImageViews and two
 * AppCompatTextViews. inflate creates the layout and passes its root to bind, and bind can also be
 * called on a root inflated elsewhere; in both cases the four views are found by id, or a
 * NullPointerException names the first one missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeHubValueBoostersListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final AppCompatTextView tvValueBoosterDescription;

  @NonNull
  public final AppCompatTextView tvValueBoosterName;

  /**
   * Private; bind is the only caller and passes the views only after each lookup has succeeded.
   */
  private HomeHubValueBoostersListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgValue,
      @NonNull AppCompatTextView tvValueBoosterDescription,
      @NonNull AppCompatTextView tvValueBoosterName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgValue = imgValue;
    this.tvValueBoosterDescription = tvValueBoosterDescription;
    this.tvValueBoosterName = tvValueBoosterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHubValueBoostersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHubValueBoostersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, not parent, so bind casts the
    // right view; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.home_hub_value_boosters_list_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHubValueBoostersListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_value;
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.tv_value_booster_description;
      // The found view must be an AppCompatTextView; the assignment fails with a
      // ClassCastException if the view under this id is of another type.
      AppCompatTextView tvValueBoosterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBoosterDescription == null) {
        break missingId;
      }

      id = R.id.tv_value_booster_name;
      AppCompatTextView tvValueBoosterName = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBoosterName == null) {
        break missingId;
      }

      return new HomeHubValueBoostersListItemBinding((CardView) rootView, imgArrow, imgValue,
          tvValueBoosterDescription, tvValueBoosterName);
    }
    // If img_value is missing, id still equals R.id.img_value here and the two text lookups were
    // skipped, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
