/*
 * Binds the chat screen layout to an AceViewModel and keeps the user input EditText and the view
 * model's chatInput LiveData in step both ways. The view model setter and the LiveData change
 * callback only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object lock and pushes the current chatInput value into the
 * EditText. Typing flows back through the inverse listener, which writes the text into chatInput,
 * and that sets the LiveData bit again. The constructor maps every view and calls invalidateAll
 * before any binding pass runs.
 */
package com.velmerel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmerel.student.R;

@SuppressWarnings("unchecked")
public class FragmentAceBindingImpl extends FragmentAceBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-only view a fixed slot in the bindings array. Slot 0 is the root and slot
        // 1 is userInputText, and neither is in this map, so it runs from 2 to 24 and matches the
        // array size of 25 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.ace_toolbar_title, 4);
        sViewsWithIds.put(R.id.share_button, 5);
        sViewsWithIds.put(R.id.history_menu, 6);
        sViewsWithIds.put(R.id.menu_button, 7);
        sViewsWithIds.put(R.id.ace_chat_container, 8);
        sViewsWithIds.put(R.id.messages_recyclerview, 9);
        sViewsWithIds.put(R.id.input_container, 10);
        sViewsWithIds.put(R.id.global_options_recyclerview, 11);
        sViewsWithIds.put(R.id.button_plus_container, 12);
        sViewsWithIds.put(R.id.button_plus, 13);
        sViewsWithIds.put(R.id.button_plus_options_container, 14);
        sViewsWithIds.put(R.id.button_camera, 15);
        sViewsWithIds.put(R.id.button_gallery, 16);
        sViewsWithIds.put(R.id.button_folder, 17);
        sViewsWithIds.put(R.id.button_send, 18);
        sViewsWithIds.put(R.id.powered_by_branding, 19);
        sViewsWithIds.put(R.id.play_audio_button, 20);
        sViewsWithIds.put(R.id.deleted_chat_container, 21);
        sViewsWithIds.put(R.id.start_new_chat_button, 22);
        sViewsWithIds.put(R.id.progress_overlay, 23);
        sViewsWithIds.put(R.id.progress_indicator, 24);
    }
    /**
     * Root layout taken from bindings slot 0, kept apart from the typed views that the superclass
     * stores.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userInputTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mAceViewModel.chatInput
            //         is mAceViewModel.chatInput.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userInputText);
            // localize variables for thread safety
            // mAceViewModel
            com.velmerel.student.ace.AceViewModel mAceViewModel = FragmentAceBindingImpl.this.mAceViewModel;
            // mAceViewModel.chatInput
            androidx.lifecycle.MutableLiveData<java.lang.String> mAceViewModelChatInputGetValue = null;
            // mAceViewModel != null
            boolean mAceViewModelJavaLangObjectNull = false;



            mAceViewModelJavaLangObjectNull = (mAceViewModel) != (null);
            if (mAceViewModelJavaLangObjectNull) {


                mAceViewModelChatInputGetValue = mAceViewModel.getChatInput();

                if (mAceViewModelChatInputGetValue != null) {
                    // read mAceViewModel.chatInput.setValue(((java.lang.String) callbackArg_0))
                    mAceViewModelChatInputGetValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentAceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds every view into an array of 25 slots, using sViewsWithIds for ids and tags for the
        // rest, then passes that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only chatInput, which is registered as
        // local field 0. Each argument takes its slot from the array in the order the superclass
        // constructor declares its views.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and userInputText are the two views mapped by tag rather than by id, and their
        // tags are set to null once mapping is done.
        this.mboundView0.setTag(null);
        this.userInputText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so that the first pass sees the full-invalidation bit and both fills the text
        // and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes executeBindings do all
                // of its work under the 0x7 mask. This also replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit (0x1, 0x2 or 0x4) means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the aceViewModel variable. Any other id returns false so callers can tell the
        // variable is not part of this layout, and a value of the wrong type for id 1 throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setAceViewModel((com.velmerel.student.ace.AceViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAceViewModel(@Nullable com.velmerel.student.ace.AceViewModel AceViewModel) {
        this.mAceViewModel = AceViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so the next pass re-reads chatInput from
            // it and moves the LiveData observer to the new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the chatInput LiveData registered in executeBindings. Other ids are not
        // observed here and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAceViewModelChatInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAceViewModelChatInput(androidx.lifecycle.MutableLiveData<java.lang.String> AceViewModelChatInput, int fieldId) {
        // Only fieldId 0 sets the text bit 0x1, and the true result tells the caller that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // aceViewModel
        com.velmerel.student.ace.AceViewModel aceViewModel = mAceViewModel;
        // aceViewModel != null
        boolean aceViewModelJavaLangObjectNull = false;
        // aceViewModel.chatInput
        androidx.lifecycle.MutableLiveData<java.lang.String> aceViewModelChatInput = null;
        // aceViewModel.chatInput.getValue()
        java.lang.String aceViewModelChatInputGetValue = null;
        // aceViewModel.chatInput != null
        boolean aceViewModelChatInputJavaLangObjectNull = false;

        // The mask 0x7 covers all three bits, so any change re-reads the view model and chatInput.
        // For example, a lone setAceViewModel leaves 0x2, and 0x2 & 0x7 = 2 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

            aceViewModelJavaLangObjectNull = (aceViewModel) != (null);
            if (aceViewModelJavaLangObjectNull) {


                aceViewModelChatInput = aceViewModel.getChatInput();
            }
            // observe the chat input LiveData (or drop the observer when it is null)
            updateLiveDataRegistration(0, aceViewModelChatInput);

            // When there is no LiveData, the value stays null and null is what setText receives
            // below.
            aceViewModelChatInputJavaLangObjectNull = (aceViewModelChatInput) != (null);
            if (aceViewModelChatInputJavaLangObjectNull) {




                aceViewModelChatInputGetValue = aceViewModelChatInput.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInputText, aceViewModelChatInputGetValue);
        }
        // The watcher is attached only on full invalidation. A later view model change leaves
        // flags 0x2, and 0x2 & 0x4 = 0, so the watcher is not attached a second time.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userInputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userInputTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
