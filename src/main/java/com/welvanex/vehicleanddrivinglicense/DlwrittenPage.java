/*
 * Lets the user pick one of three question sets with radio buttons and opens either the practice
 * or the study activity for it. Checking a radio button writes the chosen set name into question,
 * which both buttons pass on as the "set" extra, and swaps the header icon between two drawables.
 */
package com.welvanex.vehicleanddrivinglicense;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

public class DlwrittenPage extends AppCompatActivity {

    Button dl_study,dl_practice;
    RadioGroup dlradio;
    RadioButton akradio,bradio,bengradio;
    ImageView show_icon;

    /**
     * Starts as "A/K" to match the radio button checked in set_radio, so a button press before any
     * change opens that set.
     */
    String question="A/K";
    /**
     * The study screen compares against these strings: "A/K" and "B" pick their own files, any
     * other value picks the English one, and "eng B" also selects the English sign prompt.
     */
    String[] ques_list={"A/K","B","eng B"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlwritten_page);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Written Test");

        dl_study=(Button)findViewById(R.id.study_button);
        dl_practice=(Button)findViewById(R.id.practice_button);

        show_icon=(ImageView)findViewById(R.id.show_icon_dlwitten);
        // This icon matches the default set, and the radio listener replaces it when the choice
        // changes.
        show_icon.setImageResource(R.drawable.bike_line);

        dl_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DlwrittenPage.this, DLPracticeActivity.class);
                intent.putExtra("set",question);
                startActivity(intent);

            }
        });

        dl_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DlwrittenPage.this, Dl_read_view.class);
                intent.putExtra("set",question);
                startActivity(intent);
            }
        });

        set_radio();

    }

    public boolean onSupportNavigateUp(){
        finish();
        return true;
    }

    public void set_radio(){
        dlradio=(RadioGroup)findViewById(R.id.dlradiogrp);
        akradio=(RadioButton)findViewById(R.id.ak_rb);
        // setChecked runs before the listener is attached, so no change callback fires for the
        // default choice.
        akradio.setChecked(true);


        bradio=(RadioButton)findViewById(R.id.b_rb);

        bengradio=(RadioButton)findViewById(R.id.beng_rb);

        dlradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup,int checkedId) {
                // Only the three known ids update question; any other id leaves the previous value
                // in place.
                switch (checkedId) {
                    case R.id.ak_rb:
                        question = ques_list[0];
                        show_icon.setImageResource(R.drawable.bike_line);
                        break;
                    case R.id.b_rb:
                        question = ques_list[1];
                        show_icon.setImageResource(R.drawable.car_line);
                        break;
                    case R.id.beng_rb:
                        question = ques_list[2];
                        show_icon.setImageResource(R.drawable.car_line);
                        break;
                }
            }
        });

    }
}
