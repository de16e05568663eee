/*
 * Gives typed access to the views of the fragment_angi_benefits layout, whose root is a
 * ConstraintLayout. inflate always inflates without attaching, adds the root to the parent only
 * when asked, and then delegates to bind. bind requires eight children: a button, a divider view,
 * two guidelines, a header, a subtitle, a RecyclerView and a NestedScrollView. It finds each by id
 * and either returns the holder or throws for the first one it cannot find. The private
 * constructor keeps bind as the only way to build an instance.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentAngiBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final Guideline endGl;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView rvValueProps;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final Guideline startGl;

  @NonNull
  public final TextView subtitle;

  /**
   * Reachable only from bind, so every field is set to a view that was actually found.
   */
  private FragmentAngiBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull View bottomLineView, @NonNull Guideline endGl,
      @NonNull TextView header, @NonNull RecyclerView rvValueProps,
      @NonNull NestedScrollView scrollContent, @NonNull Guideline startGl,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLineView = bottomLineView;
    this.endGl = endGl;
    this.header = header;
    this.rvValueProps = rvValueProps;
    this.scrollContent = scrollContent;
    this.startGl = startGl;
    this.subtitle = subtitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAngiBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAngiBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is always the layout's own root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_angi_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAngiBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss, so the message names only the earliest
    // missing id and later ones are not checked.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.end_gl;
      // A Guideline is a view in the hierarchy, so it is looked up and required like the visible
      // views.
      Guideline endGl = ViewBindings.findChildViewById(rootView, id);
      if (endGl == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_value_props;
      // Only the RecyclerView itself is held here; no adapter or layout manager is set up.
      RecyclerView rvValueProps = ViewBindings.findChildViewById(rootView, id);
      if (rvValueProps == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.start_gl;
      Guideline startGl = ViewBindings.findChildViewById(rootView, id);
      if (startGl == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException instead of the missing-id exception.
      return new FragmentAngiBenefitsBinding((ConstraintLayout) rootView, backButton,
          bottomLineView, endGl, header, rvValueProps, scrollContent, startGl, subtitle);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
