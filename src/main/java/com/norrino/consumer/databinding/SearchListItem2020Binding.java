/*
 * Binds the search_list_item_2020 layout, a LinearLayout row holding a chevron image and a text
 * view, to typed fields. The inflate overloads inflate the row, optionally attach it, and hand it
 * to bind. bind resolves both children by ID and throws if either is missing, so the fields are
 * never null on a returned instance.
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

public final class SearchListItem2020Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView listItemText;

  private SearchListItem2020Binding(@NonNull LinearLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView listItemText) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.listItemText = listItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListItem2020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItem2020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. addView attaches it when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_list_item_2020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItem2020Binding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the first missing child.
    // For example, with chevron absent, the message after the block names chevron.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, R.id.chevron);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.list_item_text;
      TextView listItemText = ViewBindings.findChildViewById(rootView, R.id.list_item_text);
      if (listItemText == null) {
        break missingId;
      }

      return new SearchListItem2020Binding((LinearLayout) rootView, chevron, listItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
