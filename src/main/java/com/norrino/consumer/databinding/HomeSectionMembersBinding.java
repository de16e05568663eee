/*
 * Binds the members section: a view-all text, two LinearLayouts for container and list, and a save
 * text, all under a LinearLayout root. bind resolves the four children in declaration order and
 * builds the binding only when each is found. Otherwise it throws with the name of the first
 * missing ID; both inflate overloads end in bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberViewAllButton;

  /**
   * membersContainer and membersList share the LinearLayout type but are separate views found by
   * different IDs.
   */
  @NonNull
  public final LinearLayout membersContainer;

  @NonNull
  public final LinearLayout membersList;

  @NonNull
  public final TextView membersSaveText;

  private HomeSectionMembersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memberViewAllButton, @NonNull LinearLayout membersContainer,
      @NonNull LinearLayout membersList, @NonNull TextView membersSaveText) {
    this.rootView = rootView;
    this.memberViewAllButton = memberViewAllButton;
    this.membersContainer = membersContainer;
    this.membersList = membersList;
    this.membersSaveText = membersSaveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent shape the root's layout params
    // without adding the root yet.
    View root = inflater.inflate(R.layout.home_section_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Order matters only for reporting: if both members_list and members_save_text are absent, id
    // stops at members_list and that is the name thrown.
    missingId: {
      id = R.id.member_view_all_button;
      TextView memberViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (memberViewAllButton == null) {
        break missingId;
      }

      id = R.id.members_container;
      LinearLayout membersContainer = ViewBindings.findChildViewById(rootView, id);
      if (membersContainer == null) {
        break missingId;
      }

      id = R.id.members_list;
      LinearLayout membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.members_save_text;
      TextView membersSaveText = ViewBindings.findChildViewById(rootView, id);
      if (membersSaveText == null) {
        break missingId;
      }

      // Every view passed here was checked non-null above, which backs the @NonNull annotations on
      // the public fields.
      return new HomeSectionMembersBinding((LinearLayout) rootView, memberViewAllButton,
          membersContainer, membersList, membersSaveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
