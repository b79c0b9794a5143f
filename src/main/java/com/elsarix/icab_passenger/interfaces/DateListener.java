package com.elsarix.icab_passenger.interfaces;

import java.util.Date;

public interface DateListener {

    /**
     * The picked Date arrives together with its "yyyy-MM-dd HH:mm:ss" string in one call.
     */
    void onSelectdate(String dateTime, Date date);
}
