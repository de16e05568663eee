/*
 * Wraps the pro_header_booking_section layout, whose LinearLayout root is exposed both through
 * getRoot and as proHeaderBookingSection, along with one text view found by id. With only one
 * required child, bind checks it inline and needs no shared id variable. If tv_booking_header is
 * absent, bind throws a NullPointerException that names it.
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

public final class ProHeaderBookingSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout proHeaderBookingSection;

  @NonNull
  public final AppCompatTextView tvBookingHeader;

  private ProHeaderBookingSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout proHeaderBookingSection,
      @NonNull AppCompatTextView tvBookingHeader) {
    this.rootView = rootView;
    this.proHeaderBookingSection = proHeaderBookingSection;
    this.tvBookingHeader = tvBookingHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProHeaderBookingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProHeaderBookingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.pro_header_booking_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProHeaderBookingSectionBinding bind(@NonNull View rootView) {
    // This is the root itself, cast before the lookup, so a root that is not a LinearLayout fails
    // with ClassCastException before the child is searched.
    LinearLayout proHeaderBookingSection = (LinearLayout) rootView;

    AppCompatTextView tvBookingHeader = ViewBindings.findChildViewById(rootView, R.id.tv_booking_header);
    if (tvBookingHeader == null) {
      // Resolves the id to its full resource name for the message; Resources.getResourceName
      // throws NotFoundException if these resources do not know the id.
      String missingId = rootView.getResources().getResourceName(R.id.tv_booking_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProHeaderBookingSectionBinding((LinearLayout) rootView, proHeaderBookingSection,
        tvBookingHeader);
  }
}
