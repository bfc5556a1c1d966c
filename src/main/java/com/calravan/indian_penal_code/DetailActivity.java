/*
 * Shows one entry whose title and body arrive as string extras on the launching Intent, below a
 * banner ad. Once the AdMob banner loads, its listener hides the StartApp banner in the same
 * layout. The options menu's share item sends the displayed title and body as plain text.
 */
package com.calravan.indian_penal_code;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

public class DetailActivity extends AppCompatActivity {

    private AdView adView;

    TextView titleView;
    TextView storyView;
    /**
     * These hold the extras read in onCreate; an extra the caller did not put leaves its field
     * null.
     */
    String story;
    String title;
    String image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // adView must exist in activity_detail, or findViewById returns null and loadAd throws.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .a(true)
                .build();
        adView.loadAd(adRequest);

        titleView = (TextView) findViewById(R.id.TV_Detail_Title);
        storyView = (TextView) findViewById(R.id.TV_Detail_SubTitle);


        // The keys name, story and image must match what the launching code puts; setText with a
        // null extra shows empty text.
        title = getIntent().getStringExtra("name");
        story = getIntent().getStringExtra("story");
        image = getIntent().getStringExtra("image");

        titleView.setText(title);
        storyView.setText(story);

        // When this listener's onAdLoaded() callback fires, the StartApp banner is hidden. The other
        // callbacks do nothing.
        adView.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
                ((Banner) findViewById(R.id.startAppBanner)).setVisibility(View.GONE);
            }

            @Override
            public final void onAdFailedToLoad(int i) {
            }

            @Override
            public final void b() {
            }

            @Override
            public final void onAdClosed() {
            }

            @Override
            public final void d() {
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        if (item.getItemId() == R.id.share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSubject = getString(R.string.shareSubjectText);
            // The body is read back from the views, not the fields, as title, a newline, then
            // story; e.g. title A and story B give "A\nB".
            String shareBody = titleView.getText() + "\n" + storyView.getText();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        }

        // Every item, shared or not, is passed on to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);

    }
}
