/*
 * Robolectric tests that build HomeActivity through its full lifecycle and check its first-launch
 * dialog, its offline state and the intent each button starts. home() makes a new activity on
 * every call. click() taps a view, then takes the next started intent from that activity's shadow,
 * so one activity can serve a run of clicks as long as each intent is checked right after its
 * click. State carried between launches lives only in the HomeActivity preferences file and in the
 * connectivity shadow, and the tests set both before building the activity.
 */
package com.calravan.indian_penal_code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The Robolectric application, used for preferences, system services and string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Intent click(HomeActivity activity, int button) {
        activity.findViewById(button).performClick();
        // The shadow removes the intent it returns, and gives null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gdprDialogIsShownOnceWhateverTheChoice() {
        SharedPreferences preferences = app.getSharedPreferences("HomeActivity", Context.MODE_PRIVATE);
        // Both buttons are tried, since the once-only flag must be written whichever one closes
        // the dialog.
        for (int choice : new int[] {R.id.okBtn, R.id.cancelBtn}) {
            // Clears the flag left by the previous pass, so that each choice starts from a first
            // launch.
            preferences.edit().clear().commit();
            home();
            Dialog gdpr = ShadowDialog.getLatestDialog();
            assertTrue(gdpr.isShowing());

            gdpr.findViewById(choice).performClick();
            assertFalse(gdpr.isShowing());
            assertTrue(preferences.getBoolean("gdpr_dialog_was_shown", false));

            home();
            // ShadowDialog still reports the dismissed dialog, which shows that the second launch
            // opened no new one.
            assertSame(gdpr, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void withoutNetworkTheButtonsHideAndOkayFinishes() {
        // Set before home(), as the buttons are expected to be hidden once setup has finished.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        HomeActivity activity = home();

        for (int button : new int[] {R.id.button_start, R.id.button_shareapp, R.id.button_moreapps,
                R.id.button_feedback, R.id.button_rateapp}) {
            // INVISIBLE rather than GONE, so the buttons keep their place in the layout.
            assertEquals(View.INVISIBLE, activity.findViewById(button).getVisibility());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Required", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog hands the button click on through a Handler message, so the looper is idled
        // before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startOpensTheChapterList() {
        Intent next = click(home(), R.id.button_start);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachButtonStartsItsIntent() {
        // One activity serves every click below, and each intent is consumed as it is checked.
        HomeActivity activity = home();

        Intent share = click(activity, R.id.button_shareapp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(app.getString(R.string.app_name) + "\n" + app.getString(R.string.AppURL),
                share.getStringExtra(Intent.EXTRA_TEXT));

        Intent moreApps = click(activity, R.id.button_moreapps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals(app.getString(R.string.AppStoreURL), moreApps.getDataString());

        Intent rate = click(activity, R.id.button_rateapp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(app.getString(R.string.AppURL), rate.getDataString());

        Intent feedback = click(activity, R.id.button_feedback);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        // The chooser carries the mail intent in EXTRA_INTENT, so that inner intent holds the
        // action and the address.
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {app.getString(R.string.email_id)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // No app takes the Facebook page scheme here, so the web page opens.
        assertEquals("https://www.facebook.com/sampledeveloper", click(activity, R.id.btn_fb).getDataString());
        // Instagram is aimed with a package name and Twitter with a full component, so the two are
        // read differently.
        assertEquals("com.instagram.android", click(activity, R.id.btn_instagram).getPackage());
        assertEquals("com.twitter.android", click(activity, R.id.btn_twitter).getComponent().getPackageName());
    }
}
