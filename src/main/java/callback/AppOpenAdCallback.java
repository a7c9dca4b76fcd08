package callback;

import a2.j_2;

import app.openad.AppOpenAdLoader;

import com.draririx.AppOpenActivity;

/**
 * Load callback of the single retry in AppOpenActivity.loadAd. A loaded ad becomes the held ad; a
 * failure is not retried again.
 */
public class AppOpenAdCallback extends AppOpenAdLoader.LoadCallback {
    public final AppOpenActivity activity;

    public AppOpenAdCallback(AppOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void l(Object ad) {
        // This is the ad AppOpenActivity shows on the next return to the app.
        activity.appOpenAd = (AppOpenAdLoader) ad;
    }

    @Override
    public void g(j_2 error) {
        // The retry was the last attempt: the next loadAd (on the next ON_START) tries again.
    }
}
