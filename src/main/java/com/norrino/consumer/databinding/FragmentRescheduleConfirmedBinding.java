/*
 * Turns the reschedule-confirmed layout into a holder of typed view references: inflate builds the
 * view tree and passes its root to bind, which finds four required children by id, casts the root
 * to ConstraintLayout and stores them in final fields. If any child is missing, no binding is
 * returned; bind throws a NullPointerException naming the first id it could not find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentRescheduleConfirmedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView time;

  private FragmentRescheduleConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView headline, @NonNull ImageView icon,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.close = close;
    this.headline = headline;
    this.icon = icon;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRescheduleConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescheduleConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root that bind expects, not
    // the parent; parent only supplies layout params, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_reschedule_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRescheduleConfirmedBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // id sits outside the block so after a break it holds the id that failed; lookups run close,
    // headline, icon, time, so only the first absent one is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new FragmentRescheduleConfirmedBinding((ConstraintLayout) rootView, close, headline,
          icon, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
