/*
 * Robolectric tests for the practice quiz opened from the Written Test screen. Each test reads the
 * correct choice index from the activity's dlQuestionSets, clicks a choice and advances the main
 * looper by one second so the step after an answer runs. The checks cover the score, button
 * colours, result dialogs, the per-set highscore, leaving during the delay, and zoom bounds that
 * are kept across screens.
 */
package com.welvanex.vehicleanddrivinglicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Indexed by getCorrect_num, so the right button for question n is
     * CHOICES[dlQuestionSets[n].getCorrect_num()].
     */
    private static final int[] CHOICES = {R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4};

    private static DLPracticeActivity practice(int radio) {
        return Screens.fromWrittenPage(radio, R.id.practice_button, DLPracticeActivity.class);
    }

    /** Clicks the right or a wrong choice for question number n of the shuffled round. */
    private static Button answer(DLPracticeActivity practice, int n, boolean right) {
        int correct = practice.dlQuestionSets[n].getCorrect_num();
        // A wrong answer is the next button round, e.g. with correct 3 the click goes to
        // CHOICES[0].
        Button button = practice.findViewById(CHOICES[right ? correct : (correct + 1) % 4]);
        button.performClick();
        // The tests rely on one second covering the delay before the next question or the result
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return button;
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void rightAnswerScoresAndMovesOnAfterTheDelay() {
        DLPracticeActivity practice = practice(0);
        assertTrue(practice.getTitle().toString().startsWith("Exam type:A/K"));
        String first = Screens.text(practice, R.id.question);
        int correct = practice.dlQuestionSets[0].getCorrect_num();
        Button right = practice.findViewById(CHOICES[correct]);
        // Right after the click the button is already green but the score still reads 0; the point
        // and the next question come only after the delay.
        right.performClick();
        assertEquals(R.drawable.button_green, resId(right.getBackground()));
        assertEquals("Score : 0", Screens.text(practice, R.id.score));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Score : 1", Screens.text(practice, R.id.score));
        assertNotEquals(first, Screens.text(practice, R.id.question));
        assertEquals(R.drawable.button_blue, resId(right.getBackground()));
    }

    @Test
    public void wrongAnswerMarksBothAndOpensTheResultDialog() {
        DLPracticeActivity practice = practice(R.id.beng_rb);
        int correct = practice.dlQuestionSets[0].getCorrect_num();
        Button wrong = answer(practice, 0, false);
        assertEquals(R.drawable.button_red, resId(wrong.getBackground()));
        assertEquals(R.drawable.button_green, resId(((Button) practice.findViewById(CHOICES[correct])).getBackground()));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Not Good Enough!!", Screens.text(result, R.id.dialogtitle));
        assertEquals("you have Scored : 0", Screens.text(result, R.id.dialogmsg));

        result.findViewById(R.id.btn_no).performClick();
        assertTrue(practice.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void highscoreIsKeptPerSetWithItsDialogFromFiveAndPlayAgainRestarts() {
        DLPracticeActivity practice = practice(0);
        // Five right answers then one wrong: the second-to-last shown dialog is the result and the
        // latest is the highscore message.
        for (int n = 0; n < 5; n++) answer(practice, n, true);
        answer(practice, 5, false);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        Dialog result = dialogs.get(dialogs.size() - 2);
        assertEquals("Well Done!!", Screens.text(result, R.id.dialogtitle));
        assertEquals("you have your new highscore : 5", Screens.text(ShadowDialog.getLatestDialog(), R.id.highscoremsg));
        // The visible highscore stays at 0 until Play Again is chosen.
        assertEquals("Highscore : 0", Screens.text(practice, R.id.highscore));

        result.findViewById(R.id.btn_yes).performClick();
        assertEquals("Score : 0", Screens.text(practice, R.id.score));
        assertEquals("Highscore : 5", Screens.text(practice, R.id.highscore));
        Screens.idle();
        // After Play Again both counters must fit on one line and be fully visible, and the four
        // choices must stack with a gap, each top below the previous bottom, on the 360dp screen
        // set by @Config.
        for (int id : new int[] {R.id.score, R.id.highscore}) {
            assertEquals(1, ((TextView) practice.findViewById(id)).getLineCount());
            assertTrue(Screens.shown(practice.findViewById(id)));
        }
        for (int i = 1; i < CHOICES.length; i++) {
            assertTrue(practice.findViewById(CHOICES[i]).getTop() > practice.findViewById(CHOICES[i - 1]).getBottom());
        }
        // A fresh B practice shows 0 while a fresh A/K one still shows 5, so the highscore
        // outlives the activity and is kept per set.
        assertEquals("Highscore : 0", Screens.text(practice(R.id.b_rb), R.id.highscore));
        assertEquals("Highscore : 5", Screens.text(practice(0), R.id.highscore));
    }

    @Test
    public void answeringEveryQuestionIsOutstanding() {
        DLPracticeActivity practice = practice(0);
        int count = practice.dlQuestionSets.length;
        // All but the last question go through answer(). The last is clicked directly so the zoom
        // click lands inside the answer delay, and get(0) is the first dialog shown in the test.
        for (int n = 0; n < count - 1; n++) answer(practice, n, true);
        practice.findViewById(CHOICES[practice.dlQuestionSets[count - 1].getCorrect_num()]).performClick();
        practice.findViewById(R.id.zoomin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog result = ShadowDialog.getShownDialogs().get(0);
        assertEquals("Outstanding !!!", Screens.text(result, R.id.dialogtitle));
        assertEquals("you have Completed all questions : ", Screens.text(result, R.id.dialogmsg));
    }

    @Test
    public void leavingWithinTheAnswerDelayOpensNoDialog() {
        DLPracticeActivity practice = practice(0);
        int correct = practice.dlQuestionSets[0].getCorrect_num();
        practice.findViewById(CHOICES[(correct + 1) % 4]).performClick();
        // Back is pressed before the one-second advance, so the dialog the wrong answer would open
        // never shows.
        practice.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void zoomStaysWithinItsBoundsAndIsKept() {
        DLPracticeActivity practice = practice(0);
        float sp = practice.getResources().getDisplayMetrics().scaledDensity;
        TextView question = practice.findViewById(R.id.question);
        // Twenty clicks each way pin the size at its bound. The question ends at 10 + 8 sp and 22
        // + 8 sp, while a choice at the top bound is 22 sp, so the question runs 8 sp above the
        // choice size.
        for (int i = 0; i < 20; i++) practice.findViewById(R.id.zoomout).performClick();
        assertEquals((10 + 8) * sp, question.getTextSize(), 0.01);
        for (int i = 0; i < 20; i++) practice.findViewById(R.id.zoomin).performClick();
        assertEquals((22 + 8) * sp, question.getTextSize(), 0.01);
        assertEquals(22 * sp, ((Button) practice.findViewById(R.id.choice1)).getTextSize(), 0.01);

        // Leaving with Up and reopening A/K restores the top zoom.
        practice.onSupportNavigateUp();
        TextView again = practice(0).findViewById(R.id.question);
        assertEquals((22 + 8) * sp, again.getTextSize(), 0.01);
    }
}
