/*
 * Runs FinalActivity under Robolectric with chosen extras and checks its comment text, star image,
 * share button look and the chooser it starts. Each test builds a fresh activity through start, so
 * only gender, eye distance, smiling and age vary. star has to run after start, because the image
 * arrives later as a message on the main looper.
 */
package com.example.song.myhowold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {
    /**
     * Extras go in the order ARRAY is read: eye distance, a fixed 0.3, smiling, age. setup drives
     * the activity through create, start and resume, so its views are filled on return.
     */
    private static FinalActivity start(String gender, double eyesDistance, double smiling, double age) {
        Intent intent = new Intent()
                .putExtra("GENDER", gender)
                .putExtra("ARRAY", new double[] {eyesDistance, 0.3, smiling, age});
        return Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
    }

    private static String text(FinalActivity activity) {
        return ((TextView) activity.findViewById(R.id.contents)).getText().toString();
    }

    /**
     * Returns the drawable's resource entry name, such as stars45, once the posted image message
     * has been handled.
     */
    private static String star(FinalActivity activity) throws InterruptedException {
        Start.waitForHandler();
        return Start.name(activity, ((ImageView) activity.findViewById(R.id.IV_star)).getDrawable());
    }

    @Test
    public void commentHoldsAgeAndTheGendersComments() {
        // Age 23.9 shows as 23, so the age is cut down, not rounded.
        String text = text(start("Male", 0.48, 12.5, 23.9));
        assertTrue(text, text.startsWith("根据测试您的年龄是23岁\n\n在男人最最充满激情大好年纪"));
        assertTrue(text, text.contains("\n你的嘴角洋溢着幸福的且自信微笑"));
        assertTrue(text, text.endsWith("三庭五眼的标准，一定是个大帅哥"));
    }

    @Test
    public void starsFollowEyeSpacing() throws InterruptedException {
        // For a male, only 0.48 of these distances maps to stars45, while 0.45 and 0.55 fall on
        // either side into different images.
        assertEquals("stars35", star(start("Male", 0.45, 12.5, 23)));
        assertEquals("stars4", star(start("Male", 0.55, 12.5, 23)));
        assertEquals("stars45", star(start("Male", 0.48, 12.5, 23)));
    }

    @Test
    public void shareButtonLooksPressedWhileTouched() {
        FinalActivity activity = start("Female", 0.51, 12.5, 23);
        Button shared = activity.findViewById(R.id.shared);
        // The resource name changes between down and up, so the whole background drawable is
        // replaced, not just its state.
        shared.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("orangehover", Start.name(activity, shared.getBackground()));
        shared.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("orangenormal", Start.name(activity, shared.getBackground()));
    }

    @Test
    public void clickStartsShareChooser() {
        FinalActivity activity = start("Female", 0.51, 12.5, 23);
        activity.findViewById(R.id.shared).performClick();
        // Takes the earliest recorded start, which here is the chooser wrapping the send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("自拍测评", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("亲,快来用自拍测评,测测你的颜值吧~ https://www.baidu.com/s?"));
    }

    @Test
    public void ageTenIsAChildForMalesOnly() {
        assertTrue(text(start("Male", 0.48, 12.5, 10)).contains("小正太"));
        assertTrue(text(start("Female", 0.51, 12.5, 10)).contains("豆蔻年华"));
    }

    @Test
    public void femaleEyeSpacingBands() {
        // For a female, 0.52 is in the ideal band, while 0.53 reads as wide and 0.47 as narrow, so
        // the band edges lie between these values.
        assertTrue(text(start("Female", 0.52, 12.5, 23)).endsWith("一定是个大美女"));
        assertTrue(text(start("Female", 0.53, 12.5, 23)).endsWith("有些宽，但并不影响整体感觉，评分较高"));
        assertTrue(text(start("Female", 0.47, 12.5, 23)).endsWith("有些窄，但并不影响整体感觉，评分较高"));
    }

    @Test
    public void smileBands() {
        // 1.9 and 2.0 fall in different bands, so the serious band ends below 2.0. The 12.5 used
        // elsewhere shares a band with 2.0, and 20.0 reaches a third.
        assertTrue(text(start("Male", 0.48, 1.9, 23)).contains("\n你的表情比较严肃"));
        assertTrue(text(start("Male", 0.48, 2.0, 23)).contains("\n你的嘴角洋溢着幸福"));
        assertTrue(text(start("Male", 0.48, 20.0, 23)).contains("\n你笑得很开心"));
    }

    @Test
    public void otherGenderKeepsLaidOutStarsAndPrintsNull() throws InterruptedException {
        // An unrecognised gender keeps the layout's stars5, and both comment slots print the word
        // null.
        FinalActivity activity = start("Unknown", 0.48, 12.5, 23);
        assertEquals("stars5", star(activity));
        assertTrue(text(activity).startsWith("根据测试您的年龄是23岁\n\nnull\n"));
        assertTrue(text(activity).endsWith("\nnull"));
    }
}
