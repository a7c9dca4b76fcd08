/*
 * Builds the home screen: it reads four setting strings from the default shared preferences, shows
 * or collapses a banner based on the ad status setting, and wires four cards to actions. The cards
 * open the remote list, share a store link, open the store page for rating, and open the privacy
 * policy address. The share and rate actions use the package name read at start, and the policy
 * card uses the stored URL. Pressing back closes the whole task affinity, not just this screen.
 */
package com.draririx;

import a2.e_2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class HomeScreenActivity extends AppCompatActivity {

    public String adStatus, packageName, privacyPolicyUrl, bannerAdUnit;
    public SharedPreferences preferences;
    public static final int defaultIndex = 0;
    public CardView selectRemoteCard, shareAppCard, rateAppCard, privacyPolicyCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen_activity);

        // Each read falls back to "unknown" when its key is absent, so these fields are never null
        // after this block.
        preferences = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
        adStatus = preferences.getString("ad_status", "unknown");
        bannerAdUnit = preferences.getString("banner_ad", "unknown");
        privacyPolicyUrl = preferences.getString("privacy_policy", "unknown");
        packageName = preferences.getString("package_name", "unknown");

        LinearLayout adViewHomeBannerContainer = findViewById(R.id.adViewHomeBannerContainer);
        // The check uses contains, not equals, so any stored text that includes "true" turns the
        // banner on. Otherwise the empty container is set to GONE and takes no layout space.
        if (adStatus.contains("true")) {
            AdView adViewHomeBanner = new AdView(HomeScreenActivity.this);
            adViewHomeBanner.setAdUnitId(bannerAdUnit);
            // The view is attached to the container before its size is set and the load starts.
            adViewHomeBannerContainer.addView(adViewHomeBanner);

            e_2.a_2 adRequestHomeBanner = new e_2.a_2();
            e_2 adRequestBanner = new e_2(adRequestHomeBanner);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // The adaptive banner width is in density-independent pixels. For example, 1080 px at
            // density 2.75 gives 392.7, which is truncated to 392.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(HomeScreenActivity.this, adWidth);
            adViewHomeBanner.setAdSize(adSize);
            adViewHomeBanner.loadAd(adRequestBanner);
        } else {
            adViewHomeBannerContainer.setVisibility(View.GONE);
        }

        selectRemoteCard = findViewById(R.id.selectRemote);
        shareAppCard = findViewById(R.id.shareApp);
        rateAppCard = findViewById(R.id.rateApp);
        privacyPolicyCard = findViewById(R.id.privacyPolicy);

        selectRemoteCard.setOnClickListener(view -> startActivity(new Intent(HomeScreenActivity.this, RemoteListScreenActivity.class)));

        shareAppCard.setOnClickListener(view -> {
            Intent i;
            try {
                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));

                // The share text is a Play Store web link built from the stored package name plus
                // two newlines. If the key was missing, the link ends in "unknown".
                String shareText = "https://play.google.com/store/apps/details?id=" + packageName + "\n\n";
                i.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(i, "choose one"));
            } catch (Exception e) {
                // Any failure here, including no app able to take the chooser, is only logged.
                Log.e("HomeScreenActivity", e.toString());
            }
        });

        rateAppCard.setOnClickListener(v -> {
            // The market scheme needs an installed store app. Without one, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(HomeScreenActivity.this, "Can\'t find this app on Play Store.", Toast.LENGTH_LONG).show();
            }
        });

        privacyPolicyCard.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The stored text is parsed as is. If no activity can view it, the resulting
                // ActivityNotFoundException is only printed.
                intent.setData(Uri.parse(privacyPolicyUrl));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one that share its affinity, so
        // backing out of home leaves the app's stack.
        finishAffinity();
    }
}
