/*
 * Lists the remote definitions bundled in the asset remote_code.json and opens a
 * RemoteScreenActivity for the chosen one. The asset is read whole into a string and parsed as a
 * JSON array. Each element becomes a row map holding a generated title and the element's JSON
 * text, and the SimpleAdapter shows only the title. A tap passes that JSON text and the one-based
 * position to the next screen. The clickToggle field alternates between taps, so that only every
 * other tap also tries the interstitial held on the application object. Banner setup matches the
 * home screen and reads the same preference keys.
 */
package com.draririx;

import a2.e_2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteListScreenActivity extends AppCompatActivity {

    public ListView remoteListView;
    /**
     * parsedCount is both the loop index and the count of rows built. clickToggle only ever holds
     * 0 or 1.
     */
    public int titleNumber, parsedCount = 0, clickToggle = 0;
    /**
     * Rows are kept in JSON array order, so a list position indexes straight into this list.
     */
    public final ArrayList<Map<String, String>> remoteItems = new ArrayList<>();
    public ImageButton backButton;
    public DataHolderActivity dataHolder;
    public String adStatus, bannerAdUnit;
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_screen_activity);

        // The application object must be a DataHolderActivity, or this cast throws
        // ClassCastException.
        dataHolder = ((DataHolderActivity) getApplication());

        preferences = PreferenceManager.getDefaultSharedPreferences(RemoteListScreenActivity.this);
        adStatus = preferences.getString("ad_status", "unknown");
        bannerAdUnit = preferences.getString("banner_ad", "unknown");

        LinearLayout adViewHomeBannerContainer = findViewById(R.id.adViewHomeBannerContainer);
        if (adStatus.contains("true")) {
            AdView adViewHomeBanner = new AdView(RemoteListScreenActivity.this);
            adViewHomeBanner.setAdUnitId(bannerAdUnit);
            adViewHomeBannerContainer.addView(adViewHomeBanner);

            e_2.a_2 adRequestHomeBanner = new e_2.a_2();
            e_2 adRequestBanner = new e_2(adRequestHomeBanner);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Pixels are converted to dp the same way as on the home screen, by dividing by
            // density and truncating.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(RemoteListScreenActivity.this, adWidth);
            adViewHomeBanner.setAdSize(adSize);
            adViewHomeBanner.loadAd(adRequestBanner);
        } else {
            adViewHomeBannerContainer.setVisibility(View.GONE);
        }

        Toolbar actionBar = findViewById(R.id.toolbar);
        remoteListView = findViewById(R.id.listView);
        backButton = findViewById(R.id.back);

        loadRemoteCode();
        String jsonInfo = loadRemoteCode();
        try {
            // If parsing fails partway, the loop stops, and rows added before the failure stay in
            // the list and are still shown.
            JSONArray dataJsonArray = new JSONArray(jsonInfo);
            while (parsedCount < dataJsonArray.length()) {
                JSONObject values = dataJsonArray.getJSONObject(parsedCount);

                titleNumber = parsedCount + 1;
                // Titles are one-based, with two spaces between words. For example, the element at
                // index 2 becomes "TV  Remote  3".
                String tvName = "TV  Remote  " + titleNumber;
                Map<String, String> datum = new LinkedHashMap<>();
                datum.put("title", tvName);
                // The element is stored as its serialised JSON string so it can travel as a plain
                // String extra.
                datum.put("jsonData", values.toString());
                remoteItems.add(datum);
                parsedCount = parsedCount + 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SimpleAdapter adapter = new SimpleAdapter(RemoteListScreenActivity.this, remoteItems, R.layout.remote_list_item, new String[]{"title"}, new int[]{R.id.textView});
        remoteListView.setAdapter(adapter);
        // The interstitial is offered on every other selection
        remoteListView.setOnItemClickListener((parent, view, position, id) -> {
            String positionShow;
            // The first tap of each pair sets the toggle to 1, starts the screen, and then tries
            // the interstitial. The second tap resets the toggle to 0 and only starts the screen.
            // Taps 1, 3 and 5 reach the ad branch, while taps 2 and 4 do not.
            if (clickToggle == 0) {
                clickToggle = clickToggle + 1;
                // The title extra is the one-based position as text, so position 0 is sent as "1".
                positionShow = String.valueOf(position + 1);
                Intent intent = new Intent(RemoteListScreenActivity.this, RemoteScreenActivity.class);
                intent.putExtra("jsonData", remoteItems.get(position).get("jsonData"));
                intent.putExtra("title", positionShow);
                startActivity(intent);

                // The ad is shown only when the holder has a non-null interstitial and its own ad
                // status text contains "true". After showing it, the holder's loadInterstitial is
                // called.
                if ((dataHolder.interstitialAd != null) && (dataHolder.adStatus.contains("true"))) {
                    dataHolder.interstitialAd.show(null);
                    dataHolder.loadInterstitial();
                }
            } else {
                clickToggle = 0;
                positionShow = String.valueOf(position + 1);
                Intent intent = new Intent(RemoteListScreenActivity.this, RemoteScreenActivity.class);
                intent.putExtra("jsonData", remoteItems.get(position).get("jsonData"));
                intent.putExtra("title", positionShow);
                startActivity(intent);
            }

        });

        // The back button only finishes this screen, which returns to the activity that started
        // it.
        backButton.setOnClickListener(view -> finish());
    }

    public final String loadRemoteCode() {
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open("remote_code.json");
            // The buffer is sized from available() and filled by one read call, then decoded as
            // UTF-8. On IOException the trace is printed and null is returned.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }
}
