/*
 * Resolves data-binding requests for 32 layouts of this package. getDataBinder turns a layout
 * resource id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view's tag is the exact expected string, then builds the matching binding class. getLayoutId
 * maps a tag string back to a resource id through InnerLayoutIdLookup, and convertBrIdToString
 * maps small variable ids to names through InnerBrLookup. An unknown id or tag yields null or 0,
 * but a known layout whose root tag is missing or does not match throws. All tables are static,
 * filled once in static initializers and only read afterwards, and collectDependencies supplies
 * six more mappers for layouts this one does not list.
 */
package com.norrino.consumer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.databinding.ActivityEditProfileBindingImpl;
import com.norrino.consumer.databinding.ActivityStartPageBindingImpl;
import com.norrino.consumer.databinding.AngiKeyViewBindingImpl;
import com.norrino.consumer.databinding.ContactFragmentBindingImpl;
import com.norrino.consumer.databinding.ContactInfoFormBindingImpl;
import com.norrino.consumer.databinding.CureFragmentBindingImpl;
import com.norrino.consumer.databinding.DialogProjectDetailsRedesignConfigBindingImpl;
import com.norrino.consumer.databinding.FragmentAddressBindingImpl;
import com.norrino.consumer.databinding.FragmentAngiKeyPersonalDetailsBindingImpl;
import com.norrino.consumer.databinding.FragmentAngiKeyTermsBindingImpl;
import com.norrino.consumer.databinding.FragmentHelpCenterBindingImpl;
import com.norrino.consumer.databinding.FragmentHomeMaintenancePlannerListBindingImpl;
import com.norrino.consumer.databinding.FragmentOnboardingV2EmailEntryBindingImpl;
import com.norrino.consumer.databinding.FragmentOnboardingV2NameEntryBindingImpl;
import com.norrino.consumer.databinding.FragmentOnboardingV2PasswordEntryBindingImpl;
import com.norrino.consumer.databinding.FragmentOnboardingV2ZipEntryBindingImpl;
import com.norrino.consumer.databinding.FragmentPromoCodeAddressBindingImpl;
import com.norrino.consumer.databinding.FragmentPromoCodeContactBindingImpl;
import com.norrino.consumer.databinding.FragmentPromoCodeLandingBindingImpl;
import com.norrino.consumer.databinding.FragmentWebWrapUrlOverridesBindingImpl;
import com.norrino.consumer.databinding.ItemHmpListChecklistBindingImpl;
import com.norrino.consumer.databinding.ItemHmpListFenceBindingImpl;
import com.norrino.consumer.databinding.ItemHmpListHeaderBindingImpl;
import com.norrino.consumer.databinding.MembershipAngiKeyMemberOptionBindingImpl;
import com.norrino.consumer.databinding.MembershipAngiKeyRegularOptionBindingImpl;
import com.norrino.consumer.databinding.MembershipPosMemberOptionViewBindingImpl;
import com.norrino.consumer.databinding.MembershipPosMemberUserOptionBindingImpl;
import com.norrino.consumer.databinding.MembershipPosRegularUserOptionBindingImpl;
import com.norrino.consumer.databinding.MembershipPosTwoOptionsBindingImpl;
import com.norrino.consumer.databinding.MembershipPosTwoOptionsRedesignBindingImpl;
import com.norrino.consumer.databinding.PayAProConfirmPaymentAddressFormBindingImpl;
import com.norrino.consumer.databinding.ProjectAddressFormBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layouts to their binding classes. Lookups go in both directions:
 * layout id to binding in getDataBinder, and tag string to layout id in getLayoutId. Both
 * directions must list the same 32 layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run 1 to 32 and must stay positive and unique. 0 is taken by the lookup's
   * missing-key default, and a layout given 0 would always fall through to the null return. A new
   * layout needs a new number, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 1;

  /**
   * Every constant below follows the same rule as the first: a distinct positive int that appears
   * both as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYSTARTPAGE = 2;

  private static final int LAYOUT_ANGIKEYVIEW = 3;

  private static final int LAYOUT_CONTACTFRAGMENT = 4;

  private static final int LAYOUT_CONTACTINFOFORM = 5;

  private static final int LAYOUT_CUREFRAGMENT = 6;

  private static final int LAYOUT_DIALOGPROJECTDETAILSREDESIGNCONFIG = 7;

  private static final int LAYOUT_FRAGMENTADDRESS = 8;

  private static final int LAYOUT_FRAGMENTANGIKEYPERSONALDETAILS = 9;

  private static final int LAYOUT_FRAGMENTANGIKEYTERMS = 10;

  private static final int LAYOUT_FRAGMENTHELPCENTER = 11;

  private static final int LAYOUT_FRAGMENTHOMEMAINTENANCEPLANNERLIST = 12;

  private static final int LAYOUT_FRAGMENTONBOARDINGV2EMAILENTRY = 13;

  private static final int LAYOUT_FRAGMENTONBOARDINGV2NAMEENTRY = 14;

  private static final int LAYOUT_FRAGMENTONBOARDINGV2PASSWORDENTRY = 15;

  private static final int LAYOUT_FRAGMENTONBOARDINGV2ZIPENTRY = 16;

  private static final int LAYOUT_FRAGMENTPROMOCODEADDRESS = 17;

  private static final int LAYOUT_FRAGMENTPROMOCODECONTACT = 18;

  private static final int LAYOUT_FRAGMENTPROMOCODELANDING = 19;

  private static final int LAYOUT_ITEMHMPLISTCHECKLIST = 20;

  /**
   * Constants are used only as switch labels and map values, so they must be compile-time
   * constants; a non-final or computed value could not appear in a case label.
   */
  private static final int LAYOUT_ITEMHMPLISTFENCE = 21;

  private static final int LAYOUT_ITEMHMPLISTHEADER = 22;

  private static final int LAYOUT_MEMBERSHIPANGIKEYMEMBEROPTION = 23;

  private static final int LAYOUT_MEMBERSHIPANGIKEYREGULAROPTION = 24;

  private static final int LAYOUT_MEMBERSHIPPOSMEMBEROPTIONVIEW = 25;

  private static final int LAYOUT_MEMBERSHIPPOSMEMBERUSEROPTION = 26;

  private static final int LAYOUT_MEMBERSHIPPOSREGULARUSEROPTION = 27;

  private static final int LAYOUT_MEMBERSHIPPOSTWOOPTIONS = 28;

  private static final int LAYOUT_MEMBERSHIPPOSTWOOPTIONSREDESIGN = 29;

  private static final int LAYOUT_PAYAPROCONFIRMPAYMENTADDRESSFORM = 30;

  private static final int LAYOUT_PROJECTADDRESSFORM = 31;

  /**
   * Numbered last even though its name sorts between the promo-code and item layouts, so the
   * numbers need not follow name order; only uniqueness and the range 1 to 32 matter.
   */
  private static final int LAYOUT_FRAGMENTWEBWRAPURLOVERRIDES = 32;

  /**
   * Initial capacity 32 equals the number of layouts put below, so the array holds them all
   * without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once, when the class is first initialized, so the table is complete before any
    // getDataBinder call reads it. Keys are R.layout resource ids and values are the internal
    // numbers; putting the same resource id twice keeps only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_page, LAYOUT_ACTIVITYSTARTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.angi_key_view, LAYOUT_ANGIKEYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_fragment, LAYOUT_CONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_info_form, LAYOUT_CONTACTINFOFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cure_fragment, LAYOUT_CUREFRAGMENT);
    // Each line pairs one resource id with its own constant. Pairing an id with the wrong constant
    // would send that layout into another layout's case, where the tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_project_details_redesign_config, LAYOUT_DIALOGPROJECTDETAILSREDESIGNCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_angi_key_personal_details, LAYOUT_FRAGMENTANGIKEYPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_angi_key_terms, LAYOUT_FRAGMENTANGIKEYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_center, LAYOUT_FRAGMENTHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_maintenance_planner_list, LAYOUT_FRAGMENTHOMEMAINTENANCEPLANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_v2_email_entry, LAYOUT_FRAGMENTONBOARDINGV2EMAILENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_v2_name_entry, LAYOUT_FRAGMENTONBOARDINGV2NAMEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_v2_password_entry, LAYOUT_FRAGMENTONBOARDINGV2PASSWORDENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_v2_zip_entry, LAYOUT_FRAGMENTONBOARDINGV2ZIPENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_code_address, LAYOUT_FRAGMENTPROMOCODEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_code_contact, LAYOUT_FRAGMENTPROMOCODECONTACT);
    // The order of puts does not matter to lookups, because SparseIntArray keeps its keys sorted
    // and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_code_landing, LAYOUT_FRAGMENTPROMOCODELANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hmp_list_checklist, LAYOUT_ITEMHMPLISTCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hmp_list_fence, LAYOUT_ITEMHMPLISTFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hmp_list_header, LAYOUT_ITEMHMPLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_angi_key_member_option, LAYOUT_MEMBERSHIPANGIKEYMEMBEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_angi_key_regular_option, LAYOUT_MEMBERSHIPANGIKEYREGULAROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_pos_member_option_view, LAYOUT_MEMBERSHIPPOSMEMBEROPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_pos_member_user_option, LAYOUT_MEMBERSHIPPOSMEMBERUSEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_pos_regular_user_option, LAYOUT_MEMBERSHIPPOSREGULARUSEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_pos_two_options, LAYOUT_MEMBERSHIPPOSTWOOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_pos_two_options_redesign, LAYOUT_MEMBERSHIPPOSTWOOPTIONSREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_a_pro_confirm_payment_address_form, LAYOUT_PAYAPROCONFIRMPAYMENTADDRESSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_address_form, LAYOUT_PROJECTADDRESSFORM);
    // The 32nd and last entry, matching the final switch case and the final tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_wrap_url_overrides, LAYOUT_FRAGMENTWEBWRAPURLOVERRIDES);
  }

  /**
   * Builds the binding for a layout whose root is a single view. It returns null for any layout id
   * not in this mapper, and a non-null binding or an exception for the 32 ids it does list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Turns a resource id, a large and unordered value, into the small dense number 1 to 32 that
    // the switch below branches on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key, and every real internal number is at least
    // 1, so this test alone separates this package's layouts from all others. Example: a layout id
    // owned by a dependency gives 0 and falls straight to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never required to carry a tag by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to its expected tag string, so
        // this fails at once rather than building a binding on the wrong view.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. A number from the lookup that had no case would skip
      // every branch and end at the null return below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          // The literal comes first in equals, so a non-String tag simply compares unequal and
          // leads to the exception below. Example: layout id R.layout.activity_edit_profile maps
          // to 1, and a root tagged "layout/activity_edit_profile_0" yields an
          // ActivityEditProfileBindingImpl.
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(bindingComponent, view);
          }
          // Reached when the layout is known but its root carries any other tag. The message
          // includes the received tag so the mismatch can be seen in the stack trace.
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTPAGE: {
          if ("layout/activity_start_page_0".equals(tag)) {
            return new ActivityStartPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_page is invalid. Received: " + tag);
        }
        // Example trace: R.layout.angi_key_view maps to 3, this case compares the tag with
        // "layout/angi_key_view_0", and only an exact match builds AngiKeyViewBindingImpl.
        case  LAYOUT_ANGIKEYVIEW: {
          if ("layout/angi_key_view_0".equals(tag)) {
            return new AngiKeyViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for angi_key_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTFRAGMENT: {
          if ("layout/contact_fragment_0".equals(tag)) {
            return new ContactFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTINFOFORM: {
          if ("layout/contact_info_form_0".equals(tag)) {
            return new ContactInfoFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_info_form is invalid. Received: " + tag);
        }
        case  LAYOUT_CUREFRAGMENT: {
          if ("layout/cure_fragment_0".equals(tag)) {
            return new CureFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cure_fragment is invalid. Received: " + tag);
        }
        // The case label, the tag literal, the class built and the name in the message must all
        // refer to the same layout; the compiler checks none of this pairing.
        case  LAYOUT_DIALOGPROJECTDETAILSREDESIGNCONFIG: {
          if ("layout/dialog_project_details_redesign_config_0".equals(tag)) {
            return new DialogProjectDetailsRedesignConfigBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_project_details_redesign_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANGIKEYPERSONALDETAILS: {
          if ("layout/fragment_angi_key_personal_details_0".equals(tag)) {
            return new FragmentAngiKeyPersonalDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_angi_key_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANGIKEYTERMS: {
          if ("layout/fragment_angi_key_terms_0".equals(tag)) {
            return new FragmentAngiKeyTermsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_angi_key_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPCENTER: {
          if ("layout/fragment_help_center_0".equals(tag)) {
            return new FragmentHelpCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMAINTENANCEPLANNERLIST: {
          if ("layout/fragment_home_maintenance_planner_list_0".equals(tag)) {
            return new FragmentHomeMaintenancePlannerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_maintenance_planner_list is invalid. Received: " + tag);
        }
        // The four onboarding entry layouts use consecutive numbers 13 to 16, but each still needs
        // its own case, tag literal and binding class.
        case  LAYOUT_FRAGMENTONBOARDINGV2EMAILENTRY: {
          if ("layout/fragment_onboarding_v2_email_entry_0".equals(tag)) {
            return new FragmentOnboardingV2EmailEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_v2_email_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGV2NAMEENTRY: {
          if ("layout/fragment_onboarding_v2_name_entry_0".equals(tag)) {
            return new FragmentOnboardingV2NameEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_v2_name_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGV2PASSWORDENTRY: {
          if ("layout/fragment_onboarding_v2_password_entry_0".equals(tag)) {
            return new FragmentOnboardingV2PasswordEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_v2_password_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGV2ZIPENTRY: {
          if ("layout/fragment_onboarding_v2_zip_entry_0".equals(tag)) {
            return new FragmentOnboardingV2ZipEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_v2_zip_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOCODEADDRESS: {
          if ("layout/fragment_promo_code_address_0".equals(tag)) {
            return new FragmentPromoCodeAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promo_code_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOCODECONTACT: {
          if ("layout/fragment_promo_code_contact_0".equals(tag)) {
            return new FragmentPromoCodeContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promo_code_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOCODELANDING: {
          if ("layout/fragment_promo_code_landing_0".equals(tag)) {
            return new FragmentPromoCodeLandingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promo_code_landing is invalid. Received: " + tag);
        }
        // The three list-item layouts, numbers 20 to 22, work the same way as the screens: one
        // exact tag per case, with no sharing between layouts.
        case  LAYOUT_ITEMHMPLISTCHECKLIST: {
          if ("layout/item_hmp_list_checklist_0".equals(tag)) {
            return new ItemHmpListChecklistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hmp_list_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHMPLISTFENCE: {
          if ("layout/item_hmp_list_fence_0".equals(tag)) {
            return new ItemHmpListFenceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hmp_list_fence is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHMPLISTHEADER: {
          if ("layout/item_hmp_list_header_0".equals(tag)) {
            return new ItemHmpListHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hmp_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPANGIKEYMEMBEROPTION: {
          if ("layout/membership_angi_key_member_option_0".equals(tag)) {
            return new MembershipAngiKeyMemberOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for membership_angi_key_member_option is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPANGIKEYREGULAROPTION: {
          if ("layout/membership_angi_key_regular_option_0".equals(tag)) {
            return new MembershipAngiKeyRegularOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for membership_angi_key_regular_option is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPPOSMEMBEROPTIONVIEW: {
          if ("layout/membership_pos_member_option_view_0".equals(tag)) {
            return new MembershipPosMemberOptionViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for membership_pos_member_option_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPPOSMEMBERUSEROPTION: {
          if ("layout/membership_pos_member_user_option_0".equals(tag)) {
            return new MembershipPosMemberUserOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for membership_pos_member_user_option is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPPOSREGULARUSEROPTION: {
          if ("layout/membership_pos_regular_user_option_0".equals(tag)) {
            return new MembershipPosRegularUserOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for membership_pos_regular_user_option is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPPOSTWOOPTIONS: {
          if ("layout/membership_pos_two_options_0".equals(tag)) {
            return new MembershipPosTwoOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for membership_pos_two_options is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPPOSTWOOPTIONSREDESIGN: {
          if ("layout/membership_pos_two_options_redesign_0".equals(tag)) {
            return new MembershipPosTwoOptionsRedesignBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for membership_pos_two_options_redesign is invalid. Received: " + tag);
        }
        // Every case ends in either a return or a throw, so control never falls into the next
        // case.
        case  LAYOUT_PAYAPROCONFIRMPAYMENTADDRESSFORM: {
          if ("layout/pay_a_pro_confirm_payment_address_form_0".equals(tag)) {
            return new PayAProConfirmPaymentAddressFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_a_pro_confirm_payment_address_form is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTADDRESSFORM: {
          if ("layout/project_address_form_0".equals(tag)) {
            return new ProjectAddressFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for project_address_form is invalid. Received: " + tag);
        }
        // Internal number 32. Its tag literal must stay identical to the key put for this layout
        // in InnerLayoutIdLookup, or getLayoutId and this check would disagree about the same
        // view.
        case  LAYOUT_FRAGMENTWEBWRAPURLOVERRIDES: {
          if ("layout/fragment_web_wrap_url_overrides_0".equals(tag)) {
            return new FragmentWebWrapUrlOverridesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_wrap_url_overrides is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not list, since every case it does list returns
    // or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Rejecting a null or empty array here means the views[0] read below always has an element to
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The same lookup as the single-view method, so an unknown layout skips the tag check
    // entirely.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining roots are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout without a tag on its first root throws
        // instead of returning.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch in this method constructs a binding, so each path that gets past the checks above
    // ends here with null.
    return null;
  }

  /**
   * Maps a root tag string to its layout resource id, the reverse direction of the tag check in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is touched, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first call here initializes InnerLayoutIdLookup and fills its map; later calls only read
    // it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag returns 0 without a
    // NullPointerException. Example: "layout/cure_fragment_0" returns R.layout.cure_fragment, and
    // "layout/cure_fragment_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small variable id to its name; the first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an id outside 0 to 14 yields null.
    // Example: 9 returns "item" and 15 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, so a caller may change it without touching this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six dependency mappers added below. Each one handles the layouts of
    // its own module, and this mapper handles only the 32 listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the base-adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each of the remaining five mappers lives in another package and is built fresh here. The
    // list order is the order in which they are added.
    result.add(new com.norrimex.trustedform.sdk.DataBinderMapperImpl());
    result.add(new com.belnomex.core.DataBinderMapperImpl());
    result.add(new com.belnomex.feature.reviews.DataBinderMapperImpl());
    result.add(new com.belnomex.ui.DataBinderMapperImpl());
    result.add(new com.obridex.androidmessaging.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder class, so its table is built only on the first call to
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 fits the ids 0 to 14 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to "_all", the only name here that does not look like a property.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressFormViewModel");
      sKeys.put(2, "addressViewModel");
      sKeys.put(3, "checkboxIsOn");
      sKeys.put(4, "checkboxRequired");
      sKeys.put(5, "consentText");
      sKeys.put(6, "discountPercent");
      sKeys.put(7, "isAngiKeyBranding");
      sKeys.put(8, "isMemberPriceLower");
      sKeys.put(9, "item");
      sKeys.put(10, "savingAmount");
      sKeys.put(11, "serviceRequest");
      sKeys.put(12, "submitEnabled");
      // Ids follow the alphabetical order of the names, so ids and names must be changed together.
      sKeys.put(13, "viewModel");
      sKeys.put(14, "writeProReviewViewModel");
    }
  }

  /**
   * Static nested holder class, so its map is built only on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 32 layout tags put below. Each key is the full tag string, "layout/" plus the
     * layout name plus "_0".
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each value is an R.layout resource id, not an internal number, so a result from
      // getLayoutId can be passed straight to getDataBinder as its layoutId.
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_start_page_0", R.layout.activity_start_page);
      sKeys.put("layout/angi_key_view_0", R.layout.angi_key_view);
      sKeys.put("layout/contact_fragment_0", R.layout.contact_fragment);
      sKeys.put("layout/contact_info_form_0", R.layout.contact_info_form);
      sKeys.put("layout/cure_fragment_0", R.layout.cure_fragment);
      sKeys.put("layout/dialog_project_details_redesign_config_0", R.layout.dialog_project_details_redesign_config);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_angi_key_personal_details_0", R.layout.fragment_angi_key_personal_details);
      sKeys.put("layout/fragment_angi_key_terms_0", R.layout.fragment_angi_key_terms);
      sKeys.put("layout/fragment_help_center_0", R.layout.fragment_help_center);
      sKeys.put("layout/fragment_home_maintenance_planner_list_0", R.layout.fragment_home_maintenance_planner_list);
      sKeys.put("layout/fragment_onboarding_v2_email_entry_0", R.layout.fragment_onboarding_v2_email_entry);
      sKeys.put("layout/fragment_onboarding_v2_name_entry_0", R.layout.fragment_onboarding_v2_name_entry);
      sKeys.put("layout/fragment_onboarding_v2_password_entry_0", R.layout.fragment_onboarding_v2_password_entry);
      // A key that differs from the tag literal in getDataBinder by even one character would make
      // getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/fragment_onboarding_v2_zip_entry_0", R.layout.fragment_onboarding_v2_zip_entry);
      sKeys.put("layout/fragment_promo_code_address_0", R.layout.fragment_promo_code_address);
      sKeys.put("layout/fragment_promo_code_contact_0", R.layout.fragment_promo_code_contact);
      sKeys.put("layout/fragment_promo_code_landing_0", R.layout.fragment_promo_code_landing);
      sKeys.put("layout/item_hmp_list_checklist_0", R.layout.item_hmp_list_checklist);
      sKeys.put("layout/item_hmp_list_fence_0", R.layout.item_hmp_list_fence);
      sKeys.put("layout/item_hmp_list_header_0", R.layout.item_hmp_list_header);
      sKeys.put("layout/membership_angi_key_member_option_0", R.layout.membership_angi_key_member_option);
      sKeys.put("layout/membership_angi_key_regular_option_0", R.layout.membership_angi_key_regular_option);
      sKeys.put("layout/membership_pos_member_option_view_0", R.layout.membership_pos_member_option_view);
      sKeys.put("layout/membership_pos_member_user_option_0", R.layout.membership_pos_member_user_option);
      sKeys.put("layout/membership_pos_regular_user_option_0", R.layout.membership_pos_regular_user_option);
      sKeys.put("layout/membership_pos_two_options_0", R.layout.membership_pos_two_options);
      sKeys.put("layout/membership_pos_two_options_redesign_0", R.layout.membership_pos_two_options_redesign);
      sKeys.put("layout/pay_a_pro_confirm_payment_address_form_0", R.layout.pay_a_pro_confirm_payment_address_form);
      sKeys.put("layout/project_address_form_0", R.layout.project_address_form);
      // The 32nd and last entry. A new layout needs its tag added here as well, or getLayoutId
      // will return 0 for it.
      sKeys.put("layout/fragment_web_wrap_url_overrides_0", R.layout.fragment_web_wrap_url_overrides);
    }
  }
}
