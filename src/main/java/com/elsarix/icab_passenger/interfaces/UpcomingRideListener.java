/*
 * Callback that takes a trip id string and an int named confirmed.
 */
package com.elsarix.icab_passenger.interfaces;

public interface UpcomingRideListener
{
    void onCancelBookedTrip(String tripId,int confirmed);
}
