/*
 * Concrete binding for the message thread layout that keeps the included send-message inputs in
 * step with it. Changes are stored as bits in mDirtyFlags under the object lock, and requestRebind
 * schedules executeBindings. That pass takes and clears the bits, hands the view model down to the
 * include when it or a full invalidation is flagged, and then runs the include's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the include, so
 * the pair behaves as one binding.
 */
package com.obridex.androidmessaging.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obridex.androidmessaging.BR;
import com.obridex.androidmessaging.R;

/**
 * Passes the viewModel variable on to the included send-message inputs (bind:viewModel) and runs
 * their bindings with its own.
 */
public class FragmentMessageThreadBindingImpl extends FragmentMessageThreadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds the include of v2_send_message_inputs in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"v2_send_message_inputs"},
            new int[] {1},
            new int[] {com.obridex.androidmessaging.R.layout.v2_send_message_inputs});
        sViewsWithIds = new android.util.SparseIntArray();
        // The message list is the only other view given a slot, so three slots in all: root 0,
        // include 1, list 2.
        sViewsWithIds.put(R.id.messages_recycler_view, 2);
    }

    public FragmentMessageThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of slots that mapBindings fills, matching the indexes used in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMessageThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means the included binding is watched as local field 0, which
        // onFieldChange routes to onChangeSendMessageInputs.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.obridex.androidmessaging.databinding.V2SendMessageInputsBinding) bindings[1]
            );
        // Clears the tag the layout set on the root so that tag does not stay on the view after
        // mapping.
        this.messageThreadRoot.setTag(null);
        // Registers the include as a contained binding, which is how its changes come back here as
        // local field 0.
        setContainedBinding(this.sendMessageInputs);
        setRootTag(root);
        // Runs last, after every view field is set, so the first pass finds everything it touches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the field's all-ones start value with the
                // invalidate-all bit alone.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so a full rebind refreshes both layouts.
        sendMessageInputs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the include has dirty bits.
        if (sendMessageInputs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is handled; returning false for any other id tells the caller the
        // variable is not declared in this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: setting a model turns on 0x2, and since 0x2 & 0x6 is non-zero the next pass
            // gives the include the new model.
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding's viewModel property hear of the change before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner so its bindings follow the same lifecycle as
        // this one.
        sendMessageInputs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSendMessageInputs((com.obridex.androidmessaging.databinding.V2SendMessageInputsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSendMessageInputs(com.obridex.androidmessaging.databinding.V2SendMessageInputsBinding SendMessageInputs, int fieldId) {
        // Only a change of all the include's fields sets 0x1; that bit is not in the 0x6 mask, so
        // it does not resend the model, while the include's own bindings still run at the end of
        // the pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during the pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.sendMessageInputs.setViewModel(viewModel);
        }
        // Runs the include's pending bindings after it has the model, so it binds against the
        // current value.
        executeBindingsOn(sendMessageInputs);
    }
    // Local field ids: 0 sendMessageInputs. Flags 0x1L: sendMessageInputs; 0x2L: viewModel;
    // 0x4L: null (invalidateAll)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
