package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

/**
 * The layout root is itself the only bound view, so both fields hold the same ConstraintLayout.
 */
public final class MaterialAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout materialAlertDialogRoot;

  private MaterialAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout materialAlertDialogRoot) {
    this.rootView = rootView;
    this.materialAlertDialogRoot = materialAlertDialogRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialAlertDialogBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, because the root's own id would never match one. A root of another
    // type throws ClassCastException.
    ConstraintLayout materialAlertDialogRoot = (ConstraintLayout) rootView;

    return new MaterialAlertDialogBinding((ConstraintLayout) rootView, materialAlertDialogRoot);
  }

}
