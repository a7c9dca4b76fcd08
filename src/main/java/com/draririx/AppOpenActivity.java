/*
 * Keeps one app open ad loaded and shows it when the whole process returns to the foreground. The
 * constructor registers this object for per-activity callbacks, which track the activity to show
 * on, and for process lifecycle events, whose ON_START reaches onStart. onStart shows the held ad
 * with an AppOpenShowCallback, or calls loadAd when no ad is held or isShowingAd is set. loadAd
 * stores a loaded ad in appOpenAd and, on failure, issues one more load with an AppOpenAdCallback.
 */
package com.draririx;

import a2.e_2;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import callback.AppOpenAdCallback;
import callback.AppOpenShowCallback;

import app.openad.AppOpenAdLoader;

public class AppOpenActivity implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so its value is shared by every instance; this class only clears it, in the load
     * failure path, and onStart checks it before showing.
     */
    public static boolean isShowingAd;
    public AppOpenAdLoader appOpenAd;
    public final DataHolderActivity application;
    public AppOpenAdLoader.LoadCallback loadCallback;
    public final String adUnitId;
    public Activity currentActivity;

    public AppOpenActivity(DataHolderActivity application) {
        this.appOpenAd = null;
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);

        // The id is chosen once here: only an ad_status exactly equal to true selects the stored
        // openapp_ad id, so a stored ad_status of unknown selects the literal OpenAppAD.
        this.adUnitId = preferences.getString("ad_status", "unknown")
                .equals("true") ? preferences.getString("openapp_ad", "unknown") : "OpenAppAD";
    }

    public final void loadAd() {
        // Returns early once an ad is held, so repeated ON_START events start no new load; a load
        // still in flight is not tracked, so two calls before any result each start one.
        if (this.appOpenAd != null) {
            return;
        }

        this.loadCallback =
                new AppOpenAdLoader.LoadCallback() {
                    @Override
                    public final void l(Object ad) {
                        // A loaded ad is only stored here; it is shown on the next ON_START.
                        appOpenAd = (AppOpenAdLoader) ad;
                    }

                    @Override
                    public final void g(a2.j_2 error) {
                        isShowingAd = false;

                        // Retries only while no ad is held, and the retry uses AppOpenAdCallback,
                        // so a second failure is handled there rather than looping back into this
                        // method.
                        if (appOpenAd == null) {
                            loadCallback = new AppOpenAdCallback(AppOpenActivity.this);
                            e_2 request = new e_2(new e_2.a_2());
                            AppOpenAdLoader.load(
                                    AppOpenActivity.this.application,
                                    AppOpenActivity.this.adUnitId,
                                    request,
                                    loadCallback);
                        }
                    }
                };
        e_2 request = new e_2(new e_2.a_2());
        AppOpenAdLoader.load(
                this.application,
                this.adUnitId,
                request,
                this.loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Nothing in this class clears appOpenAd after showing, so loadAd keeps returning early
        // while it stays set.
        if (!isShowingAd && appOpenAd != null) {
            appOpenAd.setFullScreenCallback(new AppOpenShowCallback(this));
            // currentActivity can be null here if the tracked activity was destroyed.
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Tracks the latest created or resumed activity. Only the destroy of that activity clears
        // it.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity == this.currentActivity) {
            this.currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resuming also updates the reference, so returning to an earlier activity makes it the
        // show target again.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
