/*
 * Runs the app as a program. main starts the config API server on a free port and puts its base
 * URL in the "vpn.config.api" system property. It then runs Run through JUnitCore, prints each
 * failure's trace, stops the server, and exits with 0 only if the run succeeded. Run.start follows
 * the chain of screens: it launches an activity, waits up to 10 s for the activity to start the
 * next one, and prints the shown texts. It stops after 10 screens or at a screen that starts
 * nothing.
 */
package com.team.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.team.cleaner.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import vpnconfigapi.ConfigApiServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start outside the tests. Robolectric is the host: it creates App from the manifest, this launcher
 * starts SplashActivity as the home screen would, lets the main looper and clock run, starts each activity the
 * app asks for, and prints every activity it reaches with its visible texts. The VPN config API stand-in runs on
 * 127.0.0.1 meanwhile.
 */
public final class StartApp {

    public static void main(String[] args) throws Exception {
        // the VPN config API stand-in, on this machine; the app is pointed at it
        ConfigApiServer server = new ConfigApiServer(Paths.get(ConfigApiServer.SAMPLE_CONFIG), 0).start();
        // Set before the run, so the value is already in place when Robolectric creates App.
        System.setProperty("vpn.config.api", server.getBaseUrl());
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        // The exit status is 0 only when every test passed, and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Robolectric provides no external directory until one is added.
            ShadowEnvironment.addExternalDir("emulated/0"); // the shared storage a device has
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, SplashActivity.class.getName());
            // Stops at the first screen that starts nothing within its 10 s, or after ten screens.
            for (int screens = 0; intent != null && screens < 10; screens++) {
                Activity activity = launch(intent);
                // Cleared so that the wait below ends only on a start made by this screen.
                intent = null;
                // the app gets 10 s to move on by itself; its clock keeps pace with real time, which its timers use
                for (int step = 0; step < 100 && intent == null; step++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    // Takes the first queued start and removes it from the queue. Any further
                    // starts stay queued and are taken for the screens that follow.
                    intent = shadowOf(app).getNextStartedActivity();
                }
                // Printed after the wait, so the texts show the screen as it stands when it moves
                // on or gives up.
                print(activity);
            }
        }

        @SuppressWarnings("unchecked")
        private static Activity launch(Intent intent) throws ClassNotFoundException {
            // The cast is unchecked. An intent without a component fails here with
            // NullPointerException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        }

        private static void print(Activity activity) {
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        }

        private static void collect(View view, List<String> texts) {
            // A view that is not shown cuts off its whole subtree, so hidden groups add nothing.
            if (!view.isShown()) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                // Newlines become spaces, so each screen prints on a single line.
                texts.add(((TextView) view).getText().toString().replace('\n', ' '));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
