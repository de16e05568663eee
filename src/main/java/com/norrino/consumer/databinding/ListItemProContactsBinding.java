/*
 * Binds the list_item_pro_contacts layout. inflate builds the row from that layout, and bind
 * collects its card, conversation icon and two name labels under a LinearLayout root, throwing if
 * any of them is absent. The result gives a row holder direct field access to these four views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ListItemProContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView goToConversationIcon;

  @NonNull
  public final TextView proContactsName;

  @NonNull
  public final TextView prosContactsTaskName;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private ListItemProContactsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView goToConversationIcon, @NonNull TextView proContactsName,
      @NonNull TextView prosContactsTaskName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.goToConversationIcon = goToConversationIcon;
    this.proContactsName = proContactsName;
    this.prosContactsTaskName = prosContactsTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's top view instead of the parent, which bind
    // requires; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_pro_contacts, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.go_to_conversation_icon;
      ImageView goToConversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (goToConversationIcon == null) {
        break missingId;
      }

      id = R.id.pro_contacts_name;
      TextView proContactsName = ViewBindings.findChildViewById(rootView, id);
      if (proContactsName == null) {
        break missingId;
      }

      id = R.id.pros_contacts_task_name;
      TextView prosContactsTaskName = ViewBindings.findChildViewById(rootView, id);
      if (prosContactsTaskName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ListItemProContactsBinding((LinearLayout) rootView, cardView, goToConversationIcon,
          proContactsName, prosContactsTaskName);
    }
    // id holds whichever lookup failed; for example, an absent card_view is reported by the first
    // check, before the icon is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
