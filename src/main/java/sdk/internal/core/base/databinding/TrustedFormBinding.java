package sdk.internal.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.norrimex.trustedform.sdk.R;

/**
 * Binding for the layout checkable_terms, a merge layout: the consent card and the submit button
 * are added straight to the parent. Its values are the checkbox state, whether the checkbox is
 * required, whether submitting is enabled, and the consent text.
 */
public abstract class TrustedFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consentCard;

  @NonNull
  public final MaterialCheckBox consentCheckBox;

  @NonNull
  public final TextView consentTextView;

  @NonNull
  public final MaterialButton submitButton;

  @Bindable
  protected Boolean mCheckboxOn;

  @Bindable
  protected Boolean mCheckboxRequired;

  @Bindable
  protected Boolean mSubmitEnabled;

  @Bindable
  protected String mConsentText;

  protected TrustedFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consentCard, MaterialCheckBox consentCheckBox, TextView consentTextView,
      MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentCard = consentCard;
    this.consentCheckBox = consentCheckBox;
    this.consentTextView = consentTextView;
    this.submitButton = submitButton;
  }

  public abstract void setCheckboxOn(@Nullable Boolean checkboxOn);

  @Nullable
  public Boolean getCheckboxOn() {
    return mCheckboxOn;
  }

  public abstract void setCheckboxRequired(@Nullable Boolean checkboxRequired);

  @Nullable
  public Boolean getCheckboxRequired() {
    return mCheckboxRequired;
  }

  public abstract void setSubmitEnabled(@Nullable Boolean submitEnabled);

  @Nullable
  public Boolean getSubmitEnabled() {
    return mSubmitEnabled;
  }

  public abstract void setConsentText(@Nullable String consentText);

  @Nullable
  public String getConsentText() {
    return mConsentText;
  }

  @NonNull
  public static TrustedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.checkable_terms, parent, attachToParent, component)
   */
  @Deprecated
  @NonNull
  public static TrustedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TrustedFormBinding>inflateInternal(inflater, R.layout.checkable_terms, parent, attachToParent, component);
  }
}
