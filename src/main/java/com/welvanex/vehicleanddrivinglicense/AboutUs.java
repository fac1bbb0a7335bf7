/*
 * Shows the static about screen titled "About App", with an action-bar up arrow that closes it and
 * returns to the previous screen.
 */
package com.welvanex.vehicleanddrivinglicense;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("About App");
    }
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
