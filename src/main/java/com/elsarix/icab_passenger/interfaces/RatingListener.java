/*
 * Callback that carries a float rating together with a comment string.
 */
package com.elsarix.icab_passenger.interfaces;

public interface RatingListener
{
    void onRateDriver(float rating,String comment);
}
