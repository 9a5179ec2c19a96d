package com.calsalio.volleysupport;

public final class R {
    public static final class style {
        public static final int AppBaseTheme=0x7f080003;
        public static final int AppTheme=0x7f080071;
    }
    public static final class string {
        public static final int action_settings=0x7f060015;
        public static final int app_name=0x7f06001a;
        public static final int hello_world=0x7f06004f;
        public static final int isDebug=0x7f060077;
        public static final int title_activity_main=0x7f0600d4;
        public static final int title_activity_main_activityaa=0x7f0600d5;
    }
    public static final class menu {
        public static final int main=0x7f0d0000;
        public static final int main_activityaa=0x7f0d0001;
    }
    public static final class layout {
        public static final int activity_main=0x7f040036;
        public static final int activity_main_activityaa=0x7f040037;
    }
    public static final class id {
        public static final int action_settings=0x7f0c01bc;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f0200a0;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070010;
        public static final int activity_vertical_margin=0x7f070041;
    }
}
