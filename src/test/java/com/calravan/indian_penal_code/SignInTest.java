/*
 * Robolectric tests of phone sign-in: RegisterActivity joins the chosen dial code to the typed
 * number and opens OtpActivity, which has a code sent and signs in with the code that is typed or
 * retrieved. The FirebaseAuth used here writes the sent code to the log under the tag
 * FirebaseAuth, which is how onlyTheSentCodeSignsIn learns it. FirebaseAuth instances are kept per
 * app, so signedOut clears currentUser and the fields of auth.d before every test. Each screen
 * action is followed by idling the main looper, because task results are posted there.
 */
package com.calravan.indian_penal_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Dial code 91 and ten digits, the same form RegisterActivity builds.
     */
    private static final String NUMBER = "+919876543210";
    /**
     * The flags the home intent must carry, so that home starts a new task with the sign-in
     * screens cleared away.
     */
    private static final int NEW_HOME = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    private FirebaseAuth auth;

    @Before
    public void signedOut() {
        auth = FirebaseAuth.getInstance(FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()));
        auth.currentUser = null;
        auth.d.a = null;
        auth.d.b = null;
    }

    private static ActivityController<OtpActivity> codeScreen(String number) {
        ActivityController<OtpActivity> screen = Robolectric.buildActivity(OtpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class).putExtra("phonenumber", number))
                .setup();
        // Lets the send-code task's posted result be handled before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void signIn(OtpActivity activity, EditText input, String code) {
        input.setText(code);
        activity.findViewById(R.id.buttonSignIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStartedHome(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NEW_HOME, next.getFlags());
    }

    @Test
    public void continueOpensCodeScreenWithTheFullNumber() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.editTextPhone);

        phone.setText("987654321");
        activity.findViewById(R.id.buttonContinue).performClick();
        // Nine digits are refused with an input error; ten go through.
        assertEquals("Valid number is required", phone.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        phone.setText("9876543210");
        activity.findViewById(R.id.buttonContinue).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
        // With no country chosen the spinner stays at 0, so the number gets +91 in front.
        assertEquals("+" + Countries.dialCodes[0] + "9876543210", next.getStringExtra("phonenumber"));
    }

    @Test
    public void signedInUserGoesStraightHome() {
        // Set before building, since RegisterActivity is expected to leave during setup.
        auth.currentUser = NUMBER;
        assertStartedHome(Robolectric.buildActivity(RegisterActivity.class).setup().get());
    }

    @Test
    public void onlyTheSentCodeSignsIn() {
        ActivityController<OtpActivity> screen = codeScreen(NUMBER);
        OtpActivity activity = screen.get();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuth");
        // The last log line: characters 5 to 10 are the six-digit code, and from 11 on it reads "
        // sent to " and the number; the first five are skipped.
        String message = logs.get(logs.size() - 1).msg;
        assertEquals(" sent to " + NUMBER, message.substring(11));
        String code = message.substring(5, 11);
        EditText input = activity.findViewById(R.id.editTextCode);

        // A five-digit entry is refused on the screen with an input error.
        signIn(activity, input, "12345");
        assertEquals("Enter code...", input.getError().toString());

        // Changes only the first digit, 1 to 2 or any other digit to 1, so the code stays six
        // digits but is wrong.
        signIn(activity, input, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        assertEquals("The sms verification code used to create the phone auth credential is invalid.",
                ShadowToast.getTextOfLatestToast());
        assertNull(auth.currentUser);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Turning the screen keeps the code that was sent.
        activity = screen.recreate().get();
        // Idled again so the rebuilt screen has finished its setup work before the code is
        // entered; it must still hold the earlier verification to accept the code.
        shadowOf(Looper.getMainLooper()).idle();
        signIn(activity, activity.findViewById(R.id.editTextCode), code);
        assertEquals(NUMBER, auth.currentUser);
        assertStartedHome(activity);
    }

    @Test
    public void autoRetrievedCodeSignsIn() {
        // Set before codeScreen, as this test expects sign-in with nothing typed.
        auth.d.a = NUMBER;
        auth.d.b = "123456";
        OtpActivity activity = codeScreen(NUMBER).get();

        assertEquals(NUMBER, auth.currentUser);
        assertStartedHome(activity);
    }

    @Test
    public void refusedNumberIsToasted() {
        // Letters in the number make the send fail, and its error message becomes a toast.
        OtpActivity activity = codeScreen("+91abcdefghij").get();

        assertEquals("The format of the phone number provided is incorrect: +91abcdefghij",
                ShadowToast.getTextOfLatestToast());
        EditText input = activity.findViewById(R.id.editTextCode);
        signIn(activity, input, "123456");
        // No code was ever sent, so an entry is refused before any sign-in.
        assertEquals("Code not sent yet...", input.getError().toString());
        assertNull(auth.currentUser);
    }
}
