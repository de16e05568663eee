/*
 * Binds the children of a ConstraintLayout-rooted layout: a search EditText, a close image, two
 * header texts, toolbar and search bar layouts, two view stubs and an included loading layout. The
 * inflate methods build the view and pass it to bind. Bind looks up the nine children by id in
 * declaration order and stops at the first absent one with a NullPointerException naming it;
 * otherwise it stores all of them in a new instance.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentSendPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  /**
   * ViewStub fields hold the stubs themselves. Once a stub is inflated it is removed from the view
   * hierarchy, so this reference does not point at the inflated content.
   */
  @NonNull
  public final ViewStub dataProsView;

  /**
   * Unlike the other fields, this is a nested binding built over the included loading view rather
   * than the view itself.
   */
  @NonNull
  public final SendPaymentLoadingViewBinding loadingProsView;

  @NonNull
  public final ViewStub noProsView;

  @NonNull
  public final EditText proSearch;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final TextView toSearchBarHeader;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  private FragmentSendPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull ViewStub dataProsView,
      @NonNull SendPaymentLoadingViewBinding loadingProsView, @NonNull ViewStub noProsView,
      @NonNull EditText proSearch, @NonNull ConstraintLayout searchBar,
      @NonNull TextView toSearchBarHeader, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.dataProsView = dataProsView;
    this.loadingProsView = loadingProsView;
    this.noProsView = noProsView;
    this.proSearch = proSearch;
    this.searchBar = searchBar;
    this.toSearchBarHeader = toSearchBarHeader;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. When attachToParent is true, the root is added
    // below before binding, so the returned binding is the same whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_send_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.data_pros_view;
      ViewStub dataProsView = ViewBindings.findChildViewById(rootView, id);
      if (dataProsView == null) {
        break missingId;
      }

      id = R.id.loading_pros_view;
      View loadingProsView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProsView == null) {
        break missingId;
      }
      // The included loading view is handed to that class's own bind, so any checks it makes run
      // before the remaining ids here are looked up.
      SendPaymentLoadingViewBinding binding_loadingProsView = SendPaymentLoadingViewBinding.bind(loadingProsView);

      id = R.id.no_pros_view;
      ViewStub noProsView = ViewBindings.findChildViewById(rootView, id);
      if (noProsView == null) {
        break missingId;
      }

      id = R.id.pro_search;
      EditText proSearch = ViewBindings.findChildViewById(rootView, id);
      if (proSearch == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.to_search_bar_header;
      TextView toSearchBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toSearchBarHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException, and only after all nine lookups have succeeded.
      return new FragmentSendPaymentBinding((ConstraintLayout) rootView, closeAction, dataProsView,
          binding_loadingProsView, noProsView, proSearch, searchBar, toSearchBarHeader, toolbar,
          tvHeader);
    }
    // Example: if the layout lacks pro_search, the first four lookups succeed, id is left as
    // R.id.pro_search, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
