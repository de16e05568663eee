/*
 * Holds the four views of the consent layout and keeps the checkbox and the consent text in step
 * with their values through bit flags. The checkbox and text setters store their value, set their
 * bit under the object's lock and schedule a rebind, and executeBindings later copies and clears
 * the bits and updates only the views whose bits are set. The constructor sets the all-views bit,
 * so the first pass fills every view. setVariable routes generic variable ids to the typed
 * setters.
 */
package trustedform.internal.ui.terms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrimex.trustedform.sdk.BR;
import com.norrimex.trustedform.sdk.R;

import sdk.internal.core.base.databinding.TrustedFormBinding;

/**
 * Concrete binding for checkable_terms. The checkbox shows checkboxOn and is visible only while
 * checkboxRequired is true; the consent text view shows consentText.
 */
public class CheckableTermsBinding extends TrustedFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the consent card, found by its layout tag; the others by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkboxNorriMexTrustedFormConsent, 1);
        sViewsWithIds.put(R.id.textNorriMexTrustedFormConsentText, 2);
        sViewsWithIds.put(R.id.buttonNorriMexTrustedFormSubmit, 3);
    }

    public CheckableTermsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings fills a four-slot array from the root views, card in slot 0 and the rest at
        // the slots listed above, which the private constructor casts to the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckableTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // A merge layout has no single root, so root[0] serves as the binding's root; the zero
        // means no observable fields are watched.
        super(bindingComponent, root[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Removes the layout tag by which mapBindings placed the card in slot 0.
        this.consentCard.setTag(null);
        setRootTag(root);
        // Marks every view dirty and schedules the first pass, so all bound views are filled even
        // if no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR also replaces the all-ones starting value; nothing is
                // lost, since 0x8 alone passes every check in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller learns this layout has no such variable; a value
        // of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.checkboxIsOn == variableId) {
            setCheckboxOn((java.lang.Boolean) variable);
        }
        else if (BR.checkboxRequired == variableId) {
            setCheckboxRequired((java.lang.Boolean) variable);
        }
        else if (BR.submitEnabled == variableId) {
            setSubmitEnabled((java.lang.Boolean) variable);
        }
        else if (BR.consentText == variableId) {
            setConsentText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckboxOn(@Nullable java.lang.Boolean CheckboxOn) {
        this.mCheckboxOn = CheckboxOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkboxIsOn);
        super.requestRebind();
    }
    public void setCheckboxRequired(@Nullable java.lang.Boolean CheckboxRequired) {
        this.mCheckboxRequired = CheckboxRequired;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkboxRequired);
        super.requestRebind();
    }
    public void setSubmitEnabled(@Nullable java.lang.Boolean SubmitEnabled) {
        this.mSubmitEnabled = SubmitEnabled;
    }
    public void setConsentText(@Nullable java.lang.String ConsentText) {
        this.mConsentText = ConsentText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.consentText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checkboxOn = mCheckboxOn;
        java.lang.Boolean checkboxRequired = mCheckboxRequired;
        java.lang.String consentText = mConsentText;
        boolean androidxDatabindingViewDataBindingSafeUnboxCheckboxOn = false;
        int checkboxRequiredViewVISIBLEViewGONE = 0;

        // 0x9 is 0x1 | 0x8, 0xa is 0x2 | 0x8 and 0xc is 0x4 | 0x8. After setCheckboxRequired(true)
        // alone the flags are 0x2: 0x2 & 0x9 is 0, so the checked state is left as it is, while
        // 0x2 & 0xa is 0x2, so visibility becomes VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox turns null into false, so a null value leaves the box unchecked.
                androidxDatabindingViewDataBindingSafeUnboxCheckboxOn = androidx.databinding.ViewDataBinding.safeUnbox(checkboxOn);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Null counts as false, so an unset value hides the checkbox with GONE, which also
                // frees its space.
                checkboxRequiredViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(checkboxRequired)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.consentCheckBox, androidxDatabindingViewDataBindingSafeUnboxCheckboxOn);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.consentCheckBox.setVisibility(checkboxRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentTextView, consentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkboxOn
        flag 1 (0x2L): checkboxRequired
        flag 2 (0x4L): consentText
        flag 3 (0x8L): null
    flag mapping end*/
}
