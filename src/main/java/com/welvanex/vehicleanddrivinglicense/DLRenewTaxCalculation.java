/*
 * Computes the fee to renew a driving license from the chosen license categories, the expiry date
 * and the renewal date, then shows the breakdown in a dialog. The category dialog fills
 * holding_catergory, which the calculate handler checks and get_renew_charge reads. The date
 * pickers write dd/MM/yyyy text that the calculate handler parses back. Calculate derives the late
 * fine from the day gap and passes the base charge, fine and duplicate fee to
 * renew_tax_dispay_dialog. OK presses on that dialog drive a counter that decides when a loaded
 * interstitial ad is shown and when another is loaded.
 */
package com.welvanex.vehicleanddrivinglicense;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class DLRenewTaxCalculation extends AppCompatActivity {

    private AdView adView;
    private FrameLayout adContainerView;
    Button calculate_button;
    EditText name_edt,license_edt;
    /**
     * Index i names the category of checkbox_(i+1) in the category dialog, so the order and the
     * length of 21 must match the layout's checkboxes.
     */
    String[] catergories = new String[]
            {"K","A","B","C","C1","D","E","F","G","H","H1","H2","I","I1","I2","I3","J1","J2","J3","J4","J5"};
    /**
     * Charge tiers: the highest outer index holding any selected category picks the charge in
     * get_renew_charge, from 1500 for tier 0 up to 3000 for tier 3.
     */
    String[][] catergories_seperated = new String[][]
            {{"K","A"},{"B","C","C1","D"},{"E","F"},{"G","H","H1","H2","I","I1","I2","I3","J1","J2","J3","J4","J5"}};
    CheckBox duplicate_checkbox;
    Button select_category;
    Context context;
    /**
     * Categories confirmed in the category dialog; null until the first confirmation, which the
     * calculate handler checks before get_renew_charge iterates it.
     */
    String[] holding_catergory;
    EditText renew_edt,expirydate_edt;
    Date dateofExpiry,renew_date;
    /**
     * Counts OK presses on the result dialog; check_interstitial resets it to 0 or -3, see
     * interstitial_increment.
     */
    private int interstitialcount = 0;
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_tax_calculation);
        setTitle("DL Renew Tax");
        context =this;
        // The completion callback is empty, and load_interstitial below runs without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        load_interstitial();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        name_edt = findViewById(R.id.dl_name_edit);
        license_edt = findViewById(R.id.dl_license_no_edit);
        set_license_edit_formating();
        calculate_button = findViewById(R.id.renew_calc_button);
        select_category = findViewById(R.id.category_select);
        duplicate_checkbox = findViewById(R.id.duplicate_checkbox);
        expirydate_edt = findViewById(R.id.expiry_edit);
        renew_edt = findViewById(R.id.renew_edit);
        // The renewal date defaults to today, in the same dd/MM/yyyy pattern the calculate handler
        // parses.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String formatDate  = dateFormat.format(new Date());
        renew_edt.setText(formatDate);
        calculate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holding_catergory==null)
                {
                    Toast.makeText(context,"select category", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(expirydate_edt.getText().toString().isEmpty())
                {
                    Toast.makeText(context,"Enter Expiry Date", Toast.LENGTH_SHORT).show();
                    return;
                }
                SimpleDateFormat dateformat  = new SimpleDateFormat("dd/MM/yyyy");
                int diffInDays=0;
                try {
                    dateofExpiry= dateformat.parse(expirydate_edt.getText().toString());
                    renew_date= dateformat.parse(renew_edt.getText().toString());
                    // Whole days from expiry to renewal, with the fraction dropped by integer
                    // division; e.g. a gap of 800 days.
                    diffInDays =  (int) ((renew_date.getTime() - dateofExpiry.getTime())/ (1000 * 60 * 60 * 24));
                } catch (ParseException e) {
                    // Text that does not match dd/MM/yyyy is rethrown unchecked instead of being
                    // reported; the date picker writes this pattern.
                    throw new RuntimeException(e);
                }
                // A renewal date before expiry gives a negative gap; the same day gives 0 and
                // falls through with no fine.
                if(diffInDays<0)
                {
                    Toast.makeText(context,"License not expired", Toast.LENGTH_SHORT).show();
                    return;
                }
                int fineamount=0;
                int single_renew_amount = get_renew_charge();
                // Full years past expiry, e.g. 800 days gives 2.
                int no_of_years = diffInDays/365;
                if(no_of_years>0) // at least one full year past expiry
                {
                    if(no_of_years<5) // still within 5 years of expiry
                    {
                        // One charge per full year plus one: with a 2000 charge and 800 days, 2
                        // years give 3 * 2000 = 6000.
                        fineamount     = (no_of_years+1)*single_renew_amount;

                    }
                    else {
                        // Gaps of 1825 days or more (5 full years) stop here and show no result.
                        Toast.makeText(context,"License cannot be renewed after 5 years from DOE",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else if (diffInDays>90){
                    fineamount =single_renew_amount;
                }

                int duplicateAmount =0;
                // A duplicate license adds a flat 500.
                if(duplicate_checkbox.isChecked())
                    duplicateAmount    =500;


                // The dialog's total is base charge + fine + duplicate fee, e.g. 2000 + 6000 + 500
                // = 8500.
                renew_tax_dispay_dialog(single_renew_amount,fineamount,duplicateAmount);

            }
        });
        renew_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_date_dialog(context,renew_edt);
            }
        });
        expirydate_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_date_dialog(context,expirydate_edt);
            }
        });
        select_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category_select_dialog();
            }
        });


    }
    /**
     * Inserts a dash before the last typed character when the text reaches 3 or 6 characters, so
     * typing 123456 gives 12-34-56.
     */
    public void set_license_edit_formating()
    {
        license_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = license_edt.getText().toString();
                int count = license_edt.getText().length();
                // Text ending in a dash is skipped, so deleting back from 12-3 to 12- does not add
                // another dash.
                if(str.endsWith("-"))return;

                if(count==3||count==6)
                {
                    // setText calls onTextChanged again with length 4 or 7, which neither branch
                    // matches, so the insertion does not repeat.
                    license_edt.setText(new StringBuilder(str).insert(str.length()-1,"-").toString());
                    // Puts the cursor back at the end so typing continues after the replaced text.
                    license_edt.setSelection(license_edt.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Loads one interstitial asynchronously; interstitial holds it on success and is cleared on
     * failure, and check_interstitial shows it only when non-null.
     */
    private void load_interstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.interstitialtaxad), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitial reference will be null until
                        // an ad is loaded.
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
     * Not cancelable, so it closes only through OK with at least one box ticked.
     */
    public void category_select_dialog()
    {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.category_dialog);
        dialog.setCancelable(false);
        dialog.show();

        CheckBox[] category_checkbox = new CheckBox[catergories.length];
        category_checkbox[0] = dialog.findViewById(R.id.checkbox_1);
        category_checkbox[1] = dialog.findViewById(R.id.checkbox_2);
        category_checkbox[2] = dialog.findViewById(R.id.checkbox_3);
        category_checkbox[3] = dialog.findViewById(R.id.checkbox_4);
        category_checkbox[4] = dialog.findViewById(R.id.checkbox_5);
        category_checkbox[5] = dialog.findViewById(R.id.checkbox_6);
        category_checkbox[6] = dialog.findViewById(R.id.checkbox_7);
        category_checkbox[7] = dialog.findViewById(R.id.checkbox_8);
        category_checkbox[8] = dialog.findViewById(R.id.checkbox_9);
        category_checkbox[9] = dialog.findViewById(R.id.checkbox_10);
        category_checkbox[10] = dialog.findViewById(R.id.checkbox_11);
        category_checkbox[11] = dialog.findViewById(R.id.checkbox_12);
        category_checkbox[12] = dialog.findViewById(R.id.checkbox_13);
        category_checkbox[13] = dialog.findViewById(R.id.checkbox_14);
        category_checkbox[14] = dialog.findViewById(R.id.checkbox_15);
        category_checkbox[15] = dialog.findViewById(R.id.checkbox_16);
        category_checkbox[16] = dialog.findViewById(R.id.checkbox_17);
        category_checkbox[17] = dialog.findViewById(R.id.checkbox_18);
        category_checkbox[18] = dialog.findViewById(R.id.checkbox_19);
        category_checkbox[19] = dialog.findViewById(R.id.checkbox_20);
        category_checkbox[20] = dialog.findViewById(R.id.checkbox_21);

        Button ok = dialog.findViewById(R.id.category_ok_bn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String concat_text ="";
                for(int i=0;i<category_checkbox.length;i++)
                {
                    if(category_checkbox[i].isChecked())
                    {
                        // Builds the list in catergories order whatever the tick order, e.g.
                        // ticking E then A gives "A,E,".
                        concat_text = concat_text+catergories[i]+",";
                    }
                }
                if(concat_text.isEmpty())
                {
                    Toast.makeText(context,"select some category", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Drops the trailing comma before splitting, so holding_catergory becomes {A, E}
                // and the button shows A,E.
                concat_text = concat_text.substring(0,concat_text.length()-1);
                holding_catergory = concat_text.split(",");
                select_category.setText(concat_text);
                dialog.dismiss();
            }
        });

    }

    public void renew_tax_dispay_dialog(int single_renew,int fineAmount,int duplicateAmount)
    {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_renew_tax_display);
        dialog.setCancelable(false);
        dialog.show();
        TextView name_display,license_display,renew_amount,fine_amount,duplicate_amount,total_amount;
        name_display = dialog.findViewById(R.id.name_renew_Text);
        license_display = dialog.findViewById(R.id.licenseno_renew_Text);
        renew_amount = dialog.findViewById(R.id.renew_amountText);
        fine_amount = dialog.findViewById(R.id.fine_amountText);
        duplicate_amount = dialog.findViewById(R.id.duplicate_amountText);
        total_amount = dialog.findViewById(R.id.renew_total_amountText);
        name_display.setText(name_edt.getText().toString());
        license_display.setText(license_edt.getText().toString());
        renew_amount.setText("Rs. "+single_renew+"/-");
        fine_amount.setText("Rs. "+fineAmount+"/-");
        duplicate_amount.setText("Rs. "+duplicateAmount+"/-");
        total_amount.setText("Rs. "+(single_renew+fineAmount+duplicateAmount)+"/-");

        Button ok = dialog.findViewById(R.id.renew_display_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter steps and is checked on every OK press, before the result dialog
                // closes.
                interstitial_increment();
                check_interstitial();
                dialog.dismiss();
            }
        });

    }

    /**
     * Opens a picker at today's date, not at the field's current value, and writes the choice into
     * edt as dd/MM/yyyy. Calendar and DatePickerDialog both count months from zero, so month
     * passes through unchanged.
     */
    public void select_date_dialog(Context context,EditText edt)
    {
        final Calendar myCalendar = Calendar.getInstance();
        int year = myCalendar.get(Calendar.YEAR);
        int month = myCalendar.get(Calendar.MONTH);
        int day = myCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                myCalendar.set(Calendar.YEAR, selectedYear);
                myCalendar.set(Calendar.MONTH, selectedMonth);
                myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                edt.setText(sdf.format(myCalendar.getTime()));
            }
        };

        new DatePickerDialog(context, dateSetListener, year,month,day).show();
    }

    /**
     * Returns the charge of the highest tier that any held category falls in; e.g. A (tier 0) with
     * E (tier 2) gives 2500. Needs holding_catergory non-null; with no match largest_group stays 0
     * and the charge is 1500.
     */
    public int get_renew_charge()
    {
        int largest_group = 0;
        int renew_charge = 0;
        for(int group=0;group<catergories_seperated.length;group++)
        {
            for (int j=0;j<catergories_seperated[group].length;j++)
            {
                for(int k=0;k<holding_catergory.length;k++)
                if(holding_catergory[k].equalsIgnoreCase(catergories_seperated[group][j]))
                {
                    if(largest_group<group)
                        largest_group=group;

                }

            }
        }
        if(largest_group==3) renew_charge=3000;
        else if(largest_group==2) renew_charge=2500;
        else if(largest_group==1) renew_charge=2000;
        else if(largest_group==0) renew_charge=1500;
        return renew_charge;
    }
    // interstitial ads
    public void interstitial_increment()
    {
        // After an ad is shown the count is -3: three more presses reach -1 and start a reload,
        // and the fourth reaches 1 so check_interstitial can show it.
        interstitialcount++;
        if(interstitialcount==-1)
        {
            load_interstitial();
        }
    }

    public void check_interstitial()
    {
        // With no ad loaded, reaching 1 resets to 0, so the next press tries again; showing sets
        // -3, giving an ad on the first press with one loaded and then at most one per four
        // presses.
        if(interstitialcount>=1)
        {
            interstitialcount=0;
            if(interstitial!=null)
            {
                interstitialcount=-3;
                interstitial.show(DLRenewTaxCalculation.this);
            }
        }
    }

}
