/*
 * Abstract data-binding class for the message thread layout, holding its root, the message list
 * and the binding of the included send-message inputs. Instances come from inflate or bind, which
 * both hand the layout id to the data binding library, and the library picks the concrete class.
 * The view model sits in mViewModel and is read back by getViewModel; setting it is left to the
 * subclass, which decides what must be rebound.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel;

public abstract class FragmentMessageThreadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout messageThreadRoot;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final V2SendMessageInputsBinding sendMessageInputs;

  /**
   * Written only through the subclass's setViewModel; it stays null until a model is set.
   */
  @Bindable
  protected MessageThreadViewModel mViewModel;

  protected FragmentMessageThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout messageThreadRoot, RecyclerView messagesRecyclerView,
      V2SendMessageInputsBinding sendMessageInputs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageThreadRoot = messageThreadRoot;
    this.messagesRecyclerView = messagesRecyclerView;
    this.sendMessageInputs = sendMessageInputs;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, which then passes
   * it to the include.
   */
  public abstract void setViewModel(@Nullable MessageThreadViewModel viewModel);

  @Nullable
  public MessageThreadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_message_thread and builds the binding class mapped to that
    // layout id.
    return ViewDataBinding.<FragmentMessageThreadBinding>inflateInternal(inflater, R.layout.fragment_message_thread, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageThreadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_message_thread, since the library
    // resolves the binding from that layout id.
    return (FragmentMessageThreadBinding)bind(component, view, R.layout.fragment_message_thread);
  }
}
