package com.umeng.message.push;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static final int umeng_union_close = 2131231915;
        public static final int umeng_union_mark = 2131231916;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 2131820577;
    }

    public static final class id {
        private id() {}
        public static final int notification_bar_image = 2131297827;
        public static final int u_push_notification_banner_image = 2131298246;
        public static final int u_push_notification_content = 2131298247;
        public static final int u_push_notification_icon = 2131298248;
        public static final int u_push_notification_title = 2131298249;
        public static final int u_push_notification_top = 2131298250;
    }

    public static final class layout {
        private layout() {}
        public static final int upush_bar_image_notification = 2131493405;
        public static final int upush_notification_banner = 2131493406;
    }

    public static final class style {
        private style() {}
        public static final int UPushNotifyActivity = 2131886984;
    }
}
