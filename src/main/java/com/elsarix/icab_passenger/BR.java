/*
 * Integer ids for the data binding variables, one per view-model name, with the ids 0 to 20 used
 * once each. DataBinderMapperImpl's InnerBrLookup table maps each id back to this same name.
 */
package com.elsarix.icab_passenger;

public class BR {
  /**
   * Id 0 is kept for _all. Each other constant must keep the number that InnerBrLookup pairs with
   * its name, so that convertBrIdToString returns this exact spelling.
   */
  public static final int _all = 0;

  public static final int RequestWidowViewmodel = 6;

  public static final int customPlacePickerViewmodel = 14;

  public static final int driverDetailsViewmodel = 19;

  public static final int futureTripViewModel = 17;

  public static final int historyDetailViewModel = 20;

  public static final int historyVirewModel = 3;

  public static final int locationPickerViewmodel = 16;

  public static final int loginViewmodel = 11;

  public static final int mainViewModel = 9;

  public static final int otpViewmodel = 1;

  public static final int pastTripViewModel = 12;

  public static final int profileViewModel = 18;

  public static final int promoViewmodel = 2;

  public static final int quoteViewmodel = 13;

  public static final int registrationViewModel = 4;

  /**
   * Differs from RequestWidowViewmodel only in letter case, so the two are separate variables with
   * ids 5 and 6.
   */
  public static final int requestWidowViewmodel = 5;

  public static final int splashViewModel = 7;

  public static final int tripHistoryViewModel = 10;

  public static final int tripcompletionViewModel = 8;

  public static final int upcomingViewModel = 15;
}
