/*
 * Integer ids for string resources. Passing one to getString or TextView.setText(int) yields the
 * text for the current configuration, while printing the field itself only gives the number. Each
 * value is a static final int copied into callers at compile time, and the values rise in
 * declaration order with gaps.
 */
package space.calnonex.zeus;

public final class R$string {
    public static final int about = 2131755035;
    public static final int about_header = 2131755036;
    public static final int about_more = 2131755037;
    public static final int about_more_txt = 2131755038;
    public static final int action_about = 2131755039;
    public static final int action_save_profile = 2131755040;
    public static final int action_sharelink = 2131755041;
    public static final int action_show_develop_info_logcat = 2131755042;
    public static final int action_test_connection = 2131755043;
    public static final int app_name = 2131755045;
    public static final int author_title = 2131755047;
    public static final int bind_service = 2131755048;
    public static final int btn_cancel = 2131755055;
    public static final int btn_download = 2131755056;
    /**
     * The four button_service__ ids are consecutive, 2131755057 to 2131755060.
     */
    public static final int button_service__start = 2131755057;
    public static final int button_service__starting = 2131755058;
    public static final int button_service__stop = 2131755059;
    public static final int button_service__stopping = 2131755060;
    public static final int change_tips = 2131755068;
    public static final int check_update = 2131755072;
    public static final int clipboard_import_tip = 2131755074;
    public static final int common_alert = 2131755075;
    public static final int common_cancel = 2131755076;
    public static final int common_confirm = 2131755077;
    public static final int common_delete = 2131755078;
    public static final int common_save_success = 2131755095;
    public static final int connected_to__in__ms = 2131755098;
    public static final int credit_item1_title = 2131755100;
    public static final int credit_item2_title = 2131755101;
    public static final int credit_item3_title = 2131755102;
    public static final int credits_header = 2131755103;
    public static final int default_port = 2131755104;
    /**
     * dialog_tips1 and dialog_tips1_err are separate entries one apart.
     */
    public static final int dialog_tips1 = 2131755105;
    public static final int dialog_tips1_err = 2131755106;
    public static final int dialog_wait_tips = 2131755107;
    public static final int enable_ipv6 = 2131755108;
    public static final int exempt_app_exit = 2131755111;
    public static final int exempt_app_exit_without_saving_confirm = 2131755112;
    public static final int exempt_app_loading_tip = 2131755113;
    public static final int exempt_app_search_title = 2131755114;
    public static final int exit_tips = 2131755115;
    public static final int failed_to_connect_to__ = 2131755119;
    public static final int find_update = 2131755123;
    public static final int invalid_configuration = 2131755126;
    public static final int label_clash = 2131755128;
    public static final int line_init_txt = 2131755129;
    public static final int main_exempt_feature_permission_requirement = 2131755146;
    public static final int main_menu_server_list = 2131755147;
    public static final int main_restart_proxy_service_tip = 2131755148;
    public static final int main_save_failed = 2131755149;
    public static final int main_save_success = 2131755150;
    public static final int main_write_external_storage_permission_requirement = 2131755151;
    public static final int menu_action_exempt_app = 2131755174;
    public static final int menu_action_exempt_app_save = 2131755175;
    public static final int menu_version = 2131755176;
    public static final int notif_qxtips = 2131755242;
    /**
     * This is the id of a string resource, not a channel id; the text must be read with getString
     * before it can be used as a notification channel's id.
     */
    public static final int notification_channel_id = 2131755243;
    public static final int notification_channel_name = 2131755244;
    public static final int notification_starting_service = 2131755245;
    /**
     * open_msg1 and open_msg2 are adjacent, 2131755257 and 2131755258.
     */
    public static final int open_msg1 = 2131755257;
    public static final int open_msg2 = 2131755258;
    public static final int password = 2131755259;
    public static final int qx_tips = 2131755267;
    public static final int refresh_tips = 2131755268;
    public static final int refresh_tips_succ = 2131755269;
    public static final int remote_addr = 2131755270;
    public static final int remote_port = 2131755271;
    /**
     * The four scan_qr_code ids are consecutive, 2131755279 to 2131755282.
     */
    public static final int scan_qr_code = 2131755279;
    public static final int scan_qr_code_camera_error = 2131755280;
    public static final int scan_qr_code_failed = 2131755281;
    public static final int scan_qr_code_success = 2131755282;
    public static final int server_list_delete_btn = 2131755287;
    public static final int server_list_file_chooser_msg = 2131755288;
    public static final int server_list_import_file_desc = 2131755289;
    public static final int server_list_lack_of_camera_permission = 2131755290;
    public static final int server_list_menu_import_from_file = 2131755291;
    public static final int share = 2131755292;
    public static final int share_title = 2131755293;
    public static final int share_txt = 2131755294;
    public static final int share_zeus = 2131755295;
    public static final int share_zeus_txt = 2131755296;
    public static final int stop_service = 2131755300;
    /**
     * test_tips through test_tips3 are consecutive, 2131755301 to 2131755304.
     */
    public static final int test_tips = 2131755301;
    public static final int test_tips1 = 2131755302;
    public static final int test_tips2 = 2131755303;
    public static final int test_tips3 = 2131755304;
    public static final int title_activity_about = 2131755305;
    public static final int verify_certificate = 2131755306;
    public static final int version_tips = 2131755307;
    public static final int version_title = 2131755308;
    /**
     * The highest id here; the 91 strings spread over a range of 275 numbers starting at
     * 2131755035.
     */
    public static final int wait_succ = 2131755309;

    /**
     * Private, so the class can't be instantiated and its ids are reached statically.
     */
    private R$string() {
    }
}
