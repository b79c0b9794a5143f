package com.elsarix.icab_passenger.model.simpleModel;

import com.elsarix.icab_passenger.model.errorModel.ErrorModel;

/**
 * Response of calls whose success carries nothing to read; only ErrorModel's error is checked.
 */
public class SimpleModel extends ErrorModel {

}
