/*
 * Checks the rules the sign-in screens rely on and how they react to bad input. validation runs
 * each Validation method against one TextInputLayout and checks the error each leaves.
 * sendOtpBranches calls the login view model against the running server, a one-off HTTP server
 * that answers only 401, a wrong path and a closed port, and checks the live result after each.
 * companyInstanceFollowsTheStoredCompany checks that the Retrofit instance is reused for one
 * company and rebuilt when the company changes or the cached instance is cleared.
 * screensCatchMistakes checks that the login and registration screens stop on bad input without
 * reaching the server.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.model.loginModel.LoginModel;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.Validation;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;
import com.elsarix.icab_passenger.view.LoginActivity;
import com.elsarix.icab_passenger.view.RegistrationActivity;
import com.elsarix.icab_passenger.viewModel.LoginViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** The rules the sign-in jobs rest on, and the mistakes their screens catch. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    private final AppRun run = new AppRun();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void validation() {
        // TextInputLayout is built on a themed context, because it reads theme attributes that
        // AppTheme supplies.
        Context context = new ContextThemeWrapper(app, R.style.AppTheme);
        TextInputLayout til = new TextInputLayout(context);
        Validation v = new Validation(context);
        String mobile = app.getString(R.string.message_error_mobile);

        assertTrue(v.isMobileValid(til, "9876500001"));
        // A valid number clears the error left on the layout.
        assertNull(til.getError());
        assertFalse(v.isMobileValid(til, "98765"));
        assertEquals(mobile, til.getError());
        // A hyphen makes the number invalid, and null is rejected without an exception.
        assertFalse(v.isMobileValid(til, "98765-0001"));
        assertFalse(v.isMobileValid(til, null));
        // A 15-digit number is accepted and the error is cleared again, so valid lengths go beyond
        // ten digits.
        assertTrue(v.isMobileValid(til, "987650000112345"));
        assertNull(til.getError());

        // Whitespace alone counts as empty, and the caller's message becomes the error.
        assertFalse(v.isEmptyValidation(til, "  ", "Pick one"));
        assertEquals("Pick one", til.getError());
        assertTrue(v.isEmptyValidation(til, "citycab", "Pick one"));

        // A leading zero is accepted, while empty input and a letter both fail.
        assertTrue(v.isOtpValid(til, "0427"));
        assertFalse(v.isOtpValid(til, ""));
        assertFalse(v.isOtpValid(til, "04a7"));
        assertEquals(app.getString(R.string.message_error_otp), til.getError());

        // A single space is not a valid full name.
        assertFalse(v.isFullNameValid(til, " "));
        assertEquals(app.getString(R.string.message_error_full_name), til.getError());
        assertTrue(v.isFullNameValid(til, "Meera Iyer"));

        assertTrue(v.isMailValid(til, "meera@example.com"));
        assertFalse(v.isMailValid(til, "meera@example"));
        assertFalse(v.isMailValid(til, null));
        assertEquals(app.getString(R.string.message_error_mail), til.getError());
    }

    @Test
    public void sendOtpBranches() throws Exception {
        LoginViewModel vm = new LoginViewModel(app);
        HashMap<String, String> request = new HashMap<>();
        request.put("mobile", "9876500001");
        request.put("country_code", "+91");
        request.put("domain_name", "citycab");
        // Keeps the server's base URL so the 404 case can be built from it later.
        String server = Constants.BASE_URL;

        vm._sendOtp(request); // 200: the body
        // _sendOtp answers asynchronously, so the wait lasts until the live result is set.
        AppRun.waitFor("the otp", () -> vm._loginResult.getValue() != null);
        // The OTP in the response body matches the one the server recorded for this number.
        assertEquals(run.server.lastOtp.get("9876500001"), vm._loginResult.getValue().getData().getOtp());

        // An unknown company is answered with 422, and the parsed error message ends up in the
        // result.
        request.put("domain_name", "nocab"); // 422: the parsed error
        vm._sendOtp(request);
        AppRun.waitFor("the error", () -> vm._loginResult.getValue().getError() != null);
        assertEquals("Unknown company", vm._loginResult.getValue().getError().getMessage());
        // Kept so the 401 case can be checked by identity to leave the result untouched.
        LoginModel before = vm._loginResult.getValue();

        // the stand-in never answers this call with a 401: a bare server that does
        HttpServer unauthorized = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        unauthorized.createContext("/", exchange -> {
            // A response length of -1 sends headers with no body.
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        unauthorized.start();
        try {
            Constants.BASE_URL = "http://localhost:" + unauthorized.getAddress().getPort() + "/";
            vm._sendOtp(request); // 401: left as it was
            // The result does not change here, so the progress flag turning false is the only sign
            // that the call has finished.
            AppRun.waitFor("the 401 answer", () -> !vm.getProgress().getValue());
            assertSame(before, vm._loginResult.getValue());
        } finally {
            unauthorized.stop(0);
        }

        // A path the server does not know yields 404, and the result is set to null.
        Constants.BASE_URL = server + "nothing/"; // any other code (404): null
        vm._sendOtp(request);
        AppRun.waitFor("null after a 404", () -> vm._loginResult.getValue() == null);

        // Restores a non-null value, so the next wait can pass only once the failure sets null
        // again.
        vm._loginResult.setValue(before);
        // Nothing is expected to listen on port 1, so the call fails without any answer.
        Constants.BASE_URL = "http://localhost:1/"; // no answer: null
        vm._sendOtp(request);
        AppRun.waitFor("null after a failure", () -> vm._loginResult.getValue() == null);
    }

    @Test
    public void companyInstanceFollowsTheStoredCompany() {
        PreferenceManager preferences = new PreferenceManager(app);
        preferences.setCompanyName("citycab");
        // The base URL is the server base plus company/<name>/, and a repeat call with the same
        // stored company returns the same instance.
        Retrofit city = RetrofitRequest.getRetrofitInstance();
        assertEquals(Constants.BASE_URL + "company/citycab/", city.baseUrl().toString());
        assertSame(city, RetrofitRequest.getRetrofitInstance());

        // Changing the stored company makes the next call build an instance on the new company's
        // path.
        preferences.setCompanyName("airportcab");
        Retrofit airport = RetrofitRequest.getRetrofitInstance();
        assertEquals(Constants.BASE_URL + "company/airportcab/", airport.baseUrl().toString());

        // Clearing the static field forces a rebuild; the new instance keeps the same base URL and
        // is cached back in the field.
        RetrofitRequest.retrofit = null;
        Retrofit rebuilt = RetrofitRequest.getRetrofitInstance();
        assertNotSame(airport, rebuilt);
        assertEquals(airport.baseUrl(), rebuilt.baseUrl());
        assertSame(rebuilt, RetrofitRequest.retrofit);
    }

    @Test
    public void screensCatchMistakes() {
        LoginActivity login = LoginTest.openLogin();
        TextInputLayout mobile = login.findViewById(R.id.mobileTIL);
        TextInputLayout company = login.findViewById(R.id.companyTIL);
        login.findViewById(R.id.nextBt).performClick(); // empty mobile
        assertEquals(login.getString(R.string.message_error_mobile), mobile.getError());

        LoginTest.field(login, R.id.mobileTIL).setText("9000000003");
        login.findViewById(R.id.nextBt).performClick(); // no company
        assertNull(mobile.getError());
        assertEquals(login.getString(R.string.message_error_company_name), company.getError());
        // No OTP was issued, because the missing company stopped the request.
        assertTrue(run.server.lastOtp.isEmpty());

        LoginTest.pickCompany(login);
        RegistrationActivity reg = RegistrationTest.openRegistration(LoginTest.sendOtp(login, "9000000003"));
        // The passenger count before registering, compared after the refused attempt.
        int passengers = run.server.passengers.size();
        LoginTest.field(reg, R.id.fullNameTL).setText("Meera Iyer");
        LoginTest.field(reg, R.id.mailTL).setText("meera@example");
        reg.findViewById(R.id.registerBt).performClick(); // bad e-mail
        assertEquals(reg.getString(R.string.message_error_mail), ((TextInputLayout) reg.findViewById(R.id.mailTL)).getError());
        // The condition is already true, and the wait is named for pending answers, so that any
        // request the tap might have sent is answered before the count is compared.
        AppRun.waitFor("pending answers", () -> true);
        assertEquals(passengers, run.server.passengers.size());
        // Registration started no screen.
        assertNull(shadowOf(reg).getNextStartedActivity());
    }
}
