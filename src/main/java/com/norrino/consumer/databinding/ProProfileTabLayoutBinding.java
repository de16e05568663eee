/*
 * Binds the pro_profile_tab_layout, whose AppBarLayout root carries a close button, a TabLayout
 * and a nested header bound through ItemProProfileItemV2Binding. bind finds close_btn, then the
 * pro_header_tab view, hands that view to the nested binding's bind, and then finds tabs. The
 * resulting holder exposes the nested binding rather than the raw header view. Any of these three
 * ids that is missing stops binding with a NullPointerException naming it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norrino.consumer.R;

public final class ProProfileTabLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * A nested binding rather than a view; the header's own views are reached through this object's
   * members.
   */
  @NonNull
  public final ItemProProfileItemV2Binding proHeaderTab;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppBarLayout toolbarWithHeader;

  private ProProfileTabLayoutBinding(@NonNull AppBarLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ItemProProfileItemV2Binding proHeaderTab, @NonNull TabLayout tabs,
      @NonNull AppBarLayout toolbarWithHeader) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.proHeaderTab = proHeaderTab;
    this.tabs = tabs;
    this.toolbarWithHeader = toolbarWithHeader;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProProfileTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProProfileTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_profile_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProProfileTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.pro_header_tab;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested bind call below.
      View proHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (proHeaderTab == null) {
        break missingId;
      }
      // Runs before tabs is checked, so an exception from the nested bind propagates straight out
      // of this method and does not go through the missingId path.
      ItemProProfileItemV2Binding binding_proHeaderTab = ItemProProfileItemV2Binding.bind(proHeaderTab);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root itself under a second name; a root that is not an AppBarLayout throws
      // ClassCastException here, after all three lookups have passed.
      AppBarLayout toolbarWithHeader = (AppBarLayout) rootView;

      return new ProProfileTabLayoutBinding((AppBarLayout) rootView, closeBtn,
          binding_proHeaderTab, tabs, toolbarWithHeader);
    }
    // pro_header_tab reaches this message only when the header view itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
