package com.elsarix.icab_passenger.interfaces;

import java.util.Date;

public interface DateListener {

    /**
     * The picked Date arrives together with a header string in one call.
     */
    void onSelectdate(String dateHeader, Date date);
}
