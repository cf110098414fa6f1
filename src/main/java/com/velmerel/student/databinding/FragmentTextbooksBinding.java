/*
 * Declares the typed handle to the fragment_textbooks layout for the data binding library, with
 * public references to its named views and a slot for a TextbooksViewModel. It is abstract:
 * applying the view model to the views is left to the implementation of setTextbooksViewModel, and
 * this class only stores the view references given to its constructor. The static inflate and bind
 * methods pass the layout resource to ViewDataBinding and DataBindingUtil, which create the
 * concrete binding. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmerel.student.R;
import com.velmerel.student.textbooks.TextbooksViewModel;

/**
 * @noinspection ALL
 */
public abstract class FragmentTextbooksBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ShimmerFrameLayout bookShimmerContainer;

    @NonNull
    public final RecyclerView booksRecyclerview;

    @NonNull
    public final LinearLayout noBooksLayout;

    @NonNull
    public final TextView noBooksMessage;

    @NonNull
    public final TextView noBooksTitle;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextInputEditText searchField;

    @NonNull
    public final TextInputLayout searchFieldContainer;

    @NonNull
    public final ShimmerFrameLayout subjectShimmerContainer;

    @NonNull
    public final RecyclerView subjectsList;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Read by getTextbooksViewModel and assigned by subclasses in setTextbooksViewModel; it is
     * null until a model is set.
     */
    @Bindable
    protected TextbooksViewModel mTextbooksViewModel;

    /**
     * _localFieldCount tells the base class how many observable values this binding tracks; the
     * view arguments are stored as given.
     */
    protected FragmentTextbooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton, ShimmerFrameLayout bookShimmerContainer, RecyclerView booksRecyclerview,
            LinearLayout noBooksLayout, TextView noBooksMessage, TextView noBooksTitle, ConstraintLayout rootLayout,
            TextInputEditText searchField, TextInputLayout searchFieldContainer,
            ShimmerFrameLayout subjectShimmerContainer, RecyclerView subjectsList, ConstraintLayout toolbarContainer,
            TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bookShimmerContainer = bookShimmerContainer;
        this.booksRecyclerview = booksRecyclerview;
        this.noBooksLayout = noBooksLayout;
        this.noBooksMessage = noBooksMessage;
        this.noBooksTitle = noBooksTitle;
        this.rootLayout = rootLayout;
        this.searchField = searchField;
        this.searchFieldContainer = searchFieldContainer;
        this.subjectShimmerContainer = subjectShimmerContainer;
        this.subjectsList = subjectsList;
        this.toolbarContainer = toolbarContainer;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Implementations store the model, mark the binding dirty and schedule a rebind; null is
     * accepted.
     */
    public abstract void setTextbooksViewModel(@Nullable TextbooksViewModel textbooksViewModel);

    /**
     * Returns the last model set, or null, and does not trigger any binding itself.
     */
    @Nullable
    public TextbooksViewModel getTextbooksViewModel() {
        return mTextbooksViewModel;
    }

    /**
     * Delegates to the four-argument form with the default component, so callers need not supply
     * one.
     */
    @NonNull
    public static FragmentTextbooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTextbooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_textbooks under root, honoring attachToRoot,
        // and returns the binding for it.
        return ViewDataBinding.<FragmentTextbooksBinding>inflateInternal(inflater, R.layout.fragment_textbooks, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentTextbooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTextbooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTextbooksBinding>inflateInternal(inflater, R.layout.fragment_textbooks, null,
                false, component);
    }

    @NonNull
    public static FragmentTextbooksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTextbooksBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is cast to this type.
        return (FragmentTextbooksBinding) bind(component, view, R.layout.fragment_textbooks);
    }
}
