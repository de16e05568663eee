/*
 * Binds the pro company info layout, whose root is a FullProfileCompanyTabCustomView. inflate
 * builds the tree from R.layout.fragment_pro_company_info, and bind resolves its children. Plain
 * widgets are stored as found. Five container views are each passed to another binding class's
 * bind, so those fields hold nested bindings rather than views. proCompanyInfo is the root itself,
 * so it and getRoot() give back the same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.proprofile.tabs.FullProfileCompanyTabCustomView;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class FragmentProCompanyInfoBinding implements ViewBinding {
  /**
   * The same object as proCompanyInfo. getRoot() returns it typed as
   * FullProfileCompanyTabCustomView.
   */
  @NonNull
  private final FullProfileCompanyTabCustomView rootView;

  @NonNull
  public final ImageView bbbLogo;

  @NonNull
  public final TextView credentialsHeader;

  @NonNull
  public final TextView inBusinessSince;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final FullProfileCompanyTabCustomView proCompanyInfo;

  @NonNull
  public final ConstraintLayout proCompanyInfoContainer;

  @NonNull
  public final AppCompatButton proContactButton;

  /**
   * Each nested binding wraps the sub-layout found under its container ID. Inner views are reached
   * through this field, for example profileAboutContainer's own fields.
   */
  @NonNull
  public final MiniProfileAboutCellBinding profileAboutContainer;

  @NonNull
  public final FullProfileContactInfoCellBinding profileContactInfo;

  @NonNull
  public final MiniProfileQuickFactsCellBinding quickFactsContainer;

  @NonNull
  public final MiniProfileCertificationCellBinding screenedContainer;

  @NonNull
  public final MiniProfileHeaderCellBinding servicesOfferedContainer;

  /**
   * Stores values that bind has already found, null-checked and wrapped; it performs no lookups
   * itself.
   */
  private FragmentProCompanyInfoBinding(@NonNull FullProfileCompanyTabCustomView rootView,
      @NonNull ImageView bbbLogo, @NonNull TextView credentialsHeader,
      @NonNull TextView inBusinessSince, @NonNull ProgressBar loadingSpinner,
      @NonNull FullProfileCompanyTabCustomView proCompanyInfo,
      @NonNull ConstraintLayout proCompanyInfoContainer, @NonNull AppCompatButton proContactButton,
      @NonNull MiniProfileAboutCellBinding profileAboutContainer,
      @NonNull FullProfileContactInfoCellBinding profileContactInfo,
      @NonNull MiniProfileQuickFactsCellBinding quickFactsContainer,
      @NonNull MiniProfileCertificationCellBinding screenedContainer,
      @NonNull MiniProfileHeaderCellBinding servicesOfferedContainer) {
    this.rootView = rootView;
    this.bbbLogo = bbbLogo;
    this.credentialsHeader = credentialsHeader;
    this.inBusinessSince = inBusinessSince;
    this.loadingSpinner = loadingSpinner;
    this.proCompanyInfo = proCompanyInfo;
    this.proCompanyInfoContainer = proCompanyInfoContainer;
    this.proContactButton = proContactButton;
    this.profileAboutContainer = profileAboutContainer;
    this.profileContactInfo = profileContactInfo;
    this.quickFactsContainer = quickFactsContainer;
    this.screenedContainer = screenedContainer;
    this.servicesOfferedContainer = servicesOfferedContainer;
  }

  @Override
  @NonNull
  public FullProfileCompanyTabCustomView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects. When
    // attachToParent is true, the root is then added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pro_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FullProfileCompanyTabCustomView. It is cast at the proCompanyInfo step,
   * after the first four lookups, and any other root type fails there with ClassCastException.
   */
  @NonNull
  public static FragmentProCompanyInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the lookup with an error.
    int id;
    // id tracks the ID currently being looked up, so after a break it names the missing view.
    missingId: {
      id = R.id.bbb_logo;
      ImageView bbbLogo = ViewBindings.findChildViewById(rootView, id);
      if (bbbLogo == null) {
        break missingId;
      }

      id = R.id.credentials_header;
      TextView credentialsHeader = ViewBindings.findChildViewById(rootView, id);
      if (credentialsHeader == null) {
        break missingId;
      }

      id = R.id.in_business_since;
      TextView inBusinessSince = ViewBindings.findChildViewById(rootView, id);
      if (inBusinessSince == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, because ViewBindings.findChildViewById searches only
      // the root's children and never matches the root itself.
      FullProfileCompanyTabCustomView proCompanyInfo = (FullProfileCompanyTabCustomView) rootView;

      id = R.id.pro_company_info_container;
      ConstraintLayout proCompanyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (proCompanyInfoContainer == null) {
        break missingId;
      }

      id = R.id.pro_contact_button;
      AppCompatButton proContactButton = ViewBindings.findChildViewById(rootView, id);
      if (proContactButton == null) {
        break missingId;
      }

      id = R.id.profile_about_container;
      // Found as a plain View and only then passed to the nested bind. A missing container is
      // therefore reported here, by its own ID, before any nested lookup runs.
      View profileAboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileAboutContainer == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not caught here and passes straight out of
      // this method.
      MiniProfileAboutCellBinding binding_profileAboutContainer = MiniProfileAboutCellBinding.bind(profileAboutContainer);

      id = R.id.profile_contact_info;
      View profileContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileContactInfo == null) {
        break missingId;
      }
      FullProfileContactInfoCellBinding binding_profileContactInfo = FullProfileContactInfoCellBinding.bind(profileContactInfo);

      id = R.id.quick_facts_container;
      View quickFactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickFactsContainer == null) {
        break missingId;
      }
      MiniProfileQuickFactsCellBinding binding_quickFactsContainer = MiniProfileQuickFactsCellBinding.bind(quickFactsContainer);

      id = R.id.screened_container;
      View screenedContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenedContainer == null) {
        break missingId;
      }
      MiniProfileCertificationCellBinding binding_screenedContainer = MiniProfileCertificationCellBinding.bind(screenedContainer);

      id = R.id.services_offered_container;
      View servicesOfferedContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesOfferedContainer == null) {
        break missingId;
      }
      MiniProfileHeaderCellBinding binding_servicesOfferedContainer = MiniProfileHeaderCellBinding.bind(servicesOfferedContainer);

      // The root is cast again here. It is the same object already held as proCompanyInfo.
      return new FragmentProCompanyInfoBinding((FullProfileCompanyTabCustomView) rootView, bbbLogo,
          credentialsHeader, inBusinessSince, loadingSpinner, proCompanyInfo,
          proCompanyInfoContainer, proContactButton, binding_profileAboutContainer,
          binding_profileContactInfo, binding_quickFactsContainer, binding_screenedContainer,
          binding_servicesOfferedContainer);
    }
    // For example, if quick_facts_container is absent, id still holds R.id.quick_facts_container
    // and the message ends with "<package>:id/quick_facts_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
