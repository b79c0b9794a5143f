/*
 * Single no-argument callback that signals an event without passing any result data.
 */
package com.elsarix.icab_passenger.interfaces;

public interface FcmListener
{
    void onCompleteFcmUpdate();
}
