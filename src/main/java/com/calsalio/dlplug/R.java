package com.calsalio.dlplug;

public final class R {

    public static final class attr {
        public static final int data = 2130772289;
        public static final int info = 2130772287;
        public static final int info2 = 2130772288;
        public static final int picon = 2130772286;

        public attr() {
        }
    }

    public static final class color {
        public static final int blue_more = 2131427339;
        public static final int c_plugin_cancel = 2131427348;
        public static final int global_bg_color_white = 2131427372;
        public static final int global_bg_color_white_hover = 2131427373;
        public static final int gray_divider = 2131427374;

        public color() {
        }
    }

    public static final class dimen {
        public static final int default_divide_height = 2131165265;
        public static final int plugin_item_default_height = 2131165322;

        public dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837664;
        public static final int icon_plugin_arrow_right = 2130837668;
        public static final int index_dyn_action_bg_selector = 2130837670;
        public static final int plugin_bind_date = 2130837676;
        public static final int plugin_cumulative_power = 2130837677;
        public static final int plugin_device_detail = 2130837678;
        public static final int plugin_editting = 2130837679;
        public static final int plugin_history = 2130837680;
        public static final int plugin_location = 2130837681;
        public static final int plugin_progress = 2130837682;
        public static final int plugin_record = 2130837683;
        public static final int plugin_service = 2130837684;
        public static final int plugin_version = 2130837685;

        public drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131099674;
        public static final int authorization = 2131099678;
        public static final int c_plugin_update = 2131099682;
        public static final int date_of_bind = 2131099709;
        public static final int mac = 2131099775;
        public static final int model = 2131099776;
        public static final int plugin_after_service = 2131099803;
        public static final int plugin_bing_date = 2131099804;
        public static final int plugin_cumulative_power = 2131099805;
        public static final int plugin_history = 2131099806;
        public static final int plugin_location = 2131099807;
        public static final int plugin_name = 2131099808;
        public static final int plugin_nick_name = 2131099809;
        public static final int plugin_record = 2131099810;
        public static final int plugin_unbind = 2131099811;
        public static final int plugin_version = 2131099812;

        public string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230723;
        public static final int AppTheme = 2131230833;

        public style() {
        }
    }

    public static final class styleable {
        public static final int[] plugin_item = {R.attr.picon, R.attr.info, R.attr.info2, R.attr.data};
        public static final int plugin_item_data = 3;
        public static final int plugin_item_info = 1;
        public static final int plugin_item_info2 = 2;
        public static final int plugin_item_picon = 0;

        public styleable() {
        }
    }

    public R() {
    }
}
