/*
 * Connects the textbooks screen's search field to the search text held by a TextbooksViewModel in
 * both directions. Changes are recorded as bits in mDirtyFlags under the object's lock: 1 when the
 * observed search text LiveData changes, 2 when a new view model is set, 4 when everything is
 * invalidated. A rebind then runs executeBindings, which takes and clears the bits and reapplies
 * the text. In the other direction, a text watcher installed on a full rebind calls
 * searchFieldandroidTextAttrChanged, which writes the field's text back into the view model's
 * LiveData.
 */
package com.velmerel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.velmerel.student.R;
import com.velmerel.student.textbooks.TextbooksViewModel;

/**
 * @noinspection ALL
 */
public class FragmentTextbooksBindingImpl extends FragmentTextbooksBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    /**
     * Maps view ids to binding slots 14 through 25; mapBindings uses it to place those views in
     * the array the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Runs when the search field's text changes, through the watcher installed in executeBindings,
     * and pushes the text into the view model's search LiveData. Nothing is written if no model is
     * set or getSearchText returns null; setValue needs the main thread, which is where text
     * watcher callbacks run.
     */
    private InverseBindingListener searchFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchField);
            // Reads the field into a local so the null check and the use see the same model.
            TextbooksViewModel vm = mTextbooksViewModel;
            if ((vm != null)) {
                MutableLiveData<String> vmSearchText = vm.getSearchText();
                if (vmSearchText != null) {
                    vmSearchText.setValue(callbackArg_0);
                }
            }
        }
    };

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView2;

    /**
     * These six bindings wrap the subject placeholder rows from slots 4 to 9; each is null when
     * its slot holds no view.
     */
    @Nullable
    private final DataTextbooksSearchSubjectPlaceholderBinding mboundView21;

    @Nullable
    private final DataTextbooksSearchSubjectPlaceholderBinding mboundView22;

    @Nullable
    private final DataTextbooksSearchSubjectPlaceholderBinding mboundView23;

    @Nullable
    private final DataTextbooksSearchSubjectPlaceholderBinding mboundView24;

    @Nullable
    private final DataTextbooksSearchSubjectPlaceholderBinding mboundView25;

    @Nullable
    private final DataTextbooksSearchSubjectPlaceholderBinding mboundView26;

    @NonNull
    private final LinearLayout mboundView3;

    /**
     * These four wrap the book placeholder rows from slots 10 to 13, null when the slot is empty.
     */
    @Nullable
    private final DataBookPlaceholderBinding mboundView31;

    @Nullable
    private final DataBookPlaceholderBinding mboundView32;

    @Nullable
    private final DataBookPlaceholderBinding mboundView33;

    @Nullable
    private final DataBookPlaceholderBinding mboundView34;

    /**
     * All bits are set at first; the constructor's invalidateAll then replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 14);
        sViewsWithIds.put(R.id.back_button, 15);
        sViewsWithIds.put(R.id.toolbar_title, 16);
        sViewsWithIds.put(R.id.rootLayout, 17);
        sViewsWithIds.put(R.id.search_field_container, 18);
        sViewsWithIds.put(R.id.subject_shimmer_container, 19);
        sViewsWithIds.put(R.id.subjects_list, 20);
        sViewsWithIds.put(R.id.book_shimmer_container, 21);
        sViewsWithIds.put(R.id.books_recyclerview, 22);
        sViewsWithIds.put(R.id.no_books_layout, 23);
        sViewsWithIds.put(R.id.no_books_title, 24);
        sViewsWithIds.put(R.id.no_books_message, 25);
    }

    public FragmentTextbooksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the slot array mapBindings fills: slots 14 to 25 come from
        // sViewsWithIds, and the lower slots hold the root, the search field, the two placeholder
        // containers and the placeholder rows read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentTextbooksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the search text LiveData at local id 0.
        // The slot indices here must stay in step with sViewsWithIds and with the layout.
        super(bindingComponent, root, 1,
                (android.widget.ImageButton) bindings[15],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[21],
                (androidx.recyclerview.widget.RecyclerView) bindings[22],
                (android.widget.LinearLayout) bindings[23],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[24],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[17],
                (com.google.android.material.textfield.TextInputEditText) bindings[1],
                (com.google.android.material.textfield.TextInputLayout) bindings[18],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[19],
                (androidx.recyclerview.widget.RecyclerView) bindings[20],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
                (android.widget.TextView) bindings[16]);

        mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are reset on the views kept from slots 0 to 3, the search field included, after
        // they have been mapped.
        mboundView0.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView21 = (bindings[4] != null) ? DataTextbooksSearchSubjectPlaceholderBinding.bind((View) bindings[4]) : null;
        mboundView22 = (bindings[5] != null) ? DataTextbooksSearchSubjectPlaceholderBinding.bind((View) bindings[5]) : null;
        mboundView23 = (bindings[6] != null) ? DataTextbooksSearchSubjectPlaceholderBinding.bind((View) bindings[6]) : null;
        mboundView24 = (bindings[7] != null) ? DataTextbooksSearchSubjectPlaceholderBinding.bind((View) bindings[7]) : null;
        mboundView25 = (bindings[8] != null) ? DataTextbooksSearchSubjectPlaceholderBinding.bind((View) bindings[8]) : null;
        mboundView26 = (bindings[9] != null) ? DataTextbooksSearchSubjectPlaceholderBinding.bind((View) bindings[9]) : null;
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView31 = (bindings[10] != null) ? DataBookPlaceholderBinding.bind((View) bindings[10]) : null;
        mboundView32 = (bindings[11] != null) ? DataBookPlaceholderBinding.bind((View) bindings[11]) : null;
        mboundView33 = (bindings[12] != null) ? DataBookPlaceholderBinding.bind((View) bindings[12]) : null;
        mboundView34 = (bindings[13] != null) ? DataBookPlaceholderBinding.bind((View) bindings[13]) : null;
        searchField.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);

        // Starts with bit 4, so the first executeBindings both sets the text and installs the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already passes every check that
            // executeBindings makes with mask 7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setTextbooksViewModel((TextbooksViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextbooksViewModel(@Nullable TextbooksViewModel TextbooksViewModel) {
        this.mTextbooksViewModel = TextbooksViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Lets anything observing this binding's properties learn that the model changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextbooksViewModelSearchText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change; it sets bit 1 and returns true so the base class
     * schedules a rebind.
     */
    private boolean onChangeTextbooksViewModelSearchText(MutableLiveData<String> TextbooksViewModelSearchText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textbooksViewModelSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> textbooksViewModelSearchText = null;
        com.velmerel.student.textbooks.TextbooksViewModel textbooksViewModel = mTextbooksViewModel;

        if ((dirtyFlags & 7L) != 0) {

            if (textbooksViewModel != null) {
                textbooksViewModelSearchText = textbooksViewModel.getSearchText();
            }
            // Called even with null, which drops observation of any LiveData registered before;
            // with a new model this moves observation to that model's search text.
            updateLiveDataRegistration(0, textbooksViewModelSearchText);

            if (textbooksViewModelSearchText != null) {
                textbooksViewModelSearchTextGetValue = textbooksViewModelSearchText.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            // With no model or no value the text passed is null, which empties a non-empty field.
            // TextViewBindingAdapter.setText skips the write when the contents already match, so
            // text that came from the field itself is not written back.
            TextViewBindingAdapter.setText(this.searchField, textbooksViewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Runs only on a full invalidation (bit 4), so the watcher that feeds
            // searchFieldandroidTextAttrChanged is installed once rather than on every text or
            // model change.
            TextViewBindingAdapter.setTextWatcher(this.searchField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchFieldandroidTextAttrChanged);
        }
    }

}
