/*
 * Binds a settings layout holding two Spinners, an EditText and two TextView labels under a
 * LinearLayout root. inflate creates the layout and hands its root to bind, which finds the five
 * child views by id and builds the binding only when all are present, otherwise throwing with the
 * name of the first id it could not find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityMyProsTestSettingsBinding implements ViewBinding {
  /**
   * The only reference to the root view; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner dataSourceSpinner;

  @NonNull
  public final Spinner localScenario;

  @NonNull
  public final TextView localScenarioLabel;

  @NonNull
  public final EditText sandboxUrl;

  @NonNull
  public final TextView sandboxUrlLabel;

  private ActivityMyProsTestSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner dataSourceSpinner, @NonNull Spinner localScenario,
      @NonNull TextView localScenarioLabel, @NonNull EditText sandboxUrl,
      @NonNull TextView sandboxUrlLabel) {
    this.rootView = rootView;
    this.dataSourceSpinner = dataSourceSpinner;
    this.localScenario = localScenario;
    this.localScenarioLabel = localScenarioLabel;
    this.sandboxUrl = sandboxUrl;
    this.sandboxUrlLabel = sandboxUrlLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProsTestSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; attachToParent only controls the later addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityMyProsTestSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_pros_test_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up dataSourceSpinner, local_scenario, local_scenario_label, sandbox_url and
   * sandbox_url_label in that order. If local_scenario_label were absent, id would hold
   * R.id.local_scenario_label when the block is left, and the exception would name it.
   */
  @NonNull
  public static ActivityMyProsTestSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.dataSourceSpinner;
      Spinner dataSourceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dataSourceSpinner == null) {
        break missingId;
      }

      id = R.id.local_scenario;
      Spinner localScenario = ViewBindings.findChildViewById(rootView, id);
      if (localScenario == null) {
        break missingId;
      }

      id = R.id.local_scenario_label;
      TextView localScenarioLabel = ViewBindings.findChildViewById(rootView, id);
      if (localScenarioLabel == null) {
        break missingId;
      }

      id = R.id.sandbox_url;
      EditText sandboxUrl = ViewBindings.findChildViewById(rootView, id);
      if (sandboxUrl == null) {
        break missingId;
      }

      id = R.id.sandbox_url_label;
      TextView sandboxUrlLabel = ViewBindings.findChildViewById(rootView, id);
      if (sandboxUrlLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type fails with
      // ClassCastException even when every child is found.
      return new ActivityMyProsTestSettingsBinding((LinearLayout) rootView, dataSourceSpinner,
          localScenario, localScenarioLabel, sandboxUrl, sandboxUrlLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
