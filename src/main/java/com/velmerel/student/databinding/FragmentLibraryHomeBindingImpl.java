/*
 * Connects the library home screen's view tree to the fields of its binding. A static table maps
 * layout IDs to slots of a 43-entry array, and mapBindings fills that array from the root view.
 * The private constructor passes those slots to the superclass, binds the included layouts it
 * finds and tags the root with the binding. The library view model is only stored and drives no
 * view updates. The dirty flags only record whether a rebind pass is pending, and each pass clears
 * them.
 */
package com.velmerel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.R;

public class FragmentLibraryHomeBindingImpl extends FragmentLibraryHomeBinding  {

    /**
     * Null because mapBindings gets no include table; the included layouts in slots 5 to 10 are
     * bound afterwards from their own root views through each binding's bind method.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a layout ID to its slot in the bindings array. Slots 0 to 4 and 6 to 10 have no
        // entry, so mapBindings must fill them without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unlock_ui_root, 5);
        sViewsWithIds.put(R.id.toolbar_container, 11);
        sViewsWithIds.put(R.id.settings_menu, 12);
        sViewsWithIds.put(R.id.logo, 13);
        sViewsWithIds.put(R.id.search_menu, 14);
        sViewsWithIds.put(R.id.card_profile_container, 15);
        sViewsWithIds.put(R.id.user_profile_group, 16);
        sViewsWithIds.put(R.id.profile_image, 17);
        sViewsWithIds.put(R.id.circular_border, 18);
        sViewsWithIds.put(R.id.home_profile_welcome, 19);
        sViewsWithIds.put(R.id.user_name_text, 20);
        sViewsWithIds.put(R.id.button_navigate_to_profile, 21);
        sViewsWithIds.put(R.id.home_banner_container, 22);
        sViewsWithIds.put(R.id.home_banner_header, 23);
        sViewsWithIds.put(R.id.home_banner_graphic, 24);
        sViewsWithIds.put(R.id.home_banner_body, 25);
        sViewsWithIds.put(R.id.button_home_banner_learn_more, 26);
        sViewsWithIds.put(R.id.user_info_container, 27);
        sViewsWithIds.put(R.id.textbooks_header, 28);
        sViewsWithIds.put(R.id.textbooks_content, 29);
        sViewsWithIds.put(R.id.textbook_feature_button, 30);
        sViewsWithIds.put(R.id.textbook_button_image, 31);
        sViewsWithIds.put(R.id.textbook_text_container, 32);
        sViewsWithIds.put(R.id.loading_textbooks_shimmer, 33);
        sViewsWithIds.put(R.id.textbooks_list, 34);
        sViewsWithIds.put(R.id.ask_header, 35);
        sViewsWithIds.put(R.id.ask_view_all, 36);
        sViewsWithIds.put(R.id.ask_content, 37);
        sViewsWithIds.put(R.id.ask_feature_button, 38);
        sViewsWithIds.put(R.id.ask_button_image, 39);
        sViewsWithIds.put(R.id.ask_text_container, 40);
        sViewsWithIds.put(R.id.loading_ask_shimmer, 41);
        sViewsWithIds.put(R.id.ask_list, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each placeholder binding stays null when mapBindings left its slot empty, so any use must
     * check for null first.
     */
    @Nullable
    private final DataHomeProfileCardPlaceholderBinding profileCardPlaceholder;
    @Nullable
    private final android.widget.LinearLayout textbooksPlaceholder;
    @Nullable
    private final DataHomeBookItemPlaceholderBinding textbookPlaceholder1;
    @Nullable
    private final DataHomeBookItemPlaceholderBinding textbookPlaceholder2;
    @Nullable
    private final android.widget.LinearLayout asksPlaceholder;
    @Nullable
    private final DataHomeAskItemPlaceholderBinding askPlaceholder1;
    @Nullable
    private final DataHomeAskItemPlaceholderBinding askPlaceholder2;

    public FragmentLibraryHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the length of the bindings array and must exceed the highest slot used, which is
        // 42; the filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has a field to
        // handle. The arguments must follow the superclass's parameter order, and each cast picks
        // the slot whose view type matches that parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[41]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , bindings[5] != null ? UnlockInfoIconV1Binding.bind((android.view.View) bindings[5]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            );
        // Clears the tag the layout gave this view for mapBindings to find it, which leaves the
        // tag free for other use.
        this.loadingProfileShimmer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each placeholder include is bound only if its view was found; a missing view leaves the
        // field null instead of throwing.
        this.profileCardPlaceholder = bindings[6] != null ? DataHomeProfileCardPlaceholderBinding.bind((android.view.View) bindings[6]) : null;
        this.textbooksPlaceholder = (android.widget.LinearLayout) bindings[3];
        this.textbooksPlaceholder.setTag(null);
        this.textbookPlaceholder1 = bindings[7] != null ? DataHomeBookItemPlaceholderBinding.bind((android.view.View) bindings[7]) : null;
        this.textbookPlaceholder2 = bindings[8] != null ? DataHomeBookItemPlaceholderBinding.bind((android.view.View) bindings[8]) : null;
        this.asksPlaceholder = (android.widget.LinearLayout) bindings[4];
        this.asksPlaceholder.setTag(null);
        this.askPlaceholder1 = bindings[9] != null ? DataHomeAskItemPlaceholderBinding.bind((android.view.View) bindings[9]) : null;
        this.askPlaceholder2 = bindings[10] != null ? DataHomeAskItemPlaceholderBinding.bind((android.view.View) bindings[10]) : null;
        this.rewardsMenu.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the all-ones
        // starting flags with 0x2 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets. Any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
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
        if (3 == variableId) {
            setLibraryViewModel((com.velmerel.student.library.LibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLibraryViewModel(@Nullable com.velmerel.student.library.LibraryViewModel LibraryViewModel) {
        this.mLibraryViewModel = LibraryViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
