/*
 * Declares the views of the fragment_ace layout together with an AceViewModel variable for data
 * binding, on top of ViewDataBinding. The constructor only stores views that it receives, and
 * setAceViewModel is abstract, so an implementing subclass stores the model and reacts to it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_ace. bind
 * goes through ViewDataBinding's bind with the same layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which take the
 * component explicitly.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmerel.student.R;
import com.velmerel.student.ace.AceViewModel;

public abstract class FragmentAceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aceChatContainer;

  @NonNull
  public final TextView aceToolbarTitle;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton buttonCamera;

  @NonNull
  public final ImageButton buttonFolder;

  @NonNull
  public final ImageButton buttonGallery;

  @NonNull
  public final ImageButton buttonPlus;

  @NonNull
  public final LinearLayout buttonPlusContainer;

  @NonNull
  public final LinearLayout buttonPlusOptionsContainer;

  @NonNull
  public final ImageButton buttonSend;

  @NonNull
  public final LinearLayout deletedChatContainer;

  @NonNull
  public final RecyclerView globalOptionsRecyclerview;

  @NonNull
  public final ImageButton historyMenu;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final RecyclerView messagesRecyclerview;

  @NonNull
  public final TextView playAudioButton;

  @NonNull
  public final LinearLayout poweredByBranding;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final AppCompatButton startNewChatButton;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final EditText userInputText;

  @Bindable
  protected AceViewModel mAceViewModel;

  protected FragmentAceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aceChatContainer, TextView aceToolbarTitle, ImageButton backButton,
      ImageButton buttonCamera, ImageButton buttonFolder, ImageButton buttonGallery,
      ImageButton buttonPlus, LinearLayout buttonPlusContainer,
      LinearLayout buttonPlusOptionsContainer, ImageButton buttonSend,
      LinearLayout deletedChatContainer, RecyclerView globalOptionsRecyclerview,
      ImageButton historyMenu, ConstraintLayout inputContainer, ImageButton menuButton,
      RecyclerView messagesRecyclerview, TextView playAudioButton, LinearLayout poweredByBranding,
      ProgressBar progressIndicator, ConstraintLayout progressOverlay, ImageButton shareButton,
      AppCompatButton startNewChatButton, ConstraintLayout toolbarContainer,
      EditText userInputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aceChatContainer = aceChatContainer;
    this.aceToolbarTitle = aceToolbarTitle;
    this.backButton = backButton;
    this.buttonCamera = buttonCamera;
    this.buttonFolder = buttonFolder;
    this.buttonGallery = buttonGallery;
    this.buttonPlus = buttonPlus;
    this.buttonPlusContainer = buttonPlusContainer;
    this.buttonPlusOptionsContainer = buttonPlusOptionsContainer;
    this.buttonSend = buttonSend;
    this.deletedChatContainer = deletedChatContainer;
    this.globalOptionsRecyclerview = globalOptionsRecyclerview;
    this.historyMenu = historyMenu;
    this.inputContainer = inputContainer;
    this.menuButton = menuButton;
    this.messagesRecyclerview = messagesRecyclerview;
    this.playAudioButton = playAudioButton;
    this.poweredByBranding = poweredByBranding;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.shareButton = shareButton;
    this.startNewChatButton = startNewChatButton;
    this.toolbarContainer = toolbarContainer;
    this.userInputText = userInputText;
  }

  /**
   * Abstract, so storing the model in mAceViewModel and triggering any rebinding is left to the
   * implementing subclass.
   */
  public abstract void setAceViewModel(@Nullable AceViewModel aceViewModel);

  @Nullable
  public AceViewModel getAceViewModel() {
    // Returns null until a model has been set, so callers must check for it before use.
    return mAceViewModel;
  }

  @NonNull
  public static FragmentAceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added here. The attach decision is passed on unchanged to
    // inflateInternal, not handled in this class.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, this class does not add the view to the parent itself. root
    // and attachToRoot go straight to inflateInternal along with the layout id.
    return ViewDataBinding.<FragmentAceBinding>inflateInternal(inflater, R.layout.fragment_ace, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAceBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the deprecated overload with the default component, which then inflates with
    // a null root and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the inflated view has no parent, and the caller must place
    // it.
    return ViewDataBinding.<FragmentAceBinding>inflateInternal(inflater, R.layout.fragment_ace, null, false, component);
  }

  public static FragmentAceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns a general ViewDataBinding for the fragment_ace layout id. The
    // cast assumes that binding is a FragmentAceBinding.
    return (FragmentAceBinding)bind(component, view, R.layout.fragment_ace);
  }
}
