/*
 * Resolves data binding objects for this module's layouts. getDataBinder turns an R.layout id into
 * a local number from 1 to 19 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag string and builds the matching binding implementation. getLayoutId goes the other way, from
 * a tag such as "layout/activity_login_0" to the layout resource id. convertBrIdToString turns a
 * BR id back into its variable name. The static tables, the LAYOUT_ constants and the switch cases
 * all describe the same nineteen layouts, so a layout added to one must be added to all of them.
 * collectDependencies returns the library's base adapters mapper as this mapper's single
 * dependency.
 */
package com.elsarix.icab_passenger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.databinding.ActivityCustomPlacePickerBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityEwalletHistoryBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityFutureTripBookingBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityHistoryDetailsBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityLocationPickerBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityLoginBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityMainBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityOtpVerificationBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityProfileBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityPromocodeBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityQuoteBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityRegistrationBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityRequestingWindowBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivitySplashBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityTripCompletionBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityTripHistoryBindingImpl;
import com.elsarix.icab_passenger.databinding.ActivityViewDriverDetailsBindingImpl;
import com.elsarix.icab_passenger.databinding.FragmentPastTripsBindingImpl;
import com.elsarix.icab_passenger.databinding.FragmentUpcomingTripsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMPLACEPICKER = 1;

  private static final int LAYOUT_ACTIVITYEWALLETHISTORY = 2;

  private static final int LAYOUT_ACTIVITYFUTURETRIPBOOKING = 3;

  private static final int LAYOUT_ACTIVITYHISTORYDETAILS = 4;

  private static final int LAYOUT_ACTIVITYLOCATIONPICKER = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 8;

  private static final int LAYOUT_ACTIVITYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYPROMOCODE = 10;

  private static final int LAYOUT_ACTIVITYQUOTE = 11;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 12;

  private static final int LAYOUT_ACTIVITYREQUESTINGWINDOW = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYTRIPCOMPLETION = 15;

  private static final int LAYOUT_ACTIVITYTRIPHISTORY = 16;

  private static final int LAYOUT_ACTIVITYVIEWDRIVERDETAILS = 17;

  private static final int LAYOUT_FRAGMENTPASTTRIPS = 18;

  private static final int LAYOUT_FRAGMENTUPCOMINGTRIPS = 19;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ numbers above. The 19 is only an
   * initial capacity and matches the nineteen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Runs once when the class loads. A layout left out here gets null from both getDataBinder
    // overloads, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_place_picker, LAYOUT_ACTIVITYCUSTOMPLACEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ewallet_history, LAYOUT_ACTIVITYEWALLETHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_future_trip_booking, LAYOUT_ACTIVITYFUTURETRIPBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_details, LAYOUT_ACTIVITYHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_picker, LAYOUT_ACTIVITYLOCATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, LAYOUT_ACTIVITYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promocode, LAYOUT_ACTIVITYPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quote, LAYOUT_ACTIVITYQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requesting_window, LAYOUT_ACTIVITYREQUESTINGWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_completion, LAYOUT_ACTIVITYTRIPCOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_history, LAYOUT_ACTIVITYTRIPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_driver_details, LAYOUT_ACTIVITYVIEWDRIVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_past_trips, LAYOUT_FRAGMENTPASTTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming_trips, LAYOUT_FRAGMENTUPCOMINGTRIPS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table, for example one from another module, gives 0. It then
    // skips the whole block and gets the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a layout this mapper handles needs a tag. For such a layout, a view with no tag is an
      // error rather than a quiet null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts just one exact tag, its layout name with the suffix _0. Any other tag,
      // such as "layout/activity_login_1" for the login layout, throws rather than falling back to
      // a different binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMPLACEPICKER: {
          // equals is called on the string constant, so a tag that is not a String fails the match
          // and reaches the throw instead of causing a ClassCastException.
          if ("layout/activity_custom_place_picker_0".equals(tag)) {
            return new ActivityCustomPlacePickerBindingImpl(component, view);
          }
          // The message includes the tag that was received. For example, a login view tagged "x"
          // would report that the tag for activity_login is invalid and that it received x.
          throw new IllegalArgumentException("The tag for activity_custom_place_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEWALLETHISTORY: {
          if ("layout/activity_ewallet_history_0".equals(tag)) {
            return new ActivityEwalletHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ewallet_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUTURETRIPBOOKING: {
          if ("layout/activity_future_trip_booking_0".equals(tag)) {
            return new ActivityFutureTripBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_future_trip_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYDETAILS: {
          if ("layout/activity_history_details_0".equals(tag)) {
            return new ActivityHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONPICKER: {
          if ("layout/activity_location_picker_0".equals(tag)) {
            return new ActivityLocationPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTPVERIFICATION: {
          if ("layout/activity_otp_verification_0".equals(tag)) {
            return new ActivityOtpVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMOCODE: {
          if ("layout/activity_promocode_0".equals(tag)) {
            return new ActivityPromocodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promocode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTE: {
          if ("layout/activity_quote_0".equals(tag)) {
            return new ActivityQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTINGWINDOW: {
          if ("layout/activity_requesting_window_0".equals(tag)) {
            return new ActivityRequestingWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requesting_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIPCOMPLETION: {
          if ("layout/activity_trip_completion_0".equals(tag)) {
            return new ActivityTripCompletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_completion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIPHISTORY: {
          if ("layout/activity_trip_history_0".equals(tag)) {
            return new ActivityTripHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWDRIVERDETAILS: {
          if ("layout/activity_view_driver_details_0".equals(tag)) {
            return new ActivityViewDriverDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_driver_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASTTRIPS: {
          if ("layout/fragment_past_trips_0".equals(tag)) {
            return new FragmentPastTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMINGTRIPS: {
          if ("layout/fragment_upcoming_trips_0".equals(tag)) {
            return new FragmentUpcomingTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upcoming_trips is invalid. Received: " + tag);
        }
      }
    }
    // Only a layout missing from INTERNAL_LAYOUT_ID_LOOKUP gets here, because every one of the
    // nineteen cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A handled layout whose first view has no tag throws,
      // while a tagged first view still falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers test for 0 rather than
    // null.
    if (tag == null) {
      return 0;
    }
    // The lookup uses the full tag, so "layout/activity_main_0" gives R.layout.activity_main. The
    // Integer is unboxed only after the null test, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 21, and that null is returned
    // as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so its table is built only when convertBrIdToString first reads sKeys. Its
   * contents mirror the constants in BR.
   */
  private static class InnerBrLookup {
    /**
     * 22 is only a starting size and is larger than the 21 pairs put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Each key must equal the BR constant with the same name. For example, 5 is
      // requestWidowViewmodel and 6 is RequestWidowViewmodel; a mismatch would give the wrong name
      // for an id.
      sKeys.put(0, "_all");
      sKeys.put(1, "otpViewmodel");
      sKeys.put(2, "promoViewmodel");
      sKeys.put(3, "historyVirewModel");
      sKeys.put(4, "registrationViewModel");
      sKeys.put(5, "requestWidowViewmodel");
      sKeys.put(6, "RequestWidowViewmodel");
      sKeys.put(7, "splashViewModel");
      sKeys.put(8, "tripcompletionViewModel");
      sKeys.put(9, "mainViewModel");
      sKeys.put(10, "tripHistoryViewModel");
      sKeys.put(11, "loginViewmodel");
      sKeys.put(12, "pastTripViewModel");
      sKeys.put(13, "quoteViewmodel");
      sKeys.put(14, "customPlacePickerViewmodel");
      sKeys.put(15, "upcomingViewModel");
      sKeys.put(16, "locationPickerViewmodel");
      sKeys.put(17, "futureTripViewModel");
      sKeys.put(18, "profileViewModel");
      sKeys.put(19, "driverDetailsViewmodel");
      sKeys.put(20, "historyDetailViewModel");
    }
  }

  /**
   * The reverse direction of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Like InnerBrLookup,
   * it is filled on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key must be identical to the tag that the matching getDataBinder case compares
      // against. Then a tag that getLayoutId resolves is also accepted when the binding is built.
      sKeys.put("layout/activity_custom_place_picker_0", R.layout.activity_custom_place_picker);
      sKeys.put("layout/activity_ewallet_history_0", R.layout.activity_ewallet_history);
      sKeys.put("layout/activity_future_trip_booking_0", R.layout.activity_future_trip_booking);
      sKeys.put("layout/activity_history_details_0", R.layout.activity_history_details);
      sKeys.put("layout/activity_location_picker_0", R.layout.activity_location_picker);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_otp_verification_0", R.layout.activity_otp_verification);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_promocode_0", R.layout.activity_promocode);
      sKeys.put("layout/activity_quote_0", R.layout.activity_quote);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_requesting_window_0", R.layout.activity_requesting_window);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_trip_completion_0", R.layout.activity_trip_completion);
      sKeys.put("layout/activity_trip_history_0", R.layout.activity_trip_history);
      sKeys.put("layout/activity_view_driver_details_0", R.layout.activity_view_driver_details);
      sKeys.put("layout/fragment_past_trips_0", R.layout.fragment_past_trips);
      sKeys.put("layout/fragment_upcoming_trips_0", R.layout.fragment_upcoming_trips);
    }
  }
}
