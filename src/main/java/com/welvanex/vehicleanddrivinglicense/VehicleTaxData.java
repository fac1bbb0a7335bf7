/*
 * Validates vehicle and date inputs, then computes vehicle tax dues for Bikram Sambat dates and
 * fiscal years. These dues are current-year tax, a model (age) charge, late fines, renewal charges
 * and arrears for earlier unpaid years. The constructor records today's Gregorian date, the check_
 * methods screen raw text, setdata stores the values, and calculate() combines them with rates
 * from TaxDataBase into the amount fields and complete_tax_data, which the getters then expose.
 * calculate() adds to fine and bakyouta instead of resetting them, so each instance should be
 * calculated once.
 */
package com.welvanex.vehicleanddrivinglicense;

import java.util.Calendar;

public class VehicleTaxData {


    private String vehicle_no="" ;
    private String vehicle_type="" ;
    private String vehicle_mode ="";
    private String vehicle_submode ="";
    private int manufacture_year =0;
    private double power_cc=0 ;
    private String tax_clearence_year ="";
    private String current_fiscal_year ="";
    private String tax_valid_date ="";
    private String tax_paying_date ="";
    private float bakyouta =0 ;
    private float bakyouta_fine =0 ;
    private float tax =0;
    private float fine =0;
    private float renew =0 ;
    private float renewfine =0 ;
    private float modelcharge =0;
    /**
     * Index 0 is the current fiscal year and each later index is one year earlier, matching the
     * row numbers of complete_tax_data and the year offset passed to TaxDataBase.
     */
    String[] fy_list ={"2079/2080","2078/2079","2077/2078","2076/2077","2075/2076","2074/2075","2073/2074"};
    /**
     * Row 0 holds the current year and rows 1 to unpaid_years hold arrears; only columns 0 to 3
     * (year, tax, model charge, fine) are written, so the other cells stay null.
     */
    private String[][] complete_tax_data =new String[7][7];
    /**
     * Today's Gregorian date, set once in the constructor; month is Calendar's zero-based value.
     */
    private int year =0 ;
    private int month =0 ;
    private int day =0 ;
     VehicleTaxData(){
         Calendar cal = Calendar.getInstance();
         year =  cal.get(Calendar.YEAR);
         month = cal.get(Calendar.MONTH);
         day =cal.get(Calendar.DAY_OF_MONTH);
     }
    /**
     * Nothing is validated here, but calculate() splits fiscal years on "/" and dates on "-", so
     * they must look like "2079/2080" and "2080-01-15".
     */
    public void setdata(String vehicle_no, String vehicle_type, String vehicle_mode, String vehicle_submode, int manufacture_year, double power_cc, String tax_clearence_year, String tax_valid_date, String tax_paying_date, String current_fiscal_year){
        this.vehicle_no = vehicle_no ;
        this.vehicle_type = vehicle_type ;
        this.vehicle_mode = vehicle_mode ;
        this.vehicle_submode = vehicle_submode ;
        this.manufacture_year = manufacture_year ;
        this.current_fiscal_year  = current_fiscal_year ;
        this.power_cc = power_cc ;
        this.tax_clearence_year = tax_clearence_year ;
        this.tax_valid_date = tax_valid_date ;
        this.tax_paying_date = tax_paying_date ;

    }
    /**
     * Returns 0 for empty text, a year after the current Gregorian year or a year before 1960, so
     * "1955" gives 0; non-numeric text throws NumberFormatException.
     */
    public int check_manu_year_data(String year_str){

         if (year_str.length() <1 ){
             return  0;
         }
        int number = Integer.parseInt(year_str);
        if (number > this.year ||number<1960 ){
            return 0 ;
        }else{
            return number ;
        }
    }
    /**
     * Accepts 20 to 20000 inclusive and returns 0 for anything outside that range or empty.
     */
    public double check_power_data(String number){

        if(number.length() <1){
            return  0;
        }
        double power = Double.parseDouble(number);
        if (power <20) {
            return 0 ;
        }else if (power >20000 ) {
         return 0 ;
        }else{
            return  power ;
        }
    }
    /**
     * Checks only that the year is between 2050 and the current BS year, the month is 1 to 12 and
     * the day is 1 to 32; a date later this year still passes, and non-numeric parts throw.
     */
    public boolean check_date_data (String date) {
        if (date.length() < 1){
            return  false ;
        }else{
            String[] date_string = date.split("-");
            if (date_string.length != 3){
            return  false;}
            String[] current_date = get_current_BS_date().split("-");
            int current_number = Integer.parseInt(current_date[0]);
            int number  = Integer.parseInt(date_string[0]);
            if (number > current_number || number <2050){
                return false ;
            }
            int month  = Integer.parseInt(date_string[1]);
            int day  = Integer.parseInt(date_string[2]);
            if (month <= 0 || month > 12){
                return false ;
            }
            if (day <= 0 || day > 32){
                return false ;
            }
        }
        return true ;
    }
    // Rough Bikram Sambat date derived from the Gregorian calendar date: BS runs about 56 years,
    // 8 months and 16 days ahead.
    public String get_current_BS_date (){
         int year =this.year + 56 ;
        // Converts Calendar's zero-based month to 1 to 12 before the offset is added.
        int month  = this.month +1 ;

        month = month+8 ;
        int day = this.day ;
        day = day +16 ;
        // Months are treated as 30 days, so Gregorian day 20 becomes 36, then day 6 of the next
        // month.
        if (day > 30){
             day = day-30 ;
             month = month +1 ;
        }
        // For example, Gregorian June gives 6 + 8 = 14, which becomes month 2 of the following
        // year.
        if (month >12){
          month = month -12 ;
          year = year +1 ;
        }
     return  ""+year+"-"+String.format("%02d",month)+"-"+String.format("%02d",day);
    }


    public void calculate(){
        TaxDataBase taxDataBase =new TaxDataBase();
        String[] fy = current_fiscal_year.split("/") ;
        String[] tce = tax_clearence_year.split("/");
        int[] tax_clearence_year_int = {Integer.parseInt(tce[0]),Integer.parseInt(tce[1])} ;
        // Years between clearance and the current year, so current 2079/2080 and clearance
        // 2076/2077 give 2080 - 2077 - 1 = 2; a clearance equal to the current year gives -1.
        int unpaid_years =  Integer.parseInt(fy[1]) - Integer.parseInt(tce[1]) -1 ;
        // Elapsed time from the valid-until date to the paying date, which is zero if payment
        // comes before expiry.
        int[] days = calculate_date_difference(tax_paying_date,tax_valid_date);
        int overdue_days = renew_days_diff(days);
        String[] tvd_str = tax_valid_date.split("-");
        int[] tvd = { Integer.parseInt(tvd_str[0]),Integer.parseInt(tvd_str[1]),Integer.parseInt(tvd_str[2])};
        Integer.parseInt(tax_paying_date.split("-")[0]);
        Integer.parseInt(tax_paying_date.split("-")[1]);




        // Accepts a valid-until date in the fiscal year after clearance (month 4 onward of its
        // first year, month 3 or earlier of its second) or within the clearance year itself. For
        // example, clearance 2078/2079 with valid date 2079-05-10 passes.
        if ((tvd[0]==tax_clearence_year_int[0] +1 && tvd[1]>=4)||(tvd[0]==tax_clearence_year_int[1] +1 && tvd[1]<=3) ||( current_fiscal_year.equalsIgnoreCase(tax_clearence_year )  &&tvd[0]==tax_clearence_year_int[0] &&  tvd[1]>=4) ||(tvd[0]==tax_clearence_year_int[1] &&  tvd[1]<=3)) {

        tax = taxDataBase.get_tax_amount(0,vehicle_type,vehicle_mode,vehicle_submode,power_cc);

        renew = taxDataBase.get_renew_charge(vehicle_type,vehicle_mode,vehicle_submode );
        // Age uses the Gregorian year and adds 5% of tax per year over 14, capped at the full tax,
        // so age 20 gives 30% and age 40 gives 100%.
        int age = year - manufacture_year;
        if (age > 14){
            modelcharge = (float) (tax * (0.05 * (age - 14)));
            if (modelcharge > tax){
                modelcharge = tax ;

            }
        }
        if (vehicle_mode.equalsIgnoreCase("motorcycle")){
            modelcharge =0 ;
        }

        if (unpaid_years >=0) {
            if (unpaid_years > 0) {
                // For example, 2 unpaid years with 800 overdue days give one renewal charge, plus
                // one more because 800 exceeds 730.
                renewfine = renew * (unpaid_years - 1);

                if (overdue_days - unpaid_years * 365 > 0) {
                    renewfine = renewfine + renew;
                }
                // A flat 20% of current tax plus model charge whenever any full year is unpaid.
                fine = (float) (fine + (tax +modelcharge)* 0.2);
                // Row i is the year i steps back in fy_list, so unpaid_years must stay at or below 6
                // to fit the 7-row table.
                for (int i = 1; i <unpaid_years + 1; i++) {
                 int year_tax = taxDataBase.get_tax_amount(i,vehicle_type,vehicle_mode,vehicle_submode,power_cc);
                 float sum_model_charge=0;
                 // Moving one year back makes the vehicle one year younger for that year's model
                 // charge.
                 age--;
                 if (age > 14 && vehicle_mode.equalsIgnoreCase("motorcycle")==false) {
                      sum_model_charge = (float) (year_tax * (0.05 * (age - 14)));
                      if (sum_model_charge > year_tax){
                          sum_model_charge = year_tax;
                      }
                  }
                 bakyouta = bakyouta + (year_tax +  sum_model_charge);
                 complete_tax_data[i][0] = fy_list[i];
                 complete_tax_data[i][1] = ""+year_tax;
                 complete_tax_data[i][2] = ""+(int)sum_model_charge;
                 // The per-year fine column is 32% of that year's tax plus model charge, truncated
                 // to int.
                 complete_tax_data[i][3] = ""+(int)((year_tax + sum_model_charge) *0.32);
                }

                bakyouta_fine = (float) (bakyouta * 0.32);


            }

            else if (overdue_days > 90 && overdue_days <= 120) {
                fine = (float) (fine + tax * 0.05);
                renewfine = renew;
            } else if (overdue_days > 120 && overdue_days <= 165) {
                fine = (float) (fine + tax * 0.1);
                renewfine = renew;
            } else if (overdue_days > 165 && overdue_days < 365) {
                fine = (float) (fine + tax * 0.2);
                renewfine = renew;
            }
        }
        // Same tiers when clearance already covers the current year, after which the current tax
        // is zeroed; modelcharge is left as computed.
        if (unpaid_years<0){
            if (overdue_days > 90 && overdue_days <= 120) {
                fine = (float) (fine + tax * 0.05);
                renewfine = renew;
            } else if (overdue_days > 120 && overdue_days <= 165) {
                fine = (float) (fine + tax * 0.1);
                renewfine = renew;
            } else if (overdue_days > 165 && overdue_days < 365) {
                fine = (float) (fine + tax * 0.2);
                renewfine = renew;
            }
            tax=0 ;
        }
        complete_tax_data[0][0] = fy_list[0];
        complete_tax_data[0][1] = ""+(int)tax;
        complete_tax_data[0][2] = ""+(int)modelcharge;
        complete_tax_data[0][3] = ""+(int)fine;
        } else{
            // -1 flags a valid-until date that does not fit the clearance year; the other amounts
            // keep their earlier values.
            tax=-1;
        }
    }

    public float getBakyouta() {
        return bakyouta;
    }

    public float getBakyouta_fine() {
        return bakyouta_fine;
    }

    public float getTax() {
        return tax;
    }

    public float getFine() {
        return fine;
    }

    public float getRenew() {
        return renew;
    }

    public float getRenewfine() {
        return renewfine;
    }

    public float getModelcharge() {
        return modelcharge;
    }

    /**
     * Returns the internal array itself, so changes by callers show up here.
     */
    public String[][] getComplete_tax_data() {
        return complete_tax_data;
    }

    /**
     * Subtracts year, month and day separately, borrowing 30 days and 12 months. For example,
     * 2080-02-05 minus 2079-11-20 gives {0,2,15}, and any negative result becomes {0,0,0}.
     */
    public int[] calculate_date_difference(String current_date_string, String tax_valid_date_string){
        String[] current_date = current_date_string.split("-") ;
        String[] valid_date = tax_valid_date_string.split("-") ;
        int current_year =Integer.parseInt(current_date[0]);
        int valid_year = Integer.parseInt(valid_date[0]);
        int years = current_year - valid_year ;
        int current_month = Integer.parseInt(current_date[1]);
        int valid_month = Integer.parseInt(valid_date[1]);
        int months = current_month-valid_month ;
        int current_day = Integer.parseInt(current_date[2]);
        int valid_day = Integer.parseInt(valid_date[2]);
        int days = current_day - valid_day ;
        if ( days <0){
            months =months -1 ;
            days =days + 30 ;
        }
        if (months <0){
            years = years -1 ;
            months= months+12;
        }
        if (years >=0 ){
            return  new int[]{years,months,days};

        }  else{
            return new int[]{0,0,0};

        }
    }
    /**
     * Converts using 365-day years and 30-day months, so {0,2,15} gives 75.
     */
    public int renew_days_diff(int[] difference){
        return difference[0] * 365 + difference[1] * 30 + difference[2];
    }
    /**
     * True only when date1 is strictly after date2, because an earlier date is clamped to all
     * zeros.
     */
    public boolean isdate_ahead(String date1, String date2){

        int[] value = calculate_date_difference(date1,date2);
        if(value[0] + value[1] + value[2] > 0){
            return  true ;
        }else{
            return false;
        }
    }

}
