package com.elsarix.icab_passenger.utilities.Address;

public interface GetAddressListener {
    /**
     * Called once on the main thread, with the address or, when the lookup fails, "lat, lng".
     */
    void onGetAddress(String address);
}
