/*
 * Wraps a layout whose root is a Toolbar, giving typed access to that Toolbar and to one header
 * text view. Both inflate overloads create the view tree and hand it to bind. Callers can also
 * pass an existing view straight to bind, which checks the required child and either builds the
 * holder or throws.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeToolbarWithHeaderNoSubtitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHeader;

  private IncludeToolbarWithHeaderNoSubtitleBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvHeader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarWithHeaderNoSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarWithHeaderNoSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and parent only supplies layout parameters. Attaching is
    // done separately by addView, so the same bind path runs in both cases.
    View root = inflater.inflate(R.layout.include_toolbar_with_header_no_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarWithHeaderNoSubtitleBinding bind(@NonNull View rootView) {
    // The root itself serves as the toolbar field, so toolbar and getRoot return the same object.
    // A root of another type fails here with a ClassCastException before any child lookup.
    Toolbar toolbar = (Toolbar) rootView;

    int id;
    missingId: {
      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new IncludeToolbarWithHeaderNoSubtitleBinding((Toolbar) rootView, toolbar, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
