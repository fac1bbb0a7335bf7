/*
 * Looks up a vehicle tax amount and a renewal charge from tables held in this class's fields.
 * get_tax_amount turns case-insensitive type and mode strings into indexes. It then picks a band
 * index from the engine size passed in cc when that is positive, or from sub_mode when it is not,
 * and reads one cell of the four-level rate table. get_renew_charge does not use the rate table:
 * it finds the highest renewal group whose names match the mode or sub-mode and maps that group
 * number to a fixed charge. Both methods only read the fields, so they can be called in any order.
 */
package com.welvanex.vehicleanddrivinglicense;

public class TaxDataBase {

    //category indexes are: year -> type -> mode -> cc/dor(nos)/wd(nos)
    private int[][][][] current_tax_rates =

            {

                {   {{22000,25000,27000,37000,50000,60000,65000},{40000,39000,30000},{6000,5500,4500,27000,35000},{3000,5000,6500,11000,20000,30000}},
                    {{11000,12500,13500,14500,16500,17500,19000,22000},{21000,19000,18000},{6000,5500,4500,15000,20000,22000,25000}},
                    {{2000,2500,3000},{5000,15000,20000,30000},{3000,5000,10000,15000}}

                },
                {   {{22000,25000,27000,37000,50000,60000,65000},{40000,39000,30000},{6000,5500,4500,27000,35000},{3000,5000,6500,11000,20000,30000}},
                    {{11000,12500,13500,14500,16500,17500,19000,22000},{21000,21000,21000},{6000,5500,4500,15000,20000,22000,22000}},
                    {{2000,2500,3000},{0,15000,20000,30000},{0,0,0,0}}

                },
                {   {{21000,23500,25500,35500,41000,58500},{38500,38500,27500},{5500,5000,3500,24500,33000},{2800,4500,5500,9000,20000,30000}},
                    {{9000,10000,12500,14500,17000},{19000,19000,15500},{5500,5000,3500,13500,18000,18000,18000}},
                    {{1500,2000,3000},{0,15000,20000,30000},{0,0,0,0}}

                },
                {   {{20900,23100,25300,35200,40700,58300},{38500,38500,27500},{5500,5000,3300,24200,33000},{2750,4400,8800,16500,25100}},
                    {{8800,9900,12100,14300,16500},{18700,18700,15400},{4400,5000,3300,13200,17600,17600,17600}},
                    {{0,0,0},{0,0,0,0},{0,0,0,0}}

                },
                {   {{20900,23100,25300,35200,40700,58300},{38500,38500,27500},{5500,5000,3300,24200,33000},{2750,4400,8800,16500}},
                    {{8800,9900,12100,14300,16500},{18700,18700,15400},{4400,5000,3300,13200,15400,15400,15400}},
                    {{0,0,0},{0,0,0,0},{0,0,0,0}}

                },
                {   {{19000,21000,23000,32000,37000,53000},{35000,35000,25000},{5000,4000,3000,22000,30000},{2500,4000,8000,15000}},
                    {{8000,9000,11000,13000,15000},{17000,17000,14000},{4000,2500,2000,12000,16000,16000,16000}},
                    {{0,0,0},{0,0,0,0},{0,0,0,0}}

                },
                {   {{19000,21000,23000,32000,37000,53000},{35000,35000,25000},{5000,4000,3000,22000,30000},{2500,4000,8000,15000}},
                    {{8000,9000,11000,13000,15000},{17000,17000,14000},{4000,2500,2000,12000,16000,16000,16000}},
                    {{0,0,0},{0,0,0,0},{0,0,0,0}}

                }
            };

    //renew category indexes are: type -> sub_mode(separate type) type_number
    String[][] niji_renew_cat_seperated =
            { {"motorcycle"},{"car/jeep","3wheeler","tractor","powertriller","E-car/jeep"},{"minibus","minitipper"},{"dozer","tipper","bus"} };

    /**
     * Renewal groups for bhada vehicles; get_renew_charge compares both the mode and the sub-mode
     * against these names and maps groups 0, 1 and 2 to 300, 500 and 800.
     */
    String[][] bhada_renew_cat_seperated =
            { {"car/jeep","3wheeler","tractor","powertriller"},{"minibus","minitipper"},{"dozer","tipper","bus","oiltanker","gasbullet"} };

    /**
     * Renewal groups for electric vehicles, compared with the mode only; groups 0, 1 and 2 cost
     * 300, 400 and 500.
     */
    String[][] electric_renew_cat_seperated =
            { {"E-bike"},{"E-car/jeep"},{"bhada-electric"} };

    /**
     * A name's position here is the second index of the rate table, and it also chooses which
     * renewal group table get_renew_charge scans.
     */
    private String[] type_index={"niji","bhada","electric"};

    /**
     * A name's position here is the third index of the rate table for niji and bhada; motorcycle
     * (3) exists only in the niji rows, which hold four modes while the other types hold three.
     */
    private String[] mode_index = {"car/jeep","dozer/tipper","other","motorcycle"};
    /**
     * When the mode is dozer/tipper and cc is zero or less, the sub-mode's position here is the
     * band index, so dozer, tipper and minitipper read entries 0, 1 and 2 of that mode's row.
     */
    private String[] dozer_index = {"dozer","tipper","minitipper"};
    /**
     * Same scheme for the other mode: the sub-mode's position here, 0 to 6, becomes the band
     * index.
     */
    private String[] other_index = {"3wheeler","tractor","powertriller","minibus","bus","oiltanker","gasbullet"};

    /**
     * Electric modes replace the mode index: positions 0 to 2 select the E-bike, E-car/jeep and
     * bhada-electric rows under the electric type.
     */
    private String[] e_index = {"E-bike","E-car/jeep","bhada-electric"};


    /**
     * Returns the rate-table cell for the given year position, type, mode and band. vehicle_type
     * and vehicle_mode must be non-null because equalsIgnoreCase is called on them. sub_mode is
     * dereferenced only when cc is zero or less and the mode is dozer/tipper or other. A type
     * string that matches nothing falls back to index 0 and is priced as niji.
     */
    public int get_tax_amount(int year_index, String vehicle_type, String vehicle_mode, String sub_mode, double cc)
    {
        // Year positions past the table's seven rows give 0 instead of an index exception.
        if(year_index >= current_tax_rates.length )
        {
            return 0;
        }

        // All three indexes start at 0, which is the value kept when a lookup below finds no match
        // or a branch leaves the index untouched.
        int type_idx = 0;
        int mode_idx = 0;
        int cc_idx = 0;

        // The loop has no break, so a later match would overwrite an earlier one, but the type
        // names are distinct, so at most one matches.
        for(int i=0;i<type_index.length;i++)
        {
            if(vehicle_type.equalsIgnoreCase(type_index[i]))
            {
                type_idx = i;
            }
        }

        for(int j=0;j<mode_index.length;j++)
        {
            if(vehicle_mode.equalsIgnoreCase(mode_index[j]))
            {
                mode_idx = j;
            }
        }

        // Electric mode names are not in mode_index, so for electric the mode index comes from
        // e_index; the value from the earlier loop is kept only if no electric name matches.
        if(vehicle_type.equalsIgnoreCase("electric"))
        {
            for(int j=0;j<e_index.length;j++)
            {
                if(vehicle_mode.equalsIgnoreCase(e_index[j]))
                {
                    mode_idx = j;
                }
            }
        }


        // A positive cc chooses the band from engine size. Zero or less chooses it from sub_mode
        // for the dozer/tipper and other modes. Niji modes other than car/jeep and motorcycle get
        // band 0 when cc is positive.
        if(cc>0)
        {
            if(vehicle_type.equalsIgnoreCase(type_index[0]) )
            {
                //car
                if(vehicle_mode.equalsIgnoreCase(mode_index[0]) )
                {
                    // Year positions 0 and 1 use 500-cc steps computed arithmetically and clamped
                    // to the seven entries of those car rows. For cc 1600: (1599 / 500) - 1 =
                    // 2.198, cast to 2. For cc 1000 the result is 0.998, cast to 0, and cc 1001
                    // gives exactly 1, so band 0 covers up to 1000 and each later band adds 500.
                    if(year_index<2)
                    {
                        cc_idx = (int) (((cc - 1) / 500)-1);
                        if(cc_idx<0)
                            cc_idx =0;
                        if(cc_idx>6)
                            cc_idx =6;
                    }
                    else
                    {
                        // Later year positions use fixed limits, giving six bands, the last above
                        // 2900, which matches the six entries of those car rows.
                        if(cc<=1000)
                        {
                            cc_idx = 0;
                        }
                        else if(cc<=1500)
                        {
                            cc_idx = 1;
                        }
                        else if(cc<=2000)
                        {
                            cc_idx = 2;
                        }
                        else if(cc<=2500)
                        {
                            cc_idx = 3;
                        }
                        else if(cc<=2900)
                        {
                            cc_idx = 4;
                        }
                        else
                        {
                            cc_idx = 5;
                        }
                    }


                }
                //motorcycle
                else if(vehicle_mode.equalsIgnoreCase(mode_index[3]) )
                {

                    // Motorcycle limits differ by year position: positions 0 and 1 split at 125,
                    // 150, 225, 400 and 650, and position 2 at 125, 160, 250, 400 and 650.
                    if(year_index<2)
                    {
                        if(cc<=125)
                        {
                            cc_idx = 0;
                        }
                        else if(cc<=150)
                        {
                            cc_idx = 1;
                        }
                        else if(cc<=225)
                        {
                            cc_idx = 2;
                        }
                        else if(cc<=400)
                        {
                            cc_idx = 3;
                        }
                        else if(cc<=650)
                        {
                            cc_idx = 4;
                        }
                        else
                        {
                            cc_idx = 5;
                        }
                    }
                    else if(year_index==2)
                    {
                        if(cc<=125)
                        {
                            cc_idx = 0;
                        }
                        else if(cc<=160)
                        {
                            cc_idx = 1;
                        }
                        else if(cc<=250)
                        {
                            cc_idx = 2;
                        }
                        else if(cc<=400)
                        {
                            cc_idx = 3;
                        }
                        else if(cc<=650)
                        {
                            cc_idx = 4;
                        }
                        else
                        {
                            cc_idx = 5;
                        }
                    }
                    else
                    {
                        // Year positions 3 and later split at 125, 250, 400 and 650.
                        if(cc<=125)
                        {
                            cc_idx = 0;
                        }
                        else if(cc<=250)
                        {
                            cc_idx = 1;
                        }
                        else if(cc<=400)
                        {
                            cc_idx = 2;
                        }
                        else if(cc<=650)
                        {
                            cc_idx = 3;
                        }
                        else
                        {
                            // Above 650 cc, year position 3 has a fifth motorcycle entry.
                            // Positions 4 to 6 hold only four, so there the top range shares index
                            // 3 with the 400 to 650 range.
                            if(year_index!=3)
                                cc_idx = 3;
                            else
                                cc_idx = 4;
                        }
                    }
                }

            }
            //bhada
            else if(vehicle_type.equalsIgnoreCase(type_index[1]) )
            {
                // For bhada the cc bands apply whatever the mode. Positions 0 and 1 reuse the
                // 500-cc formula, clamped to 7 for the eight-entry car/jeep rows; for example, cc
                // 4200 gives (4199 / 500) - 1 = 7.398, cast to 7.
                if(year_index<2)
                {
                    cc_idx = (int) (((cc - 1) / 500)-1);
                    if(cc_idx<0)
                        cc_idx =0;
                    if(cc_idx>7)
                        cc_idx =7;
                }
                else
                {
                    // Later year positions use five bands with limits of 1300, 2000, 2900 and
                    // 4000.
                    if(cc<=1300)
                    {
                        cc_idx = 0;
                    }
                    else if(cc<=2000)
                    {
                        cc_idx = 1;
                    }
                    else if(cc<=2900)
                    {
                        cc_idx = 2;
                    }
                    else if(cc<=4000)
                    {
                        cc_idx = 3;
                    }
                    else
                    {
                        cc_idx = 4;
                    }
                }

            }
            //electric vehicle
            else if(vehicle_type.equalsIgnoreCase(type_index[2]) )
            {
                // E-bike has three entries per year row, while the other two electric modes have
                // four, which matches the number of bands each branch can produce.
                if(vehicle_mode.equalsIgnoreCase(e_index[0]) )
                {
                    if(cc<=1000)
                    {
                        cc_idx = 0;
                    }
                    else if(cc<=1500)
                    {
                        cc_idx = 1;
                    }
                    else
                    {
                        cc_idx = 2;
                    }
                }
                else if(vehicle_mode.equalsIgnoreCase(e_index[1]) )
                {
                    // Only year position 2 moves the third limit from 200 to 225; every other
                    // position uses 200, as bhada-electric does.
                    if(year_index == 2)
                    {
                        if(cc<=50)
                        {
                            cc_idx = 0;
                        }
                        else if(cc<=125)
                        {
                            cc_idx = 1;
                        }
                        else if(cc<=225)
                        {
                            cc_idx = 2;
                        }
                        else
                        {
                            cc_idx = 3;
                        }
                    }
                    else
                    {
                        if(cc<=50)
                        {
                            cc_idx = 0;
                        }
                        else if(cc<=125)
                        {
                            cc_idx = 1;
                        }
                        else if(cc<=200)
                        {
                            cc_idx = 2;
                        }
                        else
                        {
                            cc_idx = 3;
                        }
                    }


                }
                else if(vehicle_mode.equalsIgnoreCase(e_index[2]) )
                {
                    //bhada electric
                    if(cc<=50)
                    {
                        cc_idx = 0;
                    }
                    else if(cc<=125)
                    {
                        cc_idx = 1;
                    }
                    else if(cc<=200)
                    {
                        cc_idx = 2;
                    }
                    else
                    {
                        cc_idx = 3;
                    }
                }
            }

        }
        else
        {
            // With no positive cc, the sub-mode's position in dozer_index or other_index becomes
            // the band. An unmatched sub-mode, or a car/jeep or motorcycle mode, leaves band 0.
            if(vehicle_mode.equalsIgnoreCase(mode_index[1]) )
            {
                for(int j=0;j<dozer_index.length;j++)
                {
                    if(sub_mode.equalsIgnoreCase(dozer_index[j]))
                    {
                        cc_idx = j;
                    }
                }

            }
            else if(vehicle_mode.equalsIgnoreCase(mode_index[2]) )
            {
                for(int j=0;j<other_index.length;j++)
                {
                    if(sub_mode.equalsIgnoreCase(other_index[j]))
                    {
                        cc_idx = j;
                    }
                }

            }

        }

        // Electric rows in year positions 3 to 6 are all zero, so electric lookups there return 0.
        // Example: year 0, niji, car/jeep, cc 1600 gives band 2, which returns 27000.
        return  current_tax_rates[year_index][type_idx][mode_idx][cc_idx];

    }



    /**
     * Returns a renewal charge based on the group names for the type, and 0 for an unknown type.
     * For niji and bhada both vehicle_mode and sub_mode are compared, and some entry always fails
     * the mode test, so sub_mode must be non-null there. The electric branch never reads sub_mode.
     */
    public float get_renew_charge(String vehicle_type, String vehicle_mode, String sub_mode)
    {

        if(vehicle_type.equalsIgnoreCase(type_index[0]))
        {
            float type_number = 0;
            // Keeps the highest group index matched by either string. For example, mode car/jeep
            // (group 1) with sub_mode bus (group 3) gives group 3 and a charge of 500.
            for(int type=0;type<niji_renew_cat_seperated.length;type++)
            {
                for(int i = 0; i < niji_renew_cat_seperated[type].length; i++)
                {
                    if(vehicle_mode.equalsIgnoreCase(niji_renew_cat_seperated[type][i]) || sub_mode.equalsIgnoreCase(niji_renew_cat_seperated[type][i]))
                    {
                        if(type_number<type)
                        {
                            type_number = type;
                        }

                    }
                }
            }

            // 300 is the charge when nothing matches, because type_number then stays 0; groups 1
            // and 2 both cost 400.
            float charge  = 300;
            if(type_number==0)
            {
                charge =300;
            }
            if(type_number==1)
            {
                charge =400;
            }
            if(type_number==2)
            {
                charge =400;
            }
            if(type_number==3)
            {
                charge =500;
            }


            return charge;
        }
        else if(vehicle_type.equalsIgnoreCase(type_index[1]))
        {
            float type_number = 0;
            // Same highest-group scan as for niji; for example, sub_mode oiltanker falls in group
            // 2 and costs 800.
            for(int type=0;type<bhada_renew_cat_seperated.length;type++)
            {
                for(int i = 0; i < bhada_renew_cat_seperated[type].length; i++)
                {
                    if(vehicle_mode.equalsIgnoreCase(bhada_renew_cat_seperated[type][i]) || sub_mode.equalsIgnoreCase(bhada_renew_cat_seperated[type][i]))
                    {
                        if(type_number<type)
                        {
                            type_number = type;
                        }

                    }
                }
            }
            float charge  = 300;
            if(type_number==0)
            {
                charge =300;
            }
            if(type_number==1)
            {
                charge =500;
            }
            if(type_number==2)
            {
                charge =800;
            }
            return charge;
        }
        else if(vehicle_type.equalsIgnoreCase(type_index[2]))
        {
            float type_number = 0;
            // Only vehicle_mode is compared here; a mode that matches nothing stays in group 0 and
            // costs 300.
            for(int type=0;type<electric_renew_cat_seperated.length;type++)
            {
                for(int i = 0; i < electric_renew_cat_seperated[type].length; i++)
                {
                    if(vehicle_mode.equalsIgnoreCase(electric_renew_cat_seperated[type][i]))
                    {
                        if(type_number<type)
                        {
                            type_number = type;
                        }

                    }
                }
            }

            float charge  = 300;
            if(type_number==0)
            {
                charge =300;
            }
            if(type_number==1)
            {
                charge =400;
            }
            if(type_number==2)
            {
                charge =500;
            }

            return charge;
        }

        // Types other than niji, bhada and electric get no renewal charge.
        return 0;
    }

}
