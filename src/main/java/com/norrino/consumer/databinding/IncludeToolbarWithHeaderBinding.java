/*
 * Binds the include_toolbar_with_header layout: an AppBarLayout root containing a nested toolbar
 * include and two header texts. bind finds the include's root view by id and turns it into an
 * IncludeMaterialToolbarBinding through that class's bind, then finds the two text views. The
 * first missing id ends the block and is reported by its resource name. toolbarWithHeader is the
 * root itself.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;

public final class IncludeToolbarWithHeaderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * A nested binding, not a view; it is built from the view found under R.id.main_toolbar.
   */
  @NonNull
  public final IncludeMaterialToolbarBinding mainToolbar;

  @NonNull
  public final AppBarLayout toolbarWithHeader;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvHeaderSubtitle;

  private IncludeToolbarWithHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull IncludeMaterialToolbarBinding mainToolbar,
      @NonNull AppBarLayout toolbarWithHeader, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvHeaderSubtitle) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.toolbarWithHeader = toolbarWithHeader;
    this.tvHeader = tvHeader;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarWithHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_toolbar;
      // Fetched as a plain View because here it is only checked for presence before it is handed
      // to the nested binding.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Runs before the header texts are looked up, so it sees the main_toolbar view even when a
      // header text is missing.
      IncludeMaterialToolbarBinding binding_mainToolbar = IncludeMaterialToolbarBinding.bind(mainToolbar);

      // A cast of the root; a root other than an AppBarLayout throws ClassCastException.
      AppBarLayout toolbarWithHeader = (AppBarLayout) rootView;

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_subtitle;
      // The last lookup. If only this view is absent, the message names tv_header_subtitle.
      AppCompatTextView tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubtitle == null) {
        break missingId;
      }

      return new IncludeToolbarWithHeaderBinding((AppBarLayout) rootView, binding_mainToolbar,
          toolbarWithHeader, tvHeader, tvHeaderSubtitle);
    }
    // id holds the last lookup that failed, for example
    // "com.norrino.consumer:id/tv_header_subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
