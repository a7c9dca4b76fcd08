/*
 * Drives the ad paths under Robolectric, where the main looper runs only when a test idles it or
 * runs one task. Each test therefore moves the clock step by step and checks what the splash, list
 * and home screens, AppOpenActivity and the application object did in between. Settings are
 * written to the default shared preferences before a screen or onCreate reads them. FakeAd records
 * where an ad is shown and keeps its full-screen callback, so a test can fire that callback by
 * hand.
 */
package com.draririx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a2.e_2;
import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.fragment.app.s_2;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import app.openad.AppOpenAdLoader;
import callback.AppOpenAdCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.internal.ads.r30;
import com.google.android.gms.internal.ads.xl;
import i2.u2_2;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import l2.a_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * ID is expected to load wherever it is used, and BAD to fail; the retry and failed-splash
     * tests depend on that failure.
     */
    private static final String ID = "ca-app-pub-1111/2222";
    private static final String BAD = "bad-id";
    private DataHolderActivity app;
    private ShadowLooper main;

    @Before
    public void setUp() {
        app = (DataHolderActivity) RuntimeEnvironment.getApplication();
        main = shadowOf(Looper.getMainLooper());
        // Runs whatever the application's start queued, so each test begins with an empty queue.
        main.idle();
        // isShowingAd is static and outlives a test, so it is reset in case an earlier test left
        // it true.
        AppOpenActivity.isShowingAd = false;
    }

    @Test
    @Config(qualifiers = "w360dp-xxhdpi")
    public void bannerOnlyWhenAdStatusContainsTrue() {
        // All three screens use the same banner container id, so one loop checks each of them on
        // fresh activities.
        for (Class<? extends Activity> screen : List.of(HomeScreenActivity.class,
                RemoteListScreenActivity.class, RemoteScreenActivity.class)) {
            // "ads:true" is enough for a banner, because the status only has to contain "true";
            // the app-open path below needs exactly "true".
            prefs("ads:true", "banner_ad", ID);
            LinearLayout box = start(screen).findViewById(R.id.adViewHomeBannerContainer);
            AdView banner = (AdView) box.getChildAt(0);
            assertEquals(ID, banner.getAdUnitId());
            assertEquals(360, banner.getAdSize().getWidth()); // 1080 px / density 3
            prefs("false", "banner_ad", ID);
            box = start(screen).findViewById(R.id.adViewHomeBannerContainer);
            assertEquals(View.GONE, box.getVisibility());
            assertEquals(0, box.getChildCount());
        }
    }

    @Test
    public void splashShowsLoadedAdAndOpensHomeOnceDismissed() {
        prefs("true", "openapp_ad", ID);
        // splash() only creates the activity, so its one-second timer starts here and the load
        // callback can be fed by hand.
        SplashScreenActivity splash = splash();
        assertNotNull(splash.callback);
        assertHomeAfterOneSecond(); // the stand-in's ad is dismissed at once
        FakeAd ad = new FakeAd();
        // Feeding the callback a loaded ad makes SplashAdLoadCallback set the full-screen callback
        // and show the ad on the splash.
        splash.callback.l(ad);
        assertSame(splash, ad.shownOn);
        // Nothing is started while the ad stays on screen, however long; only its dismissal
        // navigates.
        later(5000);
        assertNull(shadowOf(app).getNextStartedActivity());
        // b() is the dismissal, which leads to home after the same one-second delay.
        ad.callback.b();
        assertHomeAfterOneSecond();
    }

    @Test
    public void splashWithoutAdOrWithFailedLoadOpensHomeAfterOneSecond() {
        prefs("ads:true", "openapp_ad", ID); // not exactly "true": no ad
        assertNull(splash().callback);
        assertHomeAfterOneSecond();
        // With status exactly "true" a load is tried, so a callback exists, and the failed load
        // still reaches home after one second.
        prefs("true", "openapp_ad", BAD);
        assertNotNull(splash().callback);
        assertHomeAfterOneSecond();
    }

    @Test
    public void appOpenAdLoadedOnStartShownOnReturnThenReplaced() {
        prefs("true", "openapp_ad", ID);
        // Built while the stored status is "true"; by ON_START the status reads "false", yet the
        // ad is still expected to load with ID.
        AppOpenActivity appOpen = new AppOpenActivity(app);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.draririx.lifecycle-process");
        prefs("false", "openapp_ad", ID); // the splash opens home without its own ad
        ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        later(1000);
        ActivityController<HomeScreenActivity> screen =
                Robolectric.buildActivity(HomeScreenActivity.class).setup();
        splash.pause().stop().destroy(); // the splash finishes after opening home
        try {
            assertEquals(ID, appOpen.appOpenAd.getAdInfo().adUnitId); // loaded on ON_START
            screen.pause().stop();
            later(1000); // the process stops
            FakeAd ad = new FakeAd();
            appOpen.appOpenAd = ad;
            screen.restart().resume(); // back again
            // The ad is shown on the activity that came back to the foreground.
            assertSame(screen.get(), ad.shownOn);
            // d() is the shown callback set by AppOpenActivity; it raises the static flag that
            // blocks a second show.
            ad.callback.d();
            assertTrue(AppOpenActivity.isShowingAd);
            ad.shownOn = null;
            appOpen.onStart(); // already showing: not shown again
            assertNull(ad.shownOn);
            ad.callback.b(); // dismissed: dropped and the next one loaded
            assertFalse(AppOpenActivity.isShowingAd);
            // Idling lets the reload started by the dismissal finish, so a newly loaded ad for ID
            // replaces FakeAd.
            main.idle();
            assertEquals(ID, appOpen.appOpenAd.getAdInfo().adUnitId);
        } finally {
            // Clears the static flag and stops the screen even on failure, so showing state and a
            // started process do not leak into later tests.
            AppOpenActivity.isShowingAd = false;
            screen.pause().stop();
            later(1000);
        }
    }

    @Test
    public void appOpenFailedLoadIsRetriedOnceThroughAppOpenAdCallback() {
        prefs("true", "openapp_ad", BAD);
        AppOpenActivity appOpen = new AppOpenActivity(app);
        // onStart is called directly, without the process lifecycle, to start one load with the
        // failing id.
        appOpen.onStart();
        main.runOneTask(); // the first failure starts the retry
        assertTrue(appOpen.loadCallback instanceof AppOpenAdCallback);
        assertFalse(main.isIdle());
        main.runOneTask(); // the retry fails too
        assertTrue(main.isIdle());
        assertNull(appOpen.appOpenAd);
        FakeAd ad = new FakeAd(); // a retry that loads keeps its ad
        // A retry that succeeds stores its ad as the held ad.
        appOpen.loadCallback.l(ad);
        assertSame(ad, appOpen.appOpenAd);
    }

    @Test
    public void interstitialLoadsAtStartAndFailingIdIsTriedFourTimes() {
        assertNull(app.interstitialAd); // seeded status "false"
        prefs("ads:true", "interstitial_ad", ID);
        // onCreate is run again with ads on, so it loads an interstitial from the stored id.
        app.onCreate();
        main.idle();
        assertNotNull(app.interstitialAd);
        // With the failing id, each failure raises retryCount and queues another load: 1, 2, 3,
        // then the fourth failure resets it to 0 and queues nothing, so four loads run in all.
        app.interstitialAdId = BAD;
        app.loadInterstitial();
        for (int count : new int[] {1, 2, 3, 0}) {
            main.runOneTask();
            assertEquals(count, app.retryCount);
        }
        assertTrue(main.isIdle());
        assertNull(app.interstitialAd);
    }

    @Test
    public void everyOtherListPickShowsInterstitialAndLoadsNext() {
        // Fields are set directly rather than through settings and onCreate, so only
        // loadInterstitial is involved.
        app.adStatus = "true";
        app.interstitialAdId = ID;
        app.loadInterstitial();
        main.idle();
        ListView list = start(RemoteListScreenActivity.class).findViewById(R.id.listView);
        a_2 first = app.interstitialAd;
        // The first pick shows the held ad; idling lets the next load finish, so a different ad is
        // then held. Later picks alternate between no show and show.
        list.performItemClick(null, 0, 0);
        main.idle();
        assertTrue(first.shown);
        a_2 next = app.interstitialAd;
        assertNotSame(first, next);
        list.performItemClick(null, 1, 1);
        assertFalse(next.shown);
        list.performItemClick(null, 0, 0);
        assertTrue(next.shown);
    }

    @Test
    public void adsInitQueuesListenerUntilItEnds() {
        u2_2 init = u2_2.b();
        int[] calls = {0};
        init.c = true; // an initialisation is running: a caller only queues
        init.d = false;
        // The list is cleared so the size checks count only what these onCreate calls add.
        init.b.clear();
        app.onCreate();
        assertEquals(1, init.b.size());
        assertFalse(init.d);
        init.c = false; // the first caller starts it; queued listeners run once at its end
        init.b.add(() -> calls[0]++);
        app.onCreate();
        assertTrue(init.d);
        assertTrue(init.b.isEmpty());
        assertEquals(1, calls[0]);
        app.onCreate(); // after the end nothing is queued
        assertTrue(init.b.isEmpty());
    }

    @Test
    public void appOpenLoadChecksArgumentsAndRunsOnExecutorWhenFlagged() throws Exception {
        e_2 request = new e_2(new e_2.a_2());
        AppOpenAdLoader[] loaded = {null};
        AppOpenAdLoader.LoadCallback callback = new AppOpenAdLoader.LoadCallback() {
            @Override
            public void l(Object ad) {
                loaded[0] = (AppOpenAdLoader) ad;
            }
        };
        // A null context or unit id is rejected up front with these exact messages.
        assertEquals("Context cannot be null.", assertThrows(NullPointerException.class,
                () -> AppOpenAdLoader.load(null, ID, request, callback)).getMessage());
        assertEquals("adUnitId cannot be null.", assertThrows(NullPointerException.class,
                () -> AppOpenAdLoader.load(app, null, request, callback)).getMessage());
        // The executor's task count is sampled so the flagged load can be shown to add exactly one
        // task.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) r30.b;
        long tasks = executor.getTaskCount();
        // Both flags are shared across tests, so they are on only for this load and switched off
        // in finally.
        xl.d.on = true;
        mk.G8.on = true;
        try {
            AppOpenAdLoader.load(app, ID, request, callback);
            // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each
            // round so a result posted back from the executor can run.
            for (int i = 0; i < 500 && loaded[0] == null; i++) {
                Thread.sleep(10);
                main.idle();
            }
            assertEquals(ID, loaded[0].getAdInfo().adUnitId);
            assertEquals(tasks + 1, executor.getTaskCount()); // ran as an AppOpenLoadTask on r30.b
        } finally {
            xl.d.on = false;
            mk.G8.on = false;
        }
    }

    private void prefs(String status, String key, String id) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ad_status", status).putString(key, id).commit();
    }

    private void later(long ms) {
        main.idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static SplashScreenActivity splash() { // created only: the clock stays at onCreate
        return Robolectric.buildActivity(SplashScreenActivity.class).create().get();
    }

    /**
     * Navigation must fire exactly at 1000 ms: nothing at 999 ms, home at 1000 ms.
     * getNextStartedActivity also consumes the intent it returns.
     */
    private void assertHomeAfterOneSecond() {
        later(999);
        assertNull(shadowOf(app).getNextStartedActivity());
        later(1);
        assertEquals(HomeScreenActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** An app-open ad that records where it is shown. */
    private static class FakeAd extends AppOpenAdLoader {
        Activity shownOn;
        s_2 callback;

        @Override
        public a2.p_2 getAdInfo() {
            // Returns null; getAdInfo is read only on ads loaded for ID, never on this class.
            return null;
        }

        @Override
        public void setFullScreenCallback(s_2 callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Records the activity instead of showing anything; a test resets it to null to detect
            // a second show.
            shownOn = activity;
        }
    }
}
