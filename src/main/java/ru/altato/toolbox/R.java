package ru.altato.toolbox;

public final class R {
    private R() {}

    public static final class color {
        public static final int black=2131034146;
        public static final int scancode=2131034852;
        public static final int scancode_dark=2131034853;
        public static final int white=2131034869;

        private color() {}
    }

    public static final class drawable {
        public static final int bug1 = 2131165314;
        public static final int bug2 = 2131165315;
        public static final int bug3 = 2131165316;
        public static final int ic_email_192dp=2131165342;
        public static final int ic_phone_192dp=2131165354;
        public static final int ic_save_24dp=2131165355;
        public static final int ic_share_24dp=2131165357;
        public static final int ic_support_24dp=2131165358;
        public static final int ic_telegram_192dp=2131165359;
        public static final int ic_whatsapp_192dp=2131165360;
        public static final int logo_scancode_medium=2131165361;

        private drawable() {}
    }

    public static final class id {
        public static final int app_name_text_view=2131230815;
        public static final int company_name_text_view=2131230875;
        public static final int copyright_text_view=2131230885;
        public static final int crash_image_view=2131230889;
        public static final int support_bottom_sheet=2131231304;
        public static final int support_phone_number_text_view=2131231309;
        public static final int support_prompt_text_view=2131231310;
        public static final int support_telegram_tag_text_view=2131231312;
        public static final int log_copy_button=2131231048;
        public static final int log_export_button=2131231049;
        public static final int log_scroll_view=2131231050;
        public static final int log_share_button=2131231051;
        public static final int log_text_view=2131231052;
        public static final int logo_image_view=2131231053;
        public static final int more_info_button=2131231092;
        public static final int open_log_button=2131231158;
        public static final int restart_app_button=2131231191;
        public static final int serial_no_text_view=2131231239;
        public static final int support_email_image_view=2131231306;
        public static final int support_image_button=2131231307;
        public static final int support_phone_image_view=2131231308;
        public static final int support_telegram_image_view=2131231311;
        public static final int support_whatsapp_image_view=2131231313;
        public static final int version_text_view=2131231369;

        private id() {}
    }

    public static final class layout {
        public static final int about_activity_layout=2131427356;
        public static final int crash_activity_layout=2131427361;
        public static final int log_activity_layout=2131427394;
        public static final int support_fragment=2131427486;

        private layout() {}
    }

    public static final class string {
        public static final int copyright=2131755075;
        public static final int crash_details=2131755076;
        public static final int crash_occurred_explanation=2131755077;
        public static final int email_unavailable=2131755100;
        public static final int log_copy=2131755123;
        public static final int oleg_company_name=2131755231;
        public static final int open_log=2131755232;
        public static final int phone_unavailable=2131755243;
        public static final int restart_app=2131755299;
        public static final int scancode_company_name=2131755303;
        public static final int scancode_email=2131755304;
        public static final int scancode_phone_number=2131755305;
        public static final int scancode_website=2131755307;
        public static final int select_contact_option=2131755312;
        public static final int telegram_unavailable=2131755329;
        public static final int uri_support_email=2131755332;
        public static final int uri_support_phone_number=2131755333;
        public static final int uri_support_telegram=2131755334;
        public static final int uri_support_whatsapp=2131755335;
        public static final int whatsapp_unavailable=2131755344;

        private string() {}
    }

    public static final class style {
        public static final int Theme_LogActivity=2131821123;

        private style() {}
    }
}
