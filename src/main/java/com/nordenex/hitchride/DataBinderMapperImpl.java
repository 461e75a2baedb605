/*
 * Maps this module's layout resources to their binding classes and back for the Android data
 * binding runtime. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag against one
 * expected string and constructs the matching binding. The reverse direction, from tag string to
 * resource id, goes through InnerLayoutIdLookup, and InnerBrLookup turns binding variable ids back
 * into names. The constants, the switch cases and both lookup tables share one set of 29 layouts
 * and must stay in step, while unknown layouts yield null or 0.
 */
package com.nordenex.hitchride;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.databinding.ActivityAutoRuleListBindingImpl;
import com.nordenex.hitchride.databinding.ActivityCancelOrderReasonBindingImpl;
import com.nordenex.hitchride.databinding.ActivityHitchRideBindingImpl;
import com.nordenex.hitchride.databinding.ActivityLocationPoiSearchBindingImpl;
import com.nordenex.hitchride.databinding.ActivityOrderCanceledBindingImpl;
import com.nordenex.hitchride.databinding.ActivityOrderDetailBindingImpl;
import com.nordenex.hitchride.databinding.ActivityOrderFinishedBindingImpl;
import com.nordenex.hitchride.databinding.ActivityOrderListBindingImpl;
import com.nordenex.hitchride.databinding.ActivityRuleCreateBindingImpl;
import com.nordenex.hitchride.databinding.DialogFragmentAutoRuleTipBindingImpl;
import com.nordenex.hitchride.databinding.DialogFragmentContactPassengerBindingImpl;
import com.nordenex.hitchride.databinding.DialogFragmentDatePickerBindingImpl;
import com.nordenex.hitchride.databinding.DialogFragmentDepartureDatePickerBindingImpl;
import com.nordenex.hitchride.databinding.DialogFragmentNavigationChooseBindingImpl;
import com.nordenex.hitchride.databinding.DialogFragmentOrderFilterBindingImpl;
import com.nordenex.hitchride.databinding.DialogFragmentOrderSortBindingImpl;
import com.nordenex.hitchride.databinding.DialogFragmentStartEndPointBindingImpl;
import com.nordenex.hitchride.databinding.DialogFragmentTitleMessageBindingImpl;
import com.nordenex.hitchride.databinding.DialogFragmentTitleMessageFunctionBindingImpl;
import com.nordenex.hitchride.databinding.FragmentDialogCheckPhoneSuffixBindingImpl;
import com.nordenex.hitchride.databinding.FragmentOrderListBindingImpl;
import com.nordenex.hitchride.databinding.ItemAutoRuleListBindingImpl;
import com.nordenex.hitchride.databinding.ItemAutoRuleNameListBindingImpl;
import com.nordenex.hitchride.databinding.ItemCancelOrderReasonBindingImpl;
import com.nordenex.hitchride.databinding.ItemLocationPoiSearchBindingImpl;
import com.nordenex.hitchride.databinding.ItemNavigationChooseBindingImpl;
import com.nordenex.hitchride.databinding.ItemOrderListBindingImpl;
import com.nordenex.hitchride.databinding.ItemOrderSortBindingImpl;
import com.nordenex.hitchride.databinding.ItemRecommendJourneyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from static tables filled at class load, the class holds no state: it declares no instance
 * fields, so any number of instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 29 without gaps. 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAUTORULELIST = 1;

  private static final int LAYOUT_ACTIVITYCANCELORDERREASON = 2;

  private static final int LAYOUT_ACTIVITYHITCHRIDE = 3;

  private static final int LAYOUT_ACTIVITYLOCATIONPOISEARCH = 4;

  private static final int LAYOUT_ACTIVITYORDERCANCELED = 5;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYORDERFINISHED = 7;

  private static final int LAYOUT_ACTIVITYORDERLIST = 8;

  private static final int LAYOUT_ACTIVITYRULECREATE = 9;

  private static final int LAYOUT_DIALOGFRAGMENTAUTORULETIP = 10;

  private static final int LAYOUT_DIALOGFRAGMENTCONTACTPASSENGER = 11;

  private static final int LAYOUT_DIALOGFRAGMENTDATEPICKER = 12;

  private static final int LAYOUT_DIALOGFRAGMENTDEPARTUREDATEPICKER = 13;

  private static final int LAYOUT_DIALOGFRAGMENTNAVIGATIONCHOOSE = 14;

  private static final int LAYOUT_DIALOGFRAGMENTORDERFILTER = 15;

  private static final int LAYOUT_DIALOGFRAGMENTORDERSORT = 16;

  private static final int LAYOUT_DIALOGFRAGMENTSTARTENDPOINT = 17;

  private static final int LAYOUT_DIALOGFRAGMENTTITLEMESSAGE = 18;

  private static final int LAYOUT_DIALOGFRAGMENTTITLEMESSAGEFUNCTION = 19;

  private static final int LAYOUT_FRAGMENTDIALOGCHECKPHONESUFFIX = 20;

  private static final int LAYOUT_FRAGMENTORDERLIST = 21;

  private static final int LAYOUT_ITEMAUTORULELIST = 22;

  private static final int LAYOUT_ITEMAUTORULENAMELIST = 23;

  private static final int LAYOUT_ITEMCANCELORDERREASON = 24;

  private static final int LAYOUT_ITEMLOCATIONPOISEARCH = 25;

  private static final int LAYOUT_ITEMNAVIGATIONCHOOSE = 26;

  private static final int LAYOUT_ITEMORDERLIST = 27;

  private static final int LAYOUT_ITEMORDERSORT = 28;

  private static final int LAYOUT_ITEMRECOMMENDJOURNEY = 29;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 29 equals the number of entries put in the static block below, so the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each line pairs a resource id with its constant. A layout added here also needs a constant,
    // a case in the switch of getDataBinder and an entry in InnerLayoutIdLookup, or lookups in one
    // direction will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_rule_list, LAYOUT_ACTIVITYAUTORULELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_order_reason, LAYOUT_ACTIVITYCANCELORDERREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hitch_ride, LAYOUT_ACTIVITYHITCHRIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_poi_search, LAYOUT_ACTIVITYLOCATIONPOISEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_canceled, LAYOUT_ACTIVITYORDERCANCELED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_finished, LAYOUT_ACTIVITYORDERFINISHED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_create, LAYOUT_ACTIVITYRULECREATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_auto_rule_tip, LAYOUT_DIALOGFRAGMENTAUTORULETIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_contact_passenger, LAYOUT_DIALOGFRAGMENTCONTACTPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_date_picker, LAYOUT_DIALOGFRAGMENTDATEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_departure_date_picker, LAYOUT_DIALOGFRAGMENTDEPARTUREDATEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_navigation_choose, LAYOUT_DIALOGFRAGMENTNAVIGATIONCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_order_filter, LAYOUT_DIALOGFRAGMENTORDERFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_order_sort, LAYOUT_DIALOGFRAGMENTORDERSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_start_end_point, LAYOUT_DIALOGFRAGMENTSTARTENDPOINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_title_message, LAYOUT_DIALOGFRAGMENTTITLEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_title_message_function, LAYOUT_DIALOGFRAGMENTTITLEMESSAGEFUNCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_check_phone_suffix, LAYOUT_FRAGMENTDIALOGCHECKPHONESUFFIX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_rule_list, LAYOUT_ITEMAUTORULELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_rule_name_list, LAYOUT_ITEMAUTORULENAMELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_order_reason, LAYOUT_ITEMCANCELORDERREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_poi_search, LAYOUT_ITEMLOCATIONPOISEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_navigation_choose, LAYOUT_ITEMNAVIGATIONCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_sort, LAYOUT_ITEMORDERSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_journey, LAYOUT_ITEMRECOMMENDJOURNEY);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.activity_hitch_ride
   * maps to 3, so the tag must equal "layout/activity_hitch_ride_0". An
   * ActivityHitchRideBindingImpl is then returned for that component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not put in the static block comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are known layouts, since every constant is 1 or more.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this class's. A view of an
      // unknown layout therefore returns null even if it has no tag, instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to its expected string, so the
      // call fails at once with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no known layout falls through to the
      // final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTORULELIST: {
          // The comparison calls equals on the string literal and is exact. A tag of another type,
          // such as an Integer, or a string with any difference is never equal, and leads to the
          // exception below.
          if ("layout/activity_auto_rule_list_0".equals(tag)) {
            // A new binding object is built on each call, and the mapper keeps no reference to it.
            return new ActivityAutoRuleListBindingImpl(component, view);
          }
          // The message names the layout that was expected and includes the tag received. For
          // example, a view tagged "layout/item_order_list_0" passed with R.layout.item_order_sort
          // is reported under item_order_sort.
          throw new IllegalArgumentException("The tag for activity_auto_rule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELORDERREASON: {
          if ("layout/activity_cancel_order_reason_0".equals(tag)) {
            return new ActivityCancelOrderReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_order_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHITCHRIDE: {
          if ("layout/activity_hitch_ride_0".equals(tag)) {
            return new ActivityHitchRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hitch_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONPOISEARCH: {
          if ("layout/activity_location_poi_search_0".equals(tag)) {
            return new ActivityLocationPoiSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_poi_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCANCELED: {
          if ("layout/activity_order_canceled_0".equals(tag)) {
            return new ActivityOrderCanceledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_canceled is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERFINISHED: {
          if ("layout/activity_order_finished_0".equals(tag)) {
            return new ActivityOrderFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULECREATE: {
          if ("layout/activity_rule_create_0".equals(tag)) {
            return new ActivityRuleCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule_create is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTAUTORULETIP: {
          if ("layout/dialog_fragment_auto_rule_tip_0".equals(tag)) {
            return new DialogFragmentAutoRuleTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_auto_rule_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCONTACTPASSENGER: {
          if ("layout/dialog_fragment_contact_passenger_0".equals(tag)) {
            return new DialogFragmentContactPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_contact_passenger is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTDATEPICKER: {
          if ("layout/dialog_fragment_date_picker_0".equals(tag)) {
            return new DialogFragmentDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTDEPARTUREDATEPICKER: {
          if ("layout/dialog_fragment_departure_date_picker_0".equals(tag)) {
            return new DialogFragmentDepartureDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_departure_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTNAVIGATIONCHOOSE: {
          if ("layout/dialog_fragment_navigation_choose_0".equals(tag)) {
            return new DialogFragmentNavigationChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_navigation_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTORDERFILTER: {
          if ("layout/dialog_fragment_order_filter_0".equals(tag)) {
            return new DialogFragmentOrderFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_order_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTORDERSORT: {
          if ("layout/dialog_fragment_order_sort_0".equals(tag)) {
            return new DialogFragmentOrderSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_order_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSTARTENDPOINT: {
          if ("layout/dialog_fragment_start_end_point_0".equals(tag)) {
            return new DialogFragmentStartEndPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_start_end_point is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTTITLEMESSAGE: {
          if ("layout/dialog_fragment_title_message_0".equals(tag)) {
            return new DialogFragmentTitleMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_title_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTTITLEMESSAGEFUNCTION: {
          if ("layout/dialog_fragment_title_message_function_0".equals(tag)) {
            return new DialogFragmentTitleMessageFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_title_message_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCHECKPHONESUFFIX: {
          if ("layout/fragment_dialog_check_phone_suffix_0".equals(tag)) {
            return new FragmentDialogCheckPhoneSuffixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_check_phone_suffix is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTORULELIST: {
          if ("layout/item_auto_rule_list_0".equals(tag)) {
            return new ItemAutoRuleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_rule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTORULENAMELIST: {
          if ("layout/item_auto_rule_name_list_0".equals(tag)) {
            return new ItemAutoRuleNameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_rule_name_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANCELORDERREASON: {
          if ("layout/item_cancel_order_reason_0".equals(tag)) {
            return new ItemCancelOrderReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancel_order_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONPOISEARCH: {
          if ("layout/item_location_poi_search_0".equals(tag)) {
            return new ItemLocationPoiSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_poi_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIGATIONCHOOSE: {
          if ("layout/item_navigation_choose_0".equals(tag)) {
            return new ItemNavigationChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navigation_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSORT: {
          if ("layout/item_order_sort_0".equals(tag)) {
            return new ItemOrderSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDJOURNEY: {
          if ("layout/item_recommend_journey_0".equals(tag)) {
            return new ItemRecommendJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_journey is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout with several root views. It validates the input and the first view's tag
   * but constructs no binding for any layout, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read, which would otherwise fail.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: unknown ids give 0 and go straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only views[0] must carry a tag, and the remaining views are not
    // inspected.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check of getDataBinder. For example, "layout/activity_order_list_0" gives
   * R.layout.activity_order_list, while a null tag or a string that is not one of the 29 keys
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids initializing InnerLayoutIdLookup if it has not been
    // used yet.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so a miss returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name: 0 gives "_all" and 1 gives "viewModel", matching
   * the constants in BR. Any other id returns null, because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three mappers from other modules, each created anew on every call, in the order they are
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.galvolor.base.DataBinderMapperImpl());
    // A new ArrayList is returned each time, so a caller may change it without affecting later
    // calls.
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when convertBrIdToString first reads sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys must match the ids in BR. A variable added to BR without a matching entry here makes
      // convertBrIdToString return null for its id.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Nested for the same reason as InnerBrLookup: the map is built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder, and values are the R.layout ids. It
     * is the inverse of the pairing that INTERNAL_LAYOUT_ID_LOOKUP and the switch make together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each string here must equal, character for character, the literal in the matching switch
      // case, or getLayoutId and getDataBinder will disagree about which tag belongs to a layout.
      sKeys.put("layout/activity_auto_rule_list_0", R.layout.activity_auto_rule_list);
      sKeys.put("layout/activity_cancel_order_reason_0", R.layout.activity_cancel_order_reason);
      sKeys.put("layout/activity_hitch_ride_0", R.layout.activity_hitch_ride);
      sKeys.put("layout/activity_location_poi_search_0", R.layout.activity_location_poi_search);
      sKeys.put("layout/activity_order_canceled_0", R.layout.activity_order_canceled);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_finished_0", R.layout.activity_order_finished);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_rule_create_0", R.layout.activity_rule_create);
      sKeys.put("layout/dialog_fragment_auto_rule_tip_0", R.layout.dialog_fragment_auto_rule_tip);
      sKeys.put("layout/dialog_fragment_contact_passenger_0", R.layout.dialog_fragment_contact_passenger);
      sKeys.put("layout/dialog_fragment_date_picker_0", R.layout.dialog_fragment_date_picker);
      sKeys.put("layout/dialog_fragment_departure_date_picker_0", R.layout.dialog_fragment_departure_date_picker);
      sKeys.put("layout/dialog_fragment_navigation_choose_0", R.layout.dialog_fragment_navigation_choose);
      sKeys.put("layout/dialog_fragment_order_filter_0", R.layout.dialog_fragment_order_filter);
      sKeys.put("layout/dialog_fragment_order_sort_0", R.layout.dialog_fragment_order_sort);
      sKeys.put("layout/dialog_fragment_start_end_point_0", R.layout.dialog_fragment_start_end_point);
      sKeys.put("layout/dialog_fragment_title_message_0", R.layout.dialog_fragment_title_message);
      sKeys.put("layout/dialog_fragment_title_message_function_0", R.layout.dialog_fragment_title_message_function);
      sKeys.put("layout/fragment_dialog_check_phone_suffix_0", R.layout.fragment_dialog_check_phone_suffix);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/item_auto_rule_list_0", R.layout.item_auto_rule_list);
      sKeys.put("layout/item_auto_rule_name_list_0", R.layout.item_auto_rule_name_list);
      sKeys.put("layout/item_cancel_order_reason_0", R.layout.item_cancel_order_reason);
      sKeys.put("layout/item_location_poi_search_0", R.layout.item_location_poi_search);
      sKeys.put("layout/item_navigation_choose_0", R.layout.item_navigation_choose);
      sKeys.put("layout/item_order_list_0", R.layout.item_order_list);
      sKeys.put("layout/item_order_sort_0", R.layout.item_order_sort);
      sKeys.put("layout/item_recommend_journey_0", R.layout.item_recommend_journey);
    }
  }
}
