package com.elsarix.icab_passenger.interfaces;

public interface ImageSelectorListner
{
    /**
     * The selection comes as a file URI string, not as a loaded image.
     */
    void onSelected(String fileUri);
}
