package com.dalmeren;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class R {
    public static final class color {
        public static final int possible_result_points = 0x7f09001b;
        public static final int result_view = 0x7f09001d;
        public static final int viewfinder_mask = 0x7f090026;
    }
    public static final class drawable {
        public static final int ic_back = 0x7f020015;
        public static final int po_seekbar = 0x7f020021;
        public static final int qrcode_scan_line = 0x7f020022;
        public static final int seekbar_thumb = 0x7f02002a;
        public static final int seekbar_thumb_normal = 0x7f02002b;
        public static final int seekbar_thumb_pressed = 0x7f02002c;
    }
    public static final class id {
        public static final int auto_focus = 0x7f0b0000;
        public static final int btn_cant_find_code = 0x7f0b0029;
        public static final int decode = 0x7f0b0001;
        public static final int decode_failed = 0x7f0b0002;
        public static final int decode_succeeded = 0x7f0b0003;
        public static final int encode_failed = 0x7f0b0004;
        public static final int encode_succeeded = 0x7f0b0005;
        public static final int iv_top_bar_back = 0x7f0b0027;
        public static final int launch_product_query = 0x7f0b0007;
        public static final int preview_view = 0x7f0b0024;
        public static final int quit = 0x7f0b0008;
        public static final int restart_preview = 0x7f0b0009;
        public static final int return_scan_result = 0x7f0b000a;
        public static final int search_book_contents_failed = 0x7f0b000c;
        public static final int search_book_contents_succeeded = 0x7f0b000d;
        public static final int tv_top_bar_title = 0x7f0b0028;
        public static final int view_topbar = 0x7f0b0026;
        public static final int viewfinder_view = 0x7f0b0025;
    }
    public static final class layout {
        public static final int activity_capture = 0x7f040003;
    }
    public static final class raw {
        public static final int beep = 0x7f060000;
    }
    public static final class string {
        public static final int app_name = 0x7f070011;
        public static final int please_scan = 0x7f07008d;
        public static final int query_scan = 0x7f070091;
        public static final int scan_title = 0x7f070092;
    }
}
