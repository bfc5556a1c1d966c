/*
 * Loads the stories for the entry picked on the previous screen from the Firebase Realtime
 * Database, lists their names and texts, and opens a detail screen for a tapped row. The
 * "LV_POSITION" extra selects a child under the node named by the firebase_db_name string. Each
 * numbered child under that child's "title" node supplies an image, a name and a story, stored in
 * three parallel lists. The adapter and the click handler both read those lists by row index. A
 * tap opens the detail screen at once, or shows an AdMob interstitial first when one has loaded
 * and opens the screen after it closes.
 */
package com.calravan.indian_penal_code;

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

public class SubMainActivity extends AppCompatActivity {

    private DatabaseReference databaseReference;
    private ListView listView ;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Set by each row click and read again by the ad listener's close callback, so the ad path
     * opens the most recently tapped row.
     */
    Intent detailIntent;
    private StartAppAd startAppAd = new StartAppAd(this);
    AdDisplayListener adDisplayListener;
    /**
     * images, names and stories are filled together in one loop, so index i in each comes from the
     * same database child and row i of the list maps to all three.
     */
    ArrayList<String> images = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> stories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_main);
        // The position arrives as a String extra and is used as a database key, not as a number.
        final String position = getIntent().getStringExtra("LV_POSITION");

        databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.b();

        listView = (ListView) findViewById(R.id.mSubListView);
        adView =(AdView) findViewById(R.id.adView);
        // The same request object is used for the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().a(true).build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_id));
        interstitialAd.loadAd(adRequest);

        databaseReference.a(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.v("E_CHILDREN_COUNT", ""+ dataSnapshot.child(getString(R.string.firebase_db_name)).child(String.valueOf(position)).child("title").getChildrenCount()); //Logs the number of entries under title
                // Keys are read as "0" up to the child count minus one, so the children must be
                // keyed by consecutive integers from zero; with a count of 3 the loop reads "0",
                // "1" and "2".
                for (int i=0;i<dataSnapshot.child(getString(R.string.firebase_db_name)).child(String.valueOf(position)).child("title").getChildrenCount();i++){
                    Log.v("no "+String.valueOf(i),"data at "+i+"is"+dataSnapshot.child(getString(R.string.firebase_db_name)).child(String.valueOf(position)).child("title").child(String.valueOf(i)).getValue().toString());
                    /* adding elements to other arrays while fetching from firebase*/
                    images.add(i, dataSnapshot.child(getString(R.string.firebase_db_name)).child(String.valueOf(position)).child("title").child(String.valueOf(i)).child("image").getValue().toString());
                    names.add(i, dataSnapshot.child(getString(R.string.firebase_db_name)).child(String.valueOf(position)).child("title").child(String.valueOf(i)).child("name").getValue().toString());
                    stories.add(i, dataSnapshot.child(getString(R.string.firebase_db_name)).child(String.valueOf(position)).child("title").child(String.valueOf(i)).child("story").getValue().toString());
                }
                // With no stories read, the list gets no adapter and stays empty.
                if(stories.size()!=0){
                    SubMainActivity.StoryListAdapter adapter = new SubMainActivity.StoryListAdapter();
                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void a() {

            }
        });
       listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
               detailIntent = new Intent(SubMainActivity.this, DetailActivity.class);
                detailIntent.putExtra("name",names.get(position));
                detailIntent.putExtra("story",stories.get(position));
                detailIntent.putExtra("image",images.get(position));
                // Here "LV_POSITION" carries the tapped row as an int, unlike the String extra
                // this screen received under the same key.
                detailIntent.putExtra("LV_POSITION",position);
               // Without a loaded interstitial the detail screen opens at once; otherwise the ad
               // is shown and onAdClosed opens the screen.
               if (!interstitialAd.isLoaded()) {
                   Log.d("TAG", "The interstitial wasn't loaded yet.");
                   startActivity(detailIntent);
               } else {
                   interstitialAd.show();
               }
            }
        });
        adDisplayListener = new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                // Called when an ad has become hidden
                // from view (including an ad's failure to show).
                startActivity(detailIntent);
            }

            @Override
            public void adDisplayed(Ad ad){
                // Called when an ad has been displayed on the screen.
            }

            @Override
            public void adClicked(Ad ad){
                // Called when the user clicks on an ad.
            }

            @Override
            public void adNotDisplayed(Ad ad){
                // Called when an ad is attempted to
                // be displayed but fails to display.
                startActivity(detailIntent);
            }
        };
//Set an AdListener so the detail activity opens once the interstitial is closed.
        interstitialAd.setAdListener(new AdListener() {
            // Starts the detail screen for the last tapped row once the user dismisses the
            // interstitial.
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                startActivity(detailIntent);
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void b() {

            }

            @Override
            public void d() {

            }
        });
adView.setAdListener(new AdListener() {
    // When the AdMob banner loads, the StartApp banner is hidden so only one banner shows.
    @Override
    public void onAdLoaded() {
        ((Banner)findViewById(R.id.startAppBanner)).setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void b() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void d() {

    }
});
    }

    /**
     * Row count comes from stories, and each row shows the name and story at the same index,
     * relying on the lists being the same length.
     */
    final class StoryListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return stories.size();
        }

        /**
         * Returns null; the click handler reads the lists by position and never calls this method.
         */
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
            TextView titleTextView, storyTextView;
            convertView = getLayoutInflater().inflate(R.layout.sub_lv_row, null);
            titleTextView = (TextView) convertView.findViewById(R.id.TV_SubTitle);
            storyTextView = (TextView) convertView.findViewById(R.id.TV_Story);
            titleTextView.setText(names.get(position));
            storyTextView.setText(stories.get(position));
            return convertView;
        }
    }
}
