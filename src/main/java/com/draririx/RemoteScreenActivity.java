/*
 * Shows a TV remote whose keys send infrared codes taken from JSON passed in the launching intent.
 * onCreate first decides from stored preferences whether to add an adaptive banner. It then binds
 * the views, reads the "section_fix" object from the "jsonData" extra, and for each known key name
 * either shows the matching button with a click listener holding that key's Pronto string or hides
 * it. Every listener funnels into transmitPronto, which vibrates, turns the Pronto words into a
 * carrier frequency and microsecond timings, and sends them through the ConsumerIrManager fetched
 * in onCreate. When no emitter is available it shows a dialog that DismissOnClickListener closes
 * instead.
 */
package com.draririx;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import a2.e_2;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteScreenActivity extends AppCompatActivity
{
    /**
     * These fields stay null until onCreate looks them up after setContentView; each is then shown
     * and wired, or hidden, depending on whether its key exists in the JSON.
     */
    public ImageButton backButton, powerButton, muteButton, menuButton, volumeDownButton, volumeUpButton, channelDownButton, channelUpButton, navigationUpButton, navigationDownButton, navigationRightButton, navigationLeftButton;
    /**
     * Digit and OK keys are AppCompatButton rather than ImageButton, but they follow the same
     * show-or-hide rule as the image keys.
     */
    public AppCompatButton digit0Button, digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button, digit7Button, digit8Button, digit9Button, okButton;
    public TextView titleView;
    /**
     * May be null when the system offers no IR service; transmitPronto checks for that on every
     * tap instead of onCreate refusing to start.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Filled only while onCreate parses the intent; each listener captures its own Pronto string,
     * so later clicks never read this object again.
     */
    public JSONObject sectionFix;
    public SharedPreferences prefs;
    /**
     * Both default to "unknown" when the preference was never stored; that default does not
     * contain "true", so no banner is built and the unit id goes unread.
     */
    public String adStatus, bannerAdUnitId;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_screen_activity);

        // The IR service is fetched through the application context while the vibrator comes from
        // the activity; neither result is checked for null here.
        irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Both values are read once at creation, so a preference change takes effect only the next
        // time this screen is created.
        adStatus = prefs.getString("ad_status", "unknown");
        bannerAdUnitId = prefs.getString("banner_ad", "unknown");

        LinearLayout adContainerView = findViewById(R.id.adViewHomeBannerContainer);
        // A substring test, so any stored value holding "true" enables the banner, whereas
        // SplashScreenActivity needs an exact match. When the test fails, the container is set to
        // GONE so it takes no layout space.
        if(adStatus.contains("true"))
        {
            // The AdView is placed in the container first; its size is set and loading started
            // only after the screen width is known.
            AdView adView = new AdView(this);
            adView.setAdUnitId(bannerAdUnitId);
            adContainerView.addView(adView);

            e_2.a_2 builder = new e_2.a_2();
            e_2 adRequest = new e_2(builder);

            // The default display's metrics give the full screen width in pixels along with the
            // density factor needed to turn it into dp.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Pixels divided by density gives dp, which the adaptive size call expects; e.g. 1080
            // px at density 2.75 gives 392.7, truncated to 392.
            int adWidth = (int) (widthPixels / density);
            // The banner height is derived from this width for the current orientation, so
            // rotating after creation keeps the size computed here.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            // Loading starts only after setAdSize, as the request needs a size to be set first.
            adView.loadAd(adRequest);
        }
        else
            adContainerView.setVisibility(View.GONE);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbar_title);

        // Lookups by id run after setContentView; an id missing from the layout leaves a null
        // field, and the later setVisibility or setOnClickListener call on it throws.
        backButton = findViewById(R.id.back);
        powerButton = findViewById(R.id.power);
        muteButton = findViewById(R.id.mute);
        menuButton = findViewById(R.id.menu);
        volumeDownButton = findViewById(R.id.volumeDown);
        volumeUpButton = findViewById(R.id.volumeUp);
        channelDownButton = findViewById(R.id.channelDown);
        channelUpButton = findViewById(R.id.channelUp);
        navigationUpButton = findViewById(R.id.navigationUp);
        navigationDownButton = findViewById(R.id.navigationDown);
        navigationRightButton = findViewById(R.id.navigationRight);
        navigationLeftButton = findViewById(R.id.navigationLeft);
        okButton = findViewById(R.id.ok);
        digit0Button = findViewById(R.id.zero);
        digit1Button = findViewById(R.id.one);
        digit2Button = findViewById(R.id.two);
        digit3Button = findViewById(R.id.three);
        digit4Button = findViewById(R.id.four);
        digit5Button = findViewById(R.id.five);
        digit6Button = findViewById(R.id.six);
        digit7Button = findViewById(R.id.seven);
        digit8Button = findViewById(R.id.eight);
        digit9Button = findViewById(R.id.nine);

        // With no "title" extra, string concatenation appends the word null after the prefix.
        titleView.setText("TV   Remote  "+getIntent().getStringExtra("title"));
        // The on-screen back button ends the activity the same way the toolbar home item does in
        // onOptionsItemSelected.
        backButton.setOnClickListener(view ->
        {
            finish();
        });

        // Without a "jsonData" extra no listener is attached, so every key keeps the visibility
        // set in the layout and tapping it does nothing.
        if (getIntent().hasExtra("jsonData"))
        {
            try
            {
                // Parsing happens once here; a malformed string, a missing "section_fix" object,
                // or a present key lacking a "Pronto" string throws JSONException, handled by the
                // catch below.
                JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("jsonData"));
                sectionFix = jsonObject.getJSONObject("section_fix");

                // Each key follows one pattern: if present, its Pronto string is read now and
                // captured by the lambda, so a click needs no JSON lookup; if absent, the button
                // becomes INVISIBLE, which unlike GONE keeps its space so the other keys stay in
                // place.
                if(sectionFix.has("power"))
                {
                    String pronto = sectionFix.getJSONObject("power").getString("Pronto");
                    powerButton.setVisibility(View.VISIBLE);
                    // The listener logs the key name with its raw Pronto text at verbose level
                    // before sending, which shows exactly which code a tap produced.
                    powerButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Power : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    powerButton.setVisibility(View.INVISIBLE);

                // Mute uses the same pattern with the "mute" key; absence hides only this button
                // and does not affect the others.
                if(sectionFix.has("mute"))
                {
                    String pronto = sectionFix.getJSONObject("mute").getString("Pronto");
                    muteButton.setVisibility(View.VISIBLE);
                    muteButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Mute : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    muteButton.setVisibility(View.INVISIBLE);

                // The "menu" key drives the menu button, which is separate from the four
                // navigation arrows bound further down.
                if(sectionFix.has("menu"))
                {
                    String pronto = sectionFix.getJSONObject("menu").getString("Pronto");
                    menuButton.setVisibility(View.VISIBLE);
                    menuButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Menu : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    menuButton.setVisibility(View.INVISIBLE);

                // Keys are checked in source order, so a malformed entry here throws before any
                // later key is wired, leaving those buttons as the layout defined them.
                if(sectionFix.has("volume_up"))
                {
                    String pronto = sectionFix.getJSONObject("volume_up").getString("Pronto");
                    volumeUpButton.setVisibility(View.VISIBLE);
                    volumeUpButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Volume_Up : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    volumeUpButton.setVisibility(View.INVISIBLE);

                if(sectionFix.has("volume_down"))
                {
                    String pronto = sectionFix.getJSONObject("volume_down").getString("Pronto");
                    volumeDownButton.setVisibility(View.VISIBLE);
                    volumeDownButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Volume_Down : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    volumeDownButton.setVisibility(View.INVISIBLE);

                // Channel keys use "channel_up" and "channel_down", matching the button names
                // directly.
                if(sectionFix.has("channel_up"))
                {
                    String pronto = sectionFix.getJSONObject("channel_up").getString("Pronto");
                    channelUpButton.setVisibility(View.VISIBLE);
                    channelUpButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Channel_Up : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    channelUpButton.setVisibility(View.INVISIBLE);

                if(sectionFix.has("channel_down"))
                {
                    String pronto = sectionFix.getJSONObject("channel_down").getString("Pronto");
                    channelDownButton.setVisibility(View.VISIBLE);
                    channelDownButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Channel_Down : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    channelDownButton.setVisibility(View.INVISIBLE);

                // The navigation arrows are keyed by "menu_up", "menu_left", "menu_right" and
                // "menu_down", not by navigation names, so the JSON must use those spellings.
                if(sectionFix.has("menu_up"))
                {
                    String pronto = sectionFix.getJSONObject("menu_up").getString("Pronto");
                    navigationUpButton.setVisibility(View.VISIBLE);
                    navigationUpButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Menu_Up : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    navigationUpButton.setVisibility(View.INVISIBLE);

                if(sectionFix.has("menu_left"))
                {
                    String pronto = sectionFix.getJSONObject("menu_left").getString("Pronto");
                    navigationLeftButton.setVisibility(View.VISIBLE);
                    navigationLeftButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Menu_Left : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    navigationLeftButton.setVisibility(View.INVISIBLE);

                // The centre OK button is bound to the "select" key rather than one named ok.
                if(sectionFix.has("select"))
                {
                    String pronto = sectionFix.getJSONObject("select").getString("Pronto");
                    okButton.setVisibility(View.VISIBLE);
                    okButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Select : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    okButton.setVisibility(View.INVISIBLE);

                if(sectionFix.has("menu_right"))
                {
                    String pronto = sectionFix.getJSONObject("menu_right").getString("Pronto");
                    navigationRightButton.setVisibility(View.VISIBLE);
                    navigationRightButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Menu_Right : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    navigationRightButton.setVisibility(View.INVISIBLE);

                if(sectionFix.has("menu_down"))
                {
                    String pronto = sectionFix.getJSONObject("menu_down").getString("Pronto");
                    navigationDownButton.setVisibility(View.VISIBLE);
                    navigationDownButton.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Menu_Down : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    navigationDownButton.setVisibility(View.INVISIBLE);

                // Digits are looked up as "digit_1" through "digit_9" and then "digit_0", each
                // bound to the button of the same number.
                if(sectionFix.has("digit_1"))
                {
                    String pronto = sectionFix.getJSONObject("digit_1").getString("Pronto");
                    digit1Button.setVisibility(View.VISIBLE);
                    digit1Button.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Digit 1 : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    digit1Button.setVisibility(View.INVISIBLE);

                if(sectionFix.has("digit_2"))
                {
                    String pronto = sectionFix.getJSONObject("digit_2").getString("Pronto");
                    digit2Button.setVisibility(View.VISIBLE);
                    digit2Button.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Digit 2 : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    digit2Button.setVisibility(View.INVISIBLE);

                if(sectionFix.has("digit_3"))
                {
                    String pronto = sectionFix.getJSONObject("digit_3").getString("Pronto");
                    digit3Button.setVisibility(View.VISIBLE);
                    digit3Button.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Digit 3 : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    digit3Button.setVisibility(View.INVISIBLE);

                if(sectionFix.has("digit_4"))
                {
                    String pronto = sectionFix.getJSONObject("digit_4").getString("Pronto");
                    digit4Button.setVisibility(View.VISIBLE);
                    digit4Button.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Digit 4 : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    digit4Button.setVisibility(View.INVISIBLE);

                if(sectionFix.has("digit_5"))
                {
                    String pronto = sectionFix.getJSONObject("digit_5").getString("Pronto");
                    digit5Button.setVisibility(View.VISIBLE);
                    digit5Button.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Digit 5 : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    digit5Button.setVisibility(View.INVISIBLE);

                if(sectionFix.has("digit_6"))
                {
                    String pronto = sectionFix.getJSONObject("digit_6").getString("Pronto");
                    digit6Button.setVisibility(View.VISIBLE);
                    digit6Button.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Digit 6 : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    digit6Button.setVisibility(View.INVISIBLE);

                if(sectionFix.has("digit_7"))
                {
                    String pronto = sectionFix.getJSONObject("digit_7").getString("Pronto");
                    digit7Button.setVisibility(View.VISIBLE);
                    digit7Button.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Digit 7 : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    digit7Button.setVisibility(View.INVISIBLE);

                if(sectionFix.has("digit_8"))
                {
                    String pronto = sectionFix.getJSONObject("digit_8").getString("Pronto");
                    digit8Button.setVisibility(View.VISIBLE);
                    digit8Button.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Digit 8 : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    digit8Button.setVisibility(View.INVISIBLE);

                if(sectionFix.has("digit_9"))
                {
                    String pronto = sectionFix.getJSONObject("digit_9").getString("Pronto");
                    digit9Button.setVisibility(View.VISIBLE);
                    digit9Button.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Digit 9 : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    digit9Button.setVisibility(View.INVISIBLE);

                // Zero is handled last although its field is declared first; the order only
                // decides which malformed entry stops setup first.
                if(sectionFix.has("digit_0"))
                {
                    String pronto = sectionFix.getJSONObject("digit_0").getString("Pronto");
                    digit0Button.setVisibility(View.VISIBLE);
                    digit0Button.setOnClickListener(view ->
                    {
                        Log.v("RemoteScreenActivity","Digit 0 : "+pronto);
                        transmitPronto(pronto);
                    });
                }
                else
                    digit0Button.setVisibility(View.INVISIBLE);
            }
            catch (JSONException e)
            {
                // Rethrowing unchecked lets the JSON error escape onCreate and crash the activity;
                // keys already wired before the failing one go down with it.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Converts a Pronto hex string to microsecond on/off durations and transmits them. If the
     * device has no IR emitter or IR service, it shows a dialog instead. Every exception is caught
     * and its trace printed, so bad input sends nothing and gives the user no feedback beyond the
     * vibration.
     */
    public final void transmitPronto(String pronto)
    {
        // The try spans the vibration, parsing and transmit, so a failure in any step, including a
        // vibrator the system did not supply, ends the whole call.
        try
        {
            // Vibration runs before the emitter check, so a tap gives 50 ms of feedback whether
            // the code is sent or the dialog is shown.
            vibrator.vibrate(50);

            // Both a null service and a device without an emitter take the dialog branch.
            if (irManager != null && irManager.hasIrEmitter())
            {
                // Pronto hex: word 1 is the carrier clock, words 2 and 3 the burst pair counts of both sequences
                String[] prontoArray = pronto.split(" ");
                // Word 0 is never read. Splitting is on single spaces, so doubled spaces yield
                // empty words, parseInt throws, and the catch ends the call with nothing sent.
                int f = Integer.parseInt(prontoArray[1], 16);
                double r = 0.241246;
                // E.g. word 006D gives f = 109, f * r = 26.2958 and carrier ≈ 38029.5, so
                // frequency is 38029. If f is 0 the product is 0.0 and the division gives
                // Infinity, which the cast turns into Integer.MAX_VALUE, making every duration
                // below 0.
                double carrier = 1000000d / (f * r);

                // The conversion to whole hertz truncates toward zero.
                int frequency = (int) carrier;
                // Each count is of on/off pairs, so doubling gives the number of timing words;
                // e.g. counts 0022 and 0002 give 68 and 4, 72 values in all.
                int sequence1Length = Integer.parseInt(prontoArray[2], 16) * 2;
                int sequence2Length = Integer.parseInt(prontoArray[3], 16) * 2;
                int finalLength = sequence1Length + sequence2Length;
                // If the counts claim more words than the string holds, filling hits
                // ArrayIndexOutOfBoundsException, the catch ends the call, and nothing is sent;
                // extra trailing words are simply ignored.
                int[] result = new int[finalLength];

                // index keeps running across both loops, so the second sequence lands right after
                // the first in result.
                int index = 0;
                int startIndexSeq1 = 4;
                int endIndexSeq1 = startIndexSeq1 + sequence1Length;
                // Each word counts carrier cycles and is scaled by the integer period 1000000 /
                // frequency; at 38029 Hz that period is 26, so word 0156 (342) becomes 8892 µs,
                // the fractional part of the 26.3 µs cycle being dropped.
                for (int j = startIndexSeq1; j < endIndexSeq1; j++)
                    result[index++] = Integer.parseInt(prontoArray[j], 16) *  (1000000/frequency);

                // The second sequence starts where the first ended; with the counts above, the
                // first covers words 4 to 71 and the second words 72 to 75.
                int startIndexSeq2 = endIndexSeq1;
                int endIndexSeq2 = startIndexSeq2 + sequence2Length;
                for (int k = startIndexSeq2; k < endIndexSeq2; k++)
                    result[index++] = Integer.parseInt(prontoArray[k], 16) *  (1000000/frequency);

                // The carrier parsed above also sets the duration unit.
                irManager.transmit(frequency, result);
            }
            else
            {
                // Each tap that reaches this branch builds and shows a new dialog; none is kept
                // between taps.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(RemoteScreenActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                // Inflated with no parent because setView attaches the view to the dialog's own
                // container.
                View alertDialogView = inflater.inflate(R.layout.remote_alert_dialog, null);
                alertDialogBuilder.setView(alertDialogView);

                // The dialog has to exist before the listener is made, since
                // DismissOnClickListener holds this instance to dismiss it.
                AlertDialog alertDialog = alertDialogBuilder.create();

                TextView okAlert = alertDialogView.findViewById(R.id.okAlert);
                okAlert.setOnClickListener(new DismissOnClickListener(alertDialog));

                alertDialog.show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's home item finishes the activity; super still runs afterwards and its
        // result is what gets returned.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
