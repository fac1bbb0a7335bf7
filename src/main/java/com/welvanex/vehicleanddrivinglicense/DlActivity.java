/*
 * Menu screen whose three buttons each start one activity: DlwrittenPage, DltrialPage or
 * DLRenewTaxCalculation, the renewal fee calculator. The action bar's up arrow finishes it.
 */
package com.welvanex.vehicleanddrivinglicense;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class DlActivity extends AppCompatActivity {
    Button writtenpage_bn,trialpage_bn,renew_bn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dl);
        setTitle("Driving License");
        // Turns on the up arrow that onSupportNavigateUp handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        writtenpage_bn = findViewById(R.id.writtenbutton);
        trialpage_bn = findViewById(R.id.trialbutton);
        renew_bn = findViewById(R.id.renew_tax_bt);
        writtenpage_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DlActivity.this, DlwrittenPage.class);
                startActivity(i);
            }
        });
        trialpage_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DlActivity.this, DltrialPage.class);
                startActivity(i);
            }
        });
        renew_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DlActivity.this, DLRenewTaxCalculation.class);
                startActivity(i);
            }
        });

    }
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
