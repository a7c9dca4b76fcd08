package callback;

import androidx.fragment.app.s_2;

import com.draririx.AppOpenActivity;

/**
 * Full-screen callback of an app-open ad shown by AppOpenActivity. While the ad shows no other is
 * shown; once it is dismissed the held ad is dropped and the next one is loaded.
 */
public class AppOpenShowCallback extends s_2 {
    public final AppOpenActivity activity;

    public AppOpenShowCallback(AppOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        // Set once the ad is full screen; onStart does not show another ad while this is true.
        AppOpenActivity.isShowingAd = true;
    }

    @Override
    public void b() {
        // An app-open ad shows once, so it is dropped before the next load; loadAd does nothing
        // while an ad is held.
        activity.appOpenAd = null;
        // Cleared before loadAd, so a later return can show the newly loaded ad.
        AppOpenActivity.isShowingAd = false;
        activity.loadAd();
    }
}
