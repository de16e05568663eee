/*
 * Binds the ha_custom_alert_layout layout: a LinearLayout root with AppCompatTextView header and
 * body views and two AppCompatButtons for the negative and positive choices. inflate creates the
 * layout and hands the root to bind. bind checks alert_body_text, alert_header, alert_negative and
 * alert_positive in that order and fails with a NullPointerException naming the first missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HaCustomAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alertBodyText;

  @NonNull
  public final AppCompatTextView alertHeader;

  @NonNull
  public final AppCompatButton alertNegative;

  @NonNull
  public final AppCompatButton alertPositive;

  /**
   * Private so every instance passes through bind's checks; the four views are stored as given and
   * never reassigned.
   */
  private HaCustomAlertLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alertBodyText, @NonNull AppCompatTextView alertHeader,
      @NonNull AppCompatButton alertNegative, @NonNull AppCompatButton alertPositive) {
    this.rootView = rootView;
    this.alertBodyText = alertBodyText;
    this.alertHeader = alertHeader;
    this.alertNegative = alertNegative;
    this.alertPositive = alertPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaCustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaCustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards only when requested;
    // passing true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.ha_custom_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaCustomAlertLayoutBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order matters for diagnosis: if alert_header and alert_positive are both absent, the
    // message reports alert_header.
    missingId: {
      id = R.id.alert_body_text;
      AppCompatTextView alertBodyText = ViewBindings.findChildViewById(rootView, id);
      if (alertBodyText == null) {
        break missingId;
      }

      id = R.id.alert_header;
      AppCompatTextView alertHeader = ViewBindings.findChildViewById(rootView, id);
      if (alertHeader == null) {
        break missingId;
      }

      id = R.id.alert_negative;
      AppCompatButton alertNegative = ViewBindings.findChildViewById(rootView, id);
      if (alertNegative == null) {
        break missingId;
      }

      id = R.id.alert_positive;
      AppCompatButton alertPositive = ViewBindings.findChildViewById(rootView, id);
      if (alertPositive == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // after all four children are found.
      return new HaCustomAlertLayoutBinding((LinearLayout) rootView, alertBodyText, alertHeader,
          alertNegative, alertPositive);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
