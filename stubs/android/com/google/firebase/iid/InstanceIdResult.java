/*
 * Stand-in for Firebase's InstanceIdResult (the Firebase service can't be reached here): the
 * push token of this install.
 */
package com.google.firebase.iid;

public final class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
