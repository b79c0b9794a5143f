/*
 * Declares an empty public class with no fields or methods.
 */
package com.elsarix.icab_passenger;

public class DataBindingInfo {
}
