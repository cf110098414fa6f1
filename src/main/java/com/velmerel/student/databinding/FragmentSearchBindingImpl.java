/*
 * Connects the search-screen layout to its view model: it maps the layout's views into the base
 * binding's fields and keeps the search field's text in step with the model's search-text live
 * data in both directions. Construction fills 66 view slots, wraps nested layouts in their own
 * bindings and marks everything dirty. Setting the model, or an update of the live data, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes the flags under a lock,
 * subscribes to the current live data, and copies its value into the field. On a full invalidation
 * it also installs the listener that writes user edits back into the live data.
 */
package com.velmerel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    /**
     * No include table is given to mapBindings; the nested layouts in slots 5 to 16 are instead
     * wrapped one by one in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its fixed slot in the bindings array. Slots 16 to 65 come from here; slots
     * 0 to 15 are not listed and are found from binding tags. For example, the search field has no
     * entry here and arrives in slot 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ask_call_to_action, 16);
        sViewsWithIds.put(R.id.toolbar_container, 17);
        sViewsWithIds.put(R.id.close_button, 18);
        sViewsWithIds.put(R.id.toolbar_title, 19);
        sViewsWithIds.put(R.id.search_bar_container, 20);
        sViewsWithIds.put(R.id.search_mag_icon, 21);
        sViewsWithIds.put(R.id.clear_search_button, 22);
        sViewsWithIds.put(R.id.camera_button, 23);
        sViewsWithIds.put(R.id.pre_type_content, 24);
        sViewsWithIds.put(R.id.pre_type_scrollview, 25);
        sViewsWithIds.put(R.id.pre_type_shimmer_container, 26);
        sViewsWithIds.put(R.id.recent_search_container, 27);
        sViewsWithIds.put(R.id.recent_search_header, 28);
        sViewsWithIds.put(R.id.recent_search_divider, 29);
        sViewsWithIds.put(R.id.recent_search_list, 30);
        sViewsWithIds.put(R.id.no_recent_searches, 31);
        sViewsWithIds.put(R.id.recent_textbooks_container, 32);
        sViewsWithIds.put(R.id.recent_textbooks_header, 33);
        sViewsWithIds.put(R.id.recent_textbooks_divider, 34);
        sViewsWithIds.put(R.id.recent_textbooks_list, 35);
        sViewsWithIds.put(R.id.recommended_textbooks_container, 36);
        sViewsWithIds.put(R.id.recommended_textbooks_header, 37);
        sViewsWithIds.put(R.id.recommended_textbooks_divider, 38);
        sViewsWithIds.put(R.id.recommended_textbooks_list, 39);
        sViewsWithIds.put(R.id.no_recommended_textbooks_container, 40);
        sViewsWithIds.put(R.id.no_recommended_books_title, 41);
        sViewsWithIds.put(R.id.search_results_content, 42);
        sViewsWithIds.put(R.id.toggle_button_group, 43);
        sViewsWithIds.put(R.id.button_textbooks, 44);
        sViewsWithIds.put(R.id.button_solutions, 45);
        sViewsWithIds.put(R.id.filter_button, 46);
        sViewsWithIds.put(R.id.search_subject_container, 47);
        sViewsWithIds.put(R.id.search_subject_0, 48);
        sViewsWithIds.put(R.id.search_textbook_results, 49);
        sViewsWithIds.put(R.id.book_shimmer_container, 50);
        sViewsWithIds.put(R.id.books_recyclerview, 51);
        sViewsWithIds.put(R.id.no_books_layout, 52);
        sViewsWithIds.put(R.id.no_books_message_prefix, 53);
        sViewsWithIds.put(R.id.no_books_message, 54);
        sViewsWithIds.put(R.id.search_solutions_results, 55);
        sViewsWithIds.put(R.id.solutions_shimmer_container, 56);
        sViewsWithIds.put(R.id.solutions_recyclerview, 57);
        sViewsWithIds.put(R.id.no_solutions_layout, 58);
        sViewsWithIds.put(R.id.no_solutions_message_prefix, 59);
        sViewsWithIds.put(R.id.no_solutions_message, 60);
        sViewsWithIds.put(R.id.search_empty_results, 61);
        sViewsWithIds.put(R.id.no_results_ace, 62);
        sViewsWithIds.put(R.id.no_results_title, 63);
        sViewsWithIds.put(R.id.no_results_message, 64);
        sViewsWithIds.put(R.id.button_no_results_ask_educators, 65);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The placeholder containers in slots 2, 3 and 4 are kept so their tags can be reset; no
     * expression writes to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Nullable because the constructor wraps a slot only when mapBindings found a view there;
     * otherwise the field stays null.
     */
    @Nullable
    private final com.velmerel.student.databinding.DataSearchBookPlaceholderBinding mboundView21;
    @Nullable
    private final com.velmerel.student.databinding.DataSearchBookPlaceholderBinding mboundView22;
    @Nullable
    private final com.velmerel.student.databinding.DataSearchBookPlaceholderBinding mboundView23;
    @Nullable
    private final com.velmerel.student.databinding.DataSearchBookPlaceholderBinding mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.velmerel.student.databinding.DataSearchBookPlaceholderBinding mboundView31;
    @Nullable
    private final com.velmerel.student.databinding.DataSearchBookPlaceholderBinding mboundView32;
    @Nullable
    private final com.velmerel.student.databinding.DataSearchBookPlaceholderBinding mboundView33;
    @Nullable
    private final com.velmerel.student.databinding.DataSearchBookPlaceholderBinding mboundView34;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.velmerel.student.databinding.DataSearchSolutionPlaceholderBinding mboundView41;
    @Nullable
    private final com.velmerel.student.databinding.DataSearchSolutionPlaceholderBinding mboundView42;
    @Nullable
    private final com.velmerel.student.databinding.DataSearchSolutionPlaceholderBinding mboundView43;
    // listeners
    private InverseBindingListener searchFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the search field's text changes. It reads the text as a string and stores it
        // in the model's live data. It reads mTextbooksViewModel on each change, so after the
        // model is replaced, edits go to the new model without reinstalling the listener. If there
        // is no model or no live data, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of textbooksViewModel.searchText.getValue()
            String viewModelSearchTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchField);
            if (mTextbooksViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = mTextbooksViewModel.getSearchText();
                // setValue must run on the main thread, which holds here because text-change
                // callbacks arrive on the UI thread.
                if (viewModelSearchText != null) {
                    // textbooksViewModel.searchText.setValue(value)
                    viewModelSearchText.setValue(viewModelSearchTextGetValue);
                }
            }
        }
    };

    /**
     * 66 is the slot count, one more than the highest slot, 65, in sViewsWithIds. mapBindings
     * walks the view tree once and returns the array that the private constructor unpacks.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 reserves one observable slot, local field 0, for the search-text live data. Slots are
     * passed in the base constructor's parameter order, not in slot order; for example,
     * bookShimmerContainer takes slot 50 and the search field takes slot 1.
     */
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , bindings[16] != null ? com.velmerel.student.databinding.AskCallToActionBinding.bind((android.view.View) bindings[16]) : null
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.appcompat.widget.AppCompatButton) bindings[65]
            , (android.widget.RadioButton) bindings[45]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ScrollView) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatButton) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[56]
            , (android.widget.RadioGroup) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag held only the marker used to find this view during mapping, so it is reset once
        // the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each placeholder row is wrapped in its own binding only when the slot is non-null, so a
        // missing view leaves the field null instead of failing.
        this.mboundView21 = bindings[5] != null ? com.velmerel.student.databinding.DataSearchBookPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView22 = bindings[6] != null ? com.velmerel.student.databinding.DataSearchBookPlaceholderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView23 = bindings[7] != null ? com.velmerel.student.databinding.DataSearchBookPlaceholderBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView24 = bindings[8] != null ? com.velmerel.student.databinding.DataSearchBookPlaceholderBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = bindings[9] != null ? com.velmerel.student.databinding.DataSearchBookPlaceholderBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView32 = bindings[10] != null ? com.velmerel.student.databinding.DataSearchBookPlaceholderBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView33 = bindings[11] != null ? com.velmerel.student.databinding.DataSearchBookPlaceholderBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView34 = bindings[12] != null ? com.velmerel.student.databinding.DataSearchBookPlaceholderBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = bindings[13] != null ? com.velmerel.student.databinding.DataSearchSolutionPlaceholderBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView42 = bindings[14] != null ? com.velmerel.student.databinding.DataSearchSolutionPlaceholderBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView43 = bindings[15] != null ? com.velmerel.student.databinding.DataSearchSolutionPlaceholderBinding.bind((android.view.View) bindings[15]) : null;
        // The search field's marker tag is cleared the same way, since its slot came from a tag
        // and not from sViewsWithIds.
        this.searchField.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it later
        // from that view.
        setRootTag(root);
        // Marks all bindings dirty, so the first pass copies the model text (null while no model
        // is set) and installs the text listener.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x4 alone. executeBindings tests 0x7 for the text and 0x4 for the
     * listener, so that single bit triggers every step.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do; the read is locked because setters
     * and change callbacks write the flags under the same monitor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable for callers that know only its id. Id 6 is the only one this layout accepts;
     * any other id returns false, so the caller can tell the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            // The cast throws ClassCastException if a caller passes an object of another type
            // under id 6.
            setTextbooksViewModel((com.velmerel.student.textbooks.TextbooksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x2 but not 0x4. The rebind therefore rereads the live data and the text without
     * reinstalling the listener, which already looks up the model on each edit.
     */
    public void setTextbooksViewModel(@Nullable com.velmerel.student.textbooks.TextbooksViewModel TextbooksViewModel) {
        this.mTextbooksViewModel = TextbooksViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id, 6, that setVariable matches.
        notifyPropertyChanged(6);
        // Schedules executeBindings instead of running it now, so several setter calls in one
        // frame end in a single pass.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed object in a local field changes. Only field 0, the
     * search text, is registered, so any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextbooksViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1 only for BR._all, the whole-object id that a live-data update reports.
     * Returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeTextbooksViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> TextbooksViewModelSearchText, int fieldId) {
        if (fieldId == com.velmerel.student.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives during binding sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textbooksViewModelSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> textbooksViewModelSearchText = null;
        com.velmerel.student.textbooks.TextbooksViewModel textbooksViewModel = mTextbooksViewModel;

        // 0x7 covers all three flags, so any change rereads the model. For example, after
        // setTextbooksViewModel, dirtyFlags is 0x2; 0x2 & 0x7 is nonzero, so this block runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (textbooksViewModel != null) {
                    // read textbooksViewModel.searchText
                    textbooksViewModelSearchText = textbooksViewModel.getSearchText();
                }
                // Observes the current live data at local field 0 and stops observing any previous
                // one. Passing null only unregisters, so a null model stops live-data updates.
                updateLiveDataRegistration(0, textbooksViewModelSearchText);


                if (textbooksViewModelSearchText != null) {
                    // read textbooksViewModel.searchText.getValue()
                    textbooksViewModelSearchTextGetValue = textbooksViewModelSearchText.getValue();
                }
        }
        // The text is written on every pass. TextViewBindingAdapter.setText skips the write when
        // the content is unchanged, which keeps the inverse listener from echoing the same value
        // back into the live data.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, textbooksViewModelSearchTextGetValue);
        }
        // Only a full invalidation sets 0x4, so the listener is installed at construction and
        // after invalidateAll, not on each model change. The three null callbacks leave the
        // inverse listener as the only one attached.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchFieldandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textbooksViewModel.searchText
        flag 1 (0x2L): textbooksViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
