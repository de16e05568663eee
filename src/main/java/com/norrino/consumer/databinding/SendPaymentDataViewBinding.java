/*
 * Binds the send_payment_data_view layout, a NestedScrollView containing an info button image, a
 * RecyclerView list and a title, to typed fields. The inflate overloads inflate the view,
 * optionally attach it, and pass it to bind. bind finds the three children by ID in order and
 * throws on the first missing one, so a returned binding never holds null views.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class SendPaymentDataViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView proInfoButton;

  @NonNull
  public final RecyclerView proList;

  @NonNull
  public final TextView title;

  private SendPaymentDataViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView proInfoButton, @NonNull RecyclerView proList, @NonNull TextView title) {
    this.rootView = rootView;
    this.proInfoButton = proInfoButton;
    this.proList = proList;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPaymentDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPaymentDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only providing layout params. addView attaches it when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.send_payment_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPaymentDataViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the missing view. For
    // example, if pro_list is absent, pro_info_button was found, title is never searched and the
    // message names pro_list.
    missingId: {
      id = R.id.pro_info_button;
      ImageView proInfoButton = ViewBindings.findChildViewById(rootView, R.id.pro_info_button);
      if (proInfoButton == null) {
        break missingId;
      }

      id = R.id.pro_list;
      RecyclerView proList = ViewBindings.findChildViewById(rootView, R.id.pro_list);
      if (proList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new SendPaymentDataViewBinding((NestedScrollView) rootView, proInfoButton, proList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
