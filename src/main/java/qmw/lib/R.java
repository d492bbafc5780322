package qmw.lib;

@SuppressWarnings("javadoc")
public final class R {
    public static final class anim {
        public static final int lib_cycle_7=0x7f040007;
        public static final int lib_shake;
        public static final int progress_round;
        static {
            lib_shake = 0x7f040008;
            progress_round = 0x7f040009;
        }
    }

    public static final class attr {
        public static final int border_color = 0x7f01000e;
        public static final int border_width = 0x7f01000d;
        public static final int internalLayout = 0x7f01000b;
        public static final int internalMaxHeight = 0x7f010008;
        public static final int internalMaxWidth = 0x7f01000a;
        public static final int internalMinHeight = 0x7f010007;
        public static final int internalMinWidth = 0x7f010009;
        public static final int loadingText = 0x7f010000;
        public static final int loadingTextAppearance = 0x7f010001;
        public static final int numberPickerStyle = 0x7f010002;
        public static final int selectionDivider = 0x7f010004;
        public static final int selectionDividerHeight = 0x7f010005;
        public static final int selectionDividersDistance = 0x7f010006;
        public static final int solidColor = 0x7f010003;
        public static final int virtualButtonPressedDrawable = 0x7f01000c;
    }
    public static final class color {
        public static final int transparent = 0x7f050000;
        public static final int triangle;
        public static final int circle = 0x7f050002;
        public static final int rect = 0x7f050003;
        public static final int view_bg = 0x7f050004;
        public static final int shadow = 0x7f050005;
        public static final int dialog_bg = 0x7f050006;
        static {
            triangle = 0x7f050001;
        }
    }

    public static final class drawable {
        public static final int aa_dialog_bg = 0x7f020000;
        public static final int ic_launcher = 0x7f020053;
        public static final int item_background_holo_dark = 0x7f020059;
        public static final int item_background_holo_light = 0x7f02005a;
        public static final int lib_btn_cencel = 0x7f020066;
        public static final int lib_btn_danger = 0x7f020067;
        public static final int lib_btn_default = 0x7f020068;
        public static final int lib_btn_health = 0x7f020069;
        public static final int lib_btn_info = 0x7f02006a;
        public static final int lib_btn_primary = 0x7f02006b;
        public static final int lib_btn_select = 0x7f02006c;
        public static final int lib_btn_success = 0x7f02006d;
        public static final int lib_btn_unselect = 0x7f02006e;
        public static final int lib_btn_waring = 0x7f02006f;
        public static final int lib_editext_default = 0x7f020070;
        public static final int lib_editext_default_error;
        public static final int lib_editext_input = 0x7f020072;
        public static final int lib_edittext_selector;
        public static final int lib_icon_opt_nor = 0x7f020074;
        public static final int lib_icon_opt_pre = 0x7f020075;
        public static final int lib_layout_border = 0x7f020076;
        public static final int lib_layout_border_trans = 0x7f020077;
        public static final int lib_layout_bottom = 0x7f020078;
        public static final int lib_layout_default = 0x7f020079;
        public static final int lib_layout_health = 0x7f02007a;
        public static final int lib_layout_left = 0x7f02007b;
        public static final int lib_layout_right = 0x7f02007c;
        public static final int lib_layout_title = 0x7f02007d;
        public static final int lib_layout_top = 0x7f02007e;
        public static final int lib_radio_selector = 0x7f02007f;
        public static final int list_focused_holo = 0x7f020081;
        public static final int list_longpressed_holo = 0x7f020082;
        public static final int list_pressed_holo_dark = 0x7f020083;
        public static final int list_pressed_holo_light = 0x7f020084;
        public static final int list_selector_background_transition_holo_dark = 0x7f020085;
        public static final int list_selector_background_transition_holo_light = 0x7f020086;
        public static final int list_selector_disabled_holo_dark = 0x7f020087;
        public static final int list_selector_disabled_holo_light = 0x7f020088;
        public static final int loading_1 = 0x7f020089;
        public static final int loading_10 = 0x7f02008a;
        public static final int loading_11 = 0x7f02008b;
        public static final int loading_12 = 0x7f02008c;
        public static final int loading_2 = 0x7f02008d;
        public static final int loading_3 = 0x7f02008e;
        public static final int loading_4 = 0x7f02008f;
        public static final int loading_5 = 0x7f020090;
        public static final int loading_6 = 0x7f020091;
        public static final int loading_7 = 0x7f020092;
        public static final int loading_8 = 0x7f020093;
        public static final int loading_9 = 0x7f020094;
        public static final int np_numberpicker_selection_divider = 0x7f0200d4;
        public static final int shadow = 0x7f020110;
        public static final int video_bg = 0x7f020130;
        static {
            lib_edittext_selector = 0x7f020073;
            lib_editext_default_error = 0x7f020071;
        }
    }

    public static final class id {
        public static final int shapeLoadingView=0x7f0800da;
        public static final int id_tv_loadingmsg=0x7f0800dc;
        public static final int loadView=0x7f0800d4;
        public static final int loadingImageView=0x7f0800db;
        public static final int cancle=0x7f0800d5;
        public static final int promptTV=0x7f0800d9;
        public static final int indication=0x7f0800d8;
        public static final int np__decrement=0x7f080001;
        public static final int np__increment=0x7f080000;
        public static final int np__numberpicker_input=0x7f080150;
        
    }
    public static final class layout {
        public static final int layout_dialog=0x7f030020;
        public static final int load_view=0x7f030023;
        public static final int loading_dialog=0x7f030024;
        public static final int number_picker_with_selector_wheel = 0x7f03003b;
    }

    public static final class string {
        public static final int app_name = 0x7f060000;
    }

    public static final class style {
        public static final int CustomDialog=0x7f070003;
        public static final int custom_dialog;
        public static final int CustomProgressDialog=0x7f070004;
        public static final int AppBaseTheme = 0x7f070000;
        public static final int NPWidget = 0x7f070005;
        public static final int NPWidget_NumberPicker = 0x7f070006;
        public static final int NPWidget_Holo_NumberPicker = 0x7f070007;
        public static final int NPWidget_Holo_Light_NumberPicker = 0x7f070008;
        public static final int AppTheme = 0x7f070002;
        static {
            custom_dialog = 0x7f070001;
        }
    }

    public static final class styleable {
        public static final int CircleImageView_border_width = 0;
        public static final int CircleImageView_border_color = 1;
        public static final int[] CircleImageView = { 0x7f01000d, 0x7f01000e, 0x7f010018, 0x7f010019 };
        public static final int LoadingView_loadingText = 0;
        public static final int LoadingView_loadingTextAppearance = 1;
        public static final int[] LoadingView = { 0x7f010000, 0x7f010001 };
        public static final int NumberPicker_internalMaxHeight = 5;
        public static final int NumberPicker_solidColor = 0;
        public static final int NumberPicker_internalMaxWidth = 7;
        public static final int NumberPicker_selectionDividerHeight = 2;
        public static final int NumberPicker_internalLayout = 8;
        public static final int NumberPicker_internalMinWidth = 6;
        public static final int NumberPicker_selectionDivider = 1;
        public static final int NumberPicker_internalMinHeight = 4;
        public static final int NumberPicker_virtualButtonPressedDrawable = 9;
        public static final int NumberPicker_selectionDividersDistance = 3;
        public static final int[] NumberPicker = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };
    }
}
