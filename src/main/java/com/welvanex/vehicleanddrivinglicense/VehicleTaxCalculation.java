/*
 * Collects a vehicle's details through cascading spinners and text fields, checks them with
 * VehicleTaxData, and shows the computed tax in a dialog. The type spinner rebuilds the mode
 * spinner, and the mode spinner rebuilds the submode spinner and switches the power field on or
 * off. calculate() reads every widget, validates in a fixed order, passes the values to setdata,
 * and runs the calculation only when the paying date is ahead of the valid date. The result dialog
 * can open a second dialog listing the detail rows. Pressing OK on the result dialog drives a
 * counter that decides when an interstitial ad is shown and reloaded.
 */
package com.welvanex.vehicleanddrivinglicense;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class VehicleTaxCalculation extends AppCompatActivity {

    EditText v_no_et,man_year_et,power_et,v_reg_et,tax_pay_et;
    Button calculatebutton;
    TextView vehiclepowertxt;
    Context context;
    /**
     * Position matters: the type listener branches on the selected index, and calculate() maps
     * entries 3 and 4 onto entry 1.
     */
    private String[] type_index={"niji","bhada","electric","sarkari/sasthan","Tourist"};
    /**
     * Entries 1 and 2 enable the submode spinner. The last entry is dropped for every type except
     * index 0 and the electric type, which uses e_index instead.
     */
    private String[] mode_index={"car/jeep","dozer/tipper","other","motorcycle"};
    private String[] dozer_index={"dozer","tipper","minitipper"};
    /**
     * For type_index[0] the last two entries are dropped, so only the first five are offered.
     */
    private String[] other_index={"3wheeler","tractor","powertriller","minibus","bus","oiltanker","gasbullet"};
    /**
     * Entry 0 labels power in watts, while entries 1 and 2 label it in kW.
     */
    private String[] e_index={"E-bike","E-car/jeep","bhada-electric"};
    /**
     * A single empty entry keeps the submode spinner non-empty, so getSelectedItem() in
     * calculate() always has an item to read.
     */
    private String[] blank_index={""};
    /**
     * The last entry is both the default selection and the fixed final argument passed to setdata.
     */
    String[] tax_pay_year_list={"2073/2074","2074/2075","2075/2076","2076/2077","2077/2078","2078/2079","2079/2080"};
    Spinner dropdown_type,dropdown_mode,dropdown_submode,dropdown_tax_pay;

    private InterstitialAd interstitial;
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Counts OK presses on the result dialog. It is reset to 0 when the threshold is reached and
     * set to -3 after an ad is shown, and it triggers a reload when it reaches -1.
     */
    private int interstitialcount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tax_calculation);
        setTitle("Vehicle Tax");

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loading starts here so an ad may be ready by the first OK press.
        load_interstitial();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Kept so the dialogs built later have a Context.
        context=this;

        // The spinner listeners dereference dropdown_submode, power_et and vehiclepowertxt. All of
        // these must be assigned before any selection callback runs.
        vehicle_type_spinner(this);
        vehicle_mode_spinner(this,mode_index);
        vehicle_submode_spinner(this,blank_index);
        tax_year_spinner(this);
        vehiclepowertxt=findViewById(R.id.vehicle_power_txt);

        v_no_et=findViewById(R.id.vehicle_no_editText);
        man_year_et=findViewById(R.id.vehicle_manufacture_year_editText);
        power_et=findViewById(R.id.vehicle_power_editText);
        v_reg_et=findViewById(R.id.vehicle_reg_editText);
        tax_pay_et=findViewById(R.id.vehicle_taxpayingdate_editText);

        // Prefilled before set_edit_date_formating() attaches its watcher, so this text does not
        // pass through the formatter.
        tax_pay_et.setText(new VehicleTaxData().get_current_BS_date());

        set_edit_date_formating();

        calculatebutton=findViewById(R.id.calculate_button);
        calculatebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate();
            }
        });

    }

    /**
     * Loading is asynchronous. The callback leaves the ad in interstitial, or null on failure, and
     * check_interstitial() reads that field.
     */
    private void load_interstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.interstitialtaxad), adRequest,
                new InterstitialAdLoadCallback() {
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


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Each type selection replaces the mode spinner's adapter and listener. Building it fires the
     * mode listener, which then sets the submode list, the power field and the unit label.
     */
    public void vehicle_type_spinner(final Context context){
        dropdown_type=findViewById(R.id.spinner_vehicle_type);
        ArrayAdapter adapter=new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,type_index);
        dropdown_type.setAdapter(adapter);
        dropdown_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(i == 0){
                    vehicle_mode_spinner(context,mode_index);
                    dropdown_submode.setEnabled(false);
                    power_et.setEnabled(true);
                    vehiclepowertxt.setText(R.string.power_cc);
                }
                else if(i == 1){
                    // Example: mode_index has 4 entries, so 3 are copied (car/jeep, dozer/tipper,
                    // other), leaving out motorcycle.
                    String[] subarray=new String[mode_index.length-1];
                    System.arraycopy(mode_index,0,subarray,0,mode_index.length-1);
                    vehicle_mode_spinner(context,subarray);
                    dropdown_submode.setEnabled(false);
                    power_et.setEnabled(true);
                    vehiclepowertxt.setText(R.string.power_cc);
                }
                else if(i ==2){
                    // No label is set in this branch; the mode listener chooses watt or kW from
                    // the selected electric mode.
                    vehicle_mode_spinner(context,e_index);
                    dropdown_submode.setEnabled(false);
                    power_et.setEnabled(true);
                }
                else {
                    String[] subarray=new String[mode_index.length-1];
                    System.arraycopy(mode_index,0,subarray,0,mode_index.length-1);
                    vehicle_mode_spinner(context,subarray);
                    dropdown_submode.setEnabled(false);
                    power_et.setEnabled(true);
                    vehiclepowertxt.setText(R.string.power_cc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Rebuilds the adapter and listener on every call. The listener compares the selected text,
     * ignoring case, against the mode_index and e_index entries rather than using the position.
     */
    public void vehicle_mode_spinner(final Context context, String[] dataindex){
        dropdown_mode=findViewById(R.id.spinner_vehicle_mode);
        ArrayAdapter adapter=new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,dataindex);
        dropdown_mode.setAdapter(adapter);

        dropdown_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String mode_data=adapterView.getItemAtPosition(i).toString();
                if(mode_data.equalsIgnoreCase(mode_index[1])){
                    dropdown_submode.setEnabled(true);
                    // The power field is cleared and disabled for submode-driven modes.
                    // calculate() then skips its power check because the submode spinner is
                    // enabled.
                    power_et.setText("");
                    power_et.setEnabled(false);
                    vehicle_submode_spinner(context,dozer_index);
                }else if(mode_data.equalsIgnoreCase(mode_index[2])){
                    dropdown_submode.setEnabled(true);
                    power_et.setText("");
                    power_et.setEnabled(false);
                    // Example: for type "niji", other_index has 7 entries and 5 are copied, so
                    // oiltanker and gasbullet are not offered.
                    if(dropdown_type.getSelectedItem().toString().equalsIgnoreCase(type_index[0])){
                        String[] subarray=new String[other_index.length-2];
                        System.arraycopy(other_index,0,subarray,0,other_index.length-2);
                        vehicle_submode_spinner(context,subarray);
                    }else {
                        vehicle_submode_spinner(context, other_index);
                    }
                }else {
                    // Any other mode gets the blank list and re-enables power entry.
                    vehicle_submode_spinner(context,blank_index);
                    dropdown_submode.setEnabled(false);
                    power_et.setEnabled(true);
                }
                // The unit label is chosen independently of the submode branch above, from the
                // selected mode text alone.
                if(mode_data.equalsIgnoreCase(e_index[0])){
                    vehiclepowertxt.setText(R.string.power_watt);
                }else if (mode_data.equalsIgnoreCase(e_index[1])||mode_data.equalsIgnoreCase(e_index[2])) {
                    vehiclepowertxt.setText(R.string.power_kw);
                } else {
                    vehiclepowertxt.setText(R.string.power_cc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Its listener does nothing; the selection is only read later in calculate().
     */
    public void vehicle_submode_spinner(Context context, String[] dataindex){
        dropdown_submode=findViewById(R.id.spinner_vehicle_submode);
        ArrayAdapter adapter=new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,dataindex);
        dropdown_submode.setAdapter(adapter);

        dropdown_submode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    public void tax_year_spinner(Context context){
        dropdown_tax_pay=findViewById(R.id.spinner_tax_clearence);
        ArrayAdapter adapter=new ArrayAdapter(context, android.R.layout.simple_spinner_item,tax_pay_year_list);
        dropdown_tax_pay.setAdapter(adapter);
        // Defaults to the last fiscal year in the list.
        dropdown_tax_pay.setSelection(tax_pay_year_list.length -1);
        dropdown_tax_pay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Each validation failure shows a toast and returns early, in this order: manufacture year,
     * power, valid date, paying date. Nothing is calculated until all of them pass.
     */
    public void calculate(){
        VehicleTaxData taxdata=new VehicleTaxData();
        String v_no=v_no_et.getText().toString();
        String v_type=dropdown_type.getSelectedItem().toString();
        // The fourth and fifth types are calculated as type_index[1]. The spinner still shows the
        // original choice.
        if(v_type.equalsIgnoreCase(type_index[3])){
            v_type=type_index[1];
        }
        if(v_type.equalsIgnoreCase(type_index[4])){
            v_type=type_index[1];
        }
        String v_mode=dropdown_mode.getSelectedItem().toString();
        String v_submode=dropdown_submode.getSelectedItem().toString();
        int manu_year=taxdata.check_manu_year_data(man_year_et.getText().toString());
        // A result of 0 is taken as invalid input.
        if(manu_year==0){
            Toast.makeText(this,getText(R.string.manufacture_year)+" is not valid", Toast.LENGTH_SHORT).show();
            return;
        }
        double v_power=taxdata.check_power_data(power_et.getText().toString());
        // Zero power is rejected only when the submode spinner is disabled, that is, for modes
        // where power is typed in.
        if(!dropdown_submode.isEnabled()&&v_power == 0){
            Toast.makeText(this,getText(R.string.power_cc)+" is not valid", Toast.LENGTH_SHORT).show();
            return;
        }
        String pay_clerarence_year=dropdown_tax_pay.getSelectedItem().toString();
        if(!taxdata.check_date_data(v_reg_et.getText().toString())){
            Toast.makeText(this,getText(R.string.tax_valid_date)+" is not valid", Toast.LENGTH_SHORT).show();
            return;
        }
        String tax_valid_date=v_reg_et.getText().toString();
        if(!taxdata.check_date_data(tax_pay_et.getText().toString())){
            Toast.makeText(this,getText(R.string.tax_paying_date)+" is not valid", Toast.LENGTH_SHORT).show();
            return;
        }
        String tax_pay_date=tax_pay_et.getText().toString();

        // The final argument is always the last fiscal year in the list, regardless of which year
        // is selected.
        taxdata.setdata(v_no,v_type,v_mode,v_submode,manu_year,v_power,pay_clerarence_year,tax_valid_date,tax_pay_date,tax_pay_year_list[tax_pay_year_list.length -1]);
        // When the paying date is not ahead of the valid date, nothing is calculated and the tax
        // is reported as cleared.
        if(taxdata.isdate_ahead(tax_pay_date,tax_valid_date)){
            taxdata.calculate();
            // A negative tax is treated as the cleared-year mismatch case, and no dialog is shown.
            if(taxdata.getTax() < 0){
                Toast.makeText(this,"Tax cleared data didn't match tax cleared fiscal year", Toast.LENGTH_LONG).show();
            }else {
                vehicle_tax_dispay_dialog(taxdata.getBakyouta(),taxdata.getBakyouta_fine(),taxdata.getTax(),taxdata.getFine(),taxdata.getRenew(),taxdata.getRenewfine(),taxdata.getModelcharge(),taxdata.getComplete_tax_data());
            }
        }else {
            Toast.makeText(this,"Tax is cleared till date", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The dialog is not cancelable, so OK is the only way out, and that path also runs the ad
     * counter.
     */
    public void vehicle_tax_dispay_dialog(float bakyouta, float bakyouta_fine, float tax, float fine, float renew, float renewfine, float modelcharge,String[][] completetaxdata){


        final Dialog dialog= new Dialog(context);
        dialog.setContentView(R.layout.dialog_vehicle_tax_display);
        dialog.setCancelable(false);
        dialog.show();
        TextView vno_view=dialog.findViewById(R.id.vno_vtax_Text);
        TextView arrears_view=dialog.findViewById(R.id.arrears_vtax_Text);
        TextView arrears_fine_view=dialog.findViewById(R.id.arrears_fine_vtax_Text);
        TextView fine_view=dialog.findViewById(R.id.fine_vtax_Text);
        TextView tax_view=dialog.findViewById(R.id.tax_vtax_Text);
        TextView renew_view=dialog.findViewById(R.id.renew_vtax_Text);
        TextView renewfine_view=dialog.findViewById(R.id.renewfine_vtax_Text);
        TextView modelcharge_view=dialog.findViewById(R.id.modelcharge_vtax_Text);
        TextView totalamt_view=dialog.findViewById(R.id.totalamount_vtax_Text);

        TextView view_tax_detail_TV=dialog.findViewById(R.id.view_tax_detail_tv);
        view_tax_detail_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a second dialog on top of this one, which stays open underneath.
                view_tax_details(completetaxdata);
            }
        });

        vno_view.setText(v_no_et.getText().toString());
        arrears_view.setText("Rs. "+bakyouta+"/-");
        arrears_fine_view.setText("Rs. "+bakyouta_fine+"/-");
        tax_view.setText("Rs. "+tax+"/-");
        fine_view.setText("Rs. "+fine+"/-");
        renew_view.setText("Rs. "+renew+"/-");
        renewfine_view.setText("Rs. "+renewfine+"/-");
        modelcharge_view.setText("Rs. "+modelcharge+"/-");
        // Sums all seven float parts, so string concatenation prints a decimal. Example: arrears
        // 1000 and fine 500, with the rest 0, displays "Rs. 1500.0/-".
        totalamt_view.setText("Rs. "+(bakyouta+bakyouta_fine+fine+tax+renew+renewfine+modelcharge)+"/-");

        Button okButton=dialog.findViewById(R.id.tax_display_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The increment must come before the check. From 0, a single press reaches 1 and
                // can show an ad.
                interstitial_increment();
                check_interstitial();
                dialog.dismiss();
            }
        });



    }


    /**
     * Joins the non-null cells of each row with four spaces. A newline is added only for rows
     * whose first cell is non-null, and those rows are counted.
     */
    public void view_tax_details(String[][] completetaxdata){


        final Dialog dialog= new Dialog(context);
        dialog.setContentView(R.layout.dialog_view_tax_details);
        dialog.setCancelable(false);
        dialog.show();

        TextView vmain_view=dialog.findViewById(R.id.view_main_text);
        int max_count_inside_for_loop;
        int printed_rows=0;

        String vmainstring="";
        for(int i=0;i<completetaxdata.length;i++){
            // The inner bound is the number of rows, so every row must hold at least that many
            // cells.
            max_count_inside_for_loop=completetaxdata.length;
            for(int j=0;j<max_count_inside_for_loop;j++){
                if(completetaxdata[i][j]!=null){
                    vmainstring+=(completetaxdata[i][j]+"    ");
                }
            }
            if(completetaxdata[i][0]!=null){
                printed_rows++;
                vmainstring+=("\n");
            }
        }
        vmainstring+=("\n");
        // The re-entry note is appended once five or more rows have been printed.
        if(printed_rows>=5){
            vmainstring+=context.getString(R.string.re_entry);
        }
        vmain_view.setText(vmainstring);

        Button okButton=dialog.findViewById(R.id.taxdetail_display_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
    }


    /**
     * After a show sets the count to -3, the second press brings it to -1 and starts loading the
     * next ad. The fourth press reaches 1 again.
     */
    public void interstitial_increment() {
        interstitialcount+=1;
        if(interstitialcount == -1){
            load_interstitial();
        }
    }

    /**
     * The counter resets to 0 even when no ad is loaded, so the next press tries again.
     */
    public void check_interstitial(){
        if(interstitialcount >= 1){
            interstitialcount=0;
            if (interstitial != null) {
                interstitialcount=-3;
                interstitial.show(this);
            }
        }
    }


    /**
     * Both date fields get the same watcher. It inserts a hyphen before the last typed digit when
     * the length reaches 5 or 8 and caps the text at 10 characters. Example: "20801" becomes
     * "2080-1", and "2080-011" becomes "2080-01-1".
     */
    public void set_edit_date_formating(){
        tax_pay_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String edtstr = tax_pay_et.getText().toString();
                int textlength=tax_pay_et.getText().length();
                if(textlength>10){
                    String gettext=edtstr.substring(0,10);
                    // setText re-enters this watcher. The new length of 10 matches neither branch,
                    // so the recursion stops.
                    tax_pay_et.setText(gettext);
                    tax_pay_et.setSelection(10);
                }else {
                    // Text ending in a hyphen is left alone, so a hyphen typed by hand or exposed
                    // by deleting is not doubled.
                    if(edtstr.endsWith("-"))
                        return;
                    if(textlength == 5||textlength == 8) {
                        StringBuilder stringBuilder = new StringBuilder(edtstr);
                        stringBuilder.insert(edtstr.length() - 1, "-");
                        // The re-entry that follows sees length 6 or 9 and makes no change.
                        tax_pay_et.setText(stringBuilder.toString());
                        tax_pay_et.setSelection(tax_pay_et.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Same formatting rules as the paying-date field.
        v_reg_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String edtstr = v_reg_et.getText().toString();
                int textlength=v_reg_et.getText().length();
                if(textlength>10){
                    String gettext=edtstr.substring(0,10);
                    v_reg_et.setText(gettext);
                    v_reg_et.setSelection(10);
                }else {
                    if(edtstr.endsWith("-"))
                        return;
                    if(textlength == 5||textlength == 8) {
                        StringBuilder stringBuilder = new StringBuilder(edtstr);
                        stringBuilder.insert(edtstr.length() - 1, "-");
                        v_reg_et.setText(stringBuilder.toString());
                        v_reg_et.setSelection(v_reg_et.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
