/*
 * Checks the home screen's cards and back key. The list, share, rate and policy cards each start
 * the expected intent, built from the stored package name and policy link. When no activity can
 * handle those intents, the rate card shows a toast and the policy card fails quietly.
 */
package com.draririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private HomeScreenActivity home;

    @Before
    public void openHome() {
        // The screen reads these two settings, so they are written before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("package_name", "com.draririx")
                .putString("privacy_policy", "https://example.com/privacy").commit();
        home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
    }

    private Intent click(int card) {
        // getNextStartedActivity also removes the intent, so each click sees only its own.
        home.findViewById(card).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void cardsOpenTheListTheShareSheetTheStoreAndThePolicy() {
        assertEquals(RemoteListScreenActivity.class.getName(), click(R.id.selectRemote).getComponent().getClassName());

        Intent chooser = click(R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT; its text is the store page for
        // package_name followed by two newlines.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.draririx\n\n", share.getStringExtra(Intent.EXTRA_TEXT));

        Intent store = click(R.id.rateApp);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rating uses the market scheme for the same package.
        assertEquals("market://details?id=com.draririx", store.getDataString());

        assertEquals("https://example.com/privacy", click(R.id.privacyPolicy).getDataString());
    }

    @Test
    public void withNothingToOpenRateShowsAToastAndPolicyDoesNotCrash() {
        // With checkActivities on, an intent that nothing resolves throws as on a device, and no
        // intent is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(R.id.rateApp));
        assertEquals("Can't find this app on Play Store.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(click(R.id.privacyPolicy));
        // No toast: the policy card swallows the failure.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesTheApp() {
        // Back on home finishes it.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
