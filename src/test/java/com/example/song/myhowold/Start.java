/*
 * main hands off to JUnitCore, which calls run, so Robolectric can host FinalActivity outside a
 * test task. waitForHandler and name are shared with FinalActivityTest. run prints in a fixed
 * order: text, star, the button's reaction to touch down and up, then the started intent.
 */
package com.example.song.myhowold;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric hosts the app here. Starts FinalActivity as its caller does, with GENDER
 * and ARRAY from -Dgender and -Darray (eye distance, eye-to-nose distance, smiling, age), prints
 * the screen, then presses the share button and prints what it started.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // Set before the runner loads, so that Robolectric instruments the Android classes itself
        // rather than using preinstrumented jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits with 0 only when the test passed and 1 otherwise, for scripts calling main.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private PrintStream out;

    @Test
    public void run() throws Exception {
        // A separate autoflushing UTF-8 stream on standard output keeps the Chinese text intact
        // whatever the default charset is.
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        // A missing -Darray gives null here and throws. Parts are trimmed, so "0.48, 0.3" parses,
        // but an empty or non-numeric part throws NumberFormatException.
        String[] values = System.getProperty("array").split(",");
        double[] array = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            array[i] = Double.parseDouble(values[i].trim());
        }
        Intent intent = new Intent()
                .putExtra("GENDER", System.getProperty("gender"))
                .putExtra("ARRAY", array);
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
        waitForHandler();
        out.println(((TextView) activity.findViewById(R.id.contents)).getText());
        out.println("star: " + name(activity, ((ImageView) activity.findViewById(R.id.IV_star)).getDrawable()));
        Button shared = activity.findViewById(R.id.shared);
        out.println("button: " + shared.getText());
        shared.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        out.println("background after touch down: " + name(activity, shared.getBackground()));
        shared.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        out.println("background after touch up: " + name(activity, shared.getBackground()));
        // Runs what the click posted before asking for the started activity. If nothing was
        // started, the intent is null and print throws.
        shadowOf(getMainLooper()).idle();
        print(shadowOf(activity).getNextStartedActivity(), "started: ");
    }

    /** Waits up to a second for setImg's thread to post its message, then handles it. */
    static void waitForHandler() throws InterruptedException {
        // Stops at the first queued message. After 200 empty tries of 5 ms, idle still runs with
        // nothing to handle.
        for (int i = 0; i < 200 && shadowOf(getMainLooper()).isIdle(); i++) {
            Thread.sleep(5);
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Uses the resource id the Robolectric shadow recorded for the drawable. A drawable not built
     * from a resource has no valid id, and getResourceEntryName throws for it.
     */
    static String name(FinalActivity activity, Drawable drawable) {
        return activity.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }

    /**
     * A nested Intent, such as the chooser's EXTRA_INTENT, recurses with its key as an indented
     * prefix. An intent without extras throws here.
     */
    private void print(Intent intent, String indent) {
        out.println(indent + intent.getAction());
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            if (value instanceof Intent) {
                print((Intent) value, "  " + key + " = ");
            } else {
                out.println("  " + key + " = " + value);
            }
        }
    }
}
