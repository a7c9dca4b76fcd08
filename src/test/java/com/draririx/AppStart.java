/*
 * Launches the app under Robolectric from its launcher intent and follows its navigation for ten
 * steps of one simulated second each. It then prints the class it lands on and the visible texts
 * of that screen. At each step, if the current activity started another activity with an explicit
 * component, that activity is built from the intent and the walk goes on from it.
 */
package com.draririx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command, not a test (the README's test command leaves it out): it runs the app under
 * Robolectric as a phone starts it, follows the activities it opens and prints where it lands.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The host's part that Robolectric leaves out: the manifest's lifecycle provider.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.draririx.lifecycle-process");
        Application application = RuntimeEnvironment.getApplication();
        // The first activity is whatever the manifest declares for launch.
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity activity = launch(intent);
        for (int step = 0; step < 10; step++) {
            // The real sleep gives work on other threads time to post results before the looper is
            // idled.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without a component are not followed, because Class.forName needs a class
            // name.
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
            }
        }
        System.out.println("Landed on " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the component names a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // Only shown, non-empty TextViews are printed, and a TextView ends the walk; other view
        // groups are walked depth-first in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
