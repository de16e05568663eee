/*
 * Binds the ha_custom_network_alert_layout layout: a LinearLayout root with a header, a body
 * TextView, and negative and positive buttons. The header reuses the alert_header id, while the
 * body and the buttons use network_alert_ ids, so of the ids in HaCustomAlertLayoutBinding only
 * the header id is shared. inflate creates the view tree, and bind checks the four ids in order
 * and throws on the first absent one.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HaCustomNetworkAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alertHeader;

  @NonNull
  public final TextView networkAlertBodyText;

  @NonNull
  public final AppCompatButton networkAlertNegative;

  @NonNull
  public final AppCompatButton networkAlertPositive;

  /**
   * Private so callers must go through bind; all four views are stored unchanged.
   */
  private HaCustomNetworkAlertLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alertHeader, @NonNull TextView networkAlertBodyText,
      @NonNull AppCompatButton networkAlertNegative,
      @NonNull AppCompatButton networkAlertPositive) {
    this.rootView = rootView;
    this.alertHeader = alertHeader;
    this.networkAlertBodyText = networkAlertBodyText;
    this.networkAlertNegative = networkAlertNegative;
    this.networkAlertPositive = networkAlertPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaCustomNetworkAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaCustomNetworkAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when requested; parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ha_custom_network_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaCustomNetworkAlertLayoutBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be reported by name.
    int id;
    // If network_alert_body_text and network_alert_positive are both missing, the exception names
    // network_alert_body_text because it is checked first.
    missingId: {
      id = R.id.alert_header;
      AppCompatTextView alertHeader = ViewBindings.findChildViewById(rootView, id);
      if (alertHeader == null) {
        break missingId;
      }

      id = R.id.network_alert_body_text;
      TextView networkAlertBodyText = ViewBindings.findChildViewById(rootView, id);
      if (networkAlertBodyText == null) {
        break missingId;
      }

      id = R.id.network_alert_negative;
      AppCompatButton networkAlertNegative = ViewBindings.findChildViewById(rootView, id);
      if (networkAlertNegative == null) {
        break missingId;
      }

      id = R.id.network_alert_positive;
      AppCompatButton networkAlertPositive = ViewBindings.findChildViewById(rootView, id);
      if (networkAlertPositive == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type raises ClassCastException here.
      return new HaCustomNetworkAlertLayoutBinding((LinearLayout) rootView, alertHeader,
          networkAlertBodyText, networkAlertNegative, networkAlertPositive);
    }
    // Turns the failing numeric id into its resource name so the message points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
