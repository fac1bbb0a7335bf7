/*
 * Runs a shuffled multiple-choice practice quiz for one question set, chosen by the "set" intent
 * extra, with a banner ad and occasional interstitial ads. onCreate restores the saved highscore
 * and text size, reads the matching asset file into question objects, shuffles them and shows the
 * first one. Each answer tap goes through checkresult, which either advances after one second or
 * ends the round with a dialog. Round state lives in mScore, mQuestionNumber and the shuffled
 * dlQuestionSets array, which restartgame resets. The highscore and text size are written to
 * shared preferences on each new highscore and when leaving by back, up or the No button.
 */
package com.welvanex.vehicleanddrivinglicense;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DLPracticeActivity extends AppCompatActivity {

    /**
     * Current round's questions in shuffled order, indexed by mQuestionNumber and replaced by a
     * fresh shuffle on each restart.
     */
    public DLQuestionSet[] dlQuestionSets;
    private TextView mScoreView, mHighscore, mQuestionView;
    private Button[] mButtonChoice;

    /**
     * Correct answers in the current round; a wrong answer ends the round, so this is also the
     * length of the unbroken run.
     */
    private int mScore = 0;
    /**
     * Index of the shown question; it only moves forward after a correct answer and wraps to 0
     * past the end.
     */
    private int mQuestionNumber = 0;
    /**
     * Best score for the current set, stored in preferences under the set name as key.
     */
    private int highscore = 0;
    /**
     * The set name picks the asset file, the prompt language for sign questions and the preference
     * key for the highscore.
     */
    private String Ques_model = "A/K";
    /**
     * Base text size for the answer buttons, kept within 10..22 by the zoom buttons; labels use it
     * plus 8 and sign images are drawn at 14 times it.
     */
    int textsizevalue = 12;
    private Context context;
    /**
     * Ready interstitial, or null while none has loaded or after a failed load.
     */
    private InterstitialAd interstitial;
    /**
     * Counts end-of-round choices toward the next interstitial; see interstitial_increment and
     * check_interstitial.
     */
    private int interstitialcount = 0;


    ImageView sign_image;
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlpractice);
        setTitle("Written Test Practice");

        // The caller's choice replaces the default before anything below reads it.
        Ques_model = getIntent().getStringExtra("set");
        context = this;
        sign_image = findViewById(R.id.ques_prac_img_id);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.PracticeadView);
        // Deferred with post so the banner is built after onCreate, once the container is
        // attached.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        load_interstitial();

        mButtonChoice = new Button[4];

        // Must run before setallTextSize and updateQuestion so the first question uses the
        // restored text size and highscore.
        load_setting(context);

        mScoreView = findViewById(R.id.score);
        mHighscore = findViewById(R.id.highscore);
        mQuestionView = findViewById(R.id.question);
        mButtonChoice[0] = findViewById(R.id.choice1);
        mButtonChoice[1] = findViewById(R.id.choice2);
        mButtonChoice[2] = findViewById(R.id.choice3);
        mButtonChoice[3] = findViewById(R.id.choice4);

        // A/K and B load the Nepali files; any other set name, including eng B, loads the English
        // file.
        if (Ques_model.equalsIgnoreCase("A/K")) {
            dlQuestionSets = load_questions(this, "quesAKnepali.txt");
        } else if (Ques_model.equalsIgnoreCase("B")) {
            dlQuestionSets = load_questions(this, "quesBnepali.txt");
        } else {
            dlQuestionSets = load_questions(this, "quesBeng.txt");
        }

        dlQuestionSets = makeRandomQuestionSet(dlQuestionSets);

        setallTextSize();
        updateQuestion();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        addlistnertobuttons();
    }

    /**
     * Reads one question per line: the line passes through Partial_decrypt, then is split on '<'
     * into the 1-based correct choice number, the question text or sign image name, and four
     * choices. ques_no is the line number counted from 1, so it stays with the question after
     * shuffling.
     */
    public DLQuestionSet[] load_questions(Context context, String filename) {
        ArrayList<DLQuestionSet> dlQuestionSetArrayList = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(filename), "UTF-8"))) {

            String line = reader.readLine();
            int linenum = 0;
            while (line != null) {
                linenum++;
                line = Partial_decrypt(line);
                String[] arrSplit = line.split("<");
                // A line with fewer than six fields throws here, and the exception ends the whole
                // read, not just this line.
                String[] choices = new String[]{arrSplit[2].trim(), arrSplit[3].trim(), arrSplit[4].trim(), arrSplit[5].trim()};
                // Converted to the 0-based index the buttons use, e.g. 3 means choices[2]; a
                // number outside 1..4 throws when choices is indexed below.
                int correct_num = Integer.parseInt(arrSplit[0].trim());

                // Sign questions replace the text with a fixed prompt, English for set eng B and
                // Nepali otherwise, and keep the field as the image name.
                if (arrSplit[1].trim().contains("IMG_")) {
                    if (Ques_model.equalsIgnoreCase("eng B"))
                        dlQuestionSetArrayList.add(new DLQuestionSet("What does this traffic sign indicate?",
                            choices[correct_num - 1], correct_num - 1, choices, linenum, arrSplit[1].trim()));
                    else
                        dlQuestionSetArrayList.add(new DLQuestionSet("यस्तो ट्राफिक चिन्हले के जनाउछ ?",
                                choices[correct_num - 1], correct_num - 1, choices, linenum, arrSplit[1].trim()));
                } else
                    dlQuestionSetArrayList.add(new DLQuestionSet(arrSplit[1].trim(),
                            choices[correct_num - 1], correct_num - 1, choices, linenum));

                line = reader.readLine();
            }

        } catch (Exception e) {

        }
        // Failures are swallowed above, so the array holds only the lines parsed before the
        // failure, and is empty if the file could not be opened.
        return dlQuestionSetArrayList.toArray(new DLQuestionSet[dlQuestionSetArrayList.size()]);
    }

    /**
     * Shows sign/<name>.png from assets as a square of 14 × textsizevalue pixels, e.g. 168 px at
     * the default 12 and 308 px at the maximum 22; an unreadable image leaves the previous one in
     * place.
     */
    public void load_sign_image(String imgname) {
        InputStream inpstrm = null;
        try {
            inpstrm = getAssets().open("sign/" + imgname + ".png");
            Bitmap bitmap = ((BitmapDrawable) Drawable.createFromStream(inpstrm, null)).getBitmap();
            BitmapDrawable resizedbitmap = new BitmapDrawable(getResources(),
                    Bitmap.createScaledBitmap(bitmap, 14 * textsizevalue, 14 * textsizevalue, false));
            sign_image.setImageDrawable(resizedbitmap);
            inpstrm.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Requests one interstitial; the callback stores it for check_interstitial or clears the field
     * on failure.
     */
    private void load_interstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitialplayad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitial = null;
            }
        });
    }

    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.dlpracticebannerad));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize(this);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Sizes an anchored adaptive banner to the full screen width in dp for the current
     * orientation.
     */
    private static AdSize getAdSize(AppCompatActivity activity) {
        int adWidth = activity.getResources().getConfiguration().screenWidthDp;

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Saves text size and highscore before closing, so a zoom change is kept even if no round
     * ended.
     */
    public void onBackPressed() {
        save_settings(this);
        this.finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        save_settings(this);
        finish();
        return true;
    }

    /**
     * Applies textsizevalue to labels (plus 8) and buttons, and reloads the current sign image
     * because its pixel size also follows textsizevalue.
     */
    private void setallTextSize() {
        mScoreView.setTextSize(textsizevalue + 8);
        mHighscore.setTextSize(textsizevalue + 8);
        mQuestionView.setTextSize(textsizevalue + 8);
        for (int i = 0; i < mButtonChoice.length; i++) {
            mButtonChoice[i].setTextSize(textsizevalue);
        }
        if(dlQuestionSets[mQuestionNumber].getImg_data().contains("IMG_")) {
            sign_image.setVisibility(View.VISIBLE);
            load_sign_image(dlQuestionSets[mQuestionNumber].getImg_data());
        }else {sign_image.setImageDrawable(null);}
    }

    /**
     * Shows the current question, its four options and sign image, and resets the buttons to
     * clickable and blue. The index passes the end only after the last question is answered
     * correctly; the round-end dialog then opens and the index wraps to 0 so the lookups below
     * stay in range.
     */
    private void updateQuestion() {
        mHighscore.setText("Highscore : " + highscore);
        if (mQuestionNumber >= dlQuestionSets.length) {
            openDialog();
            mQuestionNumber = 0;
        }
        setTitle("Exam type:"+Ques_model+"      Q no: "+dlQuestionSets[mQuestionNumber].getQues_no());
        mQuestionView.setText(dlQuestionSets[mQuestionNumber].getQuestion());
        String[] option = dlQuestionSets[mQuestionNumber].getOptions();
        for (int i = 0; i < mButtonChoice.length; i++) {
            mButtonChoice[i].setText(option[i]);
        }

        enable_buttonlistnerAndColor();

        // An empty img_data marks a text question, whose image is cleared rather than hidden.
        if(dlQuestionSets[mQuestionNumber].getImg_data().contains("IMG_")) {
            sign_image.setVisibility(View.VISIBLE);
            load_sign_image(dlQuestionSets[mQuestionNumber].getImg_data());
        }else {sign_image.setImageDrawable(null);}
    }

    /**
     * Called only from the delayed correct-answer step, after the index has been advanced.
     */
    private void updateScore() {
        mScoreView.setText("Score : " + mScore);
        updateQuestion();
    }

    /**
     * Maps the tapped button's id to option index 0..3; an unknown id keeps the default 0.
     */
    public void checkresult(View view) {

        Button answer = (Button) view;
        int answerkey = 0;
        switch (view.getId()) {
            case R.id.choice1:
                answerkey = 0;
                break;

            case R.id.choice2:
                answerkey = 1;
                break;

            case R.id.choice3:
                answerkey = 2;
                break;

            case R.id.choice4:
                answerkey = 3;
                break;

            default:
        }

        // Correct answer: the score counts at once, buttons lock so a second tap can't score
        // again, and the next question waits one second so the green highlight stays visible.
        if (dlQuestionSets[mQuestionNumber].getCorrect_num() == answerkey) {
            // The index advances with the next question after the 1 s delay, so a zoom meanwhile
            // still reads the current one.
            mScore++;
            answer.setBackground(getDrawable(R.drawable.button_green));
            diable_buttonlistner();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mQuestionNumber++;
                    updateScore();
                }
            }, 1000);
        } else {
            // Wrong answer: the chosen button turns red and the correct one green, then after one
            // second the round ends; the index is not advanced here.
            answer.setBackground(getDrawable(R.drawable.button_red));
            mButtonChoice[dlQuestionSets[mQuestionNumber].getCorrect_num()].setBackground(getDrawable(R.drawable.button_green));
            diable_buttonlistner();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openDialog();
                }
            }, 1000);
        }

    }

    /**
     * Blocks taps during the one-second delay; enable_buttonlistnerAndColor makes the buttons
     * clickable again with the next question.
     */
    public void diable_buttonlistner() {
        for (int i = 0; i < mButtonChoice.length; i++) {
            mButtonChoice[i].setClickable(false);
        }
    }

    public void enable_buttonlistnerAndColor() {
        for (int i = 0; i < mButtonChoice.length; i++) {
            mButtonChoice[i].setBackground(getDrawable(R.drawable.button_blue));
            mButtonChoice[i].setClickable(true);
        }
    }

    /**
     * Builds the end-of-round dialog with a title graded by score: under 5 Not Good Enough, 5 to
     * 29 Well Done, 30 to 59 Impressive, 60 and up Excellent, e.g. 42 gives Impressive. A score
     * covering every question overrides both title and message.
     */
    public void openDialog() {
        // Leaving the screen within the answer delay ends the round without its dialog.
        if (isFinishing()) return;
        final Dialog dialog_start = new Dialog(context);
        dialog_start.setContentView(R.layout.dialog);

        // Not cancelable, so the round can only continue through Yes or No.
        dialog_start.setCancelable(false);
        dialog_start.show();

        TextView dialogmsg = dialog_start.findViewById(R.id.dialogmsg);
        TextView dialogtitle = dialog_start.findViewById(R.id.dialogtitle);
        String title="Excellent!!";
        if (mScore < 5) title = "Not Good Enough!!";
        else if (mScore < 30) title = "Well Done!!";
        else if (mScore < 60) title = "Impressive!!";

        dialogmsg.setText("you have Scored : " + mScore);

        if (mScore >= dlQuestionSets.length) {
            dialogmsg.setText("you have Completed all questions : ");
            title = "Outstanding !!!";
        }
        // Any better score is stored and saved at once, but the popup appears only from 5 up, e.g.
        // going from 3 to 4 updates silently; it is shown after the round dialog, so it sits above
        // it.
        if (mScore > highscore) {
            if (mScore > 4) {
                open_highscore_dialog("you have your new highscore : " + mScore);
            }
            highscore = mScore;
            save_settings(context);
        }
        dialogtitle.setText(title);

        Button yes = dialog_start.findViewById(R.id.btn_yes);
        Button no = dialog_start.findViewById(R.id.btn_no);
        // Yes counts toward the interstitial, may show it, then starts a new shuffled round.
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interstitial_increment();
                check_interstitial();
                restartgame();
                dialog_start.dismiss();
            }
        });

        // No runs the same interstitial step, saves settings and closes the screen.
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interstitial_increment();
                check_interstitial();
                dialog_start.dismiss();
                save_settings(DLPracticeActivity.this);
                DLPracticeActivity.this.finish();

            }
        });

    }

    /**
     * Shows message s in a non-cancelable popup that only its OK button closes.
     */
    public void open_highscore_dialog(String s) {
        final Dialog dialog_highscore = new Dialog(context);
        dialog_highscore.setContentView(R.layout.dialog_highscore);

        dialog_highscore.setCancelable(false);
        dialog_highscore.show();

        TextView highscoremsg = dialog_highscore.findViewById(R.id.highscoremsg);
        highscoremsg.setText(s);
        Button ok = dialog_highscore.findViewById(R.id.highscore_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog_highscore.dismiss();
            }
        });
    }

    /**
     * Resets score and index and reshuffles the current order, then shows the first question of
     * the new order.
     */
    public void restartgame() {
        mScore = 0;
        mQuestionNumber = 0;
        mScoreView.setText("Score : " + mScore);
        dlQuestionSets = makeRandomQuestionSet(dlQuestionSets);
        updateQuestion();
    }

    /**
     * After an ad is shown the counter sits at -5, so the fourth choice after it brings the
     * counter to -1 and requests the next ad.
     */
    public void interstitial_increment(){
        interstitialcount++;
        if(interstitialcount==-1) load_interstitial();
    }

    /**
     * Shows an ad once the counter reaches 2 and one is loaded, then sets the counter to -5.
     * Traced from -5: choices 1 to 4 reach -1 and reload, choices 5 to 7 reach 0, 1 and 2, so the
     * seventh choice after an ad shows the next one. With no ad loaded at 2, the counter just
     * returns to 0.
     */
    public void check_interstitial() {
        if(interstitialcount>=2) {
            interstitialcount = 0;
            if (interstitial != null) {
                interstitialcount = -5;
                interstitial.show(DLPracticeActivity.this);
            }
        }
    }
    /**
     * Returns a copy of the line in which each of the first 170 characters, or all if shorter, has
     * the current entry of a repeating four-entry shift cycle subtracted. The cycle starts at
     * position length / 22, or 0 when that is 4 or more; e.g. a 50-character line starts at
     * position 2 and a 100-character line at 0.
     */
    public static String Partial_decrypt(String input) {
        StringBuilder inputbuilder = new StringBuilder(input);
        int[] shifts = {-1, +2, -1, -2};
        int step = input.length() / 22;
        if (step >= 4) step = 0;
       int limit=170;
       if(input.length()<=limit) limit=input.length();
       for (int j = 0; j < limit; j++) {
            inputbuilder.setCharAt(j, (char) (input.charAt(j) - shifts[step]));
            step++;
            if (step >= 4) step = 0;
        }
        return (inputbuilder.toString());
    }

    /**
     * Arrays.asList writes through to the cloned array, so shuffling the list reorders the
     * returned array while the argument keeps its order; the question objects are shared.
     */
    public DLQuestionSet[] makeRandomQuestionSet(DLQuestionSet[] temp_DL_QS) {
        DLQuestionSet[] dl_qs = temp_DL_QS.clone();
        List<DLQuestionSet> list = Arrays.asList(dl_qs);
        Collections.shuffle(list);
        return dl_qs;
    }

    /**
     * Zoom buttons step textsizevalue by 1 within 10..22 and reapply all sizes, e.g. zooming in at
     * 22 stays at 22.
     */
    public void addlistnertobuttons() {
        Button zoom_in = findViewById(R.id.zoomin);
        zoom_in.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                textsizevalue++;
                if (textsizevalue > 22) textsizevalue = 22;
                setallTextSize();
            }
        });

        Button zoom_out = findViewById(R.id.zoomout);
        zoom_out.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                textsizevalue--;
                if (textsizevalue < 10) textsizevalue = 10;
                setallTextSize();
            }
        });

    }

    /**
     * Reads this set's highscore (key is the set name, default 0) and the text size shared by all
     * sets (default 12); Ques_model must already be set.
     */
    public void load_setting(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("DLquestion", Context.MODE_PRIVATE);
        highscore = sharedPref.getInt(Ques_model, 0);
        textsizevalue = sharedPref.getInt("textsizeGV", 12);

    }

    /**
     * Writes synchronously with commit, so the values are stored before the finish() calls that
     * follow it.
     */
    public void save_settings(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("DLquestion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("textsizeGV", textsizevalue);
        editor.putInt(Ques_model, highscore);
        editor.commit();
    }

}
