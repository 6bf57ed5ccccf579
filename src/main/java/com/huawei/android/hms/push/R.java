package com.huawei.android.hms.push;

public final class R {
    public static final class color {
        public static final int upsdk_black = 0x7f05011e;
        public static final int upsdk_blue_text_007dff = 0x7f05011f;
        public static final int upsdk_category_button_select_pressed = 0x7f050120;
        public static final int upsdk_category_button_select_stroke = 0x7f050121;
        public static final int upsdk_white = 0x7f050122;
    }

    public static final class layout {
        public static final int hms_download_progress = 0x7f0a00ef;
        public static final int hwpush_buttons_layout = 0x7f0a00f0;
        public static final int hwpush_icons_layout = 0x7f0a00f1;
        public static final int hwpush_layout2 = 0x7f0a00f2;
        public static final int hwpush_layout4 = 0x7f0a00f3;
        public static final int hwpush_layout7 = 0x7f0a00f4;
        public static final int hwpush_layout8 = 0x7f0a00f5;
        public static final int upsdk_app_dl_progress_dialog = 0x7f0a012b;
        public static final int upsdk_ota_update_view = 0x7f0a012c;
    }

    public static final class string {
        public static final int connect_server_fail_prompt_toast = 0x7f0e0199;
        public static final int getting_message_fail_prompt_toast = 0x7f0e01a2;
        public static final int hms_abort = 0x7f0e0221;
        public static final int hms_abort_message = 0x7f0e0222;
        public static final int hms_bindfaildlg_message = 0x7f0e0223;
        public static final int hms_bindfaildlg_title = 0x7f0e0224;
        public static final int hms_cancel = 0x7f0e0225;
        public static final int hms_check_failure = 0x7f0e0226;
        public static final int hms_check_no_update = 0x7f0e0227;
        public static final int hms_checking = 0x7f0e0228;
        public static final int hms_confirm = 0x7f0e0229;
        public static final int hms_download_failure = 0x7f0e022a;
        public static final int hms_download_no_space = 0x7f0e022b;
        public static final int hms_download_retry = 0x7f0e022c;
        public static final int hms_downloading = 0x7f0e022d;
        public static final int hms_downloading_loading = 0x7f0e022e;
        public static final int hms_downloading_new = 0x7f0e022f;
        public static final int hms_gamebox_name = 0x7f0e0230;
        public static final int hms_install = 0x7f0e0231;
        public static final int hms_install_message = 0x7f0e0232;
        public static final int hms_push_channel = 0x7f0e0233;
        public static final int hms_retry = 0x7f0e0234;
        public static final int hms_update = 0x7f0e0235;
        public static final int hms_update_message = 0x7f0e0236;
        public static final int hms_update_message_new = 0x7f0e0237;
        public static final int hms_update_title = 0x7f0e0238;
        public static final int no_available_network_prompt_toast = 0x7f0e0242;
        public static final int third_app_dl_cancel_download_prompt_ex = 0x7f0e026b;
        public static final int third_app_dl_install_failed = 0x7f0e026c;
        public static final int third_app_dl_sure_cancel_download = 0x7f0e026d;
        public static final int upsdk_app_dl_installing = 0x7f0e029f;
        public static final int upsdk_app_download_info_new = 0x7f0e02a0;
        public static final int upsdk_app_size = 0x7f0e02a1;
        public static final int upsdk_app_version = 0x7f0e02a2;
        public static final int upsdk_cancel = 0x7f0e02a3;
        public static final int upsdk_checking_update_prompt = 0x7f0e02a4;
        public static final int upsdk_choice_update = 0x7f0e02a5;
        public static final int upsdk_detail = 0x7f0e02a6;
        public static final int upsdk_install = 0x7f0e02a7;
        public static final int upsdk_ota_app_name = 0x7f0e02a8;
        public static final int upsdk_ota_cancel = 0x7f0e02a9;
        public static final int upsdk_ota_force_cancel_new = 0x7f0e02aa;
        public static final int upsdk_ota_notify_updatebtn = 0x7f0e02ab;
        public static final int upsdk_ota_title = 0x7f0e02ac;
        public static final int upsdk_update_check_no_new_version = 0x7f0e02ad;
        public static final int upsdk_updating = 0x7f0e02ae;
    }

    public static final class style {
        public static final int upsdkDlDialog = 0x7f0f01f0;
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 0x7f0701e8;
        public static final int upsdk_cancel_normal = 0x7f0701e9;
        public static final int upsdk_cancel_pressed = 0x7f0701ea;
        public static final int upsdk_third_download_bg = 0x7f0701eb;
        public static final int upsdk_update_all_button = 0x7f0701ec;
    }

    public static final class dimen {
        public static final int upsdk_dialog_content_size = 0x7f060157;
        public static final int upsdk_dialog_subtitle_size = 0x7f060158;
    }

    public static final class id {
        public static final int action = 0x7f08001a;
        public static final int appsize_textview = 0x7f0800ce;
        public static final int big_pic = 0x7f0800d7;
        public static final int cancel_imageview = 0x7f0800e6;
        public static final int content_layout = 0x7f080106;
        public static final int content_textview = 0x7f080107;
        public static final int divider = 0x7f080124;
        public static final int download_info_progress = 0x7f080128;
        public static final int hms_message_text = 0x7f0801c8;
        public static final int hms_progress_bar = 0x7f0801c9;
        public static final int hms_progress_text = 0x7f0801ca;
        public static final int icon = 0x7f0801ce;
        public static final int line1 = 0x7f08021f;
        public static final int line3 = 0x7f080220;
        public static final int linear_buttons = 0x7f080222;
        public static final int linear_icons = 0x7f080223;
        public static final int name = 0x7f080254;
        public static final int name_layout = 0x7f080255;
        public static final int name_textview = 0x7f080256;
        public static final int right_btn = 0x7f0802a8;
        public static final int size = 0x7f0802d0;
        public static final int size_layout = 0x7f0802d1;
        public static final int small_btn = 0x7f0802d3;
        public static final int smallicon = 0x7f0802d4;
        public static final int status_bar_latest_event_content = 0x7f0802e6;
        public static final int text = 0x7f0802f8;
        public static final int third_app_dl_progress_text = 0x7f080306;
        public static final int third_app_dl_progressbar = 0x7f080307;
        public static final int third_app_warn_text = 0x7f080308;
        public static final int title = 0x7f08030b;
        public static final int version = 0x7f080356;
        public static final int version_layout = 0x7f080357;
        public static final int version_textview = 0x7f080358;
    }
}
