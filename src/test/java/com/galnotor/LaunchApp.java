package com.galnotor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotor.view.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: does the host's part. Starts the tracker web service stand-in on a free loopback port
 * with stubs/server/tracker-data.json (or -Dtracker.data=FILE), launches SplashActivity as Android
 * would, follows each screen the app opens and prints its name and texts. With -Dtracker.id=1001
 * the phone starts with that tracker already bound. Not run by the default test pass:
 *
 *     mvn -q test -Dtest=LaunchApp [-Dtracker.id=1001]
 */
public class LaunchApp extends TrackerTestBase {

    /**
     * Walks the app from the splash screen through each screen it starts in turn, printing every
     * one, and stops at the first screen that starts nothing within 5 s.
     */
    @Test
    public void launch() {
        System.out.println("tracker web service stand-in on port " + mServer.getPort());
        String trackerId = System.getProperty("tracker.id");
        if (trackerId != null) {
            saveTracker(trackerId);
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (screen != null) {
            // The lambda needs an effectively final variable, and screen is reassigned below.
            final Activity current = screen;
            long end = System.currentTimeMillis() + 5000;
            // Waits at most 5 s of wall time for this screen to start another; after that
            // getNextStartedActivity gives null and the walk ends.
            waitFor(() -> Shadows.shadowOf(current).peekNextStartedActivity() != null || System.currentTimeMillis() > end);
            print(screen);
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            screen = next == null ? null : launch(next);
        }
        System.out.println("(waiting for the user)");
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views are skipped along with all their children, so only the texts a user
        // could see get printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels and contents are printed; empty
        // ones are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
