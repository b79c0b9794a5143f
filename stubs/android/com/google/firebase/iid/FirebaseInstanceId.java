/*
 * Stand-in for Firebase's FirebaseInstanceId (the Firebase service can't be reached here): gives
 * this install's push token, made once at random and kept in the app's SharedPreferences, through
 * the real play-services Task API.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * A completed task: the stored token, or a new one stored now. It fails when no application
     * is running.
     */
    public Task<InstanceIdResult> getInstanceId() {
        Context context = currentApplication();
        if (context == null)
            return Tasks.forException(new IllegalStateException("No application is running"));
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return Tasks.forResult(new InstanceIdResult(token));
    }

    /**
     * getInstance takes no Context, so the running application is asked of the platform's
     * ActivityThread (hidden API, hence reflection).
     */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
