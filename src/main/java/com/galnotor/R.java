package com.galnotor;

public final class R {
    public static final class anim {
        public static final int animation_loading=0x7f050000;
        public static final int popupwindow_bottom_enter=0x7f050001;
        public static final int popupwindow_bottom_exit=0x7f050002;
        public static final int slide_in_from_bottom=0x7f050003;
        public static final int slide_in_from_top=0x7f050004;
        public static final int slide_out_to_bottom=0x7f050005;
        public static final int slide_out_to_top=0x7f050006;
    }
    public static final class attr {
        /**  attr for SmartCaldroid  start 
         */
        public static final int styleCaldroidGridView=0x7f010000;
        public static final int styleCaldroidLeftArrow=0x7f010001;
        public static final int styleCaldroidMonthName=0x7f010002;
        public static final int styleCaldroidNormalCell=0x7f010003;
        public static final int styleCaldroidRightArrow=0x7f010004;
        public static final int styleCaldroidSquareCell=0x7f010005;
        public static final int styleCaldroidViewLayout=0x7f010006;
        public static final int styleCaldroidWeekdayView=0x7f010007;
        public static final int border_width=0x7f010008;
        public static final int border_color=0x7f010009;
        public static final int state_date_today=0x7f01000a;
        public static final int state_date_selected=0x7f01000b;
        public static final int state_date_disabled=0x7f01000c;
        public static final int state_date_prev_next_month=0x7f01000d;
        public static final int normalTextColor=0x7f01000e;
        public static final int normalTextSize=0x7f01000f;
        public static final int selecredTextColor=0x7f010010;
        public static final int selecredTextSize=0x7f010011;
        public static final int unitHight=0x7f010012;
        public static final int itemNumber=0x7f010013;
        public static final int lineColor=0x7f010014;
        public static final int maskHight=0x7f010015;
        public static final int noEmpty=0x7f010016;
        public static final int isEnable=0x7f010017;
        public static final int ptrRefreshableViewBackground=0x7f010018;
        public static final int ptrHeaderBackground=0x7f010019;
        public static final int ptrHeaderTextColor=0x7f01001a;
        public static final int ptrHeaderSubTextColor=0x7f01001b;
        public static final int ptrMode=0x7f01001c;
        public static final int ptrShowIndicator=0x7f01001d;
        public static final int ptrDrawable=0x7f01001e;
        public static final int ptrDrawableStart=0x7f01001f;
        public static final int ptrDrawableEnd=0x7f010020;
        public static final int ptrOverScroll=0x7f010021;
        public static final int ptrHeaderTextAppearance=0x7f010022;
        public static final int ptrSubHeaderTextAppearance=0x7f010023;
        public static final int ptrAnimationStyle=0x7f010024;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010025;
        public static final int ptrListViewExtrasEnabled=0x7f010026;
        public static final int ptrRotateDrawableWhilePulling=0x7f010027;
        public static final int ptrAdapterViewBackground=0x7f010028;
        public static final int ptrDrawableTop=0x7f010029;
        public static final int ptrDrawableBottom=0x7f01002a;
        public static final int slideAnimationTime=0x7f01002b;
        public static final int slideMode=0x7f01002c;
        public static final int slideLeftAction=0x7f01002d;
        public static final int slideRightAction=0x7f01002e;
    }
    public static final class color {
        /**  color for SmartCaldroid  start 
         */
        public static final int app_bg=0x7f090000;
        public static final int app_main=0x7f090001;
        public static final int black=0x7f090002;
        public static final int caldroid_333=0x7f090003;
        public static final int caldroid_555=0x7f090004;
        public static final int caldroid_black=0x7f090005;
        public static final int caldroid_darker_gray=0x7f090006;
        public static final int caldroid_gray=0x7f090007;
        public static final int caldroid_holo_blue_dark=0x7f090008;
        public static final int caldroid_holo_blue_light=0x7f090009;
        public static final int caldroid_light_red=0x7f09000a;
        public static final int caldroid_lighter_gray=0x7f09000b;
        public static final int caldroid_middle_gray=0x7f09000c;
        public static final int caldroid_sky_blue=0x7f09000d;
        public static final int caldroid_transparent=0x7f09000e;
        public static final int caldroid_white=0x7f09000f;
        public static final int colorAccent=0x7f090010;
        public static final int colorPrimary=0x7f090011;
        public static final int colorPrimaryDark=0x7f090012;
        public static final int common_hint_text_color=0x7f090013;
        public static final int common_text_black_color=0x7f090014;
        public static final int common_text_blue_color=0x7f090015;
        public static final int common_text_gray_color=0x7f090016;
        public static final int common_text_green_color=0x7f090017;
        public static final int common_text_orange_color=0x7f090018;
        public static final int light_blue=0x7f090019;
        public static final int popupwindow_bg_color=0x7f09001a;
        public static final int possible_result_points=0x7f09001b;
        public static final int red=0x7f09001c;
        public static final int result_view=0x7f09001d;
        public static final int text_gray=0x7f09001e;
        public static final int text_gray_6f=0x7f09001f;
        public static final int text_gray_99=0x7f090020;
        public static final int text_green=0x7f090021;
        public static final int text_line_sep=0x7f090022;
        public static final int title_bg=0x7f090023;
        public static final int title_text=0x7f090024;
        public static final int transparent=0x7f090025;
        public static final int viewfinder_mask=0x7f090026;
        public static final int white=0x7f090027;
        public static final int cell_text_color=0x7f090028;
        public static final int cell_text_color_dark=0x7f090029;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0000;
        public static final int activity_vertical_margin=0x7f0a0001;
        public static final int delete_action_len=0x7f0a0002;
        public static final int header_footer_left_right_padding=0x7f0a0003;
        public static final int header_footer_top_bottom_padding=0x7f0a0004;
        public static final int indicator_corner_radius=0x7f0a0005;
        public static final int indicator_internal_padding=0x7f0a0006;
        public static final int indicator_right_padding=0x7f0a0007;
        public static final int txt_font_size_10=0x7f0a0008;
        public static final int txt_font_size_11=0x7f0a0009;
        public static final int txt_font_size_12=0x7f0a000a;
        public static final int txt_font_size_13=0x7f0a000b;
        public static final int txt_font_size_14=0x7f0a000c;
        public static final int txt_font_size_15=0x7f0a000d;
        public static final int txt_font_size_16=0x7f0a000e;
        public static final int txt_font_size_17=0x7f0a000f;
        public static final int txt_font_size_18=0x7f0a0010;
        public static final int txt_font_size_19=0x7f0a0011;
        public static final int txt_font_size_20=0x7f0a0012;
        public static final int txt_font_size_21=0x7f0a0013;
        public static final int txt_font_size_22=0x7f0a0014;
    }
    public static final class drawable {
        public static final int bg_big_button=0x7f020000;
        public static final int bg_green_half_round=0x7f020001;
        public static final int bg_loading=0x7f020002;
        public static final int bg_white_round=0x7f020003;
        public static final int border_round=0x7f020004;
        public static final int btn_blue1_round=0x7f020005;
        public static final int btn_blue1_round_disable=0x7f020006;
        public static final int btn_blue1_round_normal=0x7f020007;
        public static final int btn_blue1_round_pressed=0x7f020008;
        public static final int btn_green_round=0x7f020009;
        public static final int button_bg_gray_round_bg=0x7f02000a;
        public static final int button_gray_round_normal=0x7f02000b;
        public static final int button_gray_round_pressed=0x7f02000c;
        public static final int calendar_next_arrow=0x7f02000d;
        public static final int calendar_prev_arrow=0x7f02000e;
        public static final int cell_bg=0x7f02000f;
        public static final int cell_bg_dark=0x7f020010;
        public static final int default_ptr_flip=0x7f020011;
        public static final int default_ptr_rotate=0x7f020012;
        public static final int disable_cell=0x7f020013;
        public static final int disabled_cell_dark=0x7f020014;
        public static final int ic_back=0x7f020015;
        public static final int ic_launcher=0x7f020016;
        public static final int ic_loading=0x7f020017;
        public static final int indicator_arrow=0x7f020018;
        public static final int indicator_bg_bottom=0x7f020019;
        public static final int indicator_bg_top=0x7f02001a;
        public static final int ios7_btn=0x7f02001b;
        public static final int left_arrow=0x7f02001c;
        public static final int my_radio=0x7f02001d;
        public static final int picture_button_bg=0x7f02001e;
        public static final int picture_normal=0x7f02001f;
        public static final int picture_pressed=0x7f020020;
        public static final int po_seekbar=0x7f020021;
        public static final int qrcode_scan_line=0x7f020022;
        public static final int radio_select=0x7f020023;
        public static final int radio_unselect=0x7f020024;
        public static final int red_border=0x7f020025;
        public static final int red_border_dark=0x7f020026;
        public static final int red_border_gray_bg=0x7f020027;
        public static final int right_arrow=0x7f020028;
        public static final int right_radio=0x7f020029;
        public static final int seekbar_thumb=0x7f02002a;
        public static final int seekbar_thumb_normal=0x7f02002b;
        public static final int seekbar_thumb_pressed=0x7f02002c;
        public static final int shape_border=0x7f02002d;
        public static final int shape_create_space_tip_bg=0x7f02002e;
        public static final int shape_dialog_tip=0x7f02002f;
        public static final int wheel_bg=0x7f020030;
        public static final int wheel_cancel_icon=0x7f020031;
        public static final int wheel_confirm_icon=0x7f020032;
        public static final int wheel_select=0x7f020033;
    }
    public static final class id {
        public static final int auto_focus=0x7f0b0000;
        public static final int decode=0x7f0b0001;
        public static final int decode_failed=0x7f0b0002;
        public static final int decode_succeeded=0x7f0b0003;
        public static final int encode_failed=0x7f0b0004;
        public static final int encode_succeeded=0x7f0b0005;
        public static final int gridview=0x7f0b0006;
        public static final int launch_product_query=0x7f0b0007;
        public static final int quit=0x7f0b0008;
        public static final int restart_preview=0x7f0b0009;
        public static final int return_scan_result=0x7f0b000a;
        public static final int scrollview=0x7f0b000b;
        public static final int search_book_contents_failed=0x7f0b000c;
        public static final int search_book_contents_succeeded=0x7f0b000d;
        public static final int slide_id_front_view=0x7f0b000e;
        public static final int slide_id_left_back_view=0x7f0b000f;
        public static final int slide_id_right_back_view=0x7f0b0010;
        public static final int webview=0x7f0b0011;
        public static final int both=0x7f0b0012;
        public static final int disabled=0x7f0b0013;
        public static final int manualOnly=0x7f0b0014;
        public static final int pullDownFromTop=0x7f0b0015;
        public static final int pullFromEnd=0x7f0b0016;
        public static final int pullFromStart=0x7f0b0017;
        public static final int pullUpFromBottom=0x7f0b0018;
        public static final int rotate=0x7f0b001a;
        public static final int flip=0x7f0b0019;
        public static final int left=0x7f0b001b;
        public static final int none=0x7f0b001c;
        public static final int right=0x7f0b001d;
        public static final int reveal=0x7f0b001e;
        public static final int scroll=0x7f0b001f;
        public static final int btn_cant_find_code=0x7f0b0029;
        public static final int btn_submit=0x7f0b0023;
        public static final int btn_go_add_device=0x7f0b0021;
        public static final int iv_device_info_qrcode=0x7f0b002a;
        public static final int ly_avatar=0x7f0b0032;
        public static final int iv_avatar=0x7f0b0033;
        public static final int et_advise=0x7f0b003c;
        public static final int et_contract=0x7f0b003d;
        public static final int tv_device_info_sim_number=0x7f0b002b;
        public static final int ly_loation_model=0x7f0b002d;
        public static final int tv_loation_model=0x7f0b002e;
        public static final int tv_set_sim=0x7f0b0030;
        public static final int ly_set_sim=0x7f0b002f;
        public static final int tv_unbind_device=0x7f0b002c;
        public static final int tv_relationship=0x7f0b003a;
        public static final int tv_user_relationship=0x7f0b0039;
        public static final int tv_bottom=0x7f0b003b;
        public static final int ly_relationship=0x7f0b0038;
        public static final int ly_nick=0x7f0b0034;
        public static final int tv_nick=0x7f0b006d;
        public static final int ly_phone_number=0x7f0b0036;
        public static final int et_nick=0x7f0b0035;
        public static final int et_phone_number=0x7f0b0037;
        public static final int iv_call=0x7f0b009e;
        public static final int lv_family_number=0x7f0b0031;
        public static final int tbtn_track=0x7f0b0046;
        public static final int lv_safe=0x7f0b0060;
        public static final int tv_end_time=0x7f0b004a;
        public static final int tv_start_time=0x7f0b0048;
        public static final int ly_date_select=0x7f0b0047;
        public static final int sb_play=0x7f0b0049;
        public static final int ly_play_info=0x7f0b004b;
        public static final int iv_play_stop=0x7f0b0044;
        public static final int ly_play=0x7f0b0041;
        public static final int tv_track_address=0x7f0b0042;
        public static final int tv_track_time=0x7f0b0043;
        public static final int ry_play=0x7f0b0040;
        public static final int iv_top_bar_select_time=0x7f0b003e;
        public static final int iv_top_bar_select_speed=0x7f0b003f;
        public static final int map=0x7f0b0045;
        public static final int cav_area=0x7f0b005c;
        public static final int sb_area_range=0x7f0b005e;
        public static final int tv_max_area_safe=0x7f0b005f;
        public static final int tv_current_radio=0x7f0b005d;
        public static final int rg_location_model=0x7f0b0062;
        public static final int radio_manual=0x7f0b0063;
        public static final int radio_model_60=0x7f0b0064;
        public static final int radio_location_model_30=0x7f0b0065;
        public static final int radio_location_model_10=0x7f0b0066;
        public static final int radio_location_model_trace=0x7f0b0067;
        public static final int et_sim=0x7f0b0061;
        public static final int tv_account=0x7f0b0068;
        public static final int ly_offline_map=0x7f0b0069;
        public static final int ly_about=0x7f0b006a;
        public static final int ly_feed_back=0x7f0b006b;
        public static final int ly_exit=0x7f0b006c;
        public static final int ly_birthday=0x7f0b006e;
        public static final int tv_birthday=0x7f0b006f;
        public static final int ly_gender=0x7f0b0070;
        public static final int tv_gender=0x7f0b0071;
        public static final int ly_height=0x7f0b0072;
        public static final int tv_height=0x7f0b0073;
        public static final int ly_weight=0x7f0b0074;
        public static final int tv_weight=0x7f0b0075;
        public static final int line_diver_bottom=0x7f0b0054;
        public static final int tv_main_tab0=0x7f0b004f;
        public static final int tv_main_tab1=0x7f0b0051;
        public static final int tv_main_tab2=0x7f0b0053;
        public static final int fy_main_tab0=0x7f0b004e;
        public static final int fy_main_tab1=0x7f0b0050;
        public static final int fy_main_tab2=0x7f0b0052;
        public static final int ly_main_bottom=0x7f0b004d;
        public static final int ly_main_center=0x7f0b0055;
        public static final int ry_bottom=0x7f0b0058;
        public static final int ly_area=0x7f0b0057;
        public static final int ly_content=0x7f0b0056;
        public static final int tv_area_name=0x7f0b0059;
        public static final int tv_area_address=0x7f0b005a;
        public static final int tv_hit_edit=0x7f0b005b;
        public static final int cancelBtn=0x7f0b0086;
        public static final int tv_dialog_sep=0x7f0b0087;
        public static final int ly_custom=0x7f0b0083;
        public static final int radio_today=0x7f0b007e;
        public static final int radio_yestoday=0x7f0b007f;
        public static final int radio_before_yestoday=0x7f0b0080;
        public static final int radio_last_hour=0x7f0b0081;
        public static final int radio_custom=0x7f0b0082;
        public static final int tv_select_start_time=0x7f0b0084;
        public static final int tv_select_end_time=0x7f0b0085;
        public static final int btn_cancel=0x7f0b00ad;
        public static final int btn_confirm=0x7f0b00af;
        public static final int et_dialog_input=0x7f0b008a;
        public static final int tv_input_name=0x7f0b0089;
        public static final int btn_tip_dialog_ok=0x7f0b0088;
        public static final int ly_loading_dialog=0x7f0b008b;
        public static final int img_loading=0x7f0b008c;
        public static final int tv_loading=0x7f0b008d;
        public static final int textView_dialog_title=0x7f0b008e;
        public static final int textView_dialog_content=0x7f0b008f;
        public static final int okBtnlayout_sep=0x7f0b0090;
        public static final int okBtnlayout=0x7f0b0091;
        public static final int et_input=0x7f0b004c;
        public static final int ly_user_info=0x7f0b0092;
        public static final int tv_user_name=0x7f0b0093;
        public static final int tv_area=0x7f0b0094;
        public static final int tv_history=0x7f0b0095;
        public static final int tv_family_number=0x7f0b0096;
        public static final int iv_enter_item=0x7f0b0098;
        public static final int tv_equipment_setting=0x7f0b0099;
        public static final int tv_equipment_add=0x7f0b009a;
        public static final int ry_equipment_info=0x7f0b0097;
        public static final int tv_system_setting=0x7f0b009b;
        public static final int iv_map_type_switch=0x7f0b009c;
        public static final int iv_to_my_location=0x7f0b009d;
        public static final int tv_equipment_location=0x7f0b009f;
        public static final int lv_message=0x7f0b00a1;
        public static final int tv_loc_time=0x7f0b00a0;
        public static final int forward_layout=0x7f0b00a2;
        public static final int iv_relationship=0x7f0b00a7;
        public static final int tv_alarm_item_time=0x7f0b00a8;
        public static final int tv_alarm_item_content=0x7f0b00a9;
        public static final int tv_area_radio=0x7f0b00a3;
        public static final int tv_family_number_item_name=0x7f0b00a5;
        public static final int tv_family_number_item_tel=0x7f0b00a6;
        public static final int tv_select_menu_item=0x7f0b00aa;
        public static final int btn_photograph=0x7f0b00ab;
        public static final int btn_gallery=0x7f0b00ac;
        public static final int lv_opt=0x7f0b00ae;
        public static final int delete_action=0x7f0b00a4;
        public static final int delete=0x7f0b00bb;
        public static final int edit=0x7f0b00bc;
        public static final int iv_top_bar_right=0x7f0b00c1;
        public static final int iv_top_bar_back=0x7f0b0027;
        public static final int tv_top_bar_title=0x7f0b0028;
        public static final int view_topbar=0x7f0b0026;
        public static final int viewfinder_view=0x7f0b0025;
        public static final int preview_view=0x7f0b0024;
        public static final int wv_about=0x7f0b0020;
        public static final int et_imei=0x7f0b0022;
        public static final int fl_inner=0x7f0b00b6;
        public static final int calendar_left_arrow=0x7f0b0077;
        public static final int calendar_title_view=0x7f0b0076;
        public static final int calendar_month_year_textview=0x7f0b0078;
        public static final int calendar_right_arrow=0x7f0b0079;
        public static final int weekday_gridview=0x7f0b007a;
        public static final int calendar_gridview=0x7f0b007c;
        public static final int label_layout=0x7f0b007d;
        public static final int months_infinite_pager=0x7f0b007b;
        public static final int wheelView1=0x7f0b00b0;
        public static final int wheelView2=0x7f0b00b1;
        public static final int wheelView3=0x7f0b00b2;
        public static final int wheelView4=0x7f0b00b3;
        public static final int wheelView5=0x7f0b00b4;
        public static final int calendar_tv=0x7f0b00b5;
        public static final int pull_to_refresh_image=0x7f0b00b7;
        public static final int pull_to_refresh_progress=0x7f0b00b8;
        public static final int pull_to_refresh_sub_text=0x7f0b00ba;
        public static final int pull_to_refresh_text=0x7f0b00b9;
        public static final int update_id=0x7f0b00be;
        public static final int pbDownload=0x7f0b00bd;
        public static final int iv_top_bar_left=0x7f0b00c0;
        public static final int tv_top_bar_right=0x7f0b00c2;
        public static final int layout_bind_success=0x7f0b00bf;
        public static final int tv_top_bar_left_label=0x7f0b00c3;
        public static final int tv_top_bar_right_label=0x7f0b00c4;
        public static final int ly_map_buttons=0x7f0b00c5;
    }
    public static final class layout {
        public static final int activity_about=0x7f040000;
        public static final int activity_bind_device=0x7f040001;
        public static final int activity_bind_device_by_sim=0x7f040002;
        public static final int activity_capture=0x7f040003;
        public static final int activity_equipment_info=0x7f040004;
        public static final int activity_equipment_setting=0x7f040005;
        public static final int activity_family_number=0x7f040006;
        public static final int activity_family_number_save=0x7f040007;
        public static final int activity_feedback=0x7f040008;
        public static final int activity_history_gd_track=0x7f040009;
        public static final int activity_history_google_track=0x7f04000a;
        public static final int activity_input=0x7f04000b;
        public static final int activity_main=0x7f04000c;
        public static final int activity_map_location=0x7f04000d;
        public static final int activity_safe_area=0x7f04000e;
        public static final int activity_safe_area_gd_detail=0x7f04000f;
        public static final int activity_safe_area_google_detail=0x7f040010;
        public static final int activity_safe_area_list=0x7f040011;
        public static final int activity_set_sim=0x7f040012;
        public static final int activity_setlocation_model=0x7f040013;
        public static final int activity_splash=0x7f040014;
        public static final int activity_system_setting=0x7f040015;
        public static final int activity_user_info=0x7f040016;
        public static final int calendar_view=0x7f040017;
        public static final int date_grid_fragment=0x7f040018;
        public static final int dialog_date_select_layout=0x7f040019;
        public static final int dialog_edit=0x7f04001a;
        public static final int dialog_loading=0x7f04001b;
        public static final int dialog_tip_layout=0x7f04001c;
        public static final int fg_manager=0x7f04001d;
        public static final int fg_map_location_gd=0x7f04001e;
        public static final int fg_map_location_google=0x7f04001f;
        public static final int fg_message=0x7f040020;
        public static final int item_area=0x7f040021;
        public static final int item_family_number=0x7f040022;
        public static final int item_message=0x7f040023;
        public static final int item_select_menu=0x7f040024;
        public static final int layout_popupwindow_picture=0x7f040025;
        public static final int layout_select_menu=0x7f040026;
        public static final int layout_select_menu1=0x7f040027;
        public static final int layout_wheel_bottom_button=0x7f040028;
        public static final int layout_wheel_five=0x7f040029;
        public static final int layout_wheel_three=0x7f04002a;
        public static final int normal_date_cell=0x7f04002b;
        public static final int pull_to_refresh_header_horizontal=0x7f04002c;
        public static final int pull_to_refresh_header_vertical=0x7f04002d;
        public static final int row_right_back_view=0x7f04002e;
        public static final int square_date_cell=0x7f04002f;
        public static final int update=0x7f040030;
        public static final int view_bind_device_success=0x7f040031;
        public static final int view_pop_location_avatar=0x7f040032;
        public static final int view_topbar=0x7f040033;
        public static final int weekday_textview=0x7f040034;
    }
    public static final class mipmap {
        public static final int bg_splash=0x7f030000;
        public static final int ic_add=0x7f030001;
        public static final int ic_avatar_bg=0x7f030002;
        public static final int ic_avatar_big=0x7f030003;
        public static final int ic_back=0x7f030004;
        public static final int ic_call=0x7f030005;
        public static final int ic_call_number=0x7f030006;
        public static final int ic_current_guardian=0x7f030007;
        public static final int ic_down=0x7f030008;
        public static final int ic_enter=0x7f030009;
        public static final int ic_equipment=0x7f03000a;
        public static final int ic_family_number=0x7f03000b;
        public static final int ic_histroy=0x7f03000c;
        public static final int ic_home_hot=0x7f03000d;
        public static final int ic_home_nor=0x7f03000e;
        public static final int ic_launcher=0x7f03000f;
        public static final int ic_location=0x7f030010;
        public static final int ic_logo=0x7f030011;
        public static final int ic_manage_hot=0x7f030012;
        public static final int ic_manage_nor=0x7f030013;
        public static final int ic_map_type_select=0x7f030014;
        public static final int ic_message_hot=0x7f030015;
        public static final int ic_message_nor=0x7f030016;
        public static final int ic_phone_scan=0x7f030017;
        public static final int ic_qrcode=0x7f030018;
        public static final int ic_safe_area=0x7f030019;
        public static final int ic_safe_area1=0x7f03001a;
        public static final int ic_select=0x7f03001b;
        public static final int ic_speed=0x7f03001c;
        public static final int ic_start=0x7f03001d;
        public static final int ic_stop=0x7f03001e;
        public static final int ic_success=0x7f03001f;
        public static final int ic_test_qrcode=0x7f030020;
        public static final int ic_time_select=0x7f030021;
        public static final int ic_to_my_location=0x7f030022;
        public static final int ic_track_end=0x7f030023;
        public static final int ic_track_passby=0x7f030024;
        public static final int ic_track_start=0x7f030025;
        public static final int ic_unselect=0x7f030026;
        public static final int ic_up=0x7f030027;
        public static final int ic_user=0x7f030028;
        public static final int ios7_switch_off=0x7f030029;
        public static final int ios7_switch_on=0x7f03002a;
        public static final int location_marker=0x7f03002b;
    }
    public static final class raw {
        public static final int beep=0x7f060000;
    }
    public static final class string {
        public static final int pull_to_refresh_pull_label=0x7f070000;
        public static final int pull_to_refresh_refreshing_label=0x7f070001;
        public static final int pull_to_refresh_release_label=0x7f070002;
        public static final int about=0x7f070003;
        public static final int about_equipment=0x7f070004;
        public static final int account=0x7f070005;
        public static final int add_device=0x7f070006;
        public static final int add_device_tip=0x7f070007;
        public static final int add_equipment=0x7f070008;
        public static final int add_failed=0x7f070009;
        public static final int add_safe_area=0x7f07000a;
        public static final int add_safe_area_failed=0x7f07000b;
        public static final int add_safe_area_success=0x7f07000c;
        public static final int add_safe_point=0x7f07000d;
        public static final int add_success=0x7f07000e;
        public static final int advise_and_contract_cant_empty=0x7f07000f;
        public static final int app_info=0x7f070010;
        public static final int app_name=0x7f070011;
        public static final int ask_if_really_call=0x7f070012;
        public static final int avatar=0x7f070013;
        public static final int basic_info=0x7f070014;
        public static final int before_yestoday=0x7f070015;
        public static final int bind_device_failed=0x7f070016;
        public static final int bind_device_success=0x7f070017;
        public static final int birthday=0x7f070018;
        public static final int cancel=0x7f070019;
        public static final int current_location=0x7f07001a;
        public static final int custom=0x7f07001b;
        public static final int daughter=0x7f07001c;
        public static final int delete=0x7f07001d;
        public static final int delete_family_nubmer_failed=0x7f07001e;
        public static final int delete_family_nubmer_success=0x7f07001f;
        public static final int delete_safe_area_failed=0x7f070020;
        public static final int delete_safe_area_success=0x7f070021;
        public static final int edit=0x7f070022;
        public static final int edit_safe_area=0x7f070023;
        public static final int empty_area_name=0x7f070024;
        public static final int empty_sim=0x7f070025;
        public static final int enter_main_later=0x7f070026;
        public static final int equipment_info=0x7f070027;
        public static final int equipment_setting=0x7f070028;
        public static final int exit=0x7f070029;
        public static final int family_number=0x7f07002a;
        public static final int feed_back_failed=0x7f07002b;
        public static final int feedback=0x7f07002c;
        public static final int gender=0x7f07002d;
        public static final int get_from_album=0x7f07002e;
        public static final int get_location_failed=0x7f07002f;
        public static final int get_response_failed=0x7f070030;
        public static final int get_terminal=0x7f070031;
        public static final int get_terminal_info_failed=0x7f070032;
        public static final int height=0x7f070033;
        public static final int history=0x7f070034;
        public static final int history_position=0x7f070035;
        public static final int home=0x7f070036;
        public static final int if_exit_app=0x7f070037;
        public static final int if_unbind_equipment=0x7f070038;
        public static final int input_area_name=0x7f070039;
        public static final int input_height_please=0x7f07003a;
        public static final int input_imei=0x7f07003b;
        public static final int input_nick_please=0x7f07003c;
        public static final int input_please=0x7f07003d;
        public static final int input_sim=0x7f07003e;
        public static final int input_weight_please=0x7f07003f;
        public static final int input_your_advise=0x7f070040;
        public static final int input_your_contract=0x7f070041;
        public static final int last_hour=0x7f070042;
        public static final int location_manual=0x7f070043;
        public static final int location_model=0x7f070044;
        public static final int location_model_10=0x7f070045;
        public static final int location_model_30=0x7f070046;
        public static final int location_model_60=0x7f070047;
        public static final int location_model_normal=0x7f070048;
        public static final int location_model_trace=0x7f070049;
        public static final int man=0x7f07004a;
        public static final int manage=0x7f07004b;
        public static final int map_loading=0x7f07004c;
        public static final int message=0x7f07004d;
        public static final int message_details=0x7f07004e;
        public static final int nick=0x7f07004f;
        public static final int no_content=0x7f070050;
        public static final int no_net_connection=0x7f070051;
        public static final int normal=0x7f070052;
        public static final int offline_map=0x7f070053;
        public static final int other_relation=0x7f070054;
        public static final int phone_number=0x7f070055;
        public static final int please_select=0x7f070056;
        public static final int please_select_start_and_end=0x7f070057;
        public static final int query=0x7f070058;
        public static final int quick=0x7f070059;
        public static final int relationship=0x7f07005a;
        public static final int safe_area=0x7f07005b;
        public static final int safe_area_detail=0x7f07005c;
        public static final int save=0x7f07005d;
        public static final int scan_to_bind_device=0x7f07005e;
        public static final int select_date_please=0x7f07005f;
        public static final int select_date_time=0x7f070060;
        public static final int set_center_please=0x7f070061;
        public static final int set_equipment=0x7f070062;
        public static final int set_guardian=0x7f070063;
        public static final int set_guardian_failed=0x7f070064;
        public static final int set_guardian_success=0x7f070065;
        public static final int set_it_to_safe_point=0x7f070066;
        public static final int set_location_model=0x7f070067;
        public static final int set_model_failed=0x7f070068;
        public static final int set_model_success=0x7f070069;
        public static final int set_radio_please=0x7f07006a;
        public static final int set_sim=0x7f07006b;
        public static final int set_sim_failed=0x7f07006c;
        public static final int set_sim_success=0x7f07006d;
        public static final int slow=0x7f07006e;
        public static final int son=0x7f07006f;
        public static final int start_add_device=0x7f070070;
        public static final int submit=0x7f070071;
        public static final int submit_success=0x7f070072;
        public static final int sure=0x7f070073;
        public static final int sure_call=0x7f070074;
        public static final int sys_settings=0x7f070075;
        public static final int take_picture=0x7f070076;
        public static final int tip=0x7f070077;
        public static final int today=0x7f070079;
        public static final int track_not_found=0x7f07007a;
        public static final int un_bind_device=0x7f07007b;
        public static final int unknown_location=0x7f07007c;
        public static final int update_failed=0x7f07007d;
        public static final int update_success=0x7f07007e;
        public static final int update_user_info_failed=0x7f07007f;
        public static final int update_user_info_success=0x7f070080;
        public static final int upload_image_failed=0x7f070081;
        public static final int upload_image_success=0x7f070082;
        public static final int user_feedback=0x7f070083;
        public static final int user_info=0x7f070084;
        public static final int view_details=0x7f070085;
        public static final int weight=0x7f070086;
        public static final int wheelchair_position=0x7f070087;
        public static final int woman=0x7f070088;
        public static final int yestoday=0x7f070089;
        public static final int to=0x7f070078;
        public static final int pull_to_loadmore_loading_label=0x7f07008e;
        public static final int pull_to_loadmore_pull_label=0x7f07008f;
        public static final int pull_to_loadmore_release_label=0x7f070090;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f07008a;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f07008b;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f07008c;
        public static final int please_scan=0x7f07008d;
        public static final int scan_title=0x7f070092;
        public static final int query_scan=0x7f070091;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int CaldroidDefault=0x7f080002;
        public static final int CaldroidDefaultArrowButton=0x7f080003;
        public static final int CaldroidDefaultCalendarViewLayout=0x7f080004;
        public static final int CaldroidDefaultCell=0x7f080005;
        public static final int CaldroidDefaultDark=0x7f080006;
        public static final int CaldroidDefaultDarkCalendarViewLayout=0x7f080007;
        public static final int CaldroidDefaultDarkCell=0x7f080008;
        public static final int CaldroidDefaultDarkGridView=0x7f080009;
        public static final int CaldroidDefaultDarkMonthName=0x7f08000a;
        public static final int CaldroidDefaultDarkNormalCell=0x7f08000b;
        public static final int CaldroidDefaultDarkSquareCell=0x7f08000c;
        public static final int CaldroidDefaultGridView=0x7f08000d;
        public static final int CaldroidDefaultLeftButton=0x7f08000e;
        public static final int CaldroidDefaultMonthName=0x7f08000f;
        public static final int CaldroidDefaultNormalCell=0x7f080010;
        public static final int CaldroidDefaultRightButton=0x7f080011;
        public static final int CaldroidDefaultSquareCell=0x7f080012;
        public static final int CaldroidDefaultWeekday=0x7f080013;
        public static final int PopupWindow_Animation_Bottom=0x7f080014;
        public static final int PopupWindow_Animation_Dialog=0x7f080015;
        public static final int big_bottom=0x7f080016;
        public static final int button_with_border=0x7f080017;
        public static final int dialog_style_for_wheel=0x7f080018;
        public static final int divider_line_horizontal=0x7f080019;
        public static final int match_style=0x7f08001a;
        public static final int match_wrap_style=0x7f08001b;
        public static final int sy_dialog_loading=0x7f08001c;
    }
    public static final class styleable {
        public static final int[] Cell={
											0x01010098,//textColor
											0x010100d4//background
										};
        public static final int Cell_android_textColor=0;
        public static final int Cell_android_background=1;
        
        
        
        public static final int[] CircleImageView={
			0x7f010008,//border_width
			0x7f010009//border_color
		};
        public static final int CircleImageView_border_width=0;
        public static final int CircleImageView_border_color=1;
        
        /**  styleable for SmartDateState  start 
         */
        public static final int[] DateState={
			0x7f01000a,//state_date_today
			0x7f01000b,//state_date_selected
			0x7f01000c,//state_date_disabled
			0x7f01000d//state_date_prev_next_month
		};
        public static final int DateState_state_date_today=0;
        public static final int DateState_state_date_selected=1;
        public static final int DateState_state_date_disabled=2;
        public static final int DateState_state_date_prev_next_month=3;
        /**  styleable for NumberPicker  start 
         */
        public static final int[] NumberPicker={
			0x7f01000e,//normalTextColor
			0x7f01000f,//normalTextSize
			0x7f010010,//selecredTextColor
			0x7f010011,//selecredTextSize
			0x7f010012,//unitHight
			0x7f010013,//itemNumber
			0x7f010014,//lineColor
			0x7f010015,//maskHight
			0x7f010016,//noEmpty
			0x7f010017//isEnable
		};
        public static final int NumberPicker_normalTextColor=0;
        public static final int NumberPicker_normalTextSize=1;
        public static final int NumberPicker_selecredTextColor=2;
        public static final int NumberPicker_selecredTextSize=3;
        public static final int NumberPicker_unitHight=4;
        public static final int NumberPicker_itemNumber=5;
        public static final int NumberPicker_lineColor=6;
        public static final int NumberPicker_maskHight=7;
        public static final int NumberPicker_noEmpty=8;
        public static final int NumberPicker_isEnable=9;
        /**  attr for PullToRefresh  start 
         */
        public static final int[] PullToRefresh={
			0x7f010018,//ptrRefreshableViewBackground
			0x7f010019,//ptrHeaderBackground
			0x7f01001a,//ptrHeaderTextColor
			0x7f01001b,//ptrHeaderSubTextColor
			0x7f01001c,//ptrMode
			0x7f01001d,//ptrShowIndicator
			0x7f01001e,//ptrDrawable
			0x7f01001f,//ptrDrawableStart
			0x7f010020,//ptrDrawableEnd
			0x7f010021,//ptrOverScroll
			0x7f010022,//ptrHeaderTextAppearance
			0x7f010023,//ptrSubHeaderTextAppearance
			0x7f010024,//ptrAnimationStyle
			0x7f010025,//ptrScrollingWhileRefreshingEnabled
			0x7f010026,//ptrListViewExtrasEnabled
			0x7f010027,//ptrRotateDrawableWhilePulling
			0x7f010028,//ptrAdapterViewBackground
			0x7f010029,//ptrDrawableTop
			0x7f01002a//ptrDrawableBottom
		};
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int[] SlideListView={
			0x7f01002b,//slideAnimationTime
			0x7f01002c,//slideMode
			0x7f01002d,//slideLeftAction
			0x7f01002e//slideRightAction
		};
        public static final int SlideListView_slideAnimationTime=0;
        public static final int SlideListView_slideMode=1;
        public static final int SlideListView_slideLeftAction=2;
        public static final int SlideListView_slideRightAction=3;
    }
}
