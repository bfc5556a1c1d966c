/*
 * Robolectric tests of the reading path: MainActivity lists chapters, SubMainActivity lists a
 * chapter's sections and DetailActivity shows and shares one section. The database is served by a
 * local HttpServer that DatabaseServer.start brings up from a JSON file, on the port of the
 * default FirebaseApp's database URL, so startServer must follow startApp. Database answers arrive
 * on other threads, so await alternates sleeping and idling the main looper until a test's
 * condition holds. Each list click is checked through the intent it starts, which passes the
 * position, or the entry's name, story and image key, to the next screen.
 */
package com.calravan.indian_penal_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.function.BooleanSupplier;

/** The chapter list, a chapter's sections and a section's text, read from the database server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null in tests that never start a server, hence the check in stopServer.
     */
    private HttpServer server;

    @Before
    public void startApp() {
        // startServer reads the database URL from this default app, so the app has to exist first.
        FirebaseApp.initializeApp(app);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void startServer() throws Exception {
        // Taking the port from the configured URL makes the app's own database requests reach this
        // server.
        server = DatabaseServer.start(URI.create(FirebaseApp.getInstance().databaseUrl).getPort(), "stubs/database.json");
    }

    /** Runs the main looper until the database has answered. */
    private static void await(BooleanSupplier answered) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds; the loop gives up without failing, so a
        // slow answer shows up afterwards as a failed assertion.
        for (int i = 0; i < 200 && !answered.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Runs whatever the database answer has posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void chapterListIsReadAndOpensTheTappedChapter() throws Exception {
        startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is dismissed once the read ends, whether it worked or not.
        await(() -> !activity.progressDialog.isShowing());

        ListView list = activity.findViewById(R.id.mListView);
        String[] chapters = {"Chapter I - Introduction", "Chapter II - General Explanations", "Chapter III - Of Punishments"};
        assertEquals(chapters.length, list.getAdapter().getCount());
        for (int i = 0; i < chapters.length; i++) {
            // A null convertView makes the adapter inflate a fresh row to read the title from.
            assertEquals(chapters[i], text(list.getAdapter().getView(i, null, list), R.id.TV_MainTitle));
        }

        // Row 1 is passed on as the string "1", not as an int.
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("LV_POSITION"));
    }

    @Test
    public void withoutServerTheDialogIsDismissedAndNoListIsSet() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no server the read fails, and that must still dismiss the dialog.
        await(() -> !activity.progressDialog.isShowing());

        assertFalse(activity.progressDialog.isShowing());
        assertNull(((ListView) activity.findViewById(R.id.mListView)).getAdapter());
    }

    @Test
    public void chapterEntriesAreReadAndOpenTheTappedEntry() throws Exception {
        startServer();
        SubMainActivity activity = Robolectric.buildActivity(SubMainActivity.class,
                new Intent(app, SubMainActivity.class).putExtra("LV_POSITION", "1")).setup().get();
        ListView list = activity.findViewById(R.id.mSubListView);
        // Here the adapter being set marks the answer, as no dialog is watched.
        await(() -> list.getAdapter() != null);

        assertEquals(3, list.getAdapter().getCount());
        // Position 2 is the third entry, Section 11.
        View row = list.getAdapter().getView(2, null, list);
        String story = "The word \"person\" includes any Company or Association or body of persons, whether incorporated or not.";
        assertEquals("Section 11 - \"Person\"", text(row, R.id.TV_SubTitle));
        assertEquals(story, text(row, R.id.TV_Story));

        list.performItemClick(row, 2, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Section 11 - \"Person\"", next.getStringExtra("name"));
        assertEquals(story, next.getStringExtra("story"));
        // The image extra arrives as the plain string section_11.
        assertEquals("section_11", next.getStringExtra("image"));
    }

    @Test
    public void detailShowsTheEntryAndSharesIt() {
        String name = "Section 8 - Gender";
        String story = "The pronoun \"he\" and its derivatives are used of any person, whether male or female.";
        // No server is started, because DetailActivity shows only what its intent carries.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("name", name).putExtra("story", story)).setup().get();
        assertEquals(name, ((TextView) activity.findViewById(R.id.TV_Detail_Title)).getText().toString());
        assertEquals(story, ((TextView) activity.findViewById(R.id.TV_Detail_SubTitle)).getText().toString());

        MenuItem share = shadowOf(activity).getOptionsMenu().findItem(R.id.share);
        assertEquals("Share", share.getTitle().toString());
        activity.onOptionsItemSelected(share);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(name + "\n" + story, sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
