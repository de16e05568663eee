/*
 * Binds a button row laid out in item_handy_manage_booking_button: an icon, a label, a chevron, a
 * checkable container and a plain view with the container_spoof id, all under a ConstraintLayout
 * root. Bind resolves the five children in the order chevron, container, container_spoof, icon,
 * label, and then builds the holder. The first missing one stops binding with a
 * NullPointerException naming its id. Unlike the cancellation-reason row, the checkable part here
 * is a child, so the root stays a plain ConstraintLayout.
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
import com.norrino.consumer.utility.CheckableConstraintLayout;

public final class ItemHandyManageBookingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView manageBookingItemChevron;

  /**
   * This is a typed lookup: if this id belongs to a view of another class, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CheckableConstraintLayout manageBookingItemContainer;

  /**
   * Declared only as View, so a widget of any type with this id passes the lookup and no class
   * check takes place.
   */
  @NonNull
  public final View manageBookingItemContainerSpoof;

  @NonNull
  public final ImageView manageBookingItemIv;

  @NonNull
  public final TextView manageBookingItemTv;

  /**
   * The constructor is private, so every instance comes from bind, with all five children present.
   */
  private ItemHandyManageBookingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView manageBookingItemChevron,
      @NonNull CheckableConstraintLayout manageBookingItemContainer,
      @NonNull View manageBookingItemContainerSpoof, @NonNull ImageView manageBookingItemIv,
      @NonNull TextView manageBookingItemTv) {
    this.rootView = rootView;
    this.manageBookingItemChevron = manageBookingItemChevron;
    this.manageBookingItemContainer = manageBookingItemContainer;
    this.manageBookingItemContainerSpoof = manageBookingItemContainerSpoof;
    this.manageBookingItemIv = manageBookingItemIv;
    this.manageBookingItemTv = manageBookingItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandyManageBookingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated without attaching it, then added to parent when asked; parent must be
   * non-null in that case.
   */
  @NonNull
  public static ItemHandyManageBookingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handy_manage_booking_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandyManageBookingButtonBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup. For example, if manage_booking_item_iv is missing, the
    // chevron and both container views have already been found, and the message names
    // manage_booking_item_iv.
    missingId: {
      id = R.id.manage_booking_item_chevron;
      ImageView manageBookingItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingItemChevron == null) {
        break missingId;
      }

      id = R.id.manage_booking_item_container;
      CheckableConstraintLayout manageBookingItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingItemContainer == null) {
        break missingId;
      }

      id = R.id.manage_booking_item_container_spoof;
      // Only a null result stops binding here, since any View type is accepted.
      View manageBookingItemContainerSpoof = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingItemContainerSpoof == null) {
        break missingId;
      }

      id = R.id.manage_booking_item_iv;
      ImageView manageBookingItemIv = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingItemIv == null) {
        break missingId;
      }

      id = R.id.manage_booking_item_tv;
      TextView manageBookingItemTv = ViewBindings.findChildViewById(rootView, id);
      if (manageBookingItemTv == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a ConstraintLayout.
      return new ItemHandyManageBookingButtonBinding((ConstraintLayout) rootView,
          manageBookingItemChevron, manageBookingItemContainer, manageBookingItemContainerSpoof,
          manageBookingItemIv, manageBookingItemTv);
    }
    // Reports the failed id by its resource name rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
