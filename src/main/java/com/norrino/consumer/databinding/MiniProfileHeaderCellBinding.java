/*
 * Binds the mini_profile_header_cell layout: a ConstraintLayout root, a CustomRecyclerView for the
 * service list, two text views and an AppCompatTextView header. bind first takes the root as
 * headerLayout, then looks up four ids in order. It stops at the first missing one with a
 * NullPointerException naming it, so any such failure names one of service_list,
 * service_list_more, services_contact_pro or services_header.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.proprofile.view.helpers.CustomRecyclerView;

public final class MiniProfileHeaderCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Typed as CustomRecyclerView, so the view with id service_list must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView serviceList;

  @NonNull
  public final TextView serviceListMore;

  @NonNull
  public final TextView servicesContactPro;

  @NonNull
  public final AppCompatTextView servicesHeader;

  private MiniProfileHeaderCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull CustomRecyclerView serviceList,
      @NonNull TextView serviceListMore, @NonNull TextView servicesContactPro,
      @NonNull AppCompatTextView servicesHeader) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.serviceList = serviceList;
    this.serviceListMore = serviceListMore;
    this.servicesContactPro = servicesContactPro;
    this.servicesHeader = servicesHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniProfileHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniProfileHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mini_profile_header_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniProfileHeaderCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup and before id is set. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error,
      // and that path never reads id.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.service_list;
      CustomRecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.service_list_more;
      TextView serviceListMore = ViewBindings.findChildViewById(rootView, id);
      if (serviceListMore == null) {
        break missingId;
      }

      id = R.id.services_contact_pro;
      TextView servicesContactPro = ViewBindings.findChildViewById(rootView, id);
      if (servicesContactPro == null) {
        break missingId;
      }

      id = R.id.services_header;
      AppCompatTextView servicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (servicesHeader == null) {
        break missingId;
      }

      return new MiniProfileHeaderCellBinding((ConstraintLayout) rootView, headerLayout,
          serviceList, serviceListMore, servicesContactPro, servicesHeader);
    }
    // Every break in the block follows an assignment to id, so it always names the lookup that
    // just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
