/*
 * Gives typed access to the views of the fragment_contact_support_fake_door layout. That layout
 * has a LinearLayout root, two button views from com.belnomex.ui.components.button, and two
 * TextViews. inflate builds the layout and passes its root to bind. bind finds the four children
 * in the order cancelButton, contactSupportButton, content, title. It builds the object only if
 * all four are found, and otherwise throws a NullPointerException naming the first one that is
 * missing.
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

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.norrino.consumer.R;

public final class FragmentContactSupportFakeDoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryNeutralButton cancelButton;

  @NonNull
  public final PrimaryButton contactSupportButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private FragmentContactSupportFakeDoorBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryNeutralButton cancelButton,
      @NonNull PrimaryButton contactSupportButton, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contactSupportButton = contactSupportButton;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSupportFakeDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactSupportFakeDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. Attaching happens afterwards, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_support_fake_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactSupportFakeDoorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // These ids are read exactly as written in R.id, with camelCase names, and each is stored in
    // id before its lookup so the throw below can name it.
    missingId: {
      id = R.id.cancelButton;
      // If the layout declares cancelButton as a class other than SecondaryNeutralButton, this
      // assignment throws ClassCastException rather than the NullPointerException below.
      SecondaryNeutralButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contactSupportButton;
      PrimaryButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast requires a LinearLayout root.
      return new FragmentContactSupportFakeDoorBinding((LinearLayout) rootView, cancelButton,
          contactSupportButton, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first view missing in lookup order. For example, it names content when
    // both buttons exist but content does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
