package ads;

import a2.j_2;

import androidx.fragment.app.s_2;

import app.openad.AppOpenAdLoader;

import com.draririx.SplashScreenActivity;

/**
 * Load callback of the splash screen's app-open ad. A loaded ad is shown on the splash, which goes
 * on to the home screen once the ad is dismissed or cannot be shown. A failed load goes on at once.
 */
public class SplashAdLoadCallback extends AppOpenAdLoader.LoadCallback {
    public final SplashScreenActivity activity;

    public SplashAdLoadCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void l(Object ad) {
        AppOpenAdLoader appOpenAd = (AppOpenAdLoader) ad;
        // The callback is set before show, so a dismissal or a failed show is already handled;
        // both outcomes lead to navigateToHome.
        appOpenAd.setFullScreenCallback(new s_2() {
            @Override
            public void b() {
                activity.navigateToHome();
            }

            @Override
            public void c(j_2 error) {
                activity.navigateToHome();
            }
        });
        // The splash itself hosts the ad, so it stays open until the ad ends.
        appOpenAd.show(activity);
    }

    @Override
    public void g(j_2 error) {
        activity.navigateToHome();
    }
}
