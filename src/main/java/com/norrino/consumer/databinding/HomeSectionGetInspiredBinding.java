/*
 * Binds the get-inspired section: a RecyclerView plus section title and subtitle texts, rooted in
 * a LinearLayout. Inflation and binding are split, so an already inflated view can go straight to
 * bind. bind checks the list, the subtitle and the title in that order and throws, naming
 * whichever ID first came back null.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionGetInspiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView getInspiredList;

  @NonNull
  public final TextView subtitleSection;

  @NonNull
  public final TextView titleSection;

  private HomeSectionGetInspiredBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView getInspiredList, @NonNull TextView subtitleSection,
      @NonNull TextView titleSection) {
    this.rootView = rootView;
    this.getInspiredList = getInspiredList;
    this.subtitleSection = subtitleSection;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, typed narrower than View.
    return rootView;
  }

  @NonNull
  public static HomeSectionGetInspiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionGetInspiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root rather than the parent,
    // which bind needs so its cast and lookups start from the section root.
    View root = inflater.inflate(R.layout.home_section_get_inspired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionGetInspiredBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, so a layout missing both the subtitle and the title
    // reports only the subtitle.
    missingId: {
      id = R.id.get_inspired_list;
      RecyclerView getInspiredList = ViewBindings.findChildViewById(rootView, id);
      if (getInspiredList == null) {
        break missingId;
      }

      id = R.id.subtitle_section;
      TextView subtitleSection = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSection == null) {
        break missingId;
      }

      id = R.id.title_section;
      TextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      return new HomeSectionGetInspiredBinding((LinearLayout) rootView, getInspiredList,
          subtitleSection, titleSection);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
