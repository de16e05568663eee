/*
 * Binds the related projects header layout, a LinearLayout root holding two text views, one of
 * which is the read-more button. inflate inflates it detached, optionally adds it to the parent,
 * and delegates to bind. bind looks up both text views by ID and throws a NullPointerException
 * naming whichever one is missing first.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class CostGuideRelatedProjectsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvReadMoreButton;

  @NonNull
  public final AppCompatTextView tvRelatedProjectsHeader;

  /**
   * Private; reached only from bind once both children have been found.
   */
  private CostGuideRelatedProjectsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvReadMoreButton,
      @NonNull AppCompatTextView tvRelatedProjectsHeader) {
    this.rootView = rootView;
    this.tvReadMoreButton = tvReadMoreButton;
    this.tvRelatedProjectsHeader = tvRelatedProjectsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostGuideRelatedProjectsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostGuideRelatedProjectsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation rather than by the inflater, so bind
    // always receives the header's own root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.cost_guide_related_projects_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostGuideRelatedProjectsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // tv_read_more_button is checked before tv_related_projects_header, so if both are missing
      // the message names the button.
      id = R.id.tv_read_more_button;
      AppCompatTextView tvReadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMoreButton == null) {
        break missingId;
      }

      id = R.id.tv_related_projects_header;
      AppCompatTextView tvRelatedProjectsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedProjectsHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CostGuideRelatedProjectsHeaderBinding((LinearLayout) rootView, tvReadMoreButton,
          tvRelatedProjectsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
