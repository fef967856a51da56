/*
 * Maps the app's 55 data-bound layout resource ids and root-view tags to binding classes, and maps
 * binding variable ids to their names. For a layout id, the layoutCodes table gives a local code
 * from 1 to 55. getDataBinder switches on that code, checks the root view's tag against the exact
 * string that case expects, and constructs the matching binding with the given component and view.
 * getLayoutId works the other way, from a tag string through InnerLayoutIdLookup back to the
 * layout id, and its tag keys are the same strings the switch cases test. The tables are filled in
 * static initializers, and the methods here only read them.
 */
package com.lantalix.guardian.authenticator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorio.bsa.mcm.R;
import com.lantalix.guardian.authenticator.databinding.DialogAuthNotificationBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogBiometricCheckBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogCountryCodeBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogCountryCodeItemBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogDeleteUserBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogDeregisterBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogDevicePermissionBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogNoticePreparingBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogRequireBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogSiteUnlinkBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogTerminateAppBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogUnregisterUserBindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogUpdateCheck1BindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogUpdateCheck2BindingImpl;
import com.lantalix.guardian.authenticator.databinding.DialogUpdateCheck3BindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentAppThemeBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentAuthBiometricBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentAuthHistoryBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentAuthHistoryItemBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentAuthRequestBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentAuthResultBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentAuthTypeBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentBiometricChangeDetectBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentBiometricOtpVerifyBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentDeregisterDeviceBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentHelpBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentMyInfoBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentNotificationBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentNotificationItemBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentOfflineBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentPermissionBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentQrScanBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentReRegisterBiometricBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentReRegisterBiometricResultBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentRegisterBiometricChoiceBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentRegisterBiometricScanBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentRegisterCompleteBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentRegisterDeviceBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentRegisterOtherBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentRegisterUserBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentRegisteredMainBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentSiteAccountBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentSiteListBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentSiteListItemBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentSiteSearchBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentSiteSearchItemBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentSiteWebViewBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentSplashBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentTermsOfServiceBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentTotpBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentUnregisteredBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentVerifyOtpBindingImpl;
import com.lantalix.guardian.authenticator.databinding.FragmentViewOtpCodeBindingImpl;
import com.lantalix.guardian.authenticator.databinding.ItemLoadingBindingImpl;
import com.lantalix.guardian.authenticator.databinding.LayoutBottomNaviMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method is final and answers only for the layouts and variable ids listed in this
 * class; an id it does not know yields null or 0 rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Turns an R.layout resource id into a small local code that the switch in getDataBinder can
   * branch on. Codes run from 1 to 55 with no gaps, and 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder treats as an unknown
   * layout.
   */
  public static final SparseIntArray layoutCodes;
  static {
      // Capacity 55 equals the number of put calls below, so every entry fits without the array
      // growing.
      layoutCodes = new SparseIntArray(55);
    // Each code here must equal the case number that tests this layout's tag. If codes and cases
    // fall out of step, a layout is sent to a case whose tag literal no longer matches, and
    // getDataBinder throws IllegalArgumentException instead of building a binding.
    layoutCodes.put(R.layout.dialog_auth_notification, 1);
    layoutCodes.put(R.layout.dialog_biometric_check, 2);
    layoutCodes.put(R.layout.dialog_country_code, 3);
    layoutCodes.put(R.layout.dialog_country_code_item, 4);
    layoutCodes.put(R.layout.dialog_delete_user, 5);
    layoutCodes.put(R.layout.dialog_deregister, 6);
    layoutCodes.put(R.layout.dialog_device_permission, 7);
    layoutCodes.put(R.layout.dialog_notice_preparing, 8);
    layoutCodes.put(R.layout.dialog_require, 9);
    layoutCodes.put(R.layout.dialog_site_unlink, 10);
    layoutCodes.put(R.layout.dialog_terminate_app, 11);
    layoutCodes.put(R.layout.dialog_unregister_user, 12);
    // The three update-check layouts take consecutive codes 13, 14 and 15, and each has its own
    // case and its own tag literal.
    layoutCodes.put(R.layout.dialog_update_check_1, 13);
    layoutCodes.put(R.layout.dialog_update_check_2, 14);
    layoutCodes.put(R.layout.dialog_update_check_3, 15);
    // Codes 1 to 15 go to the dialog layouts and the fragment layouts continue from 16; the switch
    // cases follow the same numbering.
    layoutCodes.put(R.layout.fragment_app_theme, 16);
    layoutCodes.put(R.layout.fragment_auth_biometric, 17);
    layoutCodes.put(R.layout.fragment_auth_history, 18);
    layoutCodes.put(R.layout.fragment_auth_history_item, 19);
    layoutCodes.put(R.layout.fragment_auth_request, 20);
    layoutCodes.put(R.layout.fragment_auth_result, 21);
    layoutCodes.put(R.layout.fragment_auth_type, 22);
    layoutCodes.put(R.layout.fragment_biometric_change_detect, 23);
    layoutCodes.put(R.layout.fragment_biometric_otp_verify, 24);
    layoutCodes.put(R.layout.fragment_deregister_device, 25);
    layoutCodes.put(R.layout.fragment_help, 26);
    layoutCodes.put(R.layout.fragment_my_info, 27);
    layoutCodes.put(R.layout.fragment_notification, 28);
    layoutCodes.put(R.layout.fragment_notification_item, 29);
    layoutCodes.put(R.layout.fragment_offline, 30);
    layoutCodes.put(R.layout.fragment_permission, 31);
    layoutCodes.put(R.layout.fragment_qr_scan, 32);
    layoutCodes.put(R.layout.fragment_re_register_biometric, 33);
    layoutCodes.put(R.layout.fragment_re_register_biometric_result, 34);
    layoutCodes.put(R.layout.fragment_register_biometric_choice, 35);
    layoutCodes.put(R.layout.fragment_register_biometric_scan, 36);
    layoutCodes.put(R.layout.fragment_register_complete, 37);
    layoutCodes.put(R.layout.fragment_register_device, 38);
    layoutCodes.put(R.layout.fragment_register_other, 39);
    layoutCodes.put(R.layout.fragment_register_user, 40);
    layoutCodes.put(R.layout.fragment_registered_main, 41);
    layoutCodes.put(R.layout.fragment_site_account, 42);
    layoutCodes.put(R.layout.fragment_site_list, 43);
    layoutCodes.put(R.layout.fragment_site_list_item, 44);
    layoutCodes.put(R.layout.fragment_site_search, 45);
    layoutCodes.put(R.layout.fragment_site_search_item, 46);
    layoutCodes.put(R.layout.fragment_site_web_view, 47);
    layoutCodes.put(R.layout.fragment_splash, 48);
    layoutCodes.put(R.layout.fragment_terms_of_service, 49);
    layoutCodes.put(R.layout.fragment_totp, 50);
    layoutCodes.put(R.layout.fragment_unregistered, 51);
    layoutCodes.put(R.layout.fragment_verify_otp, 52);
    layoutCodes.put(R.layout.fragment_view_otp_code, 53);
    layoutCodes.put(R.layout.item_loading, 54);
    // A layout added after this one needs the next code, 56, plus a case with that number and a
    // layoutTags entry. A code with no case leaves the switch, and getDataBinder then returns
    // null.
    layoutCodes.put(R.layout.layout_bottom_navi_menu, 55);
  }

  /**
   * Builds the binding for a layout with one root view. The layout id selects a case through
   * layoutCodes, and the view's tag must then equal that case's literal. For example,
   * R.layout.fragment_totp maps to 50, case 50 compares the tag with "layout/fragment_totp_0", and
   * on a match it returns new FragmentTotpBindingImpl(component, view). The component is passed to
   * the constructor unchanged.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0, so the guard below skips the tag check
    // and the method returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // The table holds only the positive codes 1 to 55, so this test amounts to asking whether this
    // mapper knows the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here, so views of other
      // layouts never need a tag for this method.
      final Object tag = view.getTag();
      // For a listed layout, an untagged root counts as an error rather than a miss, so the caller
      // gets a RuntimeException instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws, so control never falls from one case into the next. The only
      // way out of the switch without a result is a code that has no case.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is on the left of equals, so any non-null tag object can be compared; a
          // tag that is not a String, or a String with any other text, compares unequal and
          // reaches the throw below.
          if ("layout/dialog_auth_notification_0".equals(tag)) {
            return new DialogAuthNotificationBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the layout id and the
          // root view shows up in the exception text.
          throw new IllegalArgumentException("The tag for dialog_auth_notification is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_biometric_check_0".equals(tag)) {
            return new DialogBiometricCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_biometric_check is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_country_code_0".equals(tag)) {
            return new DialogCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_country_code is invalid. Received: " + tag);
        }
        // Matching uses the whole string, so the tag for dialog_country_code fails this case and
        // the tag for dialog_country_code_item fails case 3, even though one name starts with the
        // other.
        case  4: {
          if ("layout/dialog_country_code_item_0".equals(tag)) {
            return new DialogCountryCodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_country_code_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_delete_user_0".equals(tag)) {
            return new DialogDeleteUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_user is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_deregister_0".equals(tag)) {
            return new DialogDeregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deregister is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_device_permission_0".equals(tag)) {
            return new DialogDevicePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_permission is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_notice_preparing_0".equals(tag)) {
            return new DialogNoticePreparingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice_preparing is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_require_0".equals(tag)) {
            return new DialogRequireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_require is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_site_unlink_0".equals(tag)) {
            return new DialogSiteUnlinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_site_unlink is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_terminate_app_0".equals(tag)) {
            return new DialogTerminateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_terminate_app is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_unregister_user_0".equals(tag)) {
            return new DialogUnregisterUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unregister_user is invalid. Received: " + tag);
        }
        // Cases 13 to 15 have literals that differ only in the digit after "update_check_". A view
        // tagged "layout/dialog_update_check_2_0" that arrives here with the layout id of update
        // check 1 therefore throws, and is not bound as check 2.
        case  13: {
          if ("layout/dialog_update_check_1_0".equals(tag)) {
            return new DialogUpdateCheck1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_check_1 is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_update_check_2_0".equals(tag)) {
            return new DialogUpdateCheck2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_check_2 is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_update_check_3_0".equals(tag)) {
            return new DialogUpdateCheck3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_check_3 is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_app_theme_0".equals(tag)) {
            return new FragmentAppThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_theme is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_auth_biometric_0".equals(tag)) {
            return new FragmentAuthBiometricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_biometric is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_auth_history_0".equals(tag)) {
            return new FragmentAuthHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_history is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_auth_history_item_0".equals(tag)) {
            return new FragmentAuthHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_history_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_auth_request_0".equals(tag)) {
            return new FragmentAuthRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_request is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_auth_result_0".equals(tag)) {
            return new FragmentAuthResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_result is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_auth_type_0".equals(tag)) {
            return new FragmentAuthTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_type is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_biometric_change_detect_0".equals(tag)) {
            return new FragmentBiometricChangeDetectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biometric_change_detect is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_biometric_otp_verify_0".equals(tag)) {
            return new FragmentBiometricOtpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biometric_otp_verify is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_deregister_device_0".equals(tag)) {
            return new FragmentDeregisterDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deregister_device is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_my_info_0".equals(tag)) {
            return new FragmentMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_info is invalid. Received: " + tag);
        }
        // Example of a mismatch: if layoutId is R.layout.fragment_notification but the root tag is
        // "layout/fragment_notification_item_0", this case throws with that tag in the message
        // instead of building the item binding.
        case  28: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_notification_item_0".equals(tag)) {
            return new FragmentNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_item is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_offline_0".equals(tag)) {
            return new FragmentOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new FragmentPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_qr_scan_0".equals(tag)) {
            return new FragmentQrScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_scan is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_re_register_biometric_0".equals(tag)) {
            return new FragmentReRegisterBiometricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_re_register_biometric is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_re_register_biometric_result_0".equals(tag)) {
            return new FragmentReRegisterBiometricResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_re_register_biometric_result is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_register_biometric_choice_0".equals(tag)) {
            return new FragmentRegisterBiometricChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_biometric_choice is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_register_biometric_scan_0".equals(tag)) {
            return new FragmentRegisterBiometricScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_biometric_scan is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_register_complete_0".equals(tag)) {
            return new FragmentRegisterCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_complete is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_register_device_0".equals(tag)) {
            return new FragmentRegisterDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_device is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_register_other_0".equals(tag)) {
            return new FragmentRegisterOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_other is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_register_user_0".equals(tag)) {
            return new FragmentRegisterUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_user is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_registered_main_0".equals(tag)) {
            return new FragmentRegisteredMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registered_main is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_site_account_0".equals(tag)) {
            return new FragmentSiteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_account is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_site_list_0".equals(tag)) {
            return new FragmentSiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_list is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_site_list_item_0".equals(tag)) {
            return new FragmentSiteListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_list_item is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_site_search_0".equals(tag)) {
            return new FragmentSiteSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_search is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_site_search_item_0".equals(tag)) {
            return new FragmentSiteSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_search_item is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_site_web_view_0".equals(tag)) {
            return new FragmentSiteWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_web_view is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_terms_of_service_0".equals(tag)) {
            return new FragmentTermsOfServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_of_service is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/fragment_totp_0".equals(tag)) {
            return new FragmentTotpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_totp is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_unregistered_0".equals(tag)) {
            return new FragmentUnregisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unregistered is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_verify_otp_0".equals(tag)) {
            return new FragmentVerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_otp is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_view_otp_code_0".equals(tag)) {
            return new FragmentViewOtpCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_otp_code is invalid. Received: " + tag);
        }
        // Like every other case, this one creates a new binding object on each call; this method
        // keeps no cache of bindings per view.
        case  54: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        // Case 55 is the highest code in layoutCodes. A larger code added to the table without a
        // case would leave the switch and reach the final return null.
        case  55: {
          if ("layout/layout_bottom_navi_menu_0".equals(tag)) {
            return new LayoutBottomNaviMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_navi_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutCodes has no code for layoutId, or when a code has no case. A tag
    // mismatch in a known case throws before this line.
    return null;
  }

  /**
   * Returns a new one-element list on each call. The list holds the base adapters mapper from the
   * androidx data binding library, so the data binding runtime can pass it lookups that this class
   * cannot answer.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Version for layouts whose binding spans several root views. No layout in this class is handled
   * here: after the checks below, the result is always null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array has no first view whose tag could be read, so the method returns null before
    // it indexes views[0].
    if(views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unknown layout id again gives 0 and
    // skips the tag check.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are never looked at.
      final Object tag = views[0].getTag();
      // A listed layout whose first view has no tag still throws here, even though a tagged first
      // view would also lead to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here.
    return null;
  }

  /**
   * Turns a root view's tag string back into an R.layout id, the reverse of the tag checks in
   * getDataBinder. A null tag and an unlisted tag both give 0, the same value layoutCodes returns
   * for an unknown layout.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_splash_0" yields R.layout.fragment_splash. layoutCodes maps that
    // id to 48, and case 48 accepts the same tag, so the two lookups agree for this view.
    Integer tmpVal = InnerLayoutIdLookup.layoutTags.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The HashMap is kept in a nested class, so it is built when getLayoutId first touches
   * layoutTags and not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that the switch cases test, and values are R.layout ids. Each
     * key must stay identical to its case literal, or getLayoutId and getDataBinder would disagree
     * about the same view.
     */
    public static final HashMap<String, Integer> layoutTags;

    static {
      // Initial capacity 55 matches the number of entries added below.
      layoutTags = new HashMap<String, Integer>(55);
      // Order here does not affect lookups. What matters is that each key matches its case literal
      // and each value is the layout id that layoutCodes maps to that case.
      layoutTags.put("layout/dialog_auth_notification_0", R.layout.dialog_auth_notification);
      layoutTags.put("layout/dialog_biometric_check_0", R.layout.dialog_biometric_check);
      layoutTags.put("layout/dialog_country_code_0", R.layout.dialog_country_code);
      layoutTags.put("layout/dialog_country_code_item_0", R.layout.dialog_country_code_item);
      layoutTags.put("layout/dialog_delete_user_0", R.layout.dialog_delete_user);
      layoutTags.put("layout/dialog_deregister_0", R.layout.dialog_deregister);
      layoutTags.put("layout/dialog_device_permission_0", R.layout.dialog_device_permission);
      layoutTags.put("layout/dialog_notice_preparing_0", R.layout.dialog_notice_preparing);
      layoutTags.put("layout/dialog_require_0", R.layout.dialog_require);
      layoutTags.put("layout/dialog_site_unlink_0", R.layout.dialog_site_unlink);
      layoutTags.put("layout/dialog_terminate_app_0", R.layout.dialog_terminate_app);
      layoutTags.put("layout/dialog_unregister_user_0", R.layout.dialog_unregister_user);
      layoutTags.put("layout/dialog_update_check_1_0", R.layout.dialog_update_check_1);
      layoutTags.put("layout/dialog_update_check_2_0", R.layout.dialog_update_check_2);
      layoutTags.put("layout/dialog_update_check_3_0", R.layout.dialog_update_check_3);
      layoutTags.put("layout/fragment_app_theme_0", R.layout.fragment_app_theme);
      layoutTags.put("layout/fragment_auth_biometric_0", R.layout.fragment_auth_biometric);
      layoutTags.put("layout/fragment_auth_history_0", R.layout.fragment_auth_history);
      layoutTags.put("layout/fragment_auth_history_item_0", R.layout.fragment_auth_history_item);
      layoutTags.put("layout/fragment_auth_request_0", R.layout.fragment_auth_request);
      layoutTags.put("layout/fragment_auth_result_0", R.layout.fragment_auth_result);
      layoutTags.put("layout/fragment_auth_type_0", R.layout.fragment_auth_type);
      layoutTags.put("layout/fragment_biometric_change_detect_0", R.layout.fragment_biometric_change_detect);
      layoutTags.put("layout/fragment_biometric_otp_verify_0", R.layout.fragment_biometric_otp_verify);
      layoutTags.put("layout/fragment_deregister_device_0", R.layout.fragment_deregister_device);
      layoutTags.put("layout/fragment_help_0", R.layout.fragment_help);
      layoutTags.put("layout/fragment_my_info_0", R.layout.fragment_my_info);
      layoutTags.put("layout/fragment_notification_0", R.layout.fragment_notification);
      layoutTags.put("layout/fragment_notification_item_0", R.layout.fragment_notification_item);
      layoutTags.put("layout/fragment_offline_0", R.layout.fragment_offline);
      layoutTags.put("layout/fragment_permission_0", R.layout.fragment_permission);
      layoutTags.put("layout/fragment_qr_scan_0", R.layout.fragment_qr_scan);
      layoutTags.put("layout/fragment_re_register_biometric_0", R.layout.fragment_re_register_biometric);
      layoutTags.put("layout/fragment_re_register_biometric_result_0", R.layout.fragment_re_register_biometric_result);
      layoutTags.put("layout/fragment_register_biometric_choice_0", R.layout.fragment_register_biometric_choice);
      layoutTags.put("layout/fragment_register_biometric_scan_0", R.layout.fragment_register_biometric_scan);
      layoutTags.put("layout/fragment_register_complete_0", R.layout.fragment_register_complete);
      layoutTags.put("layout/fragment_register_device_0", R.layout.fragment_register_device);
      layoutTags.put("layout/fragment_register_other_0", R.layout.fragment_register_other);
      layoutTags.put("layout/fragment_register_user_0", R.layout.fragment_register_user);
      layoutTags.put("layout/fragment_registered_main_0", R.layout.fragment_registered_main);
      layoutTags.put("layout/fragment_site_account_0", R.layout.fragment_site_account);
      layoutTags.put("layout/fragment_site_list_0", R.layout.fragment_site_list);
      layoutTags.put("layout/fragment_site_list_item_0", R.layout.fragment_site_list_item);
      layoutTags.put("layout/fragment_site_search_0", R.layout.fragment_site_search);
      layoutTags.put("layout/fragment_site_search_item_0", R.layout.fragment_site_search_item);
      layoutTags.put("layout/fragment_site_web_view_0", R.layout.fragment_site_web_view);
      layoutTags.put("layout/fragment_splash_0", R.layout.fragment_splash);
      layoutTags.put("layout/fragment_terms_of_service_0", R.layout.fragment_terms_of_service);
      layoutTags.put("layout/fragment_totp_0", R.layout.fragment_totp);
      layoutTags.put("layout/fragment_unregistered_0", R.layout.fragment_unregistered);
      layoutTags.put("layout/fragment_verify_otp_0", R.layout.fragment_verify_otp);
      layoutTags.put("layout/fragment_view_otp_code_0", R.layout.fragment_view_otp_code);
      layoutTags.put("layout/item_loading_0", R.layout.item_loading);
      // A layout added to layoutCodes needs an entry here too; otherwise getLayoutId returns 0 for
      // its tag, and a caller that resolves a view by its tag cannot find the layout.
      layoutTags.put("layout/layout_bottom_navi_menu_0", R.layout.layout_bottom_navi_menu);
    }

    /**
     * The private constructor means the class is used only through its static map.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Looks up a binding variable's name by its numeric id. SparseArray.get returns null for any id
   * other than the four keys registered in InnerBrLookup.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Example: localId 3 gives "viewModel", and localId 4 gives null.
    return InnerBrLookup.keys.get(localId);
  }

  /**
   * The id-to-name table lives in its own nested class, so the SparseArray is built on the first
   * call to convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The field is package-private, unlike layoutTags, so code outside this package can reach it
     * only through convertBrIdToString.
     */
    static final SparseArray<String> keys = new SparseArray<>(4);
    static {
      // Id 0 maps to "_all", and ids 1 to 3 map to the variable names the bindings use. Each name
      // must keep the id it has here for convertBrIdToString to return it for that id.
      keys.put(0, "_all");
      keys.put(1, "item");
      keys.put(2, "unregisteredViewModel");
      keys.put(3, "viewModel");
    }

    /**
     * As with InnerLayoutIdLookup, no instances are ever created; only the static table is used.
     */
    private InnerBrLookup() {}
  }
}
