/*
 * Connects three LiveData integers of the AddressViewModel to the screen: the header text resource
 * id, the submit button text resource id and the terms view's visibility. The bitmask mDirtyFlags
 * records what changed. Each observer callback or setter ORs in one bit, and invalidateAll sets
 * 0x20, which forces every group. executeBindings takes the mask and clears it under the lock,
 * then recomputes and applies only the groups whose bits are set. Each group re-registers its
 * LiveData observer before reading the value, so swapping the model moves observation onto the new
 * LiveData objects. The included form binding is invalidated, rebound and given the lifecycle
 * owner along with this one.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public class FragmentAddressBindingImpl extends FragmentAddressBinding {

    /**
     * Describes one include: slot 1, the ConstraintLayout, contains project_address_form, whose
     * binding lands at index 5 of the 6 bound slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"project_address_form"},
            new int[] {5},
            new int[] {R.layout.project_address_form});
        // With no id-only views to map, mapBindings fills the slots from tagged views and the
        // include description alone.
        sViewsWithIds = null;
    }

    public FragmentAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 6-entry array indexed by slot; the
        // private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange. Slots
        // map as 0 root ScrollView, 1 ConstraintLayout, 2 header, 3 next button, 4 terms text, 5
        // included form.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[1]
            , (SpinnerButtonPrimary) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (ProjectAddressFormBinding) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (ScrollView) bindings[0]
            );
        // Clears the binding tags that mapBindings used to locate each view, once the views are
        // held in fields.
        this.addressConstraintLayout.setTag(null);
        this.addressNextButton.setTag(null);
        this.addressTermsAndConditions.setTag(null);
        // Registers the included binding as a child so it can report changes back to this binding
        // through onFieldChange.
        setContainedBinding(this.projectAddressForm);
        this.projectAddressHeader.setTag(null);
        this.projectAddressRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-refresh flag so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x20 is contained in each of the group masks
                // 0x31, 0x34 and 0x38, so any bits set before are already covered.
                mDirtyFlags = 0x20L;
        }
        // The form keeps its own flags, so it must be invalidated separately or it would stay
        // stale.
        projectAddressForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this mask is nonzero or the included form still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (projectAddressForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id that setAddressViewModel passes to notifyPropertyChanged. Any other id
        // is ignored and returns false, telling the caller that the variable was not applied.
        if (2 == variableId) {
            setAddressViewModel((AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressViewModel(@Nullable AddressViewModel AddressViewModel) {
        // The field is written before the flag is raised, so a pass that sees the 0x10 bit reads
        // the new model.
        this.mAddressViewModel = AddressViewModel;
        synchronized(this) {
            // 0x10 appears in all three group masks, so a new model refreshes the header, the
            // button text and the terms visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included form's LiveData observers follow the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.projectAddressForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 header, 2 submit
        // text, 3 terms visibility; 1 is the included form. Returning true asks the base to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressViewModelProjectAddressHeaderTextId((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeProjectAddressForm((ProjectAddressFormBinding) object, fieldId);
            case 2 :
                return onChangeAddressViewModelSubmitButtonTextId((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeAddressViewModelTermsAndConditionsVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressViewModelProjectAddressHeaderTextId(LiveData<Integer> AddressViewModelProjectAddressHeaderTextId, int fieldId) {
        // Only fieldId 0 marks the header dirty. Any other id leaves the mask unchanged and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProjectAddressForm(ProjectAddressFormBinding ProjectAddressForm, int fieldId) {
        // 0x2 appears in none of the masks tested in executeBindings. The resulting pass therefore
        // skips this binding's views and only reaches executeBindingsOn for the form.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelSubmitButtonTextId(LiveData<Integer> AddressViewModelSubmitButtonTextId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelTermsAndConditionsVisibility(LiveData<Integer> AddressViewModelTermsAndConditionsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addressViewModelSubmitButtonTextIdGetRootContextStringAddressViewModelSubmitButtonTextIdInt = null;
        String addressViewModelProjectAddressHeaderTextIdGetRootContextStringAddressViewModelProjectAddressHeaderTextIdInt = null;
        Integer addressViewModelProjectAddressHeaderTextIdGet = null;
        Integer addressViewModelSubmitButtonTextIdGet = null;
        LiveData<Integer> addressViewModelProjectAddressHeaderTextId = null;
        AddressViewModel addressViewModel = mAddressViewModel;
        Integer addressViewModelTermsAndConditionsVisibilityGet = null;
        int addressViewModelSubmitButtonTextIdGetInt = 0;
        int addressViewModelProjectAddressHeaderTextIdGetInt = 0;
        LiveData<Integer> addressViewModelSubmitButtonTextId = null;
        int addressViewModelTermsAndConditionsVisibilityGetInt = 0;
        LiveData<Integer> addressViewModelTermsAndConditionsVisibility = null;

        // 0x3d is the union of the three group masks, so all reads are skipped when only the form
        // bit 0x2 is set.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 combines the forced refresh 0x20, the new model 0x10 and a header LiveData
            // change 0x1. For example, when the header LiveData emits, the mask is 0x1, so only
            // this block and the header update below run.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (addressViewModel != null) {
                            // read addressViewModel.projectAddressHeaderTextId
                            addressViewModelProjectAddressHeaderTextId = addressViewModel.getProjectAddressHeaderTextId();
                        }
                        // Runs even when the LiveData is null, so slot 0 drops its old
                        // registration when the model is null or lacks the LiveData.
                        updateLiveDataRegistration(0, addressViewModelProjectAddressHeaderTextId);


                        // Before any value is posted, getValue returns null; safeUnbox then yields
                        // 0, and that 0 is what is passed to getString.
                        if (addressViewModelProjectAddressHeaderTextId != null) {
                            // read addressViewModel.projectAddressHeaderTextId.getValue()
                            addressViewModelProjectAddressHeaderTextIdGet = addressViewModelProjectAddressHeaderTextId.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(addressViewModel.projectAddressHeaderTextId.getValue())
                        addressViewModelProjectAddressHeaderTextIdGetInt = ViewDataBinding.safeUnbox(addressViewModelProjectAddressHeaderTextIdGet);


                        // read (getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(addressViewModel.projectAddressHeaderTextId.getValue())))
                        addressViewModelProjectAddressHeaderTextIdGetRootContextStringAddressViewModelProjectAddressHeaderTextIdInt = (getRoot().getContext().getString(addressViewModelProjectAddressHeaderTextIdGetInt));
            }
            // 0x34 combines 0x20, 0x10 and the submit text change 0x4; it follows the same
            // register, read, unbox and resolve steps as the header.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (addressViewModel != null) {
                            // read addressViewModel.submitButtonTextId
                            addressViewModelSubmitButtonTextId = addressViewModel.getSubmitButtonTextId();
                        }
                        updateLiveDataRegistration(2, addressViewModelSubmitButtonTextId);


                        if (addressViewModelSubmitButtonTextId != null) {
                            // read addressViewModel.submitButtonTextId.getValue()
                            addressViewModelSubmitButtonTextIdGet = addressViewModelSubmitButtonTextId.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(addressViewModel.submitButtonTextId.getValue())
                        addressViewModelSubmitButtonTextIdGetInt = ViewDataBinding.safeUnbox(addressViewModelSubmitButtonTextIdGet);


                        // read (getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(addressViewModel.submitButtonTextId.getValue())))
                        addressViewModelSubmitButtonTextIdGetRootContextStringAddressViewModelSubmitButtonTextIdInt = (getRoot().getContext().getString(addressViewModelSubmitButtonTextIdGetInt));
            }
            // 0x38 combines 0x20, 0x10 and the terms change 0x8; this value is used as a number
            // and no string is looked up.
            if ((dirtyFlags & 0x38L) != 0) {

                        if (addressViewModel != null) {
                            // read addressViewModel.termsAndConditionsVisibility
                            addressViewModelTermsAndConditionsVisibility = addressViewModel.getTermsAndConditionsVisibility();
                        }
                        updateLiveDataRegistration(3, addressViewModelTermsAndConditionsVisibility);


                        if (addressViewModelTermsAndConditionsVisibility != null) {
                            // read addressViewModel.termsAndConditionsVisibility.getValue()
                            addressViewModelTermsAndConditionsVisibilityGet = addressViewModelTermsAndConditionsVisibility.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(addressViewModel.termsAndConditionsVisibility.getValue())
                        addressViewModelTermsAndConditionsVisibilityGetInt = ViewDataBinding.safeUnbox(addressViewModelTermsAndConditionsVisibilityGet);
            }
        }
        // View writes reuse the read masks, so each view is touched only when its group was
        // recomputed; groups that were skipped keep their default locals, and those defaults are
        // never applied.
        if ((dirtyFlags & 0x34L) != 0) {

            this.addressNextButton.setText(addressViewModelSubmitButtonTextIdGetRootContextStringAddressViewModelSubmitButtonTextIdInt);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The integer goes straight to setVisibility, so the model is expected to supply
            // View.VISIBLE, INVISIBLE or GONE.
            this.addressTermsAndConditions.setVisibility(addressViewModelTermsAndConditionsVisibilityGetInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, whereas
            // the button above is set directly every time its group is dirty.
            TextViewBindingAdapter.setText(this.projectAddressHeader, addressViewModelProjectAddressHeaderTextIdGetRootContextStringAddressViewModelProjectAddressHeaderTextIdInt);
        }
        // Runs on every pass whatever the flags are; the form decides from its own mask what to
        // rebind.
        executeBindingsOn(projectAddressForm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressViewModel.projectAddressHeaderTextId
        flag 1 (0x2L): projectAddressForm
        flag 2 (0x4L): addressViewModel.submitButtonTextId
        flag 3 (0x8L): addressViewModel.termsAndConditionsVisibility
        flag 4 (0x10L): addressViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
