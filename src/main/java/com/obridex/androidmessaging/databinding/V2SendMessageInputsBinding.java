/*
 * Abstract data-binding class for the send-message inputs layout, exposing its buttons, message
 * field, attachment list and root. It can be inflated on its own or, as in the message thread
 * layout, bound as an include whose parent passes the thread's view model down. inflate and bind
 * hand the layout id to the data binding library, which picks the concrete class; the model lives
 * in mViewModel and is read back by getViewModel.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel;

public abstract class V2SendMessageInputsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final RecyclerView mediaAttachments;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final LinearLayout sendMessageInputsRoot;

  /**
   * Set only by the subclass's setViewModel; it stays null until a parent binding or caller sets a
   * model.
   */
  @Bindable
  protected MessageThreadViewModel mViewModel;

  /**
   * Views arrive already found by the subclass; the constructor only keeps them, and the local
   * field count goes to the library's base class.
   */
  protected V2SendMessageInputsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton attachButton, ImageButton cameraButton, RecyclerView mediaAttachments, EditText messageInput, ImageButton sendButton,
      LinearLayout sendMessageInputsRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachButton = attachButton;
    this.cameraButton = cameraButton;
    this.mediaAttachments = mediaAttachments;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.sendMessageInputsRoot = sendMessageInputsRoot;
  }

  /**
   * The message thread binding calls this during its binding pass to share its model with this
   * layout.
   */
  public abstract void setViewModel(@Nullable MessageThreadViewModel viewModel);

  @Nullable
  public MessageThreadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static V2SendMessageInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil has registered, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2SendMessageInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates v2_send_message_inputs and creates the binding class mapped to that
    // layout id.
    return ViewDataBinding.<V2SendMessageInputsBinding>inflateInternal(inflater, R.layout.v2_send_message_inputs, root, attachToRoot, component);
  }

  @NonNull
  public static V2SendMessageInputsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2SendMessageInputsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from v2_send_message_inputs, whose layout id the library uses
    // to choose the binding.
    return (V2SendMessageInputsBinding)bind(component, view, R.layout.v2_send_message_inputs);
  }
}
