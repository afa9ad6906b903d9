/*
 * Names color resources by integer id, so code can pass a field to resource lookups instead of a
 * raw number. Every field is a static final int set from a literal, so Java copies the value into
 * each class that reads it at compile time. Changing a number here doesn't reach callers that are
 * already compiled until they are rebuilt too. The private constructor stops anyone from creating
 * an instance, so the class only holds constants.
 */
package space.calnonex.zeus;

/**
 * Within this class each value is larger than the one declared before it, and the names run in
 * ASCII order. The values aren't contiguous: aliceblue is 2131099675 and antiquewhite is
 * 2131099678, and azure at 2131099698 is followed by bar_divider at 2131099703. Because of these
 * gaps, neither the number of colors nor a name can be worked out from an id by arithmetic.
 */
public final class R$color {
    public static final int aliceblue = 2131099675;
    public static final int antiquewhite = 2131099678;
    public static final int app_bg = 2131099679;
    public static final int app_color_blue = 2131099680;
    public static final int app_color_blue_2 = 2131099681;
    public static final int app_color_blue_2_disabled = 2131099682;
    public static final int app_color_blue_2_pressed = 2131099683;
    public static final int app_color_blue_disabled = 2131099684;
    public static final int app_color_blue_pressed = 2131099685;
    public static final int app_color_description = 2131099686;
    public static final int app_color_theme_1 = 2131099687;
    public static final int app_color_theme_2 = 2131099688;
    public static final int app_color_theme_3 = 2131099689;
    public static final int app_color_theme_4 = 2131099690;
    public static final int app_color_theme_5 = 2131099691;
    public static final int app_color_theme_6 = 2131099692;
    public static final int app_color_theme_7 = 2131099693;
    public static final int app_color_theme_8 = 2131099694;
    public static final int app_color_theme_9 = 2131099695;
    public static final int aqua = 2131099696;
    public static final int aquamarine = 2131099697;
    public static final int azure = 2131099698;
    public static final int bar_divider = 2131099703;
    public static final int base_black_gray = 2131099704;
    public static final int base_gray = 2131099705;
    public static final int base_gray_green = 2131099706;
    public static final int beige = 2131099707;
    public static final int bg_color = 2131099708;
    public static final int bisque = 2131099709;
    public static final int black = 2131099710;
    public static final int blanchedalmond = 2131099711;
    public static final int blue = 2131099712;
    public static final int blueviolet = 2131099713;
    public static final int brown = 2131099720;
    public static final int burlywood = 2131099734;
    public static final int cadetblue = 2131099737;
    public static final int chartreuse = 2131099744;
    public static final int chb_text_color = 2131099745;
    public static final int chocolate = 2131099746;
    /**
     * The three colorHelper_square ids are consecutive, 2131099747 to 2131099749.
     */
    public static final int colorHelper_square_alpha_background = 2131099747;
    public static final int colorHelper_square_from_ratio_background = 2131099748;
    public static final int colorHelper_square_to_ratio_background = 2131099749;
    /**
     * colorPrimary and colorPrimaryDark are adjacent ids, 2131099750 and 2131099751.
     */
    public static final int colorPrimary = 2131099750;
    public static final int colorPrimaryDark = 2131099751;
    public static final int commo_text_color = 2131099752;
    public static final int contents_text = 2131099764;
    public static final int coral = 2131099765;
    public static final int cornflowerblue = 2131099766;
    public static final int cornsilk = 2131099767;
    public static final int crimson = 2131099768;
    public static final int cyan = 2131099769;
    public static final int darkblue = 2131099770;
    public static final int darkcyan = 2131099771;
    public static final int darkgoldenrod = 2131099772;
    /**
     * darkgray and darkgrey (2131099775) are separate fields with ids two apart. Code that
     * compares or stores a color id must keep the exact one it was given rather than treat the
     * spellings as interchangeable.
     */
    public static final int darkgray = 2131099773;
    public static final int darkgreen = 2131099774;
    public static final int darkgrey = 2131099775;
    public static final int darkkhaki = 2131099776;
    public static final int darkmagenta = 2131099777;
    public static final int darkolivegreen = 2131099778;
    public static final int darkorange = 2131099779;
    public static final int darkorchid = 2131099780;
    public static final int darkred = 2131099781;
    public static final int darksalmon = 2131099782;
    public static final int darkseagreen = 2131099783;
    public static final int darkslateblue = 2131099784;
    public static final int darkslategray = 2131099785;
    public static final int darkslategrey = 2131099786;
    public static final int darkturquoise = 2131099787;
    public static final int darkviolet = 2131099788;
    public static final int deeppink = 2131099789;
    public static final int deepskyblue = 2131099790;
    /**
     * dimgray sits 43 above deepskyblue (2131099790); dimgrey is a separate id one above it.
     */
    public static final int dimgray = 2131099833;
    public static final int dimgrey = 2131099834;
    public static final int dividers = 2131099835;
    public static final int dodgerblue = 2131099836;
    public static final int encode_view = 2131099837;
    public static final int firebrick = 2131099840;
    public static final int floralwhite = 2131099841;
    public static final int forestgreen = 2131099844;
    public static final int fuchsia = 2131099845;
    public static final int function_center_menu_not_selected = 2131099846;
    public static final int function_center_menu_selected = 2131099847;
    public static final int gainsboro = 2131099848;
    public static final int ghostwhite = 2131099849;
    public static final int gold = 2131099850;
    public static final int goldenrod = 2131099851;
    /**
     * gray (2131099852) and grey (2131099856) are distinct ids, and so are gray1 at 2131099853 and
     * grgray at 2131099857.
     */
    public static final int gray = 2131099852;
    public static final int gray1 = 2131099853;
    public static final int green = 2131099854;
    public static final int greenyellow = 2131099855;
    public static final int grey = 2131099856;
    public static final int grgray = 2131099857;
    public static final int griditems_bg = 2131099858;
    public static final int header = 2131099859;
    public static final int help_button_view = 2131099860;
    public static final int help_view = 2131099861;
    public static final int hint = 2131099864;
    /**
     * The three history_check ids run 2131099865 to 2131099867, with both not_selected entries
     * before selected.
     */
    public static final int history_check_not_selected = 2131099865;
    public static final int history_check_not_selected2 = 2131099866;
    public static final int history_check_selected = 2131099867;
    public static final int honeydew = 2131099868;
    public static final int hotpink = 2131099869;
    public static final int ic_launcher_background = 2131099870;
    public static final int indianred = 2131099871;
    public static final int indigo = 2131099872;
    public static final int ivory = 2131099873;
    public static final int khaki = 2131099874;
    public static final int lavender = 2131099875;
    public static final int lavenderblush = 2131099876;
    public static final int lawngreen = 2131099877;
    public static final int lemonchiffon = 2131099878;
    public static final int lightblue = 2131099879;
    public static final int lightcoral = 2131099880;
    public static final int lightcyan = 2131099881;
    public static final int lightgoldenrodyellow = 2131099882;
    /**
     * lightgray and lightgrey are separate ids, 2131099883 and 2131099885.
     */
    public static final int lightgray = 2131099883;
    public static final int lightgreen = 2131099884;
    public static final int lightgrey = 2131099885;
    public static final int lightpink = 2131099886;
    public static final int lightsalmon = 2131099887;
    public static final int lightseagreen = 2131099888;
    public static final int lightskyblue = 2131099889;
    public static final int lightslategray = 2131099890;
    public static final int lightslategrey = 2131099891;
    public static final int lightsteelblue = 2131099892;
    public static final int lightyellow = 2131099893;
    public static final int lime = 2131099894;
    public static final int limegreen = 2131099895;
    public static final int line = 2131099896;
    public static final int linen = 2131099897;
    public static final int list_background = 2131099898;
    public static final int list_background_normal = 2131099899;
    public static final int list_background_secondary_normal = 2131099900;
    /**
     * list_background_secondary_normal is 2131099900 and magenta is 2131100336, a jump
     * of 436. A table indexed by "id minus first id" would be mostly empty.
     */
    public static final int magenta = 2131100336;
    /**
     * maroon at 2131100337 is followed by mediumaquamarine at 2131100502, a jump of 165 and the
     * second wide gap in this class.
     */
    public static final int maroon = 2131100337;
    public static final int mediumaquamarine = 2131100502;
    public static final int mediumblue = 2131100503;
    public static final int mediumorchid = 2131100504;
    public static final int mediumpurple = 2131100505;
    public static final int mediumseagreen = 2131100506;
    public static final int mediumslateblue = 2131100507;
    public static final int mediumspringgreen = 2131100508;
    public static final int mediumturquoise = 2131100509;
    public static final int mediumvioletred = 2131100510;
    public static final int midnightblue = 2131100511;
    public static final int mintcream = 2131100512;
    public static final int mistyrose = 2131100513;
    public static final int moccasin = 2131100514;
    /**
     * navajowhite at 2131100570 is 56 above moccasin at 2131100514.
     */
    public static final int navajowhite = 2131100570;
    public static final int navy = 2131100571;
    public static final int oldlace = 2131100574;
    public static final int olive = 2131100575;
    public static final int olivedrab = 2131100576;
    public static final int orange = 2131100577;
    public static final int orangered = 2131100578;
    public static final int orchid = 2131100579;
    public static final int palegoldenrod = 2131100580;
    public static final int palegreen = 2131100581;
    public static final int paleturquoise = 2131100582;
    public static final int palevioletred = 2131100583;
    public static final int papayawhip = 2131100584;
    public static final int peachpuff = 2131100585;
    public static final int peru = 2131100586;
    public static final int photopicker_background = 2131100587;
    public static final int pink = 2131100588;
    public static final int plum = 2131100589;
    public static final int possible_result_points = 2131100590;
    public static final int powderblue = 2131100591;
    /**
     * purple at 2131100600 is 9 above powderblue, and the radiusImageView ids starting at
     * 2131100644 are 44 above purple.
     */
    public static final int purple = 2131100600;
    public static final int radiusImageView_border_color = 2131100644;
    public static final int radiusImageView_selected_border_color = 2131100645;
    public static final int radiusImageView_selected_mask_color = 2131100646;
    public static final int red = 2131100647;
    public static final int result_image_border = 2131100648;
    public static final int result_minor_text = 2131100649;
    public static final int result_points = 2131100650;
    public static final int result_text = 2131100651;
    public static final int result_view = 2131100652;
    public static final int rosybrown = 2131100655;
    public static final int royalblue = 2131100656;
    /**
     * The s_ names sort before saddlebrown because underscore comes before lowercase letters in
     * ASCII. Their ids, 2131100657 to 2131100662, fall between royalblue at 2131100656 and
     * saddlebrown at 2131100663.
     */
    public static final int s_app_color_blue_2 = 2131100657;
    public static final int s_app_color_gray = 2131100658;
    public static final int s_btn_blue_bg = 2131100659;
    public static final int s_btn_blue_border = 2131100660;
    public static final int s_btn_blue_text = 2131100661;
    public static final int s_topbar_btn_color = 2131100662;
    public static final int saddlebrown = 2131100663;
    public static final int salmon = 2131100664;
    public static final int sandybrown = 2131100665;
    /**
     * The six sbc_ ids are consecutive, 2131100666 to 2131100671.
     */
    public static final int sbc_header_text = 2131100666;
    public static final int sbc_header_view = 2131100667;
    public static final int sbc_layout_view = 2131100668;
    public static final int sbc_list_item = 2131100669;
    public static final int sbc_page_number_text = 2131100670;
    public static final int sbc_snippet_text = 2131100671;
    public static final int seagreen = 2131100672;
    public static final int seashell = 2131100673;
    public static final int secondary = 2131100674;
    public static final int send = 2131100679;
    public static final int share_text = 2131100680;
    public static final int share_view = 2131100681;
    public static final int sienna = 2131100682;
    public static final int silver = 2131100683;
    public static final int skyblue = 2131100684;
    public static final int slateblue = 2131100685;
    /**
     * slategray and slategrey are separate ids, 2131100686 and 2131100687.
     */
    public static final int slategray = 2131100686;
    public static final int slategrey = 2131100687;
    public static final int snow = 2131100688;
    public static final int springgreen = 2131100689;
    public static final int status_text = 2131100690;
    public static final int status_view = 2131100691;
    public static final int steelblue = 2131100692;
    public static final int tab_message = 2131100699;
    public static final int tab_panel_bg = 2131100700;
    public static final int tab_panel_divider = 2131100701;
    public static final int tan = 2131100702;
    public static final int teal = 2131100703;
    public static final int text = 2131100704;
    public static final int theme_accent = 2131100705;
    public static final int thistle = 2131100706;
    public static final int tomato = 2131100707;
    /**
     * transparent at 2131100710 is three above tomato at 2131100707.
     */
    public static final int transparent = 2131100710;
    public static final int turquoise = 2131100711;
    public static final int tv_bule = 2131100712;
    public static final int tv_logo_color = 2131100713;
    public static final int viewfinder_frame = 2131100714;
    public static final int viewfinder_laser = 2131100715;
    public static final int viewfinder_mask = 2131100716;
    public static final int violet = 2131100717;
    public static final int wheat = 2131100718;
    public static final int white = 2131100719;
    public static final int whitesmoke = 2131100720;
    public static final int yellow = 2131100721;
    /**
     * yellow1 (2131100722) is one above yellow and is the highest id here. Measured from aliceblue
     * at 2131099675, the 235 colors spread over a range of 1048 numbers.
     */
    public static final int yellow1 = 2131100722;

    /**
     * Private, so no instance can be made and every field is read statically.
     */
    private R$color() {
    }
}
