/*
 * Binds a newer toolbar layout whose root is itself a Toolbar, exposing a close image, a spacer, a
 * logo, a search ConstraintLayout and a header text. bind looks up those five children by id and
 * throws, naming the first missing one. The sixth field, toolbar, is the root cast rather than
 * looked up. As a result rootView and toolbar refer to the same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeMaterialToolbarNewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView closeChannelX;

  @NonNull
  public final View spacer;

  /**
   * Same object as rootView, so reading this field and calling getRoot give the same view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final ConstraintLayout toolbarSearch;

  @NonNull
  public final TextView tvHeader;

  /**
   * bind passes the same reference for rootView and toolbar.
   */
  private IncludeMaterialToolbarNewBinding(@NonNull Toolbar rootView,
      @NonNull ImageView closeChannelX, @NonNull View spacer, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarLogo, @NonNull ConstraintLayout toolbarSearch,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.closeChannelX = closeChannelX;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
    this.toolbarSearch = toolbarSearch;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMaterialToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMaterialToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_material_toolbar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMaterialToolbarNewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.close_channel_x;
      ImageView closeChannelX = ViewBindings.findChildViewById(rootView, id);
      if (closeChannelX == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The toolbar is the root view, not a child, so it is taken by cast with no lookup and no
      // null check. A root that is not a Toolbar throws ClassCastException here, after
      // close_channel_x and spacer are checked but before the later lookups.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // Shares the id name toolbar_search with the older toolbar binding but is typed
      // ConstraintLayout here. The view with that id in this layout must be a ConstraintLayout.
      id = R.id.toolbar_search;
      ConstraintLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same reference.
      return new IncludeMaterialToolbarNewBinding((Toolbar) rootView, closeChannelX, spacer, toolbar,
          toolbarLogo, toolbarSearch, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
