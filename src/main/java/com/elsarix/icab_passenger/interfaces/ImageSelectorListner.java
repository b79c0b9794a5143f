package com.elsarix.icab_passenger.interfaces;

public interface ImageSelectorListner
{
    /**
     * The selection comes as the chosen source, "camera" or "gallery", not as an image.
     */
    void onSelected(String selectedOption);
}
