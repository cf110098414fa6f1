/*
 * Maps Android layout resource ids and view tags to the ViewDataBinding classes for eighteen
 * layouts, and maps binding variable ids to their names. getDataBinder turns an R.layout id into a
 * local number from 1 to 18 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag is the expected "layout/<name>_0" string and builds the matching BindingImpl. getLayoutId
 * runs the other way, from a tag string back to an R.layout id, through InnerLayoutIdLookup. All
 * lookup tables are filled in static initializers and are only read afterwards.
 */
package com.velmerel.student;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.databinding.DialogChangePasswordBindingImpl;
import com.velmerel.student.databinding.DialogSearchCountryCodeBindingImpl;
import com.velmerel.student.databinding.DialogSearchSchoolBindingImpl;
import com.velmerel.student.databinding.FragmentAceBindingImpl;
import com.velmerel.student.databinding.FragmentBookBindingImpl;
import com.velmerel.student.databinding.FragmentBootcampOverviewBindingImpl;
import com.velmerel.student.databinding.FragmentBootcampPlaylistBindingImpl;
import com.velmerel.student.databinding.FragmentDeleteAccountBindingImpl;
import com.velmerel.student.databinding.FragmentEditProfileBindingImpl;
import com.velmerel.student.databinding.FragmentEditTelephoneBindingImpl;
import com.velmerel.student.databinding.FragmentForgotPasswordV1BindingImpl;
import com.velmerel.student.databinding.FragmentHubBindingImpl;
import com.velmerel.student.databinding.FragmentLauncherBindingImpl;
import com.velmerel.student.databinding.FragmentLibraryHomeBindingImpl;
import com.velmerel.student.databinding.FragmentLogInV1BindingImpl;
import com.velmerel.student.databinding.FragmentSearchBindingImpl;
import com.velmerel.student.databinding.FragmentSignUpV1BindingImpl;
import com.velmerel.student.databinding.FragmentTextbooksBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 18 with no gaps and never use 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 1;

  private static final int LAYOUT_DIALOGSEARCHCOUNTRYCODE = 2;

  private static final int LAYOUT_DIALOGSEARCHSCHOOL = 3;

  private static final int LAYOUT_FRAGMENTACE = 4;

  private static final int LAYOUT_FRAGMENTBOOK = 5;

  private static final int LAYOUT_FRAGMENTBOOTCAMPOVERVIEW = 6;

  private static final int LAYOUT_FRAGMENTBOOTCAMPPLAYLIST = 7;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 8;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 9;

  private static final int LAYOUT_FRAGMENTEDITTELEPHONE = 10;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDV1 = 11;

  private static final int LAYOUT_FRAGMENTHUB = 12;

  private static final int LAYOUT_FRAGMENTLAUNCHER = 13;

  private static final int LAYOUT_FRAGMENTLIBRARYHOME = 14;

  private static final int LAYOUT_FRAGMENTLOGINV1 = 15;

  private static final int LAYOUT_FRAGMENTSEARCH = 16;

  private static final int LAYOUT_FRAGMENTSIGNUPV1 = 17;

  private static final int LAYOUT_FRAGMENTTEXTBOOKS = 18;

  /**
   * The initial capacity of 18 matches the number of put calls below. Keys are R.layout ids and
   * values are the local numbers declared above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout appears in three places: this table, a case in getDataBinder's switch, and
    // InnerLayoutIdLookup. A layout added here without a matching switch case falls through the
    // switch, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_country_code, LAYOUT_DIALOGSEARCHCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_school, LAYOUT_DIALOGSEARCHSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ace, LAYOUT_FRAGMENTACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bootcamp_overview, LAYOUT_FRAGMENTBOOTCAMPOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bootcamp_playlist, LAYOUT_FRAGMENTBOOTCAMPPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_telephone, LAYOUT_FRAGMENTEDITTELEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_v1, LAYOUT_FRAGMENTFORGOTPASSWORDV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub, LAYOUT_FRAGMENTHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launcher, LAYOUT_FRAGMENTLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_home, LAYOUT_FRAGMENTLIBRARYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_v1, LAYOUT_FRAGMENTLOGINV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_v1, LAYOUT_FRAGMENTSIGNUPV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_textbooks, LAYOUT_FRAGMENTTEXTBOOKS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, for example one from another module, yields 0 here. It skips straight
    // to the null return at the end without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout requires a tag on the root view. A missing tag throws a RuntimeException
      // instead of returning null, so callers cannot tell "no tag" apart from other failures by
      // checking for null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one exact tag. For example, layoutId R.layout.fragment_hub gives
      // local number 12, and the view's tag must then equal "layout/fragment_hub_0". Any other
      // tag, including a non-String object, fails the equals test and throws
      // IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCHANGEPASSWORD: {
          if ("layout/dialog_change_password_0".equals(tag)) {
            return new DialogChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHCOUNTRYCODE: {
          if ("layout/dialog_search_country_code_0".equals(tag)) {
            return new DialogSearchCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHSCHOOL: {
          if ("layout/dialog_search_school_0".equals(tag)) {
            return new DialogSearchSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_school is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACE: {
          if ("layout/fragment_ace_0".equals(tag)) {
            return new FragmentAceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ace is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOK: {
          if ("layout/fragment_book_0".equals(tag)) {
            return new FragmentBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOTCAMPOVERVIEW: {
          if ("layout/fragment_bootcamp_overview_0".equals(tag)) {
            return new FragmentBootcampOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bootcamp_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOTCAMPPLAYLIST: {
          if ("layout/fragment_bootcamp_playlist_0".equals(tag)) {
            return new FragmentBootcampPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bootcamp_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITTELEPHONE: {
          if ("layout/fragment_edit_telephone_0".equals(tag)) {
            return new FragmentEditTelephoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_telephone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORDV1: {
          if ("layout/fragment_forgot_password_v1_0".equals(tag)) {
            return new FragmentForgotPasswordV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUB: {
          if ("layout/fragment_hub_0".equals(tag)) {
            return new FragmentHubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCHER: {
          if ("layout/fragment_launcher_0".equals(tag)) {
            return new FragmentLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYHOME: {
          if ("layout/fragment_library_home_0".equals(tag)) {
            return new FragmentLibraryHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINV1: {
          if ("layout/fragment_log_in_v1_0".equals(tag)) {
            return new FragmentLogInV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPV1: {
          if ("layout/fragment_sign_up_v1_0".equals(tag)) {
            return new FragmentSignUpV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTBOOKS: {
          if ("layout/fragment_textbooks_0".equals(tag)) {
            return new FragmentTextbooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_textbooks is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this overload only checks that the first view carries a tag and throws if
    // it does not. Every path that does not throw returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag yield 0. For example, "layout/fragment_hub_0" returns
    // R.layout.fragment_hub, while "layout/fragment_hub_1" returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, so only 0 to 6 give a name. For
    // example, 3 gives "libraryViewModel" and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one entry, the base adapters mapper from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested static holder, so its table is built by Java class initialization the first time
   * convertBrIdToString reads it. Id 0 maps to "_all", and ids 1 to 6 map to view model variable
   * names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aceViewModel");
      sKeys.put(2, "hubViewModel");
      sKeys.put(3, "libraryViewModel");
      sKeys.put(4, "loginViewModel");
      sKeys.put(5, "profileViewModel");
      sKeys.put(6, "textbooksViewModel");
    }
  }

  /**
   * This is the inverse of the tag checks in getDataBinder. Each key here must be the same string
   * that the matching switch case compares against, or getLayoutId and getDataBinder will disagree
   * about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/dialog_change_password_0", R.layout.dialog_change_password);
      sKeys.put("layout/dialog_search_country_code_0", R.layout.dialog_search_country_code);
      sKeys.put("layout/dialog_search_school_0", R.layout.dialog_search_school);
      sKeys.put("layout/fragment_ace_0", R.layout.fragment_ace);
      sKeys.put("layout/fragment_book_0", R.layout.fragment_book);
      sKeys.put("layout/fragment_bootcamp_overview_0", R.layout.fragment_bootcamp_overview);
      sKeys.put("layout/fragment_bootcamp_playlist_0", R.layout.fragment_bootcamp_playlist);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_telephone_0", R.layout.fragment_edit_telephone);
      sKeys.put("layout/fragment_forgot_password_v1_0", R.layout.fragment_forgot_password_v1);
      sKeys.put("layout/fragment_hub_0", R.layout.fragment_hub);
      sKeys.put("layout/fragment_launcher_0", R.layout.fragment_launcher);
      sKeys.put("layout/fragment_library_home_0", R.layout.fragment_library_home);
      sKeys.put("layout/fragment_log_in_v1_0", R.layout.fragment_log_in_v1);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_sign_up_v1_0", R.layout.fragment_sign_up_v1);
      sKeys.put("layout/fragment_textbooks_0", R.layout.fragment_textbooks);
    }
  }
}
