/*
 * Concrete binding for the send-message inputs layout, mapping its five id'd views to slots and
 * passing them, with the root, to the abstract base. Dirty bits in mDirtyFlags, read and written
 * under the object lock, only track whether a pass is due: invalidateAll sets one and requests a
 * rebind, and executeBindings clears them all. Once a pass has run, hasPendingBindings reports
 * false until invalidateAll is called again.
 */
package com.obridex.androidmessaging.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obridex.androidmessaging.BR;
import com.obridex.androidmessaging.R;

/**
 * The layout declares the viewModel variable and binds no expression to it, so a pass only clears
 * the dirty flags.
 */
public class V2SendMessageInputsBindingImpl extends V2SendMessageInputsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the five id'd views take slots 1 to 5, so six slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_attachments, 1);
        sViewsWithIds.put(R.id.camera_button, 2);
        sViewsWithIds.put(R.id.attach_button, 3);
        sViewsWithIds.put(R.id.message_input, 4);
        sViewsWithIds.put(R.id.send_button, 5);
    }

    public V2SendMessageInputsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six matches the slots used in the private constructor, and there are no includes to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V2SendMessageInputsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order, not slot order: attach 3,
        // camera 2, media 1, input 4, send 5, root 0; a local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag the layout set on the root so it does not stay on the view after mapping.
        this.sendMessageInputsRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the field's all-ones start value with the invalidate-all bit
                // alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, from construction or invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel so the caller learns the variable is not
        // declared here.
        if (BR.viewModel == variableId) {
            setViewModel((com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel ViewModel) {
        // Stores the model only: no bit is set and no rebind is requested, because no expression
        // in this layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock is the whole pass; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Local field ids: none. Flag 0x1L: viewModel; 0x2L: null (invalidateAll)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
