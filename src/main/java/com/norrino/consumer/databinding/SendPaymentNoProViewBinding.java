/*
 * Binds the send_payment_no_pro_view layout, a ConstraintLayout with an avatar image, a
 * get-started button, a message and a title, to typed fields. The inflate overloads inflate the
 * view, optionally attach it, and hand it to bind. bind resolves the four children by ID in order
 * and throws on the first missing one, so a returned binding never holds null views.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class SendPaymentNoProViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatButton getStartedButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private SendPaymentNoProViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull AppCompatButton getStartedButton,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.getStartedButton = getStartedButton;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPaymentNoProViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPaymentNoProViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. addView attaches it when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.send_payment_no_pro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPaymentNoProViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // with message absent, avatar and get_started_button are found, title is skipped and the
    // exception names message.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      AppCompatButton getStartedButton = ViewBindings.findChildViewById(rootView, R.id.get_started_button);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, but only
      // after all four lookups succeed.
      return new SendPaymentNoProViewBinding((ConstraintLayout) rootView, avatar, getStartedButton,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
