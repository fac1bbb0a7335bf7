/*
 * Robolectric tests for the study reader opened from the Written Test screen with a chosen set.
 * Swipes are sent as a down and an up touch event on the main layout, and jumps go through the
 * search menu item's input dialog. The tests check each set's first question and option layout,
 * swipe and jump navigation with its range checks, sign images, zoom bounds, and that position and
 * text size are restored per set.
 */
package com.welvanex.vehicleanddrivinglicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    /**
     * A radio of 0 leaves the default A/K set chosen.
     */
    private static Dl_read_view study(int radio) {
        return Screens.fromWrittenPage(radio, R.id.study_button, Dl_read_view.class);
    }

    private static void swipe(Dl_read_view study, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // Both events share a timestamp and y = 5, so the swipes differ only in the horizontal
        // distance from fromX to toX.
        study.findViewById(R.id.mainlayout).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 5, 0));
        study.findViewById(R.id.mainlayout).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 5, 0));
    }

    private static void goTo(Dl_read_view study, String number) {
        shadowOf(study).clickMenuItem(R.id.search);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(number);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachSetShowsItsFirstQuestionWithOptionsAndMarkedAnswer() {
        Dl_read_view ak = study(0);
        assertEquals("(A/K) Ques no. 1", ak.getTitle().toString());
        // The expected question and options are escaped literals. The checks rely on their layout:
        // options open with a newline and close with a blank line before the marked answer.
        assertEquals("\u0938\u0935\u093e\u0930\u0940 \u091a\u0932\u093e\u0909\u0901\u0926\u093e \u0938\u0921\u0915\u0915\u094b \u0915\u0941\u0928 \u092a\u091f\u094d\u091f\u093f \u091a\u0932\u093e\u0909\u0928\u0941 \u092a\u0930\u094d\u091b ?",
                Screens.text(ak, R.id.tv_ques_id));
        String options = Screens.text(ak, R.id.tv_options_id);
        assertTrue(options.startsWith("\n(\u0915) \u0926\u093e\u092f\u093e\u0901 \u092a\u091f\u094d\u091f\u093f\n(\u0916) "));
        assertTrue(options.endsWith("\n\n\u2705 (\u0916) \u092c\u093e\u092f\u093e\u0901 \u092a\u091f\u094d\u091f\u093f"));

        Dl_read_view b = study(R.id.b_rb);
        assertEquals("(B) Ques no. 1", b.getTitle().toString());
        assertTrue(Screens.text(b, R.id.tv_options_id).endsWith("\u2705 (\u0915) \u0938\u093f\u091f \u092c\u0947\u0932\u094d\u091f"));

        Dl_read_view eng = study(R.id.beng_rb);
        assertEquals("On which side of the road must you drive in Nepal?", Screens.text(eng, R.id.tv_ques_id));
        // The English set shows the full layout: each option on its own line, then a blank line
        // and the marked answer repeated.
        assertEquals("\n(a) Right side\n(b) Left side\n(c) Middle of the road\n(d) Whichever side is free\n\n\u2705 (b) Left side",
                Screens.text(eng, R.id.tv_options_id));
        Screens.idle();
        assertTrue(Screens.shown(eng.findViewById(R.id.tv_options_id)));
    }

    @Test
    public void swipeMovesOnAndBackWithinTheSet() {
        Dl_read_view study = study(R.id.beng_rb);
        // A 290 px right-to-left swipe moves to question 2 and a 30 px one does not move. Two
        // left-to-right swipes from question 2 end at 1, so going back stops at the first
        // question.
        swipe(study, 300, 10);
        assertEquals("(eng B) Ques no. 2", study.getTitle().toString());
        swipe(study, 150, 120);
        assertEquals("(eng B) Ques no. 2", study.getTitle().toString());
        swipe(study, 10, 300);
        swipe(study, 10, 300);
        assertEquals("(eng B) Ques no. 1", study.getTitle().toString());
    }

    @Test
    public void signQuestionShowsItsImageWithTheFixedPrompt() {
        Dl_read_view study = study(R.id.beng_rb);
        ImageView sign = study.findViewById(R.id.ques_read_img_id);
        // The first eng B question has no image. The second, a sign question, shows one under the
        // given prompt.
        assertNull(sign.getDrawable());
        swipe(study, 300, 10);
        assertEquals("What does this traffic sign indicate?", Screens.text(study, R.id.tv_ques_id));
        assertTrue(Screens.text(study, R.id.tv_options_id).endsWith("\u2705 (c) Stop"));
        assertNotNull(sign.getDrawable());
        assertEquals(22 * 9, sign.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void goToNumberJumpsAndRejectsOutOfRangeOrNonNumeric() {
        Dl_read_view study = study(R.id.beng_rb);
        // 5 is a valid number. 8 lies outside the set and "x" is reported as question 0, and
        // neither moves away from question 5.
        goTo(study, "5");
        assertEquals("(eng B) Ques no. 5", study.getTitle().toString());
        goTo(study, "8");
        assertEquals("can't find Question no 8 in list.", ShadowToast.getTextOfLatestToast());
        goTo(study, "x");
        assertEquals("can't find Question no 0 in list.", ShadowToast.getTextOfLatestToast());
        assertEquals("(eng B) Ques no. 5", study.getTitle().toString());
    }

    @Test
    public void positionAndTextSizeComeBackPerSetAfterLeaving() {
        Dl_read_view study = study(R.id.beng_rb);
        goTo(study, "4");
        study.findViewById(R.id.zoomin).performClick();
        float size = ((TextView) study.findViewById(R.id.tv_ques_id)).getTextSize();
        // Leaving through Up finishes the screen. A new eng B screen comes back at question 4 with
        // the zoomed size, while A/K still opens at 1.
        shadowOf(study).clickMenuItem(android.R.id.home);
        assertTrue(study.isFinishing());

        Dl_read_view again = study(R.id.beng_rb);
        assertEquals("(eng B) Ques no. 4", again.getTitle().toString());
        assertEquals(size, ((TextView) again.findViewById(R.id.tv_ques_id)).getTextSize(), 0.01);
        assertEquals("(A/K) Ques no. 1", study(0).getTitle().toString());
    }

    @Test
    public void zoomStaysWithinItsBounds() {
        Dl_read_view study = study(0);
        TextView question = study.findViewById(R.id.tv_ques_id);
        float sp = study.getResources().getDisplayMetrics().scaledDensity;
        // Thirty clicks each way pin the question size at its bounds of 35 sp and 10 sp, converted
        // to pixels with scaledDensity.
        for (int i = 0; i < 30; i++) study.findViewById(R.id.zoomin).performClick();
        assertEquals(35 * sp, question.getTextSize(), 0.01);
        for (int i = 0; i < 30; i++) study.findViewById(R.id.zoomout).performClick();
        assertEquals(10 * sp, question.getTextSize(), 0.01);
    }
}
