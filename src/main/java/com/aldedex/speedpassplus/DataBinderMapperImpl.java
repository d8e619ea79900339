/*
 * Maps Android layout resource ids to the data-binding classes that wrap an inflated view, and
 * maps root-view tags and binding-variable ids back to layout ids and names. getDataBinder first
 * turns an R.layout id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * picks one of two switch helpers by that number, and the helper builds the matching *BindingImpl
 * only when the view's tag equals the expected literal. getLayoutId runs the reverse path, from
 * tag string to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All three tables are private static finals filled only in static initialisers, so
 * every instance shares them unchanged after loading; collectDependencies adds the library's
 * base-adapters mapper.
 */
package com.aldedex.speedpassplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.databinding.ActivityAarpBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityAccountBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityEmrDetailsBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityReceiptDetailsBBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityReceiptDetailsBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityRewardsCenterBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityStationFinderBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityStationFullDetailsBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityStatusPremiumBindingImpl;
import com.aldedex.speedpassplus.databinding.AddAnonymousCardFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.AddCreditCardFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.AddEmrcardFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.AddPaymentMethodFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.AddPendingEmrcardFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.AnnouncementBottomSheetBindingImpl;
import com.aldedex.speedpassplus.databinding.BottomSheetOfferBindingImpl;
import com.aldedex.speedpassplus.databinding.CstoreOfferBottomFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.EnrollForRewardsFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.ForgotPasscodeLayoutBindingImpl;
import com.aldedex.speedpassplus.databinding.ForgotPasswordFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentAarpUnknownNumberBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentActivationCodeBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentActivationCodeWithPinBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentAuthorizePumpBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentAuthorizePumpParentBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentChangeTempPasswordBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentEditPaymentScreenBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentEmrSignUpBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentEnrollForRewardsSharedCardBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentFuelConfirmationBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentSearchBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentSignUpLoaderBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentUpdateEmailBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentUpdateNameBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentUpdatePasswordBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentUpdatePaymentScreenBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeAccountInfoBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeCarWashBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeMembershipsBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludePremiumHeaderBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludePremiumSection1BindingImpl;
import com.aldedex.speedpassplus.databinding.IncludePremiumSection2BindingImpl;
import com.aldedex.speedpassplus.databinding.IncludePrimaryToolbarBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeRewardsBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeRewardsPreauthBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeStationDetailsBindingImpl;
import com.aldedex.speedpassplus.databinding.ItemAccountFooterBindingImpl;
import com.aldedex.speedpassplus.databinding.ItemPromotionOfferMediumBindingImpl;
import com.aldedex.speedpassplus.databinding.ItemPromotionOfferSmallBindingImpl;
import com.aldedex.speedpassplus.databinding.ItemStationFeatureBindingImpl;
import com.aldedex.speedpassplus.databinding.ItemStationHourBindingImpl;
import com.aldedex.speedpassplus.databinding.LinkAarpMembershipFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.NotificationsConfigSectionBindingImpl;
import com.aldedex.speedpassplus.databinding.PromotionFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.SelectPumpFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.SignInFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.SignUpFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.SsomergeAccountFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.StationDetailsFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.UpdatePasscodeFragmentBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityHowItWorksMarketingBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityInstantSavingsBenefitsBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityLoyaltyCardBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivityLoyaltyCardModalBindingImpl;
import com.aldedex.speedpassplus.databinding.ActivitySunsetBindingImpl;
import com.aldedex.speedpassplus.databinding.BottomSheetAtStationBindingImpl;
import com.aldedex.speedpassplus.databinding.BottomSheetNearbyStationBindingImpl;
import com.aldedex.speedpassplus.databinding.BottomSheetQ4promoBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentPelsaNiaDirectDebitBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentFuelingBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentFuelingDwellBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentPromotionBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentUnverifiedDirectDebitBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeAlternativeDividerBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeHowItWorksContentBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeSecondaryPointsToolbarBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeSecondaryRefreshToolbarBindingImpl;
import com.aldedex.speedpassplus.databinding.IncludeSecondaryToolbarBindingImpl;
import com.aldedex.speedpassplus.databinding.ItemCstoreOfferBindingImpl;
import com.aldedex.speedpassplus.databinding.ItemQ4promoOfferBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentDeleteAccountConfirmationBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentDeleteAccountReasonBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentInfoDeleteAccountBindingImpl;
import com.aldedex.speedpassplus.databinding.FragmentPrivacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table and both switches below must agree on the same set of layouts. Adding a
 * layout takes four edits: a new internal constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case
 * in the helper chosen by (value - 1) / 50, and a tag key in InnerLayoutIdLookup. Leaving out the
 * put makes getDataBinder return null for that layout. Leaving out the case also gives null,
 * because the helper falls through its switch. Leaving out the tag key makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 85 with no gaps. 0 is reserved, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats that as "not a layout
   * of this mapper". Each value also decides which helper handles it: 1..50 go to
   * internalGetViewDataBinding0 and 51..85 to internalGetViewDataBinding1. 1..60 are the layouts
   * in name order; 61..81 are the layouts added after them, again in name order, and 82..85 the delete-account ones.
   */
  private static final int LAYOUT_ACTIVITYAARP = 1;

  /**
   * Each constant is used twice: as a value stored in INTERNAL_LAYOUT_ID_LOOKUP and as a case
   * label in one helper. Two constants with the same value always land in the same helper, so they
   * would be duplicate case labels in one switch, which Java rejects at compile time.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYEMRDETAILS = 3;

  private static final int LAYOUT_ACTIVITYRECEIPTDETAILS = 4;

  /**
   * The _b layout gets its own number and its own binding class. It differs from
   * activity_receipt_details only in its R.layout id and in a tag literal ending _b_0, so neither
   * lookup can confuse the two.
   */
  private static final int LAYOUT_ACTIVITYRECEIPTDETAILSB = 5;

  private static final int LAYOUT_ACTIVITYREWARDSCENTER = 6;

  private static final int LAYOUT_ACTIVITYSTATIONFINDER = 7;

  private static final int LAYOUT_ACTIVITYSTATIONFULLDETAILS = 8;

  private static final int LAYOUT_ACTIVITYSTATUSPREMIUM = 9;

  private static final int LAYOUT_ADDANONYMOUSCARDFRAGMENT = 10;

  private static final int LAYOUT_ADDCREDITCARDFRAGMENT = 11;

  private static final int LAYOUT_ADDEMRCARDFRAGMENT = 12;

  private static final int LAYOUT_ADDPAYMENTMETHODFRAGMENT = 13;

  private static final int LAYOUT_ADDPENDINGEMRCARDFRAGMENT = 14;

  private static final int LAYOUT_ANNOUNCEMENTBOTTOMSHEET = 15;

  private static final int LAYOUT_BOTTOMSHEETOFFER = 16;

  /**
   * This bottom-fragment layout (17) and item_cstore_offer (80) are separate resources with
   * separate binding classes and separate tags. The shared word in their names links them in no
   * lookup here.
   */
  private static final int LAYOUT_CSTOREOFFERBOTTOMFRAGMENT = 17;

  private static final int LAYOUT_ENROLLFORREWARDSFRAGMENT = 18;

  private static final int LAYOUT_FORGOTPASSCODELAYOUT = 19;

  private static final int LAYOUT_FORGOTPASSWORDFRAGMENT = 20;

  private static final int LAYOUT_FRAGMENTAARPUNKNOWNNUMBER = 21;

  private static final int LAYOUT_FRAGMENTACTIVATIONCODE = 22;

  private static final int LAYOUT_FRAGMENTACTIVATIONCODEWITHPIN = 23;

  private static final int LAYOUT_FRAGMENTAUTHORIZEPUMP = 24;

  private static final int LAYOUT_FRAGMENTAUTHORIZEPUMPPARENT = 25;

  private static final int LAYOUT_FRAGMENTCHANGETEMPPASSWORD = 26;

  private static final int LAYOUT_FRAGMENTEDITPAYMENTSCREEN = 27;

  private static final int LAYOUT_FRAGMENTEMRSIGNUP = 28;

  private static final int LAYOUT_FRAGMENTENROLLFORREWARDSSHAREDCARD = 29;

  private static final int LAYOUT_FRAGMENTFUELCONFIRMATION = 30;

  private static final int LAYOUT_FRAGMENTSEARCH = 31;

  private static final int LAYOUT_FRAGMENTSIGNUPLOADER = 32;

  private static final int LAYOUT_FRAGMENTUPDATEEMAIL = 33;

  private static final int LAYOUT_FRAGMENTUPDATENAME = 34;

  private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 35;

  private static final int LAYOUT_FRAGMENTUPDATEPAYMENTSCREEN = 36;

  private static final int LAYOUT_INCLUDEACCOUNTINFO = 37;

  private static final int LAYOUT_INCLUDECARWASH = 38;

  private static final int LAYOUT_INCLUDEMEMBERSHIPS = 39;

  private static final int LAYOUT_INCLUDEPREMIUMHEADER = 40;

  private static final int LAYOUT_INCLUDEPREMIUMSECTION1 = 41;

  private static final int LAYOUT_INCLUDEPREMIUMSECTION2 = 42;

  /**
   * The primary toolbar has value 43 and so lives in the first helper. The three secondary
   * toolbars have 77..79 and live in the second. Both helpers apply the same rule: construct only
   * on an exact tag match, otherwise throw.
   */
  private static final int LAYOUT_INCLUDEPRIMARYTOOLBAR = 43;

  private static final int LAYOUT_INCLUDEREWARDS = 44;

  private static final int LAYOUT_INCLUDEREWARDSPREAUTH = 45;

  private static final int LAYOUT_INCLUDESTATIONDETAILS = 46;

  private static final int LAYOUT_ITEMACCOUNTFOOTER = 47;

  private static final int LAYOUT_ITEMPROMOTIONOFFERMEDIUM = 48;

  private static final int LAYOUT_ITEMPROMOTIONOFFERSMALL = 49;

  /**
   * This is the highest value whose case lives in internalGetViewDataBinding0. If a layout is
   * renumbered across this boundary, its case must move to the other helper as well. Otherwise the
   * helper getDataBinder now picks has no case for it and returns null.
   */
  private static final int LAYOUT_ITEMSTATIONFEATURE = 50;

  /**
   * This is the first value routed to internalGetViewDataBinding1, because getDataBinder computes
   * (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMSTATIONHOUR = 51;

  private static final int LAYOUT_LINKAARPMEMBERSHIPFRAGMENT = 52;

  private static final int LAYOUT_NOTIFICATIONSCONFIGSECTION = 53;

  private static final int LAYOUT_PROMOTIONFRAGMENT = 54;

  private static final int LAYOUT_SELECTPUMPFRAGMENT = 55;

  private static final int LAYOUT_SIGNINFRAGMENT = 56;

  private static final int LAYOUT_SIGNUPFRAGMENT = 57;

  private static final int LAYOUT_SSOMERGEACCOUNTFRAGMENT = 58;

  private static final int LAYOUT_STATIONDETAILSFRAGMENT = 59;

  private static final int LAYOUT_UPDATEPASSCODEFRAGMENT = 60;

  /**
   * From here on the constants no longer follow the name order of the first run. Order has no
   * effect on lookup, because SparseIntArray, the switches and the HashMap all key on the value or
   * string alone.
   */
  private static final int LAYOUT_ACTIVITYHOWITWORKSMARKETING = 61;

  private static final int LAYOUT_ACTIVITYINSTANTSAVINGSBENEFITS = 62;

  private static final int LAYOUT_ACTIVITYLOYALTYCARD = 63;

  private static final int LAYOUT_ACTIVITYLOYALTYCARDMODAL = 64;


  private static final int LAYOUT_ACTIVITYSUNSET = 66;

  private static final int LAYOUT_BOTTOMSHEETATSTATION = 67;

  private static final int LAYOUT_BOTTOMSHEETNEARBYSTATION = 68;

  private static final int LAYOUT_BOTTOMSHEETQ4PROMO = 69;

  private static final int LAYOUT_FRAGMENTEXXONMOBILDIRECTDEBIT = 70;

  private static final int LAYOUT_FRAGMENTFUELING = 71;

  private static final int LAYOUT_FRAGMENTFUELINGDWELL = 72;

  private static final int LAYOUT_FRAGMENTPROMOTION = 73;

  private static final int LAYOUT_FRAGMENTUNVERIFIEDDIRECTDEBIT = 74;

  private static final int LAYOUT_INCLUDEALTERNATIVEDIVIDER = 75;

  private static final int LAYOUT_INCLUDEHOWITWORKSCONTENT = 76;

  private static final int LAYOUT_INCLUDESECONDARYPOINTSTOOLBAR = 77;

  private static final int LAYOUT_INCLUDESECONDARYREFRESHTOOLBAR = 78;

  private static final int LAYOUT_INCLUDESECONDARYTOOLBAR = 79;

  /**
   * The item layout for store offers has value 80 and sits in the second helper. Its tag literal
   * there is the one that must also key InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMCSTOREOFFER = 80;

  private static final int LAYOUT_ITEMQ4PROMOOFFER = 81;

  // delete account
  private static final int LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION = 82;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTREASON = 83;

  private static final int LAYOUT_FRAGMENTINFODELETEACCOUNT = 84;

  /**
   * This is the largest internal number in use; (85 - 1) / 50 = 1. Nothing in the class reads how
   * many constants exist, so the highest value matters only through the method-index division in
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTPRIVACY = 85;

  /**
   * The initial capacity of 85 matches the number of entries put below. Capacity is only a sizing
   * hint, so adding a layout without raising it still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // Keys are R.layout resource ids and values are the internal numbers above. SparseIntArray
    // keeps keys sorted, and put replaces the value of an existing key, so listing one resource
    // twice would keep only the later number. A resource never put here reads back as 0, and
    // getDataBinder then returns null for it without touching the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aarp, LAYOUT_ACTIVITYAARP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emr_details, LAYOUT_ACTIVITYEMRDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_details, LAYOUT_ACTIVITYRECEIPTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_details_b, LAYOUT_ACTIVITYRECEIPTDETAILSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards_center, LAYOUT_ACTIVITYREWARDSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_finder, LAYOUT_ACTIVITYSTATIONFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_full_details, LAYOUT_ACTIVITYSTATIONFULLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_status_premium, LAYOUT_ACTIVITYSTATUSPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_anonymous_card_fragment, LAYOUT_ADDANONYMOUSCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_credit_card_fragment, LAYOUT_ADDCREDITCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_emrcard_fragment, LAYOUT_ADDEMRCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_payment_method_fragment, LAYOUT_ADDPAYMENTMETHODFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_pending_emrcard_fragment, LAYOUT_ADDPENDINGEMRCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_bottom_sheet, LAYOUT_ANNOUNCEMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_offer, LAYOUT_BOTTOMSHEETOFFER);
    // Each put pairs a resource with its own-named constant. Pairing a resource with another
    // layout's constant would still compile, but getDataBinder would then demand the other
    // layout's tag and throw on every correctly tagged view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstore_offer_bottom_fragment, LAYOUT_CSTOREOFFERBOTTOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enroll_for_rewards_fragment, LAYOUT_ENROLLFORREWARDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_passcode_layout, LAYOUT_FORGOTPASSCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_fragment, LAYOUT_FORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aarp_unknown_number, LAYOUT_FRAGMENTAARPUNKNOWNNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activation_code, LAYOUT_FRAGMENTACTIVATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activation_code_with_pin, LAYOUT_FRAGMENTACTIVATIONCODEWITHPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authorize_pump, LAYOUT_FRAGMENTAUTHORIZEPUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authorize_pump_parent, LAYOUT_FRAGMENTAUTHORIZEPUMPPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_temp_password, LAYOUT_FRAGMENTCHANGETEMPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_payment_screen, LAYOUT_FRAGMENTEDITPAYMENTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emr_sign_up, LAYOUT_FRAGMENTEMRSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enroll_for_rewards_shared_card, LAYOUT_FRAGMENTENROLLFORREWARDSSHAREDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_confirmation, LAYOUT_FRAGMENTFUELCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_loader, LAYOUT_FRAGMENTSIGNUPLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_email, LAYOUT_FRAGMENTUPDATEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_name, LAYOUT_FRAGMENTUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_payment_screen, LAYOUT_FRAGMENTUPDATEPAYMENTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_account_info, LAYOUT_INCLUDEACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_car_wash, LAYOUT_INCLUDECARWASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_memberships, LAYOUT_INCLUDEMEMBERSHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_premium_header, LAYOUT_INCLUDEPREMIUMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_premium_section_1, LAYOUT_INCLUDEPREMIUMSECTION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_premium_section_2, LAYOUT_INCLUDEPREMIUMSECTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_primary_toolbar, LAYOUT_INCLUDEPRIMARYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_rewards, LAYOUT_INCLUDEREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_rewards_preauth, LAYOUT_INCLUDEREWARDSPREAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_station_details, LAYOUT_INCLUDESTATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_footer, LAYOUT_ITEMACCOUNTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_offer_medium, LAYOUT_ITEMPROMOTIONOFFERMEDIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_offer_small, LAYOUT_ITEMPROMOTIONOFFERSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_feature, LAYOUT_ITEMSTATIONFEATURE);
    // Item layouts for list rows go through the same path as screens. This one maps to 51, so its
    // binding is built in the second helper, even though it sits alphabetically among the
    // first-block entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_hour, LAYOUT_ITEMSTATIONHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_aarp_membership_fragment, LAYOUT_LINKAARPMEMBERSHIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_config_section, LAYOUT_NOTIFICATIONSCONFIGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotion_fragment, LAYOUT_PROMOTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_pump_fragment, LAYOUT_SELECTPUMPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_fragment, LAYOUT_SIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_fragment, LAYOUT_SIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssomerge_account_fragment, LAYOUT_SSOMERGEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_details_fragment, LAYOUT_STATIONDETAILSFRAGMENT);
    // Entry 60 ends the layouts in name order; the entries after it were added later and map to
    // 61 and up. The total matches the capacity given above and the count of keys in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_passcode_fragment, LAYOUT_UPDATEPASSCODEFRAGMENT);
    // Resource ids put here must also appear as values in InnerLayoutIdLookup, keyed by the tag
    // whose name matches. The two tables are filled independently, so nothing checks one against
    // the other at runtime.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_it_works_marketing, LAYOUT_ACTIVITYHOWITWORKSMARKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instant_savings_benefits, LAYOUT_ACTIVITYINSTANTSAVINGSBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loyalty_card, LAYOUT_ACTIVITYLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loyalty_card_modal, LAYOUT_ACTIVITYLOYALTYCARDMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sunset, LAYOUT_ACTIVITYSUNSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_at_station, LAYOUT_BOTTOMSHEETATSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_nearby_station, LAYOUT_BOTTOMSHEETNEARBYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_q4promo, LAYOUT_BOTTOMSHEETQ4PROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exxon_mobil_direct_debit, LAYOUT_FRAGMENTEXXONMOBILDIRECTDEBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fueling, LAYOUT_FRAGMENTFUELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fueling_dwell, LAYOUT_FRAGMENTFUELINGDWELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion, LAYOUT_FRAGMENTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unverified_direct_debit, LAYOUT_FRAGMENTUNVERIFIEDDIRECTDEBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_alternative_divider, LAYOUT_INCLUDEALTERNATIVEDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_how_it_works_content, LAYOUT_INCLUDEHOWITWORKSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_secondary_points_toolbar, LAYOUT_INCLUDESECONDARYPOINTSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_secondary_refresh_toolbar, LAYOUT_INCLUDESECONDARYREFRESHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_secondary_toolbar, LAYOUT_INCLUDESECONDARYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cstore_offer, LAYOUT_ITEMCSTOREOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q4promo_offer, LAYOUT_ITEMQ4PROMOOFFER);
    // The last four entries feed values 82..85. All of these divide to method index 1 and are
    // handled in the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_confirmation, LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_reason, LAYOUT_FRAGMENTDELETEACCOUNTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_delete_account, LAYOUT_FRAGMENTINFODELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
  }

  /**
   * Builds the binding for an internal number in the first block. Each case compares the tag with
   * one literal. On a match it constructs the matching *BindingImpl from the given component and
   * view; otherwise it throws IllegalArgumentException naming the layout and the tag received. A
   * number with no case here returns null. The literal.equals(tag) form returns false rather than
   * throwing on a null tag, though getDataBinder has already rejected null before calling.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // There is no default label. A value without a case leaves the switch and reaches the final
    // return null instead of raising an error.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAARP: {
        // Only this exact string is accepted. A view tagged with the same layout name but another
        // suffix, or carrying a non-String tag, fails equals and takes the throw below.
        if ("layout/activity_aarp_0".equals(tag)) {
          return new ActivityAarpBindingImpl(component, view);
        }
        // String concatenation prints the tag through its toString. The message therefore shows
        // whatever object was set as the tag, which helps tell a wrong layout tag apart from an
        // unrelated one.
        throw new IllegalArgumentException("The tag for activity_aarp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNT: {
        if ("layout/activity_account_0".equals(tag)) {
          // Construction is handed to the binding class. This mapper only chooses which class to
          // build and passes the component and view through as they came.
          return new ActivityAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMRDETAILS: {
        if ("layout/activity_emr_details_0".equals(tag)) {
          return new ActivityEmrDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emr_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIPTDETAILS: {
        if ("layout/activity_receipt_details_0".equals(tag)) {
          return new ActivityReceiptDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIPTDETAILSB: {
        if ("layout/activity_receipt_details_b_0".equals(tag)) {
          return new ActivityReceiptDetailsBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt_details_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDSCENTER: {
        if ("layout/activity_rewards_center_0".equals(tag)) {
          return new ActivityRewardsCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewards_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATIONFINDER: {
        if ("layout/activity_station_finder_0".equals(tag)) {
          return new ActivityStationFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATIONFULLDETAILS: {
        if ("layout/activity_station_full_details_0".equals(tag)) {
          return new ActivityStationFullDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_full_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATUSPREMIUM: {
        if ("layout/activity_status_premium_0".equals(tag)) {
          return new ActivityStatusPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_status_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDANONYMOUSCARDFRAGMENT: {
        if ("layout/add_anonymous_card_fragment_0".equals(tag)) {
          return new AddAnonymousCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_anonymous_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCREDITCARDFRAGMENT: {
        if ("layout/add_credit_card_fragment_0".equals(tag)) {
          return new AddCreditCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_credit_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDEMRCARDFRAGMENT: {
        if ("layout/add_emrcard_fragment_0".equals(tag)) {
          return new AddEmrcardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_emrcard_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPAYMENTMETHODFRAGMENT: {
        if ("layout/add_payment_method_fragment_0".equals(tag)) {
          return new AddPaymentMethodFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_payment_method_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPENDINGEMRCARDFRAGMENT: {
        if ("layout/add_pending_emrcard_fragment_0".equals(tag)) {
          return new AddPendingEmrcardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_pending_emrcard_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ANNOUNCEMENTBOTTOMSHEET: {
        if ("layout/announcement_bottom_sheet_0".equals(tag)) {
          return new AnnouncementBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for announcement_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETOFFER: {
        if ("layout/bottom_sheet_offer_0".equals(tag)) {
          return new BottomSheetOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_CSTOREOFFERBOTTOMFRAGMENT: {
        if ("layout/cstore_offer_bottom_fragment_0".equals(tag)) {
          return new CstoreOfferBottomFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cstore_offer_bottom_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ENROLLFORREWARDSFRAGMENT: {
        if ("layout/enroll_for_rewards_fragment_0".equals(tag)) {
          return new EnrollForRewardsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enroll_for_rewards_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSCODELAYOUT: {
        if ("layout/forgot_passcode_layout_0".equals(tag)) {
          return new ForgotPasscodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_passcode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORDFRAGMENT: {
        if ("layout/forgot_password_fragment_0".equals(tag)) {
          return new ForgotPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAARPUNKNOWNNUMBER: {
        if ("layout/fragment_aarp_unknown_number_0".equals(tag)) {
          return new FragmentAarpUnknownNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aarp_unknown_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVATIONCODE: {
        if ("layout/fragment_activation_code_0".equals(tag)) {
          return new FragmentActivationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVATIONCODEWITHPIN: {
        if ("layout/fragment_activation_code_with_pin_0".equals(tag)) {
          return new FragmentActivationCodeWithPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_code_with_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHORIZEPUMP: {
        if ("layout/fragment_authorize_pump_0".equals(tag)) {
          return new FragmentAuthorizePumpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authorize_pump is invalid. Received: " + tag);
      }
      // fragment_authorize_pump and fragment_authorize_pump_parent are separate cases. Although
      // one tag begins with the other's name, equals compares whole strings, so each view must
      // carry exactly its own literal.
      case  LAYOUT_FRAGMENTAUTHORIZEPUMPPARENT: {
        if ("layout/fragment_authorize_pump_parent_0".equals(tag)) {
          return new FragmentAuthorizePumpParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authorize_pump_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGETEMPPASSWORD: {
        if ("layout/fragment_change_temp_password_0".equals(tag)) {
          return new FragmentChangeTempPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_temp_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPAYMENTSCREEN: {
        if ("layout/fragment_edit_payment_screen_0".equals(tag)) {
          return new FragmentEditPaymentScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_payment_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMRSIGNUP: {
        if ("layout/fragment_emr_sign_up_0".equals(tag)) {
          return new FragmentEmrSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emr_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENROLLFORREWARDSSHAREDCARD: {
        if ("layout/fragment_enroll_for_rewards_shared_card_0".equals(tag)) {
          return new FragmentEnrollForRewardsSharedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enroll_for_rewards_shared_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUELCONFIRMATION: {
        if ("layout/fragment_fuel_confirmation_0".equals(tag)) {
          return new FragmentFuelConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fuel_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPLOADER: {
        if ("layout/fragment_sign_up_loader_0".equals(tag)) {
          return new FragmentSignUpLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEEMAIL: {
        if ("layout/fragment_update_email_0".equals(tag)) {
          return new FragmentUpdateEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATENAME: {
        if ("layout/fragment_update_name_0".equals(tag)) {
          return new FragmentUpdateNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
        if ("layout/fragment_update_password_0".equals(tag)) {
          return new FragmentUpdatePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEPAYMENTSCREEN: {
        if ("layout/fragment_update_payment_screen_0".equals(tag)) {
          return new FragmentUpdatePaymentScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_payment_screen is invalid. Received: " + tag);
      }
      // Layouts named include_* take the same route as full screens. The view passed in must carry
      // this layout's own tag, not the tag of any layout it appears in, or this case throws.
      case  LAYOUT_INCLUDEACCOUNTINFO: {
        if ("layout/include_account_info_0".equals(tag)) {
          return new IncludeAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_account_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARWASH: {
        if ("layout/include_car_wash_0".equals(tag)) {
          return new IncludeCarWashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_wash is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMEMBERSHIPS: {
        if ("layout/include_memberships_0".equals(tag)) {
          return new IncludeMembershipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_memberships is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPREMIUMHEADER: {
        if ("layout/include_premium_header_0".equals(tag)) {
          return new IncludePremiumHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_premium_header is invalid. Received: " + tag);
      }
      // Section 1 and section 2 differ only in the digit before the _0 suffix. Each view must name
      // its own section, or the case for the other section's number throws.
      case  LAYOUT_INCLUDEPREMIUMSECTION1: {
        if ("layout/include_premium_section_1_0".equals(tag)) {
          return new IncludePremiumSection1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_premium_section_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPREMIUMSECTION2: {
        if ("layout/include_premium_section_2_0".equals(tag)) {
          return new IncludePremiumSection2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_premium_section_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPRIMARYTOOLBAR: {
        if ("layout/include_primary_toolbar_0".equals(tag)) {
          return new IncludePrimaryToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_primary_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEREWARDS: {
        if ("layout/include_rewards_0".equals(tag)) {
          return new IncludeRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEREWARDSPREAUTH: {
        if ("layout/include_rewards_preauth_0".equals(tag)) {
          return new IncludeRewardsPreauthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_rewards_preauth is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESTATIONDETAILS: {
        if ("layout/include_station_details_0".equals(tag)) {
          return new IncludeStationDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_station_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTFOOTER: {
        if ("layout/item_account_footer_0".equals(tag)) {
          return new ItemAccountFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_footer is invalid. Received: " + tag);
      }
      // Medium and small promotion items map to 48 and 49, each with its own binding class. A view
      // tagged as one and looked up as the other throws rather than being built with the wrong
      // class.
      case  LAYOUT_ITEMPROMOTIONOFFERMEDIUM: {
        if ("layout/item_promotion_offer_medium_0".equals(tag)) {
          return new ItemPromotionOfferMediumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_offer_medium is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONOFFERSMALL: {
        if ("layout/item_promotion_offer_small_0".equals(tag)) {
          return new ItemPromotionOfferSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_offer_small is invalid. Received: " + tag);
      }
      // This is the last case of the first helper. Placement follows the internal number, not the
      // name: a new layout numbered above 50 belongs in the second helper even if its name sorts
      // before this one.
      case  LAYOUT_ITEMSTATIONFEATURE: {
        if ("layout/item_station_feature_0".equals(tag)) {
          return new ItemStationFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_feature is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. getDataBinder sends only values 1..50 here,
    // and all of those that exist have cases, so in practice this returns null only if a
    // first-block number lacks its case.
    return null;
  }

  /**
   * Handles internal ids 51..85, the second block of the 50-per-method split. Ids 1..50 never
   * match a case here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Dispatch depends only on the switch value, so moving cases around inside this block changes
    // nothing. Only the internal number and the tag literal in each case matter.
    switch(internalId) {
      case  LAYOUT_ITEMSTATIONHOUR: {
        if ("layout/item_station_hour_0".equals(tag)) {
          return new ItemStationHourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_hour is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKAARPMEMBERSHIPFRAGMENT: {
        if ("layout/link_aarp_membership_fragment_0".equals(tag)) {
          return new LinkAarpMembershipFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for link_aarp_membership_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSCONFIGSECTION: {
        if ("layout/notifications_config_section_0".equals(tag)) {
          return new NotificationsConfigSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_config_section is invalid. Received: " + tag);
      }
      // promotion_fragment (54) and fragment_promotion (73) are different resources with different
      // binding classes. Swapping their two tag literals would make each layout throw on a
      // correctly tagged view.
      case  LAYOUT_PROMOTIONFRAGMENT: {
        if ("layout/promotion_fragment_0".equals(tag)) {
          return new PromotionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTPUMPFRAGMENT: {
        if ("layout/select_pump_fragment_0".equals(tag)) {
          return new SelectPumpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_pump_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNINFRAGMENT: {
        if ("layout/sign_in_fragment_0".equals(tag)) {
          return new SignInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPFRAGMENT: {
        if ("layout/sign_up_fragment_0".equals(tag)) {
          return new SignUpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_fragment is invalid. Received: " + tag);
      }
      // As in every case, the binding is created only after the tag check. A mismatched tag never
      // yields a partly built binding; the method either returns a new object or throws.
      case  LAYOUT_SSOMERGEACCOUNTFRAGMENT: {
        if ("layout/ssomerge_account_fragment_0".equals(tag)) {
          return new SsomergeAccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ssomerge_account_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STATIONDETAILSFRAGMENT: {
        if ("layout/station_details_fragment_0".equals(tag)) {
          return new StationDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for station_details_fragment is invalid. Received: " + tag);
      }
      // Internal id 60 ends the layouts in name order; the later ones from 61 on still land in
      // this helper, because (61-1)/50 = 1.
      case  LAYOUT_UPDATEPASSCODEFRAGMENT: {
        if ("layout/update_passcode_fragment_0".equals(tag)) {
          return new UpdatePasscodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_passcode_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOWITWORKSMARKETING: {
        if ("layout/activity_how_it_works_marketing_0".equals(tag)) {
          return new ActivityHowItWorksMarketingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_it_works_marketing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTANTSAVINGSBENEFITS: {
        if ("layout/activity_instant_savings_benefits_0".equals(tag)) {
          return new ActivityInstantSavingsBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instant_savings_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOYALTYCARD: {
        if ("layout/activity_loyalty_card_0".equals(tag)) {
          return new ActivityLoyaltyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOYALTYCARDMODAL: {
        if ("layout/activity_loyalty_card_modal_0".equals(tag)) {
          return new ActivityLoyaltyCardModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_card_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUNSET: {
        if ("layout/activity_sunset_0".equals(tag)) {
          return new ActivitySunsetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sunset is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETATSTATION: {
        if ("layout/bottom_sheet_at_station_0".equals(tag)) {
          return new BottomSheetAtStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_at_station is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETNEARBYSTATION: {
        if ("layout/bottom_sheet_nearby_station_0".equals(tag)) {
          return new BottomSheetNearbyStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_nearby_station is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETQ4PROMO: {
        if ("layout/bottom_sheet_q4promo_0".equals(tag)) {
          return new BottomSheetQ4promoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_q4promo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXXONMOBILDIRECTDEBIT: {
        if ("layout/fragment_exxon_mobil_direct_debit_0".equals(tag)) {
          // The tag literal and the error message use the resource name, while the object created
          // is FragmentPelsaNiaDirectDebitBindingImpl. Renaming the resource means changing this
          // literal, the message and the key in InnerLayoutIdLookup together.
          return new FragmentPelsaNiaDirectDebitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exxon_mobil_direct_debit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUELING: {
        if ("layout/fragment_fueling_0".equals(tag)) {
          return new FragmentFuelingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fueling is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUELINGDWELL: {
        if ("layout/fragment_fueling_dwell_0".equals(tag)) {
          return new FragmentFuelingDwellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fueling_dwell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTION: {
        if ("layout/fragment_promotion_0".equals(tag)) {
          return new FragmentPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNVERIFIEDDIRECTDEBIT: {
        if ("layout/fragment_unverified_direct_debit_0".equals(tag)) {
          return new FragmentUnverifiedDirectDebitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unverified_direct_debit is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEALTERNATIVEDIVIDER: {
        if ("layout/include_alternative_divider_0".equals(tag)) {
          return new IncludeAlternativeDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_alternative_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHOWITWORKSCONTENT: {
        if ("layout/include_how_it_works_content_0".equals(tag)) {
          return new IncludeHowItWorksContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_how_it_works_content is invalid. Received: " + tag);
      }
      // The three secondary toolbar includes each have their own value and binding class. Their
      // tags share the include_secondary_ prefix, but matching is on the whole string, so a points
      // toolbar tag is never accepted by the refresh or plain toolbar case.
      case  LAYOUT_INCLUDESECONDARYPOINTSTOOLBAR: {
        if ("layout/include_secondary_points_toolbar_0".equals(tag)) {
          return new IncludeSecondaryPointsToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_secondary_points_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESECONDARYREFRESHTOOLBAR: {
        if ("layout/include_secondary_refresh_toolbar_0".equals(tag)) {
          return new IncludeSecondaryRefreshToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_secondary_refresh_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESECONDARYTOOLBAR: {
        if ("layout/include_secondary_toolbar_0".equals(tag)) {
          return new IncludeSecondaryToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_secondary_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCSTOREOFFER: {
        if ("layout/item_cstore_offer_0".equals(tag)) {
          return new ItemCstoreOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cstore_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQ4PROMOOFFER: {
        if ("layout/item_q4promo_offer_0".equals(tag)) {
          return new ItemQ4promoOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_q4promo_offer is invalid. Received: " + tag);
      }
      // The delete-account group starts at 82. It is handled in this helper because (82 - 1) / 50
      // = 1.
      case  LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION: {
        if ("layout/fragment_delete_account_confirmation_0".equals(tag)) {
          return new FragmentDeleteAccountConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNTREASON: {
        if ("layout/fragment_delete_account_reason_0".equals(tag)) {
          return new FragmentDeleteAccountReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFODELETEACCOUNT: {
        if ("layout/fragment_info_delete_account_0".equals(tag)) {
          return new FragmentInfoDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_delete_account is invalid. Received: " + tag);
      }
      // This is the highest value handled. A new layout numbered 86 to 100 would also go in this
      // helper. A value of 101 or more would compute index 2, which needs a third helper and a new
      // case in getDataBinder's switch.
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
    }
    // Same fallback as helper 0. An id outside 51..85 produces null rather than an exception.
    return null;
  }

  /**
   * For a layout id this mapper does not list, it returns null without reading the view. For a
   * listed layout it requires a tagged view, then either returns a newly built binding or throws
   * from the helper on a tag mismatch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_search gives 31. Any resource id absent from the table, including
    // 0, gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The lookup happens before view.getTag(). For an unlisted layout the view is never
    // dereferenced, so a null view passed with such an id still just yields null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a listed layout, an untagged view is an error rather than a null result, unlike the
      // unlisted case above.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per helper method; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: value 31 gives (31 - 1) / 50 = 0, which goes to helper 0. Value 73 gives
      // 72 / 50 = 1, which goes to helper 1. Value 50 gives 49 / 50 = 0, and value 51 gives 50 /
      // 50 = 1.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when methodIndex is neither 0 nor 1, which would take an internal value above
    // 100.
    return null;
  }

  /**
   * This overload takes several root views for one layout but inspects only views[0]. Any path
   * that does not throw ends by returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists when
    // it is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a listed layout the first view must carry a tag. A missing tag throws the same
      // RuntimeException as the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A listed layout with a tagged first view still ends here. No binding object is created from
    // the array in this class.
    return null;
  }

  /**
   * Converts a root tag string to its R.layout id. It returns 0 for null or for a string not among
   * the keys, so 0 again serves as the "not mine" value, as in the SparseIntArray lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null gives the same result a lookup would, since no null key is ever put
    // into the HashMap.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_fueling_0" returns R.layout.fragment_fueling.
    // "layout/fragment_fueling_1" is not a key and yields 0, as does any case difference, because
    // String keys compare exactly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards unboxing. Returning an absent Integer straight as int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name. SparseArray.get returns null for an id with
   * no entry, so anything outside 0..62 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 51 returns "viewModel" and 0 returns "_all". Ids with no entry come back as null,
    // and no exception is thrown.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one element, a fresh base-adapters mapper. Changing the
   * returned ArrayList does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class shares the simple name DataBinderMapperImpl
    // with this class. An import would clash with the class being declared here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding-variable ids, loaded on first use by convertBrIdToString. Ids 0..62 are
   * contiguous; 0..53 are in alphabetical order, and the names from 54 on (variables of the layouts
   * added after the first set) are again alphabetical. The capacity of 63 equals the number of
   * entries.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps keys sorted, so lookups are binary searches over the 63 ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      // Id 0 is "_all", the library's id for notifying a change to every property at once. The
      // real variable names start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "activationCode");
      sKeys.put(2, "activityViewModel");
      sKeys.put(3, "announcement");
      sKeys.put(4, "carWash");
      sKeys.put(5, "carWashDetailsVisibility");
      sKeys.put(6, "cardNumber");
      sKeys.put(7, "cardType");
      sKeys.put(8, "city");
      sKeys.put(9, "confirmPin");
      sKeys.put(10, "confirmedPin");
      sKeys.put(11, "currentPassword");
      sKeys.put(12, "cvv");
      sKeys.put(13, "detailedReceipt");
      sKeys.put(14, "detailsCardPoint");
      sKeys.put(15, "email");
      sKeys.put(16, "expiryDate");
      sKeys.put(17, "feature");
      sKeys.put(18, "featuresCollapsed");
      sKeys.put(19, "fingerprintChecked");
      sKeys.put(20, "firstName");
      sKeys.put(21, "formattedDate");
      sKeys.put(22, "fuelAmount");
      sKeys.put(23, "gallonsPumped");
      sKeys.put(24, "hour");
      sKeys.put(25, "hoursCollapsed");
      sKeys.put(26, "isInfoMode");
      sKeys.put(27, "isMedium");
      sKeys.put(28, "lastName");
      sKeys.put(29, "loyaltyDetailsCardNumber");
      sKeys.put(30, "mainViewModel");
      sKeys.put(31, "name");
      sKeys.put(32, "newPassword");
      sKeys.put(33, "offer");
      sKeys.put(34, "password");
      sKeys.put(35, "paymentType");
      sKeys.put(36, "phone");
      sKeys.put(37, "phoneNumber");
      sKeys.put(38, "pin");
      sKeys.put(39, "pointsEarned");
      sKeys.put(40, "promo");
      sKeys.put(41, "referralCode");
      sKeys.put(42, "rewardsMessage");
      sKeys.put(43, "rewardsPoints");
      sKeys.put(44, "sharedViewModel");
      sKeys.put(45, "showSkipButton");
      sKeys.put(46, "state");
      sKeys.put(47, "stationDetails");
      sKeys.put(48, "toDayDate");
      sKeys.put(49, "toolbarViewModel");
      sKeys.put(50, "userName");
      sKeys.put(51, "viewModel");
      sKeys.put(52, "washCode");
      sKeys.put(53, "zipCode");
      // Only the id is used as a lookup key, so reordering these puts changes nothing. Changing an
      // id changes which name convertBrIdToString reports for it.
      sKeys.put(54, "clickListener");
      sKeys.put(55, "hoursExpanded");
      sKeys.put(56, "item");
      sKeys.put(57, "message");
      sKeys.put(58, "messageText");
      sKeys.put(59, "offersExpanded");
      sKeys.put(60, "paymentViewModel");
      sKeys.put(61, "scannerViewModel");
      sKeys.put(62, "title");
    }
  }

  /**
   * The map from tag string to R.layout id is the inverse of the tag checks in the helper
   * switches. Each key here must be exactly the literal tested there, or getLayoutId and
   * getDataBinder disagree about the same layout. It holds 85 entries, one per internal layout
   * number.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with an initial capacity of 85 for 85 keys may resize once as it fills. Lookups stay
     * constant time on average.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // Each key is the full tag literal checked in a helper, and each value is the R.layout id
      // that is also a key of INTERNAL_LAYOUT_ID_LOOKUP. Example: "layout/item_station_hour_0"
      // maps to R.layout.item_station_hour, whose internal number is 51 and whose case sits in the
      // second helper.
      sKeys.put("layout/activity_aarp_0", R.layout.activity_aarp);
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_emr_details_0", R.layout.activity_emr_details);
      sKeys.put("layout/activity_receipt_details_0", R.layout.activity_receipt_details);
      sKeys.put("layout/activity_receipt_details_b_0", R.layout.activity_receipt_details_b);
      sKeys.put("layout/activity_rewards_center_0", R.layout.activity_rewards_center);
      sKeys.put("layout/activity_station_finder_0", R.layout.activity_station_finder);
      sKeys.put("layout/activity_station_full_details_0", R.layout.activity_station_full_details);
      sKeys.put("layout/activity_status_premium_0", R.layout.activity_status_premium);
      sKeys.put("layout/add_anonymous_card_fragment_0", R.layout.add_anonymous_card_fragment);
      sKeys.put("layout/add_credit_card_fragment_0", R.layout.add_credit_card_fragment);
      sKeys.put("layout/add_emrcard_fragment_0", R.layout.add_emrcard_fragment);
      sKeys.put("layout/add_payment_method_fragment_0", R.layout.add_payment_method_fragment);
      sKeys.put("layout/add_pending_emrcard_fragment_0", R.layout.add_pending_emrcard_fragment);
      sKeys.put("layout/announcement_bottom_sheet_0", R.layout.announcement_bottom_sheet);
      sKeys.put("layout/bottom_sheet_offer_0", R.layout.bottom_sheet_offer);
      sKeys.put("layout/cstore_offer_bottom_fragment_0", R.layout.cstore_offer_bottom_fragment);
      sKeys.put("layout/enroll_for_rewards_fragment_0", R.layout.enroll_for_rewards_fragment);
      sKeys.put("layout/forgot_passcode_layout_0", R.layout.forgot_passcode_layout);
      sKeys.put("layout/forgot_password_fragment_0", R.layout.forgot_password_fragment);
      sKeys.put("layout/fragment_aarp_unknown_number_0", R.layout.fragment_aarp_unknown_number);
      sKeys.put("layout/fragment_activation_code_0", R.layout.fragment_activation_code);
      sKeys.put("layout/fragment_activation_code_with_pin_0", R.layout.fragment_activation_code_with_pin);
      sKeys.put("layout/fragment_authorize_pump_0", R.layout.fragment_authorize_pump);
      sKeys.put("layout/fragment_authorize_pump_parent_0", R.layout.fragment_authorize_pump_parent);
      sKeys.put("layout/fragment_change_temp_password_0", R.layout.fragment_change_temp_password);
      sKeys.put("layout/fragment_edit_payment_screen_0", R.layout.fragment_edit_payment_screen);
      sKeys.put("layout/fragment_emr_sign_up_0", R.layout.fragment_emr_sign_up);
      sKeys.put("layout/fragment_enroll_for_rewards_shared_card_0", R.layout.fragment_enroll_for_rewards_shared_card);
      sKeys.put("layout/fragment_fuel_confirmation_0", R.layout.fragment_fuel_confirmation);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_sign_up_loader_0", R.layout.fragment_sign_up_loader);
      sKeys.put("layout/fragment_update_email_0", R.layout.fragment_update_email);
      sKeys.put("layout/fragment_update_name_0", R.layout.fragment_update_name);
      sKeys.put("layout/fragment_update_password_0", R.layout.fragment_update_password);
      sKeys.put("layout/fragment_update_payment_screen_0", R.layout.fragment_update_payment_screen);
      sKeys.put("layout/include_account_info_0", R.layout.include_account_info);
      sKeys.put("layout/include_car_wash_0", R.layout.include_car_wash);
      sKeys.put("layout/include_memberships_0", R.layout.include_memberships);
      sKeys.put("layout/include_premium_header_0", R.layout.include_premium_header);
      sKeys.put("layout/include_premium_section_1_0", R.layout.include_premium_section_1);
      sKeys.put("layout/include_premium_section_2_0", R.layout.include_premium_section_2);
      sKeys.put("layout/include_primary_toolbar_0", R.layout.include_primary_toolbar);
      sKeys.put("layout/include_rewards_0", R.layout.include_rewards);
      sKeys.put("layout/include_rewards_preauth_0", R.layout.include_rewards_preauth);
      sKeys.put("layout/include_station_details_0", R.layout.include_station_details);
      sKeys.put("layout/item_account_footer_0", R.layout.item_account_footer);
      sKeys.put("layout/item_promotion_offer_medium_0", R.layout.item_promotion_offer_medium);
      sKeys.put("layout/item_promotion_offer_small_0", R.layout.item_promotion_offer_small);
      sKeys.put("layout/item_station_feature_0", R.layout.item_station_feature);
      sKeys.put("layout/item_station_hour_0", R.layout.item_station_hour);
      sKeys.put("layout/link_aarp_membership_fragment_0", R.layout.link_aarp_membership_fragment);
      sKeys.put("layout/notifications_config_section_0", R.layout.notifications_config_section);
      sKeys.put("layout/promotion_fragment_0", R.layout.promotion_fragment);
      sKeys.put("layout/select_pump_fragment_0", R.layout.select_pump_fragment);
      sKeys.put("layout/sign_in_fragment_0", R.layout.sign_in_fragment);
      sKeys.put("layout/sign_up_fragment_0", R.layout.sign_up_fragment);
      sKeys.put("layout/ssomerge_account_fragment_0", R.layout.ssomerge_account_fragment);
      sKeys.put("layout/station_details_fragment_0", R.layout.station_details_fragment);
      // A key put twice would keep only the later value. Since each literal names one layout, each
      // string here must be unique, or getLayoutId would return the wrong resource for one of
      // them.
      sKeys.put("layout/update_passcode_fragment_0", R.layout.update_passcode_fragment);
      sKeys.put("layout/activity_how_it_works_marketing_0", R.layout.activity_how_it_works_marketing);
      sKeys.put("layout/activity_instant_savings_benefits_0", R.layout.activity_instant_savings_benefits);
      sKeys.put("layout/activity_loyalty_card_0", R.layout.activity_loyalty_card);
      sKeys.put("layout/activity_loyalty_card_modal_0", R.layout.activity_loyalty_card_modal);
      sKeys.put("layout/activity_sunset_0", R.layout.activity_sunset);
      sKeys.put("layout/bottom_sheet_at_station_0", R.layout.bottom_sheet_at_station);
      sKeys.put("layout/bottom_sheet_nearby_station_0", R.layout.bottom_sheet_nearby_station);
      sKeys.put("layout/bottom_sheet_q4promo_0", R.layout.bottom_sheet_q4promo);
      sKeys.put("layout/fragment_exxon_mobil_direct_debit_0", R.layout.fragment_exxon_mobil_direct_debit);
      sKeys.put("layout/fragment_fueling_0", R.layout.fragment_fueling);
      sKeys.put("layout/fragment_fueling_dwell_0", R.layout.fragment_fueling_dwell);
      sKeys.put("layout/fragment_promotion_0", R.layout.fragment_promotion);
      sKeys.put("layout/fragment_unverified_direct_debit_0", R.layout.fragment_unverified_direct_debit);
      sKeys.put("layout/include_alternative_divider_0", R.layout.include_alternative_divider);
      sKeys.put("layout/include_how_it_works_content_0", R.layout.include_how_it_works_content);
      sKeys.put("layout/include_secondary_points_toolbar_0", R.layout.include_secondary_points_toolbar);
      sKeys.put("layout/include_secondary_refresh_toolbar_0", R.layout.include_secondary_refresh_toolbar);
      sKeys.put("layout/include_secondary_toolbar_0", R.layout.include_secondary_toolbar);
      sKeys.put("layout/item_cstore_offer_0", R.layout.item_cstore_offer);
      sKeys.put("layout/item_q4promo_offer_0", R.layout.item_q4promo_offer);
      // The delete-account and privacy tags come last. Put order has no effect on HashMap lookup,
      // so where a new tag goes in this block does not matter, as long as it matches its helper's
      // literal.
      sKeys.put("layout/fragment_delete_account_confirmation_0", R.layout.fragment_delete_account_confirmation);
      sKeys.put("layout/fragment_delete_account_reason_0", R.layout.fragment_delete_account_reason);
      sKeys.put("layout/fragment_info_delete_account_0", R.layout.fragment_info_delete_account);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
    }
  }
}
