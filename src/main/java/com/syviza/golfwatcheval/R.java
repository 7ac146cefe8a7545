package com.syviza.golfwatcheval;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int darker_gray=0x7f070007;
        public static final int gray=0x7f070006;
        public static final int lighter_gray=0x7f070008;
        public static final int smart_watch_2_text_color_grey=0x7f070003;
        public static final int smart_watch_2_text_color_orange=0x7f070004;
        public static final int smart_watch_2_text_color_white=0x7f070005;
        public static final int smart_watch_text_color_grey=0x7f070000;
        public static final int smart_watch_text_color_orange=0x7f070001;
        public static final int smart_watch_text_color_white=0x7f070002;
    }
    public static final class dimen {
        public static final int headset_pro_control_height=0x7f060002;
        public static final int headset_pro_control_width=0x7f060001;
        public static final int headset_pro_text_size=0x7f060000;
        public static final int smart_watch_2_control_height=0x7f060012;
        public static final int smart_watch_2_control_width=0x7f060011;
        public static final int smart_watch_2_statusbar_height=0x7f060013;
        public static final int smart_watch_2_text_size_large=0x7f060016;
        public static final int smart_watch_2_text_size_medium=0x7f060017;
        public static final int smart_watch_2_text_size_small=0x7f060018;
        public static final int smart_watch_2_widget_height=0x7f060015;
        public static final int smart_watch_2_widget_width=0x7f060014;
        public static final int smart_watch_control_height=0x7f060004;
        public static final int smart_watch_control_width=0x7f060003;
        public static final int smart_watch_text_size_normal=0x7f06000b;
        public static final int smart_watch_text_size_small=0x7f06000c;
        public static final int smart_watch_text_size_widget_badge=0x7f060010;
        public static final int smart_watch_text_size_widget_name=0x7f06000d;
        public static final int smart_watch_text_size_widget_text=0x7f06000f;
        public static final int smart_watch_text_size_widget_time=0x7f06000e;
        public static final int smart_watch_widget_height_inner=0x7f060008;
        public static final int smart_watch_widget_height_outer=0x7f060006;
        public static final int smart_watch_widget_text_background_height=0x7f06000a;
        public static final int smart_watch_widget_text_background_width=0x7f060009;
        public static final int smart_watch_widget_width_inner=0x7f060007;
        public static final int smart_watch_widget_width_outer=0x7f060005;
    }
    public static final class drawable {
        public static final int badge_counter=0x7f020000;
        public static final int btn_blank=0x7f020001;
        public static final int btn_minus=0x7f020002;
        public static final int btn_plus=0x7f020003;
        public static final int headset_pro_cancel_icn=0x7f020004;
        public static final int headset_pro_focus_xs_icn=0x7f020005;
        public static final int headset_pro_ok_icn=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int icon_extension=0x7f020008;
        public static final int next=0x7f020009;
        public static final int plus=0x7f02000a;
        public static final int prev=0x7f02000b;
        public static final int stats=0x7f02000c;
        public static final int text_bg=0x7f02000d;
        public static final int thumbnail_list_item=0x7f02000e;
        public static final int widget_frame=0x7f02000f;
    }
    public static final class id {
        public static final int accelerometer_value_accuracy=0x7f090004;
        public static final int accelerometer_value_timestamp=0x7f090003;
        public static final int accelerometer_value_x=0x7f090000;
        public static final int accelerometer_value_y=0x7f090001;
        public static final int accelerometer_value_z=0x7f090002;
        public static final int average_putts=0x7f09001d;
        public static final int average_score=0x7f09001b;
        public static final int average_strokes=0x7f09001c;
        public static final int body=0x7f090006;
        public static final int btn_minus=0x7f09000d;
        public static final int btn_plus=0x7f09000f;
        public static final int content_container=0x7f090007;
        public static final int divider=0x7f090021;
        public static final int gallery=0x7f090022;
        public static final int header=0x7f090018;
        public static final int hole=0x7f09000a;
        public static final int hole_number=0x7f09000b;
        public static final int layout_putt=0x7f090010;
        public static final int layout_tee=0x7f09000c;
        public static final int layout_total=0x7f090014;
        public static final int listView=0x7f090019;
        public static final int lowest_putts=0x7f090020;
        public static final int lowest_score=0x7f09001e;
        public static final int lowest_strokes=0x7f09001f;
        public static final int nav=0x7f090016;
        public static final int prev=0x7f090017;
        public static final int putt_minus=0x7f090011;
        public static final int putt_plus=0x7f090013;
        public static final int putts=0x7f090012;
        public static final int row1=0x7f090009;
        public static final int smart_watch_notification_widget_background=0x7f090023;
        public static final int smart_watch_notification_widget_text_background=0x7f090024;
        public static final int smart_watch_notification_widget_text_name=0x7f090027;
        public static final int smart_watch_notification_widget_text_time=0x7f090025;
        public static final int smart_watch_notification_widget_text_title=0x7f090026;
        public static final int smart_watch_widget_custom_image=0x7f090028;
        public static final int smart_watch_widget_custom_text_view=0x7f090029;
        public static final int smart_watch_widget_event_counter_badge=0x7f09002b;
        public static final int smart_watch_widget_event_counter_text=0x7f09002c;
        public static final int smart_watch_widget_icon=0x7f09002a;
        public static final int strokes=0x7f09000e;
        public static final int thumbnail=0x7f090008;
        public static final int title=0x7f090005;
        public static final int total=0x7f090015;
        public static final int total_rounds=0x7f09001a;
    }
    public static final class layout {
        public static final int accelerometer_values=0x7f030000;
        public static final int item_gallery=0x7f030001;
        public static final int item_list=0x7f030002;
        public static final int item_round=0x7f030003;
        public static final int layout_hole=0x7f030004;
        public static final int layout_hole_relative=0x7f030005;
        public static final int layout_round=0x7f030006;
        public static final int layout_stats=0x7f030007;
        public static final int layout_test_gallery=0x7f030008;
        public static final int layout_test_list=0x7f030009;
        public static final int smart_watch_notification_widget=0x7f03000a;
        public static final int smart_watch_widget=0x7f03000b;
    }
    public static final class string {
        public static final int accuracy_high=0x7f05000a;
        public static final int accuracy_low=0x7f050008;
        public static final int accuracy_medium=0x7f050009;
        public static final int accuracy_unreliable=0x7f050007;
        public static final int app_name=0x7f050000;
        public static final int configuration_text=0x7f050004;
        public static final int extension_name=0x7f050003;
        public static final int label_accuracy=0x7f05000b;
        public static final int label_light=0x7f050010;
        public static final int label_time=0x7f05000f;
        public static final int label_x=0x7f05000c;
        public static final int label_y=0x7f05000d;
        public static final int label_z=0x7f05000e;
        public static final int preference_activity_title=0x7f050002;
        public static final int preference_key_read_me=0x7f050001;
        public static final int preference_option_read_me=0x7f050005;
        public static final int preference_option_read_me_txt=0x7f050006;
        public static final int title_accelerometer=0x7f050011;
        public static final int title_lightsensor=0x7f050012;
    }
    public static final class style {
        public static final int BaseStyle=0x7f080000;
    }
    public static final class xml {
        public static final int preference=0x7f040000;
    }
}
