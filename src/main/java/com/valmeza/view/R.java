package com.valmeza.view;

public final class R {
    public static final class style {
        public static final int ExpandableView_TextView = 2131493034;
    }

    public static final class string {
        public static final int app_name = 2131296516;
    }

    public static final class layout {
        public static final int expandable_view = 2130968649;
    }

    public static final class id {
        public static final int expandable_view_clickable_content = 2131755455;
        public static final int expandable_view_content_layout = 2131755460;
        public static final int expandable_view_image = 2131755456;
        public static final int expandable_view_right_icon = 2131755458;
        public static final int expandable_view_separator = 2131755459;
        public static final int expandable_view_title = 2131755457;
    }

    public static final class drawable {
        public static final int ic_expandable_view_chevron = 2130837688;
        public static final int ic_expandable_view_plus = 2130837689;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361923;
        public static final int activity_vertical_margin = 2131361973;
    }

}
