/*
 * Binds the include_favorite_pros_empty layout, whose ConstraintLayout root holds an ImageView, a
 * button and a text view. IncludeFavoriteProsSignedInSectionBinding also calls bind on a nested
 * subtree. Both inflate methods end in bind, which checks the three child views in order. It
 * throws NullPointerException naming the first one missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeFavoriteProsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView ivFavoriteIcon;

  @NonNull
  public final AppCompatButton startAProjectButton;

  @NonNull
  public final AppCompatTextView textView;

  private IncludeFavoriteProsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView ivFavoriteIcon,
      @NonNull AppCompatButton startAProjectButton, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivFavoriteIcon = ivFavoriteIcon;
    this.startAProjectButton = startAProjectButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFavoriteProsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFavoriteProsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, never by the inflater. A true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.include_favorite_pros_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFavoriteProsEmptyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception, and no id is needed for it.
      ConstraintLayout emptyView = (ConstraintLayout) rootView;

      id = R.id.iv_favorite_icon;
      ImageView ivFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.startAProjectButton;
      AppCompatButton startAProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (startAProjectButton == null) {
        break missingId;
      }

      // Lookups run in the order icon, button, text. If the icon and the text are both missing,
      // only iv_favorite_icon is reported.
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IncludeFavoriteProsEmptyBinding((ConstraintLayout) rootView, emptyView,
          ivFavoriteIcon, startAProjectButton, textView);
    }
    // id is the one whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
