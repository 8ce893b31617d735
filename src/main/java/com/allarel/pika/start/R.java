package com.allarel.pika.start;

public final class R {
    private R() {}
    public static final class id {
        public static int start_task_id_account_manager = 2131364278;
        public static int start_task_id_apps_flyer = 2131364279;
        public static int start_task_id_crash_checker = 2131364280;
        public static int start_task_id_drouter = 2131364282;
        public static int start_task_id_firebase = 2131364283;
        public static int start_task_id_gai_player = 2131364284;
        public static int start_task_id_gai_ui = 2131364285;
        public static int start_task_id_koin = 2131364286;
        public static int start_task_id_language = 2131364287;
        public static int start_task_id_lens = 2131364288;
        public static int start_task_id_logger = 2131364289;
        public static int start_task_id_mmkv = 2131364290;
        public static int start_task_id_oss = 2131364291;
        public static int start_task_id_other = 2131364292;
        public static int start_task_id_sl = 2131364293;
        public static int start_task_last_sync = 2131364294;

        private id() {}
    }
    public static final class style {
        public static int DeepLinkHandlerTheme = 2132083049;

        private style() {}
    }
}
