package com.calsalio.customdao;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2130837664;

        public drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131099674;

        public string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230723;
        public static final int AppTheme = 2131230833;

        public style() {
        }
    }

    public R() {
    }
}
