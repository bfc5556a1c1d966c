/*
 * Runs the start screen: a consent dialog, ad set-up, a connectivity gate, and buttons that leave
 * the app or move on. While no consent answer is stored, the StartApp SDK starts only after the
 * user answers the dialog; the answer is saved, so later launches start it at once. The layout,
 * Mobile Ads set-up, banner and interstitial are set up in onCreate whether or not the dialog is
 * open. With no usable connection the main buttons are hidden and a dialog finishes the activity.
 * Start shows an interstitial or a StartApp ad, and closing or hiding it opens MainActivity.
 */
package com.calravan.indian_penal_code;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.aai;
import com.google.android.gms.internal.ads.bqp;
import com.google.android.gms.internal.ads.bqv;
import com.google.android.gms.internal.ads.bqy;
import com.google.android.gms.internal.ads.bsi;
import com.google.android.gms.internal.ads.bth;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.kl;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.List;

public class HomeActivity extends AppCompatActivity {


    /**
     * startButton, moreAppsButton, rateButton, shareButton and feedbackButton are hidden when
     * onCreate finds no connection; the three social buttons stay usable.
     */
    private Button startButton;
    private Button moreAppsButton;
    private Button rateButton;
    private Button shareButton;
    Button facebookButton;
    Button instagramButton;
    Button twitterButton;


    private Button feedbackButton;

    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Built during field initialization with this activity; the Start button falls back to it when
     * no interstitial is loaded.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Assigned near the end of onCreate; the Start button reads it only when clicked, after
     * onCreate has returned, so it is set by then.
     */
    AdDisplayListener adListener;

    /**
     * Set once in onCreate from the connectivity check below.
     */
    boolean hasInternet;

    /**
     * Passes the user's choice and the current time to StartApp, then sets the flag onCreate
     * checks, so the dialog is shown only until an answer is stored. commit() writes the
     * preference synchronously before returning.
     */
    final  void setGdprConsent(boolean isConsent){
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                isConsent);
        getPreferences(MODE_PRIVATE).edit()
                .putBoolean("gdpr_dialog_was_shown", true).commit();
    }

    /**
     * Called on both consent paths: at once when the flag is already set, or from a dialog button
     * otherwise.
     */
    final void initStartApp(){
        StartAppSDK.init(this, getString(R.string.startapp_app_id), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// Privacy policy dialog for GDPR consent
        final Runnable initFn = () -> {
        };

        // If the dialog was shown, initialize the SDK, else show the dialog.
        if (getPreferences(MODE_PRIVATE).getBoolean("gdpr_dialog_was_shown", false)) {
            // initFn is empty, so on this path the only work is starting the SDK.
            initStartApp();
            initFn.run();
        } else {
            // Deferred start-up: runs only when a dialog button is tapped, after the consent
            // choice is saved.
            final Runnable gdprFn = () -> {
                initStartApp();
                initFn.run();
            };

            //Inflate dialog Layout
            final View gdprDialogLayout = getLayoutInflater().inflate(R.layout.dialog_gdpr, null);

            //Create Dialog with custom style and set the layout View
            final Dialog gdprDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
            gdprDialog.setContentView(gdprDialogLayout);

            // Both font files must be in the app's assets; createFromAsset throws if one is
            // missing.
            Typeface tfMedium = Typeface.createFromAsset(getAssets(), "gotham_medium.ttf");
            Typeface tfBook = Typeface.createFromAsset(getAssets(), "gotham_book.ttf");

            TextView textViewTitle = (TextView) gdprDialogLayout.findViewById(R.id.title);
            textViewTitle.setTypeface(tfMedium);
            TextView textViewBody = (TextView) gdprDialogLayout.findViewById(R.id.body);
            textViewBody.setTypeface(tfBook);

            // Set onClick listener for the OK button
            Button acceptGdprButton = (Button) gdprDialogLayout.findViewById(R.id.okBtn);
            acceptGdprButton.setTypeface(tfMedium);
            // The choice is stored before the SDK starts, then the dialog closes.
            acceptGdprButton.setOnClickListener(v -> {
                setGdprConsent(true);
                if (gdprFn != null)
                    gdprFn.run();
                gdprDialog.dismiss();
            });

            // Set onClick listener for the Cancel button
            Button declineGdprButton = (Button) gdprDialogLayout.findViewById(R.id.cancelBtn);
            declineGdprButton.setTypeface(tfMedium);
            // Declining differs from accepting only in the consent value; the flag is still set
            // and the SDK still starts, so the dialog is not shown again.
            declineGdprButton.setOnClickListener(v -> {
                setGdprConsent(false);
                if (gdprFn != null)
                    gdprFn.run();
                gdprDialog.dismiss();
            });

            // show() does not wait for an answer, so onCreate goes on to build the screen and load
            // ads behind the dialog.
            gdprDialog.show();
        }


        setContentView(R.layout.activity_home);

        startButton = findViewById(R.id.button_start);
        shareButton = findViewById(R.id.button_shareapp);
        moreAppsButton = findViewById(R.id.button_moreapps);
        feedbackButton = findViewById(R.id.button_feedback);
        rateButton = findViewById(R.id.button_rateapp);

        facebookButton = findViewById(R.id.btn_fb);
        instagramButton = findViewById(R.id.btn_instagram);
        twitterButton = findViewById(R.id.btn_twitter);


        // Initialize the Google Mobile Ads SDK.
        String appId = getString(R.string.ad_app_id);
        // The null check and the assignment of settingManager.b happen while holding the lock on
        // bth.a, so two callers cannot both run this set-up for the same null value.
        bth settingManager = bth.a();
        synchronized (bth.a) {
            if (settingManager.b == null) {
                try {
                    Bundle options = new Bundle();
                    options.putBoolean("measurementEnabled", false);
                    jr.a(this, appId, options);
                    bqp clientProvider = bqy.b();
                    settingManager.b = (bsi) new bqv(clientProvider, this).a(this, false);
                    settingManager.b.a();
                    settingManager.b.a(new kl());
                    if (appId != null) {
                        settingManager.b.a(appId,
                                com.google.android.gms.b.b.a((Runnable) () -> settingManager.a(this)));
                    }
                } catch (RemoteException e) {
                    // A RemoteException is only logged; onCreate continues and still requests the
                    // banner and interstitial below.
                    aai.c("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Load the banner ad.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .a(true)
                .build();

        // Loading is asynchronous; the listener that hides the StartApp banner is attached at the
        // end of onCreate.
        adView.loadAd(adRequest);


        // Initialize the interstitial ad.
        interstitialAd = new InterstitialAd(this);
        // The ad unit ID has to be set before loadAd, which otherwise throws.
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_id));

// Load Interstitial Ads.
        AdRequest interstitialAdRequest = new AdRequest.Builder()
                .a(true)
                .build();
        interstitialAd.loadAd(interstitialAdRequest);


        //Checking Internet Connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //noinspection deprecation
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        boolean isWiFi = false;
        boolean isMobileData = false;

        if (isConnected) {
            //noinspection deprecation
            isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
            //noinspection deprecation
            isMobileData = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
        }

        // Worked case: on connected Wi-Fi, isWiFi is true and isMobileData false, so !(true &&
        // false) is true and hasInternet becomes true; with no active network isConnected is
        // false, so hasInternet is false.
        if (isConnected && !(isWiFi && isMobileData)) {
            hasInternet = true;
        } else {
            hasInternet = false;
        }
        // Without a connection the five main buttons are hidden, though onCreate still attaches
        // their listeners below; the dialog's button ends the activity.
        if (!hasInternet) {
            startButton.setVisibility(View.INVISIBLE);
            shareButton.setVisibility(View.INVISIBLE);
            moreAppsButton.setVisibility(View.INVISIBLE);
            feedbackButton.setVisibility(View.INVISIBLE);
            rateButton.setVisibility(View.INVISIBLE);

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(HomeActivity.this);
            builder.setTitle("Internet Required");
            builder.setMessage("Please check your WiFi Connection & Mobile Data");
            // Not cancelable, so back presses and outside taps are ignored and Okay, which
            // finishes the activity, is the only way out.
            builder.setCancelable(false);
            builder.setPositiveButton(
                    "Okay",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User clicked OK button
                            finish();
                        }
                    });
            android.app.AlertDialog dialog = builder.create();
            dialog.show();


        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A ready interstitial is shown and its onAdClosed opens MainActivity; otherwise
                // the StartApp ad is shown with adListener, whose adHidden and adNotDisplayed both
                // open MainActivity.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    startAppAd.showAd(adListener);
                }

            }

        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareSubject = getString(R.string.shareSubjectText);
                // The shared text is the app name, a newline, then the app URL from resources.
                String shareBody = getString(R.string.app_name) + "\n" + getString(R.string.AppURL);
                intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(intent);
            }
        });
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens in whatever app handles the URL; with no handler, startActivity
                // throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.AppStoreURL)));
                startActivity(intent);
            }
        });

        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL takes a String array even for one address.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_id)});
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_on) + " " + getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_body));
                intent.setType("text/html");
                // createChooser asks the user to pick an app each time, even if a default is set.
                startActivity(Intent.createChooser(intent, "Send Feedback"));
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.AppURL)));
                startActivity(intent);
            }
        });
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String facebookID = "123456789012345";
                String facebookUrl = "https://www.facebook.com/sampledeveloper";
                String FACEBOOK_URL_SCHEME = "fb://page/";
                String URL = FACEBOOK_URL_SCHEME + facebookID;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(URL));
                PackageManager packageManager = getPackageManager();
                // queryIntentActivities lists activities able to open the app-specific page link;
                // an empty list means none is installed, so the intent is pointed at the web page
                // instead.
                List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() == 0) {
                    intent.setData(Uri.parse(facebookUrl));
                }
                startActivity(intent);
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent names an exact activity; if that app is absent, startActivity throws
                // ActivityNotFoundException, which the catch turns into opening the web profile.
                try {
                    // Get instagram if installed.
                    Intent insta = new Intent(Intent.ACTION_VIEW);
                    insta.setClassName("com.instagram.android", "com.instagram.android.activity.UrlHandlerActivity");
                    insta.setData(Uri.parse("http://instagram.com/_u/sample.developer"));
                    insta.setPackage("com.instagram.android");
                    startActivity(insta);
                } catch (Exception e) {
                    // Get browser version if instagram is not installed.
                    Intent insta = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/sample.developer"));
                    startActivity(insta);
                }
            }
        });
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity");
                    // The profile is chosen by this numeric extra, passed as a long; if the named
                    // activity is missing, the catch opens the web profile.
                    intent.putExtra("user_id", 4717628258L);
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/@SampleDeveloper"));
                    startActivity(intent);
                }
            }
        });

        // Both adHidden and adNotDisplayed open MainActivity, so Start moves on whether or not the
        // StartApp ad is shown; the other two callbacks do nothing.
        adListener = new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                startActivity(intent);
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
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                startActivity(intent);

                // A fresh interstitial is requested so a later Start tap can show one; this
                // request omits the .a(true) call made on the first one.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public final void d() {
            }
        });

        // As in DetailActivity, once the AdMob banner loads, the StartApp banner is set to GONE,
        // which also frees its layout space, unlike INVISIBLE.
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
}
