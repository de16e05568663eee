/*
 * Binds the send_payment_data_row layout, a CardView row with an icon and three text views, to
 * typed fields. The inflate overloads inflate the row, optionally attach it, and hand it to bind.
 * bind resolves four children by ID in order and throws on the first missing one. The root
 * CardView is also exposed as cardView, so getRoot and cardView return the same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class SendPaymentDataRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView goToProIcon;

  @NonNull
  public final TextView proContactsName;

  @NonNull
  public final TextView proProjectSubmittedDate;

  @NonNull
  public final TextView proTaskName;

  private SendPaymentDataRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView goToProIcon, @NonNull TextView proContactsName,
      @NonNull TextView proProjectSubmittedDate, @NonNull TextView proTaskName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.goToProIcon = goToProIcon;
    this.proContactsName = proContactsName;
    this.proProjectSubmittedDate = proProjectSubmittedDate;
    this.proTaskName = proTaskName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPaymentDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPaymentDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. addView attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.send_payment_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPaymentDataRowBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup. A root that is not a CardView therefore fails with
    // ClassCastException before any missing child is reported.
    CardView cardView = (CardView) rootView;

    int id;
    // id is set ahead of each lookup, so after a break it names the first missing view. For
    // example, with pro_contacts_name absent, go_to_pro_icon is found, the later lookups are
    // skipped and the message names pro_contacts_name.
    missingId: {
      id = R.id.go_to_pro_icon;
      ImageView goToProIcon = ViewBindings.findChildViewById(rootView, R.id.go_to_pro_icon);
      if (goToProIcon == null) {
        break missingId;
      }

      id = R.id.pro_contacts_name;
      TextView proContactsName = ViewBindings.findChildViewById(rootView, R.id.pro_contacts_name);
      if (proContactsName == null) {
        break missingId;
      }

      id = R.id.pro_project_submitted_date;
      TextView proProjectSubmittedDate = ViewBindings.findChildViewById(rootView, R.id.pro_project_submitted_date);
      if (proProjectSubmittedDate == null) {
        break missingId;
      }

      id = R.id.pro_task_name;
      TextView proTaskName = ViewBindings.findChildViewById(rootView, R.id.pro_task_name);
      if (proTaskName == null) {
        break missingId;
      }

      return new SendPaymentDataRowBinding((CardView) rootView, cardView, goToProIcon,
          proContactsName, proProjectSubmittedDate, proTaskName);
    }
    // The message carries the resource name of id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
