package com.welvanex.vehicleanddrivinglicense;

public final class R {

  private R() {
  }

  public static final class id {
    public static final int PracticeadView = 0x7f080007;
    public static final int ReadadView = 0x7f080008;
    public static final int a_txt = 0x7f080010;
    public static final int about_button = 0x7f080011;
    public static final int ak_rb = 0x7f08004d;
    public static final int arrears_fine_vtax_Text = 0x7f080058;
    public static final int arrears_vtax_Text = 0x7f080059;
    public static final int b_rb = 0x7f080060;
    public static final int b_txt = 0x7f080061;
    public static final int beng_rb = 0x7f080066;
    public static final int btn_no = 0x7f080073;
    public static final int btn_yes = 0x7f080074;
    public static final int c1_txt = 0x7f080076;
    public static final int c_txt = 0x7f080077;
    public static final int calculate_button = 0x7f080079;
    public static final int category_ok_bn = 0x7f08007d;
    public static final int category_select = 0x7f08007e;
    public static final int category_txt = 0x7f08007f;
    public static final int checkbox_1 = 0x7f080089;
    public static final int checkbox_10 = 0x7f08008a;
    public static final int checkbox_11 = 0x7f08008b;
    public static final int checkbox_12 = 0x7f08008c;
    public static final int checkbox_13 = 0x7f08008d;
    public static final int checkbox_14 = 0x7f08008e;
    public static final int checkbox_15 = 0x7f08008f;
    public static final int checkbox_16 = 0x7f080090;
    public static final int checkbox_17 = 0x7f080091;
    public static final int checkbox_18 = 0x7f080092;
    public static final int checkbox_19 = 0x7f080093;
    public static final int checkbox_2 = 0x7f080094;
    public static final int checkbox_20 = 0x7f080095;
    public static final int checkbox_21 = 0x7f080096;
    public static final int checkbox_3 = 0x7f080097;
    public static final int checkbox_4 = 0x7f080098;
    public static final int checkbox_5 = 0x7f080099;
    public static final int checkbox_6 = 0x7f08009a;
    public static final int checkbox_7 = 0x7f08009b;
    public static final int checkbox_8 = 0x7f08009c;
    public static final int checkbox_9 = 0x7f08009d;
    public static final int choice1 = 0x7f08009f;
    public static final int choice2 = 0x7f0800a0;
    public static final int choice3 = 0x7f0800a1;
    public static final int choice4 = 0x7f0800a2;
    public static final int d_txt = 0x7f0800bb;
    public static final int dialogmsg = 0x7f0800ca;
    public static final int dialogtitle = 0x7f0800cb;
    public static final int dl_button = 0x7f0800d3;
    public static final int dl_license_no_edit = 0x7f0800d4;
    public static final int dl_name_edit = 0x7f0800d5;
    public static final int dlradiogrp = 0x7f0800d6;
    public static final int duplicate_amountText = 0x7f0800e0;
    public static final int duplicate_checkbox = 0x7f0800e1;
    public static final int duplicate_txt = 0x7f0800e2;
    public static final int e_txt = 0x7f0800e3;
    public static final int expiry_date_txt = 0x7f0800f2;
    public static final int expiry_edit = 0x7f0800f3;
    public static final int f_txt = 0x7f0800f4;
    public static final int fine_amountText = 0x7f0800fa;
    public static final int fine_vtax_Text = 0x7f0800fb;
    public static final int g_txt = 0x7f080108;
    public static final int h1_txt = 0x7f080111;
    public static final int h2_txt = 0x7f080112;
    public static final int h_txt = 0x7f080113;
    public static final int heading = 0x7f080115;
    public static final int highscore = 0x7f080117;
    public static final int highscore_ok = 0x7f080118;
    public static final int highscoremsg = 0x7f080119;
    public static final int highscoretitle = 0x7f08011a;
    public static final int i1_txt = 0x7f08011f;
    public static final int i2_txt = 0x7f080120;
    public static final int i3_txt = 0x7f080121;
    public static final int i_txt = 0x7f080122;
    public static final int j1_txt = 0x7f080132;
    public static final int j2_txt = 0x7f080133;
    public static final int j3_txt = 0x7f080134;
    public static final int j4_txt = 0x7f080135;
    public static final int j5_txt = 0x7f080136;
    public static final int k_txt = 0x7f080139;
    public static final int licenseno_renew_Text = 0x7f08013f;
    public static final int licenseno_txt = 0x7f080140;
    public static final int line = 0x7f080142;
    public static final int mainlayout = 0x7f080149;
    public static final int modelcharge_vtax_Text = 0x7f080166;
    public static final int name_renew_Text = 0x7f080186;
    public static final int name_txt = 0x7f080187;
    public static final int practice_button = 0x7f0801ae;
    public static final int ques_prac_img_id = 0x7f0801b2;
    public static final int ques_read_img_id = 0x7f0801b3;
    public static final int question = 0x7f0801b4;
    public static final int renew_amountText = 0x7f0801b8;
    public static final int renew_calc_button = 0x7f0801b9;
    public static final int renew_display_ok = 0x7f0801ba;
    public static final int renew_edit = 0x7f0801bb;
    public static final int renew_tax_bt = 0x7f0801bc;
    public static final int renew_total_amountText = 0x7f0801bd;
    public static final int renew_txt = 0x7f0801be;
    public static final int renew_vtax_Text = 0x7f0801bf;
    public static final int renewfine_vtax_Text = 0x7f0801c0;
    public static final int score = 0x7f0801cc;
    public static final int scrollarea = 0x7f0801d3;
    public static final int search = 0x7f0801d4;
    public static final int seqTV = 0x7f0801f0;
    public static final int show_icon_dlwitten = 0x7f0801f7;
    public static final int spinner_tax_clearence = 0x7f080203;
    public static final int spinner_vehicle_mode = 0x7f080204;
    public static final int spinner_vehicle_submode = 0x7f080205;
    public static final int spinner_vehicle_type = 0x7f080206;
    public static final int study_button = 0x7f080219;
    public static final int tax_display_ok = 0x7f08022b;
    public static final int tax_vtax_Text = 0x7f08022c;
    public static final int taxdetail_display_ok = 0x7f08022d;
    public static final int text1 = 0x7f08022f;
    public static final int textView = 0x7f080236;
    public static final int totalamount_vtax_Text = 0x7f080247;
    public static final int trial_readadView = 0x7f080250;
    public static final int trialbutton = 0x7f080251;
    public static final int tv_options_id = 0x7f080253;
    public static final int tv_ques_id = 0x7f080254;
    public static final int vehicle_manufacture_year_editText = 0x7f08025a;
    public static final int vehicle_manufacture_year_txt = 0x7f08025b;
    public static final int vehicle_mode_txt = 0x7f08025c;
    public static final int vehicle_no_editText = 0x7f08025d;
    public static final int vehicle_no_txt = 0x7f08025e;
    public static final int vehicle_power_editText = 0x7f08025f;
    public static final int vehicle_power_txt = 0x7f080260;
    public static final int vehicle_reg_editText = 0x7f080261;
    public static final int vehicle_reg_txt = 0x7f080262;
    public static final int vehicle_submode_txt = 0x7f080263;
    public static final int vehicle_tax_calculation_button = 0x7f080264;
    public static final int vehicle_tax_txt = 0x7f080265;
    public static final int vehicle_taxpayingdate_editText = 0x7f080266;
    public static final int vehicle_taxpayingdate_txt = 0x7f080267;
    public static final int vehicle_type_txt = 0x7f080268;
    public static final int view_main_text = 0x7f08026a;
    public static final int view_tax_detail_tv = 0x7f08026c;
    public static final int vno_vtax_Text = 0x7f080274;
    public static final int writtenbutton = 0x7f08027d;
    public static final int zoomin = 0x7f080280;
    public static final int zoomout = 0x7f080281;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_about_us = 0x7f0b001c;
    public static final int activity_dl = 0x7f0b001d;
    public static final int activity_dl_read_view = 0x7f0b001e;
    public static final int activity_dlpractice = 0x7f0b001f;
    public static final int activity_dltrial_page = 0x7f0b0020;
    public static final int activity_dlwritten_page = 0x7f0b0021;
    public static final int activity_main = 0x7f0b0022;
    public static final int activity_renew_tax_calculation = 0x7f0b0023;
    public static final int activity_vehicle_tax_calculation = 0x7f0b0024;
    public static final int category_dialog = 0x7f0b0028;
    public static final int dialog = 0x7f0b0039;
    public static final int dialog_highscore = 0x7f0b003a;
    public static final int dialog_renew_tax_display = 0x7f0b003b;
    public static final int dialog_vehicle_tax_display = 0x7f0b003c;
    public static final int dialog_view_tax_details = 0x7f0b003d;

    private layout() {
    }
  }

  public static final class drawable {
    public static final int a_trial_diagram = 0x7f070029;
    public static final int ak_fail_condition = 0x7f07007b;
    public static final int ak_pass_condition = 0x7f07007c;
    public static final int b_fail_condition = 0x7f07007f;
    public static final int b_pass_condition = 0x7f070080;
    public static final int b_trial_diagram = 0x7f070081;
    public static final int background_3 = 0x7f070082;
    public static final int background_dark = 0x7f070083;
    public static final int bike_line = 0x7f070084;
    public static final int button_bg_no = 0x7f07008d;
    public static final int button_blue = 0x7f07008e;
    public static final int button_green = 0x7f07008f;
    public static final int button_red = 0x7f070090;
    public static final int car_line = 0x7f070091;
    public static final int ic_launcher_background = 0x7f0700b0;
    public static final int ic_launcher_foreground = 0x7f0700b1;
    public static final int license_logo = 0x7f0700ba;
    public static final int logo = 0x7f0700bb;
    public static final int logo_transparent = 0x7f0700bc;
    public static final int logo_transparent1 = 0x7f0700bd;
    public static final int logobackground = 0x7f0700be;
    public static final int logonew = 0x7f0700bf;
    public static final int round_corner_bg = 0x7f070107;
    public static final int search = 0x7f070108;

    private drawable() {
    }
  }

  public static final class menu {
    public static final int search_menu = 0x7f0d0000;

    private menu() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;
    public static final int ic_launcher_round = 0x7f0e0001;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int Aboutus_en = 0x7f100000;
    public static final int Noc_dl_tax_msg = 0x7f100001;
    public static final int Noc_tax_msg = 0x7f100002;
    public static final int Trial_info = 0x7f100003;
    public static final int Trial_info_AK = 0x7f100004;
    public static final int Trial_info_B = 0x7f100005;
    public static final int about = 0x7f100021;
    public static final int ak_marks_line = 0x7f100022;
    public static final int app_name = 0x7f100024;
    public static final int appid = 0x7f100026;
    public static final int arrears_fine = 0x7f100027;
    public static final int b_marks_line = 0x7f100028;
    public static final int bakyouta = 0x7f100029;
    public static final int dl = 0x7f100047;
    public static final int dlpracticebannerad = 0x7f100048;
    public static final int dlreadBannerad = 0x7f100049;
    public static final int dltrialbannerad = 0x7f10004a;
    public static final int exam_type = 0x7f10004d;
    public static final int interstitialplayad = 0x7f100056;
    public static final int interstitialtaxad = 0x7f100057;
    public static final int license_renew_tax = 0x7f100059;
    public static final int manufacture_year = 0x7f100065;
    public static final int model_charge = 0x7f10007c;
    public static final int power_cc = 0x7f1000ca;
    public static final int power_kw = 0x7f1000cb;
    public static final int power_watt = 0x7f1000cc;
    public static final int re_entry = 0x7f1000cd;
    public static final int renew_charge = 0x7f1000ce;
    public static final int renew_fine = 0x7f1000cf;
    public static final int rule_info = 0x7f1000d0;
    public static final int tax_charge = 0x7f1000df;
    public static final int tax_clearence_year = 0x7f1000e0;
    public static final int tax_fine = 0x7f1000e1;
    public static final int tax_paying_date = 0x7f1000e2;
    public static final int tax_valid_date = 0x7f1000e3;
    public static final int total_amount = 0x7f1000e4;
    public static final int vehicle = 0x7f1000e5;
    public static final int vehicle_mode = 0x7f1000e6;
    public static final int vehicle_no = 0x7f1000e7;
    public static final int vehicle_submode = 0x7f1000e8;
    public static final int vehicle_tax_cal = 0x7f1000e9;
    public static final int vehicle_type = 0x7f1000ea;
    public static final int view_details = 0x7f1000eb;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_VehicleAndDrivingLicense = 0x7f110263;

    private style() {
    }
  }

  public static final class xml {
    public static final int backup_rules = 0x7f130000;
    public static final int data_extraction_rules = 0x7f130001;

    private xml() {
    }
  }

  public static final class color {
    public static final int bg_color = 0x7f050021;
    public static final int black = 0x7f050022;
    public static final int blue_button = 0x7f050023;
    public static final int gray = 0x7f05006d;
    public static final int purple_200 = 0x7f050282;
    public static final int purple_500 = 0x7f050283;
    public static final int purple_700 = 0x7f050284;
    public static final int red_button = 0x7f050285;
    public static final int teal_200 = 0x7f050292;
    public static final int teal_700 = 0x7f050293;
    public static final int white = 0x7f050296;

    private color() {
    }
  }
}
