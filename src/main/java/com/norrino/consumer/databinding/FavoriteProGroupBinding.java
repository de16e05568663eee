/*
 * Wraps the favorite_pro_group layout, a LinearLayout root holding a category icon, a toggle
 * image, a header text and an indicator image. The inflate overloads create the views and delegate
 * to bind, which resolves each child by id and builds the binding. A binding exists only when
 * every child was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FavoriteProGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView expandableToggle;

  @NonNull
  public final TextView lblListHeader;

  @NonNull
  public final ImageView newMessageIndicator;

  /**
   * Refers to the same LinearLayout as rootView, since bind fills it by casting the root rather
   * than by a lookup.
   */
  @NonNull
  public final LinearLayout parentFavePro;

  private FavoriteProGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull ImageView expandableToggle,
      @NonNull TextView lblListHeader, @NonNull ImageView newMessageIndicator,
      @NonNull LinearLayout parentFavePro) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.expandableToggle = expandableToggle;
    this.lblListHeader = lblListHeader;
    this.newMessageIndicator = newMessageIndicator;
    this.parentFavePro = parentFavePro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteProGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteProGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root itself, which is what bind needs. Parent,
    // if given, still shapes the layout parameters.
    View root = inflater.inflate(R.layout.favorite_pro_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteProGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, break exits with id still set to that child's id, and the lines
    // after the block turn it into the exception message. Lookups follow field order, so if both
    // the icon and the toggle are missing, the message names category_icon.
    missingId: {
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.expandable_toggle;
      ImageView expandableToggle = ViewBindings.findChildViewById(rootView, id);
      if (expandableToggle == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      id = R.id.new_message_indicator;
      ImageView newMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newMessageIndicator == null) {
        break missingId;
      }

      // The lookup helper searches below the root, so the root's own view is taken by casting. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout parentFavePro = (LinearLayout) rootView;

      return new FavoriteProGroupBinding((LinearLayout) rootView, categoryIcon, expandableToggle,
          lblListHeader, newMessageIndicator, parentFavePro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
