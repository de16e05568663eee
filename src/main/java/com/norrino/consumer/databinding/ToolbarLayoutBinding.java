/*
 * Binds the toolbar layout: an action bar, an address display with top and bottom lines and a
 * caret, a back button, a blur background, a large progress bar, a no-address panel and an
 * embedded address entry drawer. inflate builds R.layout.toolbar_layout unattached, optionally
 * adds it to a parent, then calls bind, which resolves each child by id in turn. The drawer child
 * is not stored as a raw view but handed to ToolbarAddressEntryBinding.bind. The nested form's
 * views are then reached through drawer's fields, and a failure inside it surfaces from that
 * nested bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.norrino.consumer.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextView addressBottomText;

  @NonNull
  public final ImageView addressCaret;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressTopText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RealtimeBlurView blurredBackground;

  /**
   * Binding for the nested address entry form, created from the drawer child; its getRoot and its
   * own toolbarContainer are that drawer view, not this layout's root.
   */
  @NonNull
  public final ToolbarAddressEntryBinding drawer;

  @NonNull
  public final ProgressBar hugeProgress;

  @NonNull
  public final ConstraintLayout noAddressLayout;

  /**
   * Same object as rootView; bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout toolbarContainer;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView actionButton,
      @NonNull TextView addressBottomText, @NonNull ImageView addressCaret,
      @NonNull ConstraintLayout addressLayout, @NonNull TextView addressTopText,
      @NonNull ImageView back, @NonNull RealtimeBlurView blurredBackground,
      @NonNull ToolbarAddressEntryBinding drawer, @NonNull ProgressBar hugeProgress,
      @NonNull ConstraintLayout noAddressLayout, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.addressBottomText = addressBottomText;
    this.addressCaret = addressCaret;
    this.addressLayout = addressLayout;
    this.addressTopText = addressTopText;
    this.back = back;
    this.blurredBackground = blurredBackground;
    this.drawer = drawer;
    this.hugeProgress = hugeProgress;
    this.noAddressLayout = noAddressLayout;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups follow field order; the first id with no matching view is left in id and reported,
      // for example package:id/back when back is the earliest missing one.
      id = R.id.action_bar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.address_bottom_text;
      TextView addressBottomText = ViewBindings.findChildViewById(rootView, id);
      if (addressBottomText == null) {
        break missingId;
      }

      id = R.id.address_caret;
      ImageView addressCaret = ViewBindings.findChildViewById(rootView, id);
      if (addressCaret == null) {
        break missingId;
      }

      id = R.id.address_layout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_top_text;
      TextView addressTopText = ViewBindings.findChildViewById(rootView, id);
      if (addressTopText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blurredBackground;
      RealtimeBlurView blurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackground == null) {
        break missingId;
      }

      // The drawer is first found as a plain View, so a missing drawer is reported by this method
      // under R.id.drawer.
      id = R.id.drawer;
      View drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }
      // The nested bind runs before huge_progress and no_address_layout are checked, so if the
      // drawer lacks zip_ti the exception names zip_ti from ToolbarAddressEntryBinding and this
      // method's later checks never run; the drawer must also be a ConstraintLayout or the nested
      // cast fails.
      ToolbarAddressEntryBinding binding_drawer = ToolbarAddressEntryBinding.bind(drawer);

      id = R.id.huge_progress;
      ProgressBar hugeProgress = ViewBindings.findChildViewById(rootView, id);
      if (hugeProgress == null) {
        break missingId;
      }

      id = R.id.no_address_layout;
      ConstraintLayout noAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAddressLayout == null) {
        break missingId;
      }

      // The root is used as toolbarContainer, so a root that isn't a ConstraintLayout fails here
      // with ClassCastException only after every child lookup has passed.
      ConstraintLayout toolbarContainer = (ConstraintLayout) rootView;

      return new ToolbarLayoutBinding((ConstraintLayout) rootView, actionBar, actionButton,
          addressBottomText, addressCaret, addressLayout, addressTopText, back, blurredBackground,
          binding_drawer, hugeProgress, noAddressLayout, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
