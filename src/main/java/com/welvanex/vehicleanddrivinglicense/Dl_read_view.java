/*
 * Shows one written-test question at a time from the set named by the "set" intent extra. It reads
 * the matching asset file, undoes a per-character shift on each line, and splits the line into a
 * question, four options and the correct answer. onCreate loads the set first and then restores
 * the saved text size and question index, so the index can be checked against the set's length.
 * display_question renders the current index, and swipes, the search dialog and the zoom buttons
 * change the index or text size and call it again. Leaving through back or up navigation stores
 * the text size and the index in shared preferences, with the index kept per set.
 */
package com.welvanex.vehicleanddrivinglicense;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Dl_read_view extends AppCompatActivity implements View.OnTouchListener {

    TextView tv_ques,tv_options;
    /**
     * Zero-based index into dlQuestionSets; the title and the search dialog show it plus one.
     */
    int quesNo=0;
    public DLQuestionSet[] dlQuestionSets;
    /**
     * Set identifier from the intent; it also picks the asset file, the option labels and the
     * preferences key for the saved index.
     */
    String Ques_model="A/K";
    /**
     * Text size in scaled pixels, kept between 10 and 35 by the zoom buttons; the sign image side
     * is nine times this value in pixels.
     */
    int textsizevalue=22;
    /**
     * Labels placed before the four options; replaced by opt_list_eng for any set other than "A/K"
     * and "B".
     */
    String[] opt_list={"(\u0915) ","(\u0916) ","(\u0917) ","(\u0918) "};
    String[] opt_list_eng={"(a) ","(b) ","(c) ","(d) "};
    ImageView sign_image;

    private AdView adView;
    private FrameLayout adContainerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ques_model=getIntent().getStringExtra("set");
        setTitle("Written Test Study");
        // The match ignores case, and any value other than the first two falls through to the
        // English file.
        if(Ques_model.equalsIgnoreCase("A/K"))
            dlQuestionSets=load_questions(Dl_read_view.this,"quesAKnepali.txt");
        else if(Ques_model.equalsIgnoreCase("B"))
            dlQuestionSets=load_questions(Dl_read_view.this,"quesBnepali.txt");
        else {
            dlQuestionSets = load_questions(Dl_read_view.this, "quesBeng.txt");
            opt_list=opt_list_eng.clone();
        }
        setContentView(R.layout.activity_dl_read_view);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.ReadadView);
        // Posted to the container's queue so the banner is built after onCreate returns rather
        // than during it.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must follow the question load, because it reads dlQuestionSets.length to reset an
        // out-of-range saved index; it also sets textsizevalue before the views below use it.
        load_setting(Dl_read_view.this);

        sign_image=findViewById(R.id.ques_read_img_id);
        RelativeLayout mainLayout = findViewById(R.id.mainlayout);

        tv_ques = findViewById(R.id.tv_ques_id);
        tv_ques.setTextSize(textsizevalue);
        tv_ques.setTextColor(Color.BLACK);
        tv_options = findViewById(R.id.tv_options_id);
        tv_options.setTextSize(textsizevalue);
        tv_options.setTextColor(Color.BLACK);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        display_question();
        // Both the options text and the layout behind it use the same swipe handler.
        tv_options.setOnTouchListener(this);
        mainLayout.setOnTouchListener(this);
        addlistnertobuttons();

    }

    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.dlreadBannerad));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize(this);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private static AdSize getAdSize(AppCompatActivity context) {
        // The anchored adaptive banner is sized to the full screen width in dp in the current
        // orientation.
        int adWidth = context.getResources().getConfiguration().screenWidthDp;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.search:
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                // The title shows the valid range, for example "Question 1-100" for a 100-question
                // set.
                builder.setTitle("Question 1-"+dlQuestionSets.length);
                final EditText input= new EditText(this);
                // The phone input type brings up a numeric keypad.
                input.setInputType(InputType.TYPE_CLASS_PHONE);
                builder.setView(input);

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int num;
                        try {
                            num=Integer.parseInt(input.getText().toString());
                        }
                        catch (NumberFormatException e){
                            // Non-numeric or empty input becomes 0, which fails the range check
                            // below and shows the toast.
                            num=0;
                        }
                        boolean found=false;
                        // Accepts 1 up to the set length; with 100 questions, entering 100 sets
                        // quesNo to 99.
                        if(num<dlQuestionSets.length+1&&num>0){
                            quesNo=num-1;
                            found=true;
                            display_question();
                        }
                        if(!found){
                            Toast.makeText(getApplicationContext(),"can't find Question no "+num+" in list.",Toast.LENGTH_LONG).show();
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                builder.show();

                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    public void display_question(){
        String[] opt_list_words;
        String correct_txt;
        setTitle("("+Ques_model+") Ques no. "+(quesNo+1));
        opt_list_words=dlQuestionSets[quesNo].getOptions();
        tv_ques.setText( dlQuestionSets[quesNo].getQuestion());
        // Each option gets its label on its own line, and the last line repeats the label at the
        // zero-based correct index with the correct text, so correct_num 2 uses the third label.
        tv_options.setText("\n"+opt_list[0]+opt_list_words[0]+"\n"+opt_list[1]+opt_list_words[1]+"\n"+opt_list[2]+opt_list_words[2]+"\n"+opt_list[3]+opt_list_words[3]
                +"\n\n\u2705 "+opt_list[dlQuestionSets[quesNo].getCorrect_num()]+dlQuestionSets[quesNo].getCorrect());
        String img_str=dlQuestionSets[quesNo].getImg_data();
        // Only entries whose image data carries the IMG_ marker get a picture; other entries clear
        // the previous one.
        if(img_str.contains("IMG_")){
            sign_image.setVisibility(View.VISIBLE);
            load_sign_image(dlQuestionSets[quesNo].getImg_data());
        }
        else sign_image.setImageDrawable(null);
    }



    public DLQuestionSet[] load_questions(Context context,String filename) {
        List<DLQuestionSet> list = new ArrayList<DLQuestionSet>();
        try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(context.getAssets().open(filename),"UTF-8"))) {
                String mLine;
                int i=0;
                mLine = reader.readLine();
                while (mLine != null) {
                    // i counts lines from 1 and is passed on as the question's number.
                    i++;
                    // Each line is unshifted before splitting on '<': field 0 is the 1-based
                    // correct option, field 1 the question or image name, and fields 2 to 5 the
                    // options.
                    String[] fields=Partial_decrypt(mLine).split("<");
                    // process line
                    String line=fields[1].trim();
                    String[] options=new String[]{
                                                    fields[2].trim(),
                                                    fields[3].trim(),
                                                    fields[4].trim(),
                                                    fields[5].trim()};
                    // Converted to zero-based below, so "3" selects options[2] as the correct
                    // answer.
                    int correct=Integer.parseInt(fields[0].trim());
                    // Image questions keep field 1 as image data and get a fixed prompt as their
                    // text, with the English prompt only when the set is "eng B".
                    if(fields[1].trim().contains("IMG_")) {
                        if(Ques_model.equalsIgnoreCase("eng B")) {
                            list.add(new DLQuestionSet("What does this traffic sign indicate?",
                                    options[correct-1], correct-1, options, i, fields[1].trim()));
                        }
                        else list.add(new DLQuestionSet("\u092f\u0938\u094d\u0924\u094b \u091f\u094d\u0930\u093e\u092b\u093f\u0915 \u091a\u093f\u0928\u094d\u0939\u0932\u0947 \u0915\u0947 \u091c\u0928\u093e\u0909\u091b ?", options[correct-1], correct-1, options, i, fields[1].trim()));
                    }
                    else list.add(new DLQuestionSet(line,options[correct-1],correct-1,options,i));
                    mLine = reader.readLine();
                }

        }
        catch (Exception e){
        }
        // Any exception from opening, reading or parsing ends the loop, and the questions gathered
        // up to then are returned; a file that cannot be opened gives an empty array.
        return list.toArray(new DLQuestionSet[0]);
    }

    public void load_sign_image(String image){
        try {
            // The image name maps to sign/<name>.png inside the assets.
            InputStream ims = getAssets().open("sign/"+image+".png");
            Drawable d = Drawable.createFromStream(ims, null);
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            // Scaled to a square of textsizevalue*9 pixels, for example 198 by 198 at the default
            // size 22, so the picture grows and shrinks with zoom.
            BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap,textsizevalue*9,textsizevalue*9,false));
            sign_image.setImageDrawable(bitmapDrawable);
            ims.close();
        }
        catch(IOException ex) {
            return;
        }
    }

    // Reverses a cyclic per-character shift on the first 170 characters of a line
    public static String Partial_decrypt(String line){
        StringBuilder buffer=new StringBuilder(line);
        int[] shifts={-1,2,-1,-2};
        // The starting offset into shifts comes from the line length: a 50-character line starts
        // at 50/22 = 2, and any length of 88 or more starts at 0.
        int i=line.length()/22,j=0;
        if(i>=4)i=0;
        int leng=line.length()<=170?line.length():170;
        for(;j<leng;j++,i++){
            if(i>=4)i=0;
            // Each shift is subtracted, so -1 raises the character code by one and 2 lowers it by
            // two, while the index cycles from 0 to 3.
            buffer.setCharAt(j,(char)((line.charAt(j)-shifts[i])));
        }
        return buffer.toString();
    }

    public void addlistnertobuttons(){
        Button zm_in=findViewById(R.id.zoomin);
        zm_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textsizevalue++;
                // Capped at 35; display_question is rerun so the sign image is rescaled to the new
                // size.
                if(textsizevalue>35)textsizevalue=35;
                tv_ques.setTextSize(textsizevalue);
                tv_options.setTextSize(textsizevalue);
                display_question();
            }
        });
        Button zm_out=findViewById(R.id.zoomout);
        zm_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textsizevalue--;
                // Floor of 10.
                if(textsizevalue<10)textsizevalue=10;
                tv_ques.setTextSize(textsizevalue);
                tv_options.setTextSize(textsizevalue);
                display_question();
            }
        });
    }

    public void load_setting(Context context){
        SharedPreferences sp=context.getSharedPreferences("dlQuestionSetsData",MODE_PRIVATE);
        textsizevalue=sp.getInt("textsizeRV",22);
        // The saved index is keyed by set name, so each set resumes at its own question.
        quesNo=sp.getInt(Ques_model,0);
        if(quesNo>=dlQuestionSets.length)quesNo=0;
    }
    public void save_settings(Context context){
        SharedPreferences sp=context.getSharedPreferences("dlQuestionSetsData",MODE_PRIVATE);
        SharedPreferences.Editor ed=sp.edit();
        ed.putInt("textsizeRV",textsizevalue);
        ed.putInt( Ques_model,quesNo);
        // commit writes synchronously, so the values are stored before the calling method finishes
        // the activity.
        ed.commit();
    }

    /**
     * Both exits save the text size and position before closing.
     */
    public void onBackPressed(){
        save_settings(Dl_read_view.this);
        finish();
    }
    public boolean onSupportNavigateUp(){
        save_settings(Dl_read_view.this);
        finish();
        return true;
    }

    float mDownX, mDownY;
    int width;
    boolean isOnClick;
    /**
     * Replaced on each touch-down by a quarter of the screen width in pixels, for example 270 on a
     * display 1080 pixels wide.
     */
    int DRAG_THRESHOLD = 200;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                width = size.x;
                DRAG_THRESHOLD = width/4;
            mDownX = event.getX();
            mDownY = event.getY();
            isOnClick = true;
        }

            else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isOnClick) {
                    // Positive when the finger moved left: beyond the threshold this goes to the
                    // next question, the mirror case goes to the previous one, and both stop at
                    // the ends of the set.
                    float deltaX = mDownX - event.getX();
                    if (deltaX > DRAG_THRESHOLD) {
                        if(quesNo<dlQuestionSets.length-1)quesNo++;
                        display_question();
                    } else if (deltaX < -DRAG_THRESHOLD) {
                        if(quesNo>0)quesNo--;
                        display_question();
                    }
                    isOnClick=false;
                    // Only the up event that ends a tracked press is reported as handled.
                    return true;
                }
            }

        return false;
    }
}
