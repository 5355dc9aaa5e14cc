package com.welvinia.dorratec;

public final class R {
	public static final class attr {
		public static final int border_width = 0x7f010008;
		public static final int border_color = 0x7f010009;
		public static final int isEnable = 0x7f010017;
		public static final int itemNumber = 0x7f010013;
		public static final int lineColor = 0x7f010014;
		public static final int maskHight = 0x7f010015;
		public static final int noEmpty = 0x7f010016;
		public static final int normalTextColor = 0x7f01000e;
		public static final int normalTextSize = 0x7f01000f;
		public static final int ptrAdapterViewBackground = 0x7f010028;
		public static final int ptrAnimationStyle = 0x7f010024;
		public static final int ptrDrawable = 0x7f01001e;
		public static final int ptrDrawableBottom = 0x7f01002a;
		public static final int ptrDrawableEnd = 0x7f010020;
		public static final int ptrDrawableStart = 0x7f01001f;
		public static final int ptrDrawableTop = 0x7f010029;
		public static final int ptrHeaderBackground = 0x7f010019;
		public static final int ptrHeaderSubTextColor = 0x7f01001b;
		public static final int ptrHeaderTextAppearance = 0x7f010022;
		public static final int ptrHeaderTextColor = 0x7f01001a;
		public static final int ptrListViewExtrasEnabled = 0x7f010026;
		public static final int ptrMode = 0x7f01001c;
		public static final int ptrOverScroll = 0x7f010021;
		public static final int ptrRefreshableViewBackground = 0x7f010018;
		public static final int ptrRotateDrawableWhilePulling = 0x7f010027;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010025;
		public static final int ptrShowIndicator = 0x7f01001d;
		public static final int ptrSubHeaderTextAppearance = 0x7f010023;
		public static final int selecredTextColor = 0x7f010010;
		public static final int selecredTextSize = 0x7f010011;
		public static final int unitHight = 0x7f010012;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f080000;

		public static final int AppTheme = 0x7f080001;
		public static final int PopupWindow_Animation_Bottom = 0x7f080014;
		public static final int PopupWindow_Animation_Dialog = 0x7f080015;

		public static final int button_with_border = 0x7f080017;
		public static final int dialog_style_for_wheel = 0x7f080018;
		public static final int match_style = 0x7f08001a;
		public static final int match_wrap_style = 0x7f08001b;
		public static final int sy_dialog_loading = 0x7f08001c;
	}

	public static final class string {
		public static final int app_name = 0x7f070011;
		public static final int before_yestoday = 0x7f070015;
		public static final int cancel = 0x7f070019;
		public static final int custom = 0x7f07001b;
		public static final int get_from_album = 0x7f07002e;
		public static final int input_area_name = 0x7f070039;
		public static final int last_hour = 0x7f070042;
		public static final int pull_to_loadmore_loading_label = 0x7f07008e;
		public static final int pull_to_loadmore_pull_label = 0x7f07008f;
		public static final int pull_to_loadmore_release_label = 0x7f070090;
		public static final int please_select = 0x7f070056;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f07008a;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f07008b;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f07008c;
		public static final int pull_to_refresh_pull_label = 0x7f070000;
		public static final int pull_to_refresh_refreshing_label = 0x7f070001;
		public static final int pull_to_refresh_release_label = 0x7f070002;
		public static final int select_date_time = 0x7f070060;
		public static final int sure = 0x7f070073;
		public static final int take_picture = 0x7f070076;
		public static final int to = 0x7f070078;
		public static final int today = 0x7f070079;
		public static final int yestoday = 0x7f070089;
	}

	public static final class layout {
		public static final int dialog_date_select_layout = 0x7f040019;
		public static final int dialog_edit = 0x7f04001a;
		public static final int dialog_loading = 0x7f04001b;

		public static final int dialog_tip_layout = 0x7f04001c;
		public static final int item_select_menu = 0x7f040024;
		public static final int layout_popupwindow_picture = 0x7f040025;
		public static final int layout_select_menu = 0x7f040026;
		public static final int layout_select_menu1 = 0x7f040027;
		public static final int layout_wheel_bottom_button = 0x7f040028;
		public static final int layout_wheel_five = 0x7f040029;
		public static final int layout_wheel_three = 0x7f04002a;

		public static final int pull_to_refresh_header_horizontal = 0x7f04002c;
		public static final int pull_to_refresh_header_vertical = 0x7f04002d;
	}

	public static final class drawable {
		public static final int bg_green_half_round = 0x7f020001;
		public static final int bg_loading = 0x7f020002;
		public static final int bg_white_round = 0x7f020003;
		public static final int border_round = 0x7f020004;
		public static final int btn_blue1_round = 0x7f020005;
		public static final int btn_blue1_round_disable = 0x7f020006;
		public static final int btn_blue1_round_normal = 0x7f020007;
		public static final int btn_blue1_round_pressed = 0x7f020008;
		public static final int btn_green_round = 0x7f020009;
		public static final int button_bg_gray_round_bg = 0x7f02000a;
		public static final int button_gray_round_normal = 0x7f02000b;
		public static final int button_gray_round_pressed = 0x7f02000c;
		public static final int default_ptr_flip = 0x7f020011;
		public static final int default_ptr_rotate = 0x7f020012;
		public static final int ic_launcher = 0x7f020016;
		public static final int ic_loading = 0x7f020017;
		public static final int indicator_arrow = 0x7f020018;
		public static final int indicator_bg_bottom = 0x7f020019;
		public static final int indicator_bg_top = 0x7f02001a;
		public static final int my_radio = 0x7f02001d;
		public static final int picture_button_bg = 0x7f02001e;
		public static final int picture_normal = 0x7f02001f;
		public static final int picture_pressed = 0x7f020020;
		public static final int radio_select = 0x7f020023;
		public static final int radio_unselect = 0x7f020024;
		public static final int shape_border = 0x7f02002d;
		public static final int shape_create_space_tip_bg = 0x7f02002e;
		public static final int shape_dialog_tip = 0x7f02002f;
		public static final int wheel_bg = 0x7f020030;
		public static final int wheel_cancel_icon = 0x7f020031;
		public static final int wheel_confirm_icon = 0x7f020032;
		public static final int wheel_select = 0x7f020033;
	}

	public static final class color {
		public static final int common_hint_text_color = 0x7f090013;
		public static final int common_text_black_color = 0x7f090014;
		public static final int common_text_blue_color = 0x7f090015;
		public static final int common_text_gray_color = 0x7f090016;
		public static final int common_text_green_color = 0x7f090017;
		public static final int common_text_orange_color = 0x7f090018;
		public static final int popupwindow_bg_color = 0x7f09001a;
		public static final int transparent = 0x7f090025;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f0a0000;
		public static final int activity_vertical_margin = 0x7f0a0001;
		public static final int header_footer_left_right_padding = 0x7f0a0003;
		public static final int header_footer_top_bottom_padding = 0x7f0a0004;
		public static final int indicator_corner_radius = 0x7f0a0005;
		public static final int indicator_internal_padding = 0x7f0a0006;
		public static final int indicator_right_padding = 0x7f0a0007;
	}

	public static final class id {
		public static final int both = 0x7f0b0012;
		public static final int disabled = 0x7f0b0013;
		public static final int manualOnly = 0x7f0b0014;
		public static final int pullDownFromTop = 0x7f0b0015;
		public static final int pullFromEnd = 0x7f0b0016;
		public static final int pullFromStart = 0x7f0b0017;
		public static final int pullUpFromBottom = 0x7f0b0018;
		public static final int flip = 0x7f0b0019;
		public static final int rotate = 0x7f0b001a;
		public static final int label_layout = 0x7f0b007d;
		public static final int radio_today = 0x7f0b007e;
		public static final int radio_yestoday = 0x7f0b007f;
		public static final int radio_before_yestoday = 0x7f0b0080;
		public static final int radio_last_hour = 0x7f0b0081;
		public static final int radio_custom = 0x7f0b0082;
		public static final int ly_custom = 0x7f0b0083;
		public static final int tv_select_start_time = 0x7f0b0084;
		public static final int tv_select_end_time = 0x7f0b0085;
		public static final int cancelBtn = 0x7f0b0086;
		public static final int tv_dialog_sep = 0x7f0b0087;
		public static final int btn_tip_dialog_ok = 0x7f0b0088;
		public static final int webview = 0x7f0b0011;
		public static final int scrollview = 0x7f0b000b;
		public static final int gridview = 0x7f0b0006;
		public static final int et_dialog_input = 0x7f0b008a;
		public static final int tv_input_name = 0x7f0b0089;
		public static final int img_loading = 0x7f0b008c;
		public static final int tv_loading = 0x7f0b008d;
		public static final int textView_dialog_title = 0x7f0b008e;
		public static final int textView_dialog_content = 0x7f0b008f;
		public static final int okBtnlayout_sep = 0x7f0b0090;
		public static final int okBtnlayout = 0x7f0b0091;
		public static final int tv_select_menu_item = 0x7f0b00aa;
		public static final int lv_opt = 0x7f0b00ae;
		public static final int btn_confirm = 0x7f0b00af;
		public static final int wheelView1 = 0x7f0b00b0;
		public static final int wheelView2 = 0x7f0b00b1;
		public static final int wheelView3 = 0x7f0b00b2;
		public static final int wheelView4 = 0x7f0b00b3;
		public static final int wheelView5 = 0x7f0b00b4;
		public static final int fl_inner = 0x7f0b00b6;

		public static final int pull_to_refresh_image = 0x7f0b00b7;
		public static final int pull_to_refresh_progress = 0x7f0b00b8;
		public static final int pull_to_refresh_text = 0x7f0b00b9;
		public static final int pull_to_refresh_sub_text = 0x7f0b00ba;
		public static final int btn_gallery = 0x7f0b00ac;
		public static final int btn_photograph = 0x7f0b00ab;
		public static final int btn_cancel = 0x7f0b00ad;

		public static final int ly_loading_dialog = 0x7f0b008b;
	}

	public static final class anim {
		public static final int animation_loading = 0x7f050000;
		public static final int popupwindow_bottom_enter = 0x7f050001;
		public static final int popupwindow_bottom_exit = 0x7f050002;
		public static final int slide_in_from_bottom = 0x7f050003;
		public static final int slide_in_from_top = 0x7f050004;
		public static final int slide_out_to_bottom = 0x7f050005;
		public static final int slide_out_to_top = 0x7f050006;
	}

	public static final class styleable {
		public static final int[] CircleImageView = { 0x7f010008, 0x7f010009 };
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_width = 0;

		public static final int[] NumberPicker = { 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017 };
		public static final int NumberPicker_isEnable = 9;
		public static final int NumberPicker_itemNumber = 5;
		public static final int NumberPicker_lineColor = 6;
		public static final int NumberPicker_maskHight = 7;
		public static final int NumberPicker_noEmpty = 8;
		public static final int NumberPicker_normalTextColor = 0;
		public static final int NumberPicker_normalTextSize = 1;
		public static final int NumberPicker_selecredTextColor = 2;
		public static final int NumberPicker_selecredTextSize = 3;
		public static final int NumberPicker_unitHight = 4;
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int[] PullToRefresh = { 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a };
	}
}
