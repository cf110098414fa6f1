/*
 * Implements the book screen's data binding, which has no binding expressions. It maps the
 * layout's views into slots, passes them to the superclass fields and stores the textbooks view
 * model without ever reading it. Setting the view model, like invalidateAll, only sets a dirty bit
 * and requests a rebind. executeBindings only clears the bits, so this class never changes a view.
 * hasPendingBindings reports true from construction until the first pass has run.
 */
package com.velmerel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.BR;
import com.velmerel.student.R;

/**
 * Book binding with no expressions; it resolves views and keeps the textbooks view model.
 */
public class FragmentBookBindingImpl extends FragmentBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and every other view is found by id in slots 1 through 19 as listed
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_authors, 1);
        sViewsWithIds.put(R.id.book_chapters, 2);
        sViewsWithIds.put(R.id.book_content_scollview, 3);
        sViewsWithIds.put(R.id.book_cover, 4);
        sViewsWithIds.put(R.id.book_edition, 5);
        sViewsWithIds.put(R.id.book_problems, 6);
        sViewsWithIds.put(R.id.book_title, 7);
        sViewsWithIds.put(R.id.chapter_container, 8);
        sViewsWithIds.put(R.id.chapter_list, 9);
        sViewsWithIds.put(R.id.edition_and_author_container, 10);
        sViewsWithIds.put(R.id.heading_container, 11);
        sViewsWithIds.put(R.id.heading_shimmer_container, 12);
        sViewsWithIds.put(R.id.info_container, 13);
        sViewsWithIds.put(R.id.select_chapter_header, 14);
        sViewsWithIds.put(R.id.shimmer_chapter_list, 15);
        sViewsWithIds.put(R.id.title_container, 16);
        sViewsWithIds.put(R.id.toolbar_container, 17);
        sViewsWithIds.put(R.id.back_button, 18);
        sViewsWithIds.put(R.id.share_button, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus nineteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. The back and
        // share buttons sit in slots 18 and 19, yet they are the first and sixteenth view
        // arguments. A new view therefore needs both a map entry and a correctly placed cast. The
        // 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag, then setRootTag stores this binding on the root so the
        // library can look it up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. No expression depends on it, so its only effect is a
                // pass that clears the flags.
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
        boolean variableSet = true;
        // Only the textbooks view model id is accepted. Any other id returns false and leaves the
        // field unchanged.
        if (BR.textbooksViewModel == variableId) {
            setTextbooksViewModel((com.velmerel.student.textbooks.TextbooksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextbooksViewModel(@Nullable com.velmerel.student.textbooks.TextbooksViewModel TextbooksViewModel) {
        this.mTextbooksViewModel = TextbooksViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model. No expression reads it, so the rebind it requests does
            // not change any view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners even though the views themselves do not depend on
        // this value.
        notifyPropertyChanged(BR.textbooksViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can ever call for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false
            // until the next invalidate or setter call.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): textbooksViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
