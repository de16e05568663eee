/*
 * Fills the seven text inputs of a scroll-view dialog from one ServiceRequest, using dirty bits to
 * decide when to redraw. The constructor collects eleven views with mapBindings, hands them to the
 * parent binding, clears the tags on the bound ones and calls invalidateAll so that the first pass
 * writes every field. setServiceRequest stores the request, sets bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the
 * lock, reads the request's fields and pushes them through HATextInputBindingAdaptersKt.setText.
 * The two pickers and the button are only looked up by id and are never written.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrino.consumer.R;

public class DialogProjectDetailsRedesignConfigBindingImpl extends DialogProjectDetailsRedesignConfigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are exposed but not bound to their slot in the bindings
        // array; slots 8, 9 and 10 are the two pickers and the button handed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startDate_picker, 8);
        sViewsWithIds.put(R.id.startTime_picker, 9);
        sViewsWithIds.put(R.id.show_project_details_btn, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogProjectDetailsRedesignConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the bindings array as slots 0 to 10, with slot 0 holding the root
        // ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogProjectDetailsRedesignConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norrino.consumer.utility.view.HATextInput) bindings[5]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.DatePicker) bindings[8]
            , (android.widget.TimePicker) bindings[9]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[6]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[4]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[3]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[7]
            );
        this.cityEt.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceoidEt.setTag(null);
        this.stateEt.setTag(null);
        this.streetAddrEt.setTag(null);
        this.taskNameEt.setTag(null);
        this.taskoidEt.setTag(null);
        this.zipcodeEt.setTag(null);
        setRootTag(root);
        // Without this call nothing is written until setServiceRequest runs; with it, the first
        // executeBindings pass writes all seven inputs, giving null text and "0" ids while no
        // request is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is replaced; this does no harm because
        // executeBindings tests both bits with the mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 11 belongs to this layout; any other id leaves the binding untouched
        // and returns false, so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        // 11: serviceRequest
        if (11 == variableId) {
            setServiceRequest((com.norrino.consumer.entity.ServiceRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceRequest(@Nullable com.norrino.consumer.entity.ServiceRequest ServiceRequest) {
        // Stored before the bit is raised, so the rebind that follows reads the new object;
        // setting the same request again, or null, still triggers a full rewrite.
        this.mServiceRequest = ServiceRequest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits made inside a ServiceRequest are not seen;
        // call setServiceRequest again to refresh the inputs.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setServiceRequest that lands
        // mid-pass raises a bit again and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrino.consumer.entity.ServiceRequest serviceRequest = mServiceRequest;
        java.lang.String serviceRequestConZip = null;
        java.lang.String serviceRequestTaskDescription = null;
        java.lang.String stringValueOfServiceRequestServiceOId = null;
        java.lang.String serviceRequestConAddr1 = null;
        java.lang.String serviceRequestConState = null;
        java.lang.String serviceRequestConCity = null;
        // The ids default to 0, so with a null request the id inputs show "0" while the text
        // inputs get null.
        long serviceRequestServiceOId = 0;
        long serviceRequestTaskOId = 0;
        java.lang.String stringValueOfServiceRequestTaskOId = null;

        // Mask 0x3 covers both bits: 0x1 from setServiceRequest gives 0x1 & 0x3 = 1, and 0x2 from
        // invalidateAll gives 2, so either path reads and writes every field.
        if ((dirtyFlags & 0x3L) != 0) {



                if (serviceRequest != null) {
                    // read serviceRequest.conZip
                    serviceRequestConZip = serviceRequest.getConZip();
                    // read serviceRequest.serviceOId
                    serviceRequestServiceOId = serviceRequest.getServiceOId();
                    // read serviceRequest.taskDescription
                    serviceRequestTaskDescription = serviceRequest.getTaskDescription();
                    // read serviceRequest.taskOId
                    serviceRequestTaskOId = serviceRequest.getTaskOId();
                    // read serviceRequest.conAddr1
                    serviceRequestConAddr1 = serviceRequest.getConAddr1();
                    // read serviceRequest.conState
                    serviceRequestConState = serviceRequest.getConState();
                    // read serviceRequest.conCity
                    serviceRequestConCity = serviceRequest.getConCity();
                }


                // read String.valueOf(serviceRequest.serviceOId)
                stringValueOfServiceRequestServiceOId = java.lang.String.valueOf(serviceRequestServiceOId);
                // read String.valueOf(serviceRequest.taskOId)
                stringValueOfServiceRequestTaskOId = java.lang.String.valueOf(serviceRequestTaskOId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.cityEt, serviceRequestConCity);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.serviceoidEt, stringValueOfServiceRequestServiceOId);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.stateEt, serviceRequestConState);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.streetAddrEt, serviceRequestConAddr1);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.taskNameEt, serviceRequestTaskDescription);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.taskoidEt, stringValueOfServiceRequestTaskOId);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.zipcodeEt, serviceRequestConZip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceRequest
        flag 1 (0x2L): null
    flag mapping end*/
}
