/*
 * Inflates the main menu and gives each of its three buttons a click listener that starts one
 * screen with an explicit Intent carrying no extras. MainActivity is not finished, so Back from an
 * opened screen returns to this menu.
 */
package com.welvanex.vehicleanddrivinglicense;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher menu that opens the driving licence, vehicle tax and about screens.
 */
public class MainActivity extends AppCompatActivity {
    Button dl_bn,vehicle_tax_bn,about_bn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. Otherwise they return null
        // and setOnClickListener throws.
        setContentView(R.layout.activity_main);
        dl_bn = findViewById(R.id.dl_button);
        vehicle_tax_bn = findViewById(R.id.vehicle_tax_calculation_button);
        about_bn = findViewById(R.id.about_button);
        dl_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is needed here because plain this is the anonymous listener,
                // not a Context.
                Intent i = new Intent(MainActivity.this, DlActivity.class);
                startActivity(i);
            }
        });
        vehicle_tax_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, VehicleTaxCalculation.class);
                startActivity(i);
            }
        });
        about_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, AboutUs.class);
                startActivity(i);
            }
        });
    }
}
