/*
 * Lists entry names read from Firebase Realtime Database and opens SubMainActivity for the tapped
 * row. onCreate shows a blocking progress dialog, loads a banner and an interstitial, and
 * registers a listener whose snapshot fills names and attaches NameAdapter before dismissing the
 * dialog. A tap stores the row position in subActivityIntent. SubMainActivity starts directly when
 * no interstitial is loaded, or from the interstitial's onAdClosed. Once the banner loads, the
 * StartApp banner is hidden.
 */
package com.calravan.indian_penal_code;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Filled by onDataChange in key order and read by NameAdapter; its size is the row count.
     */
    ArrayList<String> names = new ArrayList<>();
    private DatabaseReference databaseReference;
    private ListView listView;
    /**
     * Rebuilt on every row tap, before any ad is shown, so the close listener starts the most
     * recently tapped position; it is null before the first tap.
     */
    Intent subActivityIntent;
    ProgressDialog progressDialog;


    private AdView adView;
    private InterstitialAd interstitialAd;
    private StartAppAd startAppAd = new StartAppAd(this);
    AdDisplayListener adListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        databaseReference = FirebaseDatabase.getInstance().getReference();
        listView = (ListView) findViewById(R.id.mListView);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait, \nwhile we are fetching data...");
        // Not cancelable; only the two data callbacks dismiss it, so the list stays covered until
        // one of them runs.
        progressDialog.setCancelable(false);
        progressDialog.show();

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .a(true)
                .build();
        adView.loadAd(adRequest);

       // Initialize the interstitial ad.
        interstitialAd = new InterstitialAd(this);
        // The ad unit ID is set before loadAd, which requires it.
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_id));

// Load Interstitial Ads.
        interstitialAd.loadAd(new AdRequest.Builder()
                .a(true).build());


        databaseReference.a(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
// Getting data from firebase
                for (int i = 0; i < dataSnapshot.child(getString(R.string.firebase_db_name)).getChildrenCount(); i++) {
                    // Children of the node named by firebase_db_name must be keyed 0, 1, 2 and so
                    // on with no gaps, each holding a name; e.g. a count of 3 reads keys 0, 1 and
                    // 2. A missing key or name makes getValue() return null and toString() throw.
                    names.add(i, dataSnapshot.child(getString(R.string.firebase_db_name)).child(String.valueOf(i)).child("name")
                            .getValue().toString());
                    // Repeats the lookup above only to log the name under the tag name.
                    Log.v("name", "name " + dataSnapshot.child(getString(R.string.firebase_db_name)).child(String.valueOf(i)).child("name").getValue().toString());

                }
                ////Setting up Listview Adapter
                if (names.size() != 0) {

                    // No adapter is set when no names were read, leaving the list empty; the
                    // dialog still closes below.
                    NameAdapter adapter = new NameAdapter();
                    listView.setAdapter(adapter);
                }
                progressDialog.dismiss(); //to hide progress dialog
                databaseReference.b();
            }

            @Override
            public void a() {
                // If loading fails, the progress dialog is dismissed
                progressDialog.dismiss();


            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subActivityIntent = new Intent(MainActivity.this, SubMainActivity.class);
                // The position is sent as a String; e.g. the third row gives "2".
                subActivityIntent.putExtra("LV_POSITION", String.valueOf(position));

                // Only when interstitialAd.isLoaded() is false does a tap open SubMainActivity
                // directly; else the ad is shown and its close listener opens it.
                if (!interstitialAd.isLoaded()) {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    startActivity(subActivityIntent);
                } else {
                    interstitialAd.show();
                }

            }
        });


        adListener = new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                startActivity(subActivityIntent);
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                startActivity(subActivityIntent);
            }
        };


        interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
            }

            @Override
            public final void onAdFailedToLoad(int i) {
            }

            @Override
            public final void b() {
            }

            @Override
            public final void onAdClosed() {
                // Starts SubMainActivity for the row whose tap showed this interstitial.
                startActivity(subActivityIntent);
            }

            @Override
            public final void d() {
            }
        });

        // Hides the StartApp banner with GONE once the AdMob banner has loaded, as on the other
        // screens.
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


    }  //onCreate


    /**
     * Builds each row from names alone; getItem and getItemId return placeholders because the
     * click listener works from the position argument.
     */
    final class NameAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a new main_lv_row view on each call and sets its text to the name at this
            // position.
            View view = getLayoutInflater().inflate(R.layout.main_lv_row, null);
            //Set text with this method
            TextView tv = (TextView) view.findViewById(R.id.TV_MainTitle);
            tv.setText(names.get(position));
            return view;
        }
    }


}   //class
