/*
 * Checks the first start of the app. The application's onCreate is expected to seed the default
 * shared preferences with the ad ids, the privacy link and the ad status from string resources,
 * and to copy the status into adStatus. The splash the launcher opens is then expected to open
 * home after one second and finish.
 */
package com.draririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstRunSeedsSettingsAndSplashOpensHome() throws Exception {
        // Robolectric has already run the application's onCreate, so the seeded values exist
        // before any activity is built.
        DataHolderActivity app = (DataHolderActivity) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(app.getString(R.string.banner_ad_id), prefs.getString("banner_ad", null));
        assertEquals(app.getString(R.string.interstitial_ad_id), prefs.getString("interstitial_ad", null));
        assertEquals(app.getString(R.string.open_app_ad_id), prefs.getString("openapp_ad", null));
        assertEquals(app.getString(R.string.native_ad_id), prefs.getString("native_ad", null));
        assertEquals(app.getString(R.string.privacy_policy), prefs.getString("privacy_policy", null));
        assertEquals(app.getString(R.string.app_ad_status), prefs.getString("ad_status", null));
        // package_name is seeded with a fixed value, not a resource string.
        assertEquals("androidx.multidex", prefs.getString("package_name", null));
        assertEquals(app.getString(R.string.app_ad_status), app.adStatus);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Right after setup the splash has started nothing; the one-second idle runs its delayed
        // navigation.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(HomeScreenActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash also finishes once it has opened home.
        assertTrue(splash.isFinishing());
    }
}
