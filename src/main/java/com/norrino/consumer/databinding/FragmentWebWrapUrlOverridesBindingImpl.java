/*
 * Binds a settings screen of text inputs and switches in both directions to eleven LiveData fields
 * of a WebWrapUrlOverridesViewModel. When a LiveData changes or a new view model is set, a bit is
 * set in mDirtyFlags and a rebind is requested. executeBindings then takes a snapshot of the
 * flags, clears them, re-reads and re-observes only the LiveData whose bits are set, and pushes
 * their values into the views. User edits go back through one InverseBindingListener per input,
 * which reads the widget and calls setValue on the matching LiveData. Those listeners are attached
 * to the views only in the pass that sees the full-rebind bit 0x1000, which the constructor sets
 * through invalidateAll.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norrino.consumer.R;
import com.norrino.consumer.testsettings.webwrapurloverrides.WebWrapUrlOverridesViewModel;

/**
 * Concrete binding for the layout, which holds twenty views in all. Eleven of them are observed
 * inputs and switches, and the rest are labels, buttons and the root that need no expressions.
 */
public class FragmentWebWrapUrlOverridesBindingImpl extends FragmentWebWrapUrlOverridesBinding  {

    /**
     * Null, because the layout includes no other binding layouts, so mapBindings has nothing to
     * inflate as a child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that have an id but carry no binding expression, so mapBindings finds them
     * by id rather than by tag. They fill array slots 12 to 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 11 are not listed here because those views are found through their binding
        // tags. The slot numbers below must match the indexes read in the private constructor,
        // where bindings[12] is the last label argument and bindings[19] is the first button
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_path_web_wrap_url_string, 12);
        sViewsWithIds.put(R.id.pro_selection_web_wrap_url_string, 13);
        // Button slots 14 and 19 are passed to the superclass but get no listener in this class,
        // so any click handling is set up elsewhere.
        sViewsWithIds.put(R.id.pro_selection_launch_experience_button, 14);
        sViewsWithIds.put(R.id.projects_wrap_url_string, 15);
        sViewsWithIds.put(R.id.inbox_web_wrap_url_string, 16);
        sViewsWithIds.put(R.id.reviews_web_wrap_url_string, 17);
        sViewsWithIds.put(R.id.book_now_web_wrap_url_string, 18);
        sViewsWithIds.put(R.id.book_now_launch_experience_button, 19);
    }
    /**
     * Root ConstraintLayout from slot 0. It is kept here rather than passed to the superclass, and
     * it is touched only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener bookNowSroidInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the book-now SR OID input's text changes, whether the user typed or setText
        // was called from a binding pass.
        @Override
        public void onChange() {
            // read viewModel.bookNowSrOid.getValue() from the input text
            String textString = TextViewBindingAdapter.getTextString(bookNowSroidInput);
            // Reads mViewModel once into a local, so the null check and the getter call below use
            // the same object even if setViewModel runs in between.
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            // With no view model bound, the typed text stays only in the view and is overwritten
            // by the next pass that sets this input.
            if (viewModel != null) {
                MutableLiveData<String> viewModelBookNowSrOid = viewModel.getBookNowSrOid();
                // A getter that returns null also drops the edit silently, matching how
                // executeBindings treats a null LiveData.
                if (viewModelBookNowSrOid != null) {
                    // setValue wakes this binding's observer, which sets dirty bit 0x100 and
                    // triggers a pass that writes the same text back.
                    // TextViewBindingAdapter.setText skips text equal to what is shown, so the
                    // loop ends there and the cursor is not reset.
                    viewModelBookNowSrOid.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the book-now suffix input: its text goes to getBookNowWebWrapUrlSuffix, and
     * the echo back is flagged with bit 0x2.
     */
    private InverseBindingListener bookNowWebWrapUrlSuffixInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns null when the view's text is null, otherwise the text's string
            // form.
            String textString = TextViewBindingAdapter.getTextString(bookNowWebWrapUrlSuffixInput);
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBookNowWebWrapUrlSuffix = viewModel.getBookNowWebWrapUrlSuffix();
                if (viewModelBookNowWebWrapUrlSuffix != null) {
                    viewModelBookNowWebWrapUrlSuffix.setValue(textString);
                }
            }
        }
    };
    /**
     * Inbox suffix input to getInboxWebWrapUrlSuffix. The echo is flagged with bit 0x8.
     */
    private InverseBindingListener inboxWebWrapUrlSuffixInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inboxWebWrapUrlSuffixInput);
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInboxWebWrapUrlSuffix = viewModel.getInboxWebWrapUrlSuffix();
                if (viewModelInboxWebWrapUrlSuffix != null) {
                    viewModelInboxWebWrapUrlSuffix.setValue(textString);
                }
            }
        }
    };
    /**
     * Runs when the inbox switch's checked state changes, and copies it to
     * getInboxWebWrapUrlOverrideEnabled. The echo is flagged with bit 0x1.
     */
    private InverseBindingListener inboxWebWrapUrlSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A primitive boolean is read from the widget, so the LiveData always receives TRUE or
            // FALSE here, never null.
            boolean checked = inboxWebWrapUrlSwitch.isChecked();
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelInboxWebWrapUrlOverrideEnabled = viewModel.getInboxWebWrapUrlOverrideEnabled();
                if (viewModelInboxWebWrapUrlOverrideEnabled != null) {
                    // CompoundButtonBindingAdapter.setChecked only touches the switch when the
                    // state differs, so the rebind caused by this setValue does not flip it again.
                    viewModelInboxWebWrapUrlOverrideEnabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Pro selection suffix input to getProSelectionWebWrapUrlSuffix. The echo is flagged with bit
     * 0x80.
     */
    private InverseBindingListener proSelectionWebWrapUrlSuffixInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(proSelectionWebWrapUrlSuffixInput);
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelProSelectionWebWrapUrlSuffix = viewModel.getProSelectionWebWrapUrlSuffix();
                if (viewModelProSelectionWebWrapUrlSuffix != null) {
                    viewModelProSelectionWebWrapUrlSuffix.setValue(textString);
                }
            }
        }
    };
    /**
     * Projects suffix input to getProjectWrapUrlSuffix. The view and getter names differ in
     * spelling, and this listener is their only link. The echo is flagged with bit 0x40.
     */
    private InverseBindingListener projectsWrapUrlSuffixInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(projectsWrapUrlSuffixInput);
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelProjectWrapUrlSuffix = viewModel.getProjectWrapUrlSuffix();
                if (viewModelProjectWrapUrlSuffix != null) {
                    viewModelProjectWrapUrlSuffix.setValue(textString);
                }
            }
        }
    };
    /**
     * Projects switch to getProjectWrapUrlOverrideEnabled. The echo is flagged with bit 0x400.
     */
    private InverseBindingListener projectsWrapUrlSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = projectsWrapUrlSwitch.isChecked();
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelProjectWrapUrlOverrideEnabled = viewModel.getProjectWrapUrlOverrideEnabled();
                if (viewModelProjectWrapUrlOverrideEnabled != null) {
                    viewModelProjectWrapUrlOverrideEnabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Reviews suffix input to getReviewsWebWrapUrlSuffix. The echo is flagged with bit 0x200.
     */
    private InverseBindingListener reviewsWebWrapUrlSuffixInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(reviewsWebWrapUrlSuffixInput);
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelReviewsWebWrapUrlSuffix = viewModel.getReviewsWebWrapUrlSuffix();
                if (viewModelReviewsWebWrapUrlSuffix != null) {
                    viewModelReviewsWebWrapUrlSuffix.setValue(textString);
                }
            }
        }
    };
    /**
     * Reviews switch to getReviewsWebWrapUrlOverrideEnabled. The echo is flagged with bit 0x10.
     */
    private InverseBindingListener reviewsWebWrapUrlSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = reviewsWebWrapUrlSwitch.isChecked();
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelReviewsWebWrapUrlOverrideEnabled = viewModel.getReviewsWebWrapUrlOverrideEnabled();
                if (viewModelReviewsWebWrapUrlOverrideEnabled != null) {
                    viewModelReviewsWebWrapUrlOverrideEnabled.setValue(checked);
                }
            }
        }
    };
    /**
     * SR path suffix input to getSrPathWebWrapUrlSuffix. The echo is flagged with bit 0x4.
     */
    private InverseBindingListener srPathWebWrapUrlSuffixInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(srPathWebWrapUrlSuffixInput);
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSrPathWebWrapUrlSuffix = viewModel.getSrPathWebWrapUrlSuffix();
                if (viewModelSrPathWebWrapUrlSuffix != null) {
                    viewModelSrPathWebWrapUrlSuffix.setValue(textString);
                }
            }
        }
    };
    /**
     * SR path switch to getSrPathWebWrapUrlOverrideEnabled. The echo is flagged with bit 0x20.
     */
    private InverseBindingListener srPathWebWrapUrlSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = srPathWebWrapUrlSwitch.isChecked();
            WebWrapUrlOverridesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelSrPathWebWrapUrlOverrideEnabled = viewModel.getSrPathWebWrapUrlOverrideEnabled();
                if (viewModelSrPathWebWrapUrlOverrideEnabled != null) {
                    viewModelSrPathWebWrapUrlOverrideEnabled.setValue(checked);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 20-slot array. Slots 0 to 11 are found by
     * binding tag and slots 12 to 19 through sViewsWithIds. It then hands the array to the private
     * constructor.
     */
    public FragmentWebWrapUrlOverridesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. A layout whose views do not match these types fails here
     * with a ClassCastException.
     */
    private FragmentWebWrapUrlOverridesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable local fields. It must match localFieldId 0 to 10 in
        // onFieldChange and the ids passed to updateLiveDataRegistration. The argument order must
        // follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 11
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views carry
        // no binding tag once mapping is done. The ten id-only views are not tagged, so they are
        // not touched.
        this.bookNowSroidInput.setTag(null);
        this.bookNowWebWrapUrlSuffixInput.setTag(null);
        this.inboxWebWrapUrlSuffixInput.setTag(null);
        this.inboxWebWrapUrlSwitch.setTag(null);
        // The root is assigned after super returns because the superclass constructor does not
        // take it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proSelectionWebWrapUrlSuffixInput.setTag(null);
        this.projectsWrapUrlSuffixInput.setTag(null);
        this.projectsWrapUrlSwitch.setTag(null);
        this.reviewsWebWrapUrlSuffixInput.setTag(null);
        this.reviewsWebWrapUrlSwitch.setTag(null);
        this.srPathWebWrapUrlSuffixInput.setTag(null);
        this.srPathWebWrapUrlSwitch.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings pass. That pass reads
        // every LiveData and attaches all the inverse listeners.
        invalidateAll();
    }

    /**
     * Forces every value to be re-read and every listener to be re-attached on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The other bits are not needed because 0x1000 is part of
                // every mask in executeBindings; for example 0x1801 & 0x1000 is nonzero, so the
                // inbox switch block runs too.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. Before the constructor body runs, the field
            // initializer's all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set variables by id. It returns false for any id it does not recognise so
     * the caller can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            // A value of the wrong type throws ClassCastException. Null is accepted and unbinds
            // the view model.
            setViewModel((com.norrino.consumer.testsettings.webwrapurloverrides.WebWrapUrlOverridesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norrino.consumer.testsettings.webwrapurloverrides.WebWrapUrlOverridesViewModel ViewModel) {
        // The field is written outside the lock, while the dirty bit is set inside it. The
        // listeners read the field when an event fires, so they switch to the new view model at
        // once.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every per-field mask, so all eleven LiveData are fetched again and
            // their observers move to the new objects. If the view model is null, the observers
            // are dropped and the views get null text or unchecked.
            mDirtyFlags |= 0x800L;
        }
        // Notifies property-change listeners of this binding that the viewModel variable, id 12,
        // changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData for local field localFieldId changes. A true result tells
     * the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id is the one given to updateLiveDataRegistration for that LiveData in
        // executeBindings, and each handler sets bit 1 << localFieldId. For example, case 8 is
        // bookNowSrOid and sets 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInboxWebWrapUrlOverrideEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBookNowWebWrapUrlSuffix((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSrPathWebWrapUrlSuffix((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInboxWebWrapUrlSuffix((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelReviewsWebWrapUrlOverrideEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSrPathWebWrapUrlOverrideEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelProjectWrapUrlSuffix((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelProSelectionWebWrapUrlSuffix((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBookNowSrOid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelReviewsWebWrapUrlSuffix((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelProjectWrapUrlOverrideEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 10 are not observed by this binding, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelInboxWebWrapUrlOverrideEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInboxWebWrapUrlOverrideEnabled, int fieldId) {
        // fieldId 0 is the id used for a change to the LiveData's whole value. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0, which only the 0x1801 blocks in executeBindings test, so only
                    // the inbox switch is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) refreshes only the book-now suffix input.
     */
    private boolean onChangeViewModelBookNowWebWrapUrlSuffix(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBookNowWebWrapUrlSuffix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4) refreshes only the SR path suffix input.
     */
    private boolean onChangeViewModelSrPathWebWrapUrlSuffix(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSrPathWebWrapUrlSuffix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) refreshes only the inbox suffix input.
     */
    private boolean onChangeViewModelInboxWebWrapUrlSuffix(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInboxWebWrapUrlSuffix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 (0x10) refreshes only the reviews switch.
     */
    private boolean onChangeViewModelReviewsWebWrapUrlOverrideEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReviewsWebWrapUrlOverrideEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 (0x20) refreshes only the SR path switch.
     */
    private boolean onChangeViewModelSrPathWebWrapUrlOverrideEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSrPathWebWrapUrlOverrideEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 (0x40) refreshes only the projects suffix input.
     */
    private boolean onChangeViewModelProjectWrapUrlSuffix(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProjectWrapUrlSuffix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 (0x80) refreshes only the pro selection suffix input.
     */
    private boolean onChangeViewModelProSelectionWebWrapUrlSuffix(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProSelectionWebWrapUrlSuffix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 (0x100) refreshes only the book-now SR OID input.
     */
    private boolean onChangeViewModelBookNowSrOid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBookNowSrOid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 (0x200) refreshes only the reviews suffix input.
     */
    private boolean onChangeViewModelReviewsWebWrapUrlSuffix(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReviewsWebWrapUrlSuffix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 10 (0x400) refreshes only the projects switch.
     */
    private boolean onChangeViewModelProjectWrapUrlOverrideEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProjectWrapUrlOverrideEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * First reads and observes each LiveData whose mask matches, then writes to views under the
     * same masks, so a view is only set in a pass that also read its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset are done together under the lock. A change that arrives while
        // views are being set then marks a new bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the view model or a LiveData is null: null
        // text and unchecked switches.
        java.lang.String viewModelBookNowWebWrapUrlSuffixGet = null;
        java.lang.String viewModelSrPathWebWrapUrlSuffixGet = null;
        boolean viewModelSrPathWebWrapUrlOverrideEnabledGet = false;
        java.lang.String viewModelInboxWebWrapUrlSuffixGet = null;
        java.lang.String viewModelProjectWrapUrlSuffixGet = null;
        java.lang.String viewModelProSelectionWebWrapUrlSuffixGet = null;
        boolean viewModelInboxWebWrapUrlOverrideEnabledGet = false;
        java.lang.String viewModelReviewsWebWrapUrlSuffixGet = null;
        boolean viewModelProjectWrapUrlOverrideEnabledGet = false;
        boolean viewModelReviewsWebWrapUrlOverrideEnabledGet = false;
        java.lang.String viewModelBookNowSrOidGet = null;
        // One read of mViewModel, so the whole pass binds against a single view model even if
        // setViewModel runs during it.
        com.norrino.consumer.testsettings.webwrapurloverrides.WebWrapUrlOverridesViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInboxWebWrapUrlOverrideEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProSelectionWebWrapUrlSuffix = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBookNowSrOid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReviewsWebWrapUrlSuffix = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProjectWrapUrlOverrideEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBookNowWebWrapUrlSuffix = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReviewsWebWrapUrlOverrideEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSrPathWebWrapUrlSuffix = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSrPathWebWrapUrlOverrideEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInboxWebWrapUrlSuffix = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProjectWrapUrlSuffix = null;

        // 0x1fff covers bits 0 to 12, so this skips all reads when nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is flag 0 plus the view model bit 0x800 plus the full-rebind bit 0x1000. For
            // example, after setViewModel the flags are 0x800, and 0x800 & 0x1801 is nonzero, so
            // this block runs.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inboxWebWrapUrlOverrideEnabled
                        viewModelInboxWebWrapUrlOverrideEnabled = viewModel.getInboxWebWrapUrlOverrideEnabled();
                    }
                    // Points the observer for local field 0 at the current LiveData, dropping any
                    // previous one. It runs even when the view model is null, so a null LiveData
                    // unregisters the old observer.
                    updateLiveDataRegistration(0, viewModelInboxWebWrapUrlOverrideEnabled);


                    // safeUnbox turns a null Boolean value into false, so an unset LiveData shows
                    // as an unchecked switch.
                    if (viewModelInboxWebWrapUrlOverrideEnabled != null) {
                        // read viewModel.inboxWebWrapUrlOverrideEnabled.getValue()
                        viewModelInboxWebWrapUrlOverrideEnabledGet = ViewDataBinding.safeUnbox(viewModelInboxWebWrapUrlOverrideEnabled.getValue());
                    }
            }
            // Mask 0x1802 is 0x2 | 0x800 | 0x1000, for the book-now suffix LiveData registered as
            // local field 1.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookNowWebWrapUrlSuffix
                        viewModelBookNowWebWrapUrlSuffix = viewModel.getBookNowWebWrapUrlSuffix();
                    }
                    updateLiveDataRegistration(1, viewModelBookNowWebWrapUrlSuffix);


                    // getValue may still be null. TextViewBindingAdapter.setText then receives
                    // null for the view.
                    if (viewModelBookNowWebWrapUrlSuffix != null) {
                        // read viewModel.bookNowWebWrapUrlSuffix.getValue()
                        viewModelBookNowWebWrapUrlSuffixGet = viewModelBookNowWebWrapUrlSuffix.getValue();
                    }
            }
            // Mask 0x1804 is 0x4 | 0x800 | 0x1000, for the SR path suffix at local field 2.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.srPathWebWrapUrlSuffix
                        viewModelSrPathWebWrapUrlSuffix = viewModel.getSrPathWebWrapUrlSuffix();
                    }
                    updateLiveDataRegistration(2, viewModelSrPathWebWrapUrlSuffix);


                    if (viewModelSrPathWebWrapUrlSuffix != null) {
                        // read viewModel.srPathWebWrapUrlSuffix.getValue()
                        viewModelSrPathWebWrapUrlSuffixGet = viewModelSrPathWebWrapUrlSuffix.getValue();
                    }
            }
            // Mask 0x1808 is 0x8 | 0x800 | 0x1000, for the inbox suffix at local field 3.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inboxWebWrapUrlSuffix
                        viewModelInboxWebWrapUrlSuffix = viewModel.getInboxWebWrapUrlSuffix();
                    }
                    updateLiveDataRegistration(3, viewModelInboxWebWrapUrlSuffix);


                    if (viewModelInboxWebWrapUrlSuffix != null) {
                        // read viewModel.inboxWebWrapUrlSuffix.getValue()
                        viewModelInboxWebWrapUrlSuffixGet = viewModelInboxWebWrapUrlSuffix.getValue();
                    }
            }
            // Mask 0x1810 is 0x10 | 0x800 | 0x1000, for the reviews switch state at local field 4.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reviewsWebWrapUrlOverrideEnabled
                        viewModelReviewsWebWrapUrlOverrideEnabled = viewModel.getReviewsWebWrapUrlOverrideEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelReviewsWebWrapUrlOverrideEnabled);


                    if (viewModelReviewsWebWrapUrlOverrideEnabled != null) {
                        // read viewModel.reviewsWebWrapUrlOverrideEnabled.getValue()
                        viewModelReviewsWebWrapUrlOverrideEnabledGet = ViewDataBinding.safeUnbox(viewModelReviewsWebWrapUrlOverrideEnabled.getValue());
                    }
            }
            // Mask 0x1820 is 0x20 | 0x800 | 0x1000, for the SR path switch state at local field 5.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.srPathWebWrapUrlOverrideEnabled
                        viewModelSrPathWebWrapUrlOverrideEnabled = viewModel.getSrPathWebWrapUrlOverrideEnabled();
                    }
                    updateLiveDataRegistration(5, viewModelSrPathWebWrapUrlOverrideEnabled);


                    if (viewModelSrPathWebWrapUrlOverrideEnabled != null) {
                        // read viewModel.srPathWebWrapUrlOverrideEnabled.getValue()
                        viewModelSrPathWebWrapUrlOverrideEnabledGet = ViewDataBinding.safeUnbox(viewModelSrPathWebWrapUrlOverrideEnabled.getValue());
                    }
            }
            // Mask 0x1840 is 0x40 | 0x800 | 0x1000, for the projects suffix at local field 6.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.projectWrapUrlSuffix
                        viewModelProjectWrapUrlSuffix = viewModel.getProjectWrapUrlSuffix();
                    }
                    updateLiveDataRegistration(6, viewModelProjectWrapUrlSuffix);


                    if (viewModelProjectWrapUrlSuffix != null) {
                        // read viewModel.projectWrapUrlSuffix.getValue()
                        viewModelProjectWrapUrlSuffixGet = viewModelProjectWrapUrlSuffix.getValue();
                    }
            }
            // Mask 0x1880 is 0x80 | 0x800 | 0x1000, for the pro selection suffix at local field 7.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.proSelectionWebWrapUrlSuffix
                        viewModelProSelectionWebWrapUrlSuffix = viewModel.getProSelectionWebWrapUrlSuffix();
                    }
                    updateLiveDataRegistration(7, viewModelProSelectionWebWrapUrlSuffix);


                    if (viewModelProSelectionWebWrapUrlSuffix != null) {
                        // read viewModel.proSelectionWebWrapUrlSuffix.getValue()
                        viewModelProSelectionWebWrapUrlSuffixGet = viewModelProSelectionWebWrapUrlSuffix.getValue();
                    }
            }
            // Mask 0x1900 is 0x100 | 0x800 | 0x1000, for the book-now SR OID at local field 8.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookNowSrOid
                        viewModelBookNowSrOid = viewModel.getBookNowSrOid();
                    }
                    updateLiveDataRegistration(8, viewModelBookNowSrOid);


                    if (viewModelBookNowSrOid != null) {
                        // read viewModel.bookNowSrOid.getValue()
                        viewModelBookNowSrOidGet = viewModelBookNowSrOid.getValue();
                    }
            }
            // Mask 0x1a00 is 0x200 | 0x800 | 0x1000, for the reviews suffix at local field 9.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reviewsWebWrapUrlSuffix
                        viewModelReviewsWebWrapUrlSuffix = viewModel.getReviewsWebWrapUrlSuffix();
                    }
                    updateLiveDataRegistration(9, viewModelReviewsWebWrapUrlSuffix);


                    if (viewModelReviewsWebWrapUrlSuffix != null) {
                        // read viewModel.reviewsWebWrapUrlSuffix.getValue()
                        viewModelReviewsWebWrapUrlSuffixGet = viewModelReviewsWebWrapUrlSuffix.getValue();
                    }
            }
            // Mask 0x1c00 is 0x400 | 0x800 | 0x1000, for the projects switch state at local field
            // 10.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.projectWrapUrlOverrideEnabled
                        viewModelProjectWrapUrlOverrideEnabled = viewModel.getProjectWrapUrlOverrideEnabled();
                    }
                    updateLiveDataRegistration(10, viewModelProjectWrapUrlOverrideEnabled);


                    if (viewModelProjectWrapUrlOverrideEnabled != null) {
                        // read viewModel.projectWrapUrlOverrideEnabled.getValue()
                        viewModelProjectWrapUrlOverrideEnabledGet = ViewDataBinding.safeUnbox(viewModelProjectWrapUrlOverrideEnabled.getValue());
                    }
            }
        }
        // TextViewBindingAdapter.setText compares against the current text and returns early when
        // they match, so echoes of the user's own typing leave the cursor alone.
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookNowSroidInput, viewModelBookNowSrOidGet);
        }
        // Runs only on a full rebind. setViewModel alone does not re-attach listeners, because
        // they look up mViewModel each time they fire.
        if ((dirtyFlags & 0x1000L) != 0) {

            // setTextWatcher replaces any watcher it attached to this view earlier, so repeated
            // full rebinds do not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bookNowSroidInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bookNowSroidInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bookNowWebWrapUrlSuffixInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bookNowWebWrapUrlSuffixInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inboxWebWrapUrlSuffixInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inboxWebWrapUrlSuffixInputandroidTextAttrChanged);
            // Passes no plain OnCheckedChangeListener, only the inverse listener, which pushes the
            // checked state into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.inboxWebWrapUrlSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, inboxWebWrapUrlSwitchandroidCheckedAttrChanged);
            // The watchers go on before most of the setText and setChecked calls below. The first
            // pass's view updates can therefore fire the inverse listeners and write equal values
            // back, which may cause one more pass that then stops on equal values.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.proSelectionWebWrapUrlSuffixInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, proSelectionWebWrapUrlSuffixInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.projectsWrapUrlSuffixInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, projectsWrapUrlSuffixInputandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.projectsWrapUrlSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, projectsWrapUrlSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reviewsWebWrapUrlSuffixInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reviewsWebWrapUrlSuffixInputandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.reviewsWebWrapUrlSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, reviewsWebWrapUrlSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.srPathWebWrapUrlSuffixInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, srPathWebWrapUrlSuffixInputandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.srPathWebWrapUrlSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, srPathWebWrapUrlSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookNowWebWrapUrlSuffixInput, viewModelBookNowWebWrapUrlSuffixGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inboxWebWrapUrlSuffixInput, viewModelInboxWebWrapUrlSuffixGet);
        }
        // setChecked in CompoundButtonBindingAdapter changes the switch only when its state
        // differs, which stops a write-back loop with the listener.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.inboxWebWrapUrlSwitch, viewModelInboxWebWrapUrlOverrideEnabledGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proSelectionWebWrapUrlSuffixInput, viewModelProSelectionWebWrapUrlSuffixGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectsWrapUrlSuffixInput, viewModelProjectWrapUrlSuffixGet);
        }
        // Uses the projects switch mask 0x1c00. It does not share 0x1840 with the projects suffix
        // input, so each refreshes only on its own flag.
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.projectsWrapUrlSwitch, viewModelProjectWrapUrlOverrideEnabledGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewsWebWrapUrlSuffixInput, viewModelReviewsWebWrapUrlSuffixGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.reviewsWebWrapUrlSwitch, viewModelReviewsWebWrapUrlOverrideEnabledGet);
        }
        // The SR path input and switch are written last. The order of these blocks matters only
        // for which listener echoes fire first.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.srPathWebWrapUrlSuffixInput, viewModelSrPathWebWrapUrlSuffixGet);
        }
        // Last view write of the pass. Anything marked dirty during this pass is handled by the
        // next requested rebind.
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.srPathWebWrapUrlSwitch, viewModelSrPathWebWrapUrlOverrideEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inboxWebWrapUrlOverrideEnabled
        flag 1 (0x2L): viewModel.bookNowWebWrapUrlSuffix
        flag 2 (0x4L): viewModel.srPathWebWrapUrlSuffix
        flag 3 (0x8L): viewModel.inboxWebWrapUrlSuffix
        flag 4 (0x10L): viewModel.reviewsWebWrapUrlOverrideEnabled
        flag 5 (0x20L): viewModel.srPathWebWrapUrlOverrideEnabled
        flag 6 (0x40L): viewModel.projectWrapUrlSuffix
        flag 7 (0x80L): viewModel.proSelectionWebWrapUrlSuffix
        flag 8 (0x100L): viewModel.bookNowSrOid
        flag 9 (0x200L): viewModel.reviewsWebWrapUrlSuffix
        flag 10 (0x400L): viewModel.projectWrapUrlOverrideEnabled
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
