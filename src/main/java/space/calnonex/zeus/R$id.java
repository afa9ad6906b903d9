/*
 * Integer ids for views named in layouts, kept as compile-time constants for view lookups. An id
 * here only names a view and doesn't ensure that a given layout contains it; findViewById returns
 * null when the view is absent from the inflated hierarchy. The values rise in declaration order,
 * with gaps between groups.
 */
package space.calnonex.zeus;

public final class R$id {
    /**
     * ad_view_container and ad_view_container2 are different ids, 2131296326 and 2131296327, so
     * the two containers are looked up separately.
     */
    public static final int ad_view_container = 2131296326;
    public static final int ad_view_container2 = 2131296327;
    public static final int ads_layout = 2131296331;
    /**
     * The four btn_ ids are consecutive, 2131296365 to 2131296368.
     */
    public static final int btn_connection = 2131296365;
    public static final int btn_trojan = 2131296366;
    public static final int btn_vless_ws = 2131296367;
    public static final int btn_vmess_kcp = 2131296368;
    /**
     * The four ids from connected_server_delay (2131296395) to connection_traffic (2131296398) are
     * consecutive.
     */
    public static final int connected_server_delay = 2131296395;
    public static final int connection_duration = 2131296396;
    public static final int connection_speed = 2131296397;
    public static final int connection_traffic = 2131296398;
    public static final int core_version = 2131296406;
    public static final int empty_button = 2131296454;
    public static final int layout = 2131296526;
    public static final int layout1 = 2131296527;
    public static final int layout2 = 2131296528;
    public static final int layout_for_test = 2131296529;
    public static final int layout_right = 2131296530;
    public static final int layout_s1 = 2131296531;
    public static final int layout_s3 = 2131296532;
    public static final int layout_user_state = 2131296533;
    public static final int line_enable = 2131296541;
    public static final int line_state = 2131296542;
    public static final int line_txt = 2131296543;
    public static final int main_container = 2131296548;
    public static final int pingText = 2131296662;
    public static final int pingText1 = 2131296663;
    public static final int qmuidemo = 2131296694;
    public static final int server_delay = 2131296729;
    public static final int splash_activity_image = 2131296747;
    public static final int splash_activity_title = 2131296748;
    /**
     * tag1 to tag4 are four consecutive ids, 2131296772 to 2131296775.
     */
    public static final int tag1 = 2131296772;
    public static final int tag2 = 2131296773;
    public static final int tag3 = 2131296774;
    public static final int tag4 = 2131296775;
    public static final int timer = 2131296806;
    public static final int topbar = 2131296813;
    /**
     * topbar_left_button and topbar_left_button1 differ by one, so looking up the wrong one finds
     * a different view or none.
     */
    public static final int topbar_left_button = 2131296814;
    public static final int topbar_left_button1 = 2131296815;
    public static final int topbar_name = 2131296816;
    public static final int topbar_right_about_button = 2131296817;
    public static final int topbar_right_change_button = 2131296818;
    /**
     * This is the highest id here, 2131296840; the 43 ids spread over a range of 515 numbers
     * starting at 2131296326.
     */
    public static final int v2ray_json_config = 2131296840;

    private R$id() {
    }
}
