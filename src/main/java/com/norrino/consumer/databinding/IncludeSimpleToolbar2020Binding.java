/*
 * Binds the include_simple_toolbar_2020 layout, whose root is a Toolbar holding an up-arrow image
 * and a header text. inflate builds it, and bind finds the two children by id, throwing with the
 * first missing id's resource name. The toolbar field is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeSimpleToolbar2020Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  private IncludeSimpleToolbar2020Binding(@NonNull Toolbar rootView, @NonNull ImageView ivUpArrow,
      @NonNull Toolbar toolbar, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivUpArrow = ivUpArrow;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSimpleToolbar2020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSimpleToolbar2020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_simple_toolbar_2020, parent, false);
    // With attachToParent true, a null parent makes this call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSimpleToolbar2020Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that the code after this block can name the view that
    // was not found.
    missingId: {
      id = R.id.iv_up_arrow;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      // The root, cast rather than found, so getRoot() and toolbar return one object. A root that
      // is not a Toolbar throws ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new IncludeSimpleToolbar2020Binding((Toolbar) rootView, ivUpArrow, toolbar, tvHeader);
    }
    // Reached only by a break, when id holds iv_up_arrow or tv_header, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
