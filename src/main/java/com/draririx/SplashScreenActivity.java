/*
 * Shows a full-screen splash and then moves on to HomeScreenActivity. When the stored "ad_status"
 * is exactly "true", it hands an app-open ad load to AppOpenAdLoader with a SplashAdLoadCallback
 * bound to this activity; otherwise it navigates home after one second.
 */
package com.draririx;

import ads.SplashAdLoadCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import a2.e_2;

import app.openad.AppOpenAdLoader;

@SuppressLint("SplashScreenActivity")
public class SplashScreenActivity extends AppCompatActivity
{
    public SharedPreferences prefs;
    public String adStatus, openAppAdUnitId;
    public SplashAdLoadCallback callback;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView adds content, or the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_screen_activity);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        adStatus = prefs.getString("ad_status", "unknown");
        openAppAdUnitId = prefs.getString("openapp_ad", "unknown");

        // Exact match; a missing preference yields "unknown" and skips the ad.
        if(adStatus.equals("true"))
        {
            callback = new SplashAdLoadCallback(this);
            e_2.a_2 builder = new e_2.a_2();
            e_2 adRequest = new e_2(builder);

            AppOpenAdLoader.load(this, openAppAdUnitId, adRequest, callback);
        }
        else
            navigateToHome();
    }

    public final void navigateToHome()
    {
        // The Handler posts to the creating thread's looper; finish drops the splash from the back
        // stack.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public final void run()
            {
                startActivity(new Intent(SplashScreenActivity.this, HomeScreenActivity.class));
                finish();
            }

        }, 1000);
    }
}
