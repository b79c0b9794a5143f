package com.elsarix.icab_passenger.model;

/**
 * The registration form's values, published together for validation; not a JSON model.
 */
public class RegisterValModel {

    private String fullName;
    private String mail;

    public RegisterValModel(String fullName, String mail) {
        this.fullName = fullName;
        this.mail = mail;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMail() {
        return mail;
    }

}
