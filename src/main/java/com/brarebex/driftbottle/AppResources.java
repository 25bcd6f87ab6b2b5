/*
 * Maps resource names to the int ids that the Android resource system uses, sorted into thirteen
 * nested classes by kind: animations, arrays, attributes, colors, dimensions, drawables, view ids,
 * layouts, mipmaps, strings, styles, styleables and XML files. No logic runs here beyond static
 * field initialisation; a field only supplies a number, and an Android API that accepts a resource
 * id turns that number into the actual resource. Each nested class is a static holder with a
 * private constructor, so nothing is instantiated and the static fields are the only state. The
 * styleable group links back to attr: its int[] fields list attr ids, and its plain int fields
 * give each attribute's position in those arrays. The fields are not final, so their values are
 * read at run time rather than inlined at compile time.
 */
package com.brarebex.driftbottle;

/**
 * Has no fields or methods of its own, and each of its members is a nested static class. The outer
 * class therefore acts only as a namespace, and final stops any subclass from adding to it.
 */
public final class AppResources {
  /**
   * Ids of animation resources: ten entries forming five in/out pairs. In each pair the out id is
   * exactly one above the in id, e.g. bottom_in_anim = 2130771981 and bottom_out_anim =
   * 2130771982. Both are plain ints, so the compiler cannot tell an enter id from an exit id, and
   * a swapped pair still compiles.
   */
  public static final class anim {
    /**
     * The constructor is private, and the class is final, so code outside AppResources can neither
     * instantiate nor extend it. Its static fields are the whole of its use.
     */
    private anim() {}

    /**
     * Like the other fields here, this is static but not final, so it is not a compile-time
     * constant. Java will not accept it as a switch case label, the value is read from the field
     * each time instead of being copied into callers, and any code can assign a new value that
     * later readers would then see.
     */
    public static int bottom_in_anim = 2130771981;

    public static int bottom_out_anim = 2130771982;

    public static int left_in_anim = 2130772032;

    public static int left_out_anim = 2130772033;

    public static int right_in_anim = 2130772061;

    public static int right_out_anim = 2130772062;

    public static int top_in_anim = 2130772065;

    public static int top_out_anim = 2130772066;

    /**
     * window_in_anim and window_out_anim (2130772072 and 2130772073) keep the same one-apart
     * pairing as the pairs above. Values rise with the names' character order, which is why the
     * top_* pair comes just before this one.
     */
    public static int window_in_anim = 2130772072;

    public static int window_out_anim = 2130772073;
  }

  /**
   * Ids of array resources, holding a single entry. These are ids of arrays defined as resources,
   * which is not the same as the int[] fields in styleable; those are Java arrays held directly in
   * this class.
   */
  public static final class array {
    private array() {}

    /**
     * report_type = 2130903060 is only a handle. The array's elements stay in the resources and
     * must be fetched through Android's Resources with the getter that matches their type, so this
     * field gives neither the array's length nor its items.
     */
    public static int report_type = 2130903060;
  }

  /**
   * Ids of custom attributes. Several runs of these values reappear element for element inside the
   * styleable arrays, and nothing in Java ties the two places together. Changing a number here
   * without changing the matching element there, or the reverse, leaves them out of step.
   */
  public static final class attr {
    private attr() {}

    /**
     * bg_bottom_left_radius through bg_top_right_radius are thirteen consecutive ids, 2130968699
     * to 2130968711. That run, in this order, is exactly the content of
     * styleable.BackgroundButton.
     */
    public static int bg_bottom_left_radius = 2130968699;

    public static int bg_bottom_right_radius = 2130968700;

    /**
     * bg_center_drawable (2130968701) is one of the two bg_* ids that styleable.BackgroundTextView
     * leaves out. The other is bg_ripple_color (2130968706).
     */
    public static int bg_center_drawable = 2130968701;

    public static int bg_default_color = 2130968702;

    public static int bg_disable_color = 2130968703;

    public static int bg_pressed_color = 2130968704;

    public static int bg_radius = 2130968705;

    public static int bg_ripple_color = 2130968706;

    public static int bg_selected_color = 2130968707;

    public static int bg_stroke_color = 2130968708;

    public static int bg_stroke_width = 2130968709;

    public static int bg_top_left_radius = 2130968710;

    public static int bg_top_right_radius = 2130968711;

    /**
     * duration, largePercent, maxSize, minSize and rotationAnimate lie far apart in value, from
     * 2130969049 up to 2130969705. Together with xAnimate and yAnimate they make up the seven
     * elements of styleable.DropAnimationView, in ascending order.
     */
    public static int duration = 2130969049;

    public static int largePercent = 2130969333;

    public static int maxSize = 2130969513;

    public static int minSize = 2130969524;

    /**
     * pv_alpha to pv_min_size are six consecutive ids, 2130969666 to 2130969671, identical in
     * value and order to styleable.ParticleView.
     */
    public static int pv_alpha = 2130969666;

    public static int pv_background = 2130969667;

    public static int pv_color = 2130969668;

    public static int pv_count = 2130969669;

    public static int pv_max_size = 2130969670;

    public static int pv_min_size = 2130969671;

    public static int rotationAnimate = 2130969705;

    /**
     * The wv_* attributes are twenty-five consecutive ids from 2130970118 to 2130970142, the same
     * run that fills styleable.WheelView. They are attribute ids and have no link to the view ids
     * id.wv_day, id.wv_month and id.wv_year.
     */
    public static int wv_autoFitTextSize = 2130970118;

    public static int wv_curved = 2130970119;

    public static int wv_curvedArcDirection = 2130970120;

    public static int wv_curvedArcDirectionFactor = 2130970121;

    public static int wv_curvedRefractRatio = 2130970122;

    public static int wv_cyclic = 2130970123;

    public static int wv_dividerColor = 2130970124;

    public static int wv_dividerHeight = 2130970125;

    public static int wv_dividerOffset = 2130970126;

    public static int wv_dividerPaddingForWrap = 2130970127;

    public static int wv_dividerType = 2130970128;

    public static int wv_drawSelectedRect = 2130970129;

    public static int wv_integerFormat = 2130970130;

    public static int wv_integerNeedFormat = 2130970131;

    public static int wv_lineSpacing = 2130970132;

    public static int wv_normalItemTextColor = 2130970133;

    public static int wv_refractRatio = 2130970134;

    public static int wv_selectedItemPosition = 2130970135;

    public static int wv_selectedItemTextColor = 2130970136;

    public static int wv_selectedRectColor = 2130970137;

    public static int wv_showDivider = 2130970138;

    public static int wv_textAlign = 2130970139;

    public static int wv_textBoundaryMargin = 2130970140;

    public static int wv_textSize = 2130970141;

    public static int wv_visibleItems = 2130970142;

    /**
     * xAnimate (2130970143) and yAnimate (2130970144) come right after wv_visibleItems because 'x'
     * and 'y' sort after 'w'. They are also the last two elements of styleable.DropAnimationView.
     */
    public static int xAnimate = 2130970143;

    public static int yAnimate = 2130970144;
  }

  /**
   * Ids of color resources, not ARGB values. For example, black = 2131099688 names a color entry,
   * and it has to be resolved through the resource system before it can be drawn with. Within the
   * class the numbers rise in the character order of the names, which explains where the numeric
   * and capitalised suffixes below land.
   */
  public static final class color {
    private color() {}

    public static int auth = 2131099682;

    public static int bg = 2131099687;

    public static int black = 2131099688;

    public static int gray = 2131099821;

    public static int gray_t_60 = 2131099822;

    /**
     * main and its suffixed variants take consecutive ids from 2131100260 to 2131100277. The order
     * follows character codes, not numeric value, so main_100 (2131100261) comes before main_2
     * (2131100262), which comes before main_200 (2131100263).
     */
    public static int main = 2131100260;

    public static int main_100 = 2131100261;

    public static int main_2 = 2131100262;

    public static int main_200 = 2131100263;

    public static int main_300 = 2131100264;

    public static int main_400 = 2131100265;

    public static int main_50 = 2131100266;

    public static int main_500 = 2131100267;

    public static int main_600 = 2131100268;

    public static int main_700 = 2131100269;

    /**
     * main_7300 (2131100270) falls between main_700 and main_800. Compared character by character,
     * "main_70" is less than "main_73", which is less than "main_8".
     */
    public static int main_7300 = 2131100270;

    public static int main_800 = 2131100271;

    public static int main_900 = 2131100272;

    /**
     * main_A100, main_A200 and main_A300 follow main_900 because capital A has a higher character
     * code than any digit. main_t_20 (2131100276) and main_t_60 come later still, because
     * lowercase t sorts after A.
     */
    public static int main_A100 = 2131100273;

    public static int main_A200 = 2131100274;

    public static int main_A300 = 2131100275;

    public static int main_t_20 = 2131100276;

    public static int main_t_60 = 2131100277;

    public static int man = 2131100278;

    /**
     * more_01 to more_16 are sixteen consecutive ids, 2131100443 to 2131100458. They are separate
     * named fields, so finding one by adding an offset to more_01 relies on that adjacency, which
     * nothing in this class enforces.
     */
    public static int more_01 = 2131100443;

    public static int more_02 = 2131100444;

    public static int more_03 = 2131100445;

    public static int more_04 = 2131100446;

    public static int more_05 = 2131100447;

    public static int more_06 = 2131100448;

    public static int more_07 = 2131100449;

    public static int more_08 = 2131100450;

    public static int more_09 = 2131100451;

    public static int more_10 = 2131100452;

    public static int more_11 = 2131100453;

    public static int more_12 = 2131100454;

    public static int more_13 = 2131100455;

    public static int more_14 = 2131100456;

    public static int more_15 = 2131100457;

    public static int more_16 = 2131100458;

    public static int network_error = 2131100514;

    /**
     * The nm_ colors run consecutively from nm_bg (2131100515) to nm_white_white (2131100544):
     * thirty ids, again ordered by the characters of their names.
     */
    public static int nm_bg = 2131100515;

    public static int nm_bg_gray = 2131100516;

    public static int nm_black_main = 2131100517;

    public static int nm_black_t_10_white_t_10 = 2131100518;

    public static int nm_black_white = 2131100519;

    public static int nm_check_box = 2131100520;

    public static int nm_checkbox = 2131100521;

    public static int nm_dialog_bg_black = 2131100522;

    public static int nm_dialog_white_black = 2131100523;

    public static int nm_dynamic = 2131100524;

    public static int nm_gray_gray = 2131100525;

    public static int nm_gray_white = 2131100526;

    public static int nm_invited_01 = 2131100527;

    public static int nm_invited_02 = 2131100528;

    public static int nm_line = 2131100529;

    public static int nm_line_white = 2131100530;

    public static int nm_shui = 2131100531;

    public static int nm_text_selector_black_white = 2131100532;

    public static int nm_text_selector_gray_white = 2131100533;

    public static int nm_text_selector_white_black = 2131100534;

    public static int nm_text_selector_white_white = 2131100535;

    public static int nm_transparent_black_t_20 = 2131100536;

    public static int nm_transparent_black_t_99 = 2131100537;

    public static int nm_transparent_white = 2131100538;

    public static int nm_white_black = 2131100539;

    public static int nm_white_gray = 2131100540;

    public static int nm_white_gray_t_60 = 2131100541;

    public static int nm_white_t_99_black_t_60 = 2131100542;

    public static int nm_white_t_99_gray_t_60 = 2131100543;

    public static int nm_white_white = 2131100544;

    public static int red = 2131100653;

    public static int ripple = 2131100654;

    /**
     * small_01 to small_16 are sixteen consecutive ids, 2131100661 to 2131100676.
     */
    public static int small_01 = 2131100661;

    public static int small_02 = 2131100662;

    public static int small_03 = 2131100663;

    public static int small_04 = 2131100664;

    public static int small_05 = 2131100665;

    public static int small_06 = 2131100666;

    public static int small_07 = 2131100667;

    public static int small_08 = 2131100668;

    public static int small_09 = 2131100669;

    public static int small_10 = 2131100670;

    public static int small_11 = 2131100671;

    public static int small_12 = 2131100672;

    public static int small_13 = 2131100673;

    public static int small_14 = 2131100674;

    public static int small_15 = 2131100675;

    public static int small_16 = 2131100676;

    public static int text_selector_black_main2 = 2131100683;

    public static int text_selector_main_main2 = 2131100684;

    public static int text_selector_white_main2 = 2131100685;

    /**
     * color.tips (2131100686) and string.tips (2131887551) share a name but are different ids for
     * different resource types. The nested class a field is read through decides which one is
     * meant.
     */
    public static int tips = 2131100686;

    /**
     * translate_small_01 to translate_small_16 repeat the small_ numbering one for one at a fixed
     * distance of 30. small_01 = 2131100661 pairs with translate_small_01 = 2131100691, and
     * small_16 = 2131100676 pairs with translate_small_16 = 2131100706.
     */
    public static int translate_small_01 = 2131100691;

    public static int translate_small_02 = 2131100692;

    public static int translate_small_03 = 2131100693;

    public static int translate_small_04 = 2131100694;

    public static int translate_small_05 = 2131100695;

    public static int translate_small_06 = 2131100696;

    public static int translate_small_07 = 2131100697;

    public static int translate_small_08 = 2131100698;

    public static int translate_small_09 = 2131100699;

    public static int translate_small_10 = 2131100700;

    public static int translate_small_11 = 2131100701;

    public static int translate_small_12 = 2131100702;

    public static int translate_small_13 = 2131100703;

    public static int translate_small_14 = 2131100704;

    public static int translate_small_15 = 2131100705;

    public static int translate_small_16 = 2131100706;

    public static int transparent = 2131100707;

    public static int white = 2131100806;

    public static int white_t_99 = 2131100807;

    public static int woman = 2131100808;
  }

  /**
   * Ids of dimension resources. viewpager_margin = 2131166154 is an id, not a size in pixels, so
   * it must be resolved, for example through Resources.getDimensionPixelSize, before it is used in
   * layout arithmetic.
   */
  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 2131165270;

    public static int activity_vertical_margin = 2131165271;

    public static int dialog_radius = 2131165334;

    public static int get_verification_radius = 2131165376;

    public static int viewpager_margin = 2131166154;
  }

  /**
   * Ids of drawable resources. As in the other classes, the numbers ascend with the character
   * order of the names, so the bg_, btn_, ic_, nm_, selector_ and youngman_ prefixes each form one
   * block.
   */
  public static final class drawable {
    private drawable() {}

    public static int bg_gradient_auth = 2131230854;

    public static int bg_gradient_cash = 2131230855;

    public static int bg_gradient_gift = 2131230856;

    public static int bg_gradient_gold = 2131230857;

    public static int bg_gradient_login = 2131230858;

    public static int bg_gradient_main = 2131230859;

    public static int bg_gradient_white = 2131230860;

    public static int bg_indicator = 2131230861;

    public static int bg_invited_01 = 2131230862;

    public static int bg_oval_3 = 2131230863;

    public static int bg_oval_auth = 2131230864;

    public static int bg_oval_cash = 2131230865;

    public static int bg_oval_fensi = 2131230866;

    public static int bg_oval_follow = 2131230867;

    public static int bg_oval_intgral = 2131230868;

    public static int bg_oval_invited = 2131230869;

    public static int bg_oval_liwu = 2131230870;

    public static int bg_oval_red = 2131230871;

    public static int bg_oval_settings = 2131230872;

    public static int bg_oval_task = 2131230873;

    public static int bg_oval_xiangce = 2131230874;

    public static int bg_oval_zhanshi = 2131230875;

    public static int bg_red_999dp = 2131230876;

    public static int bg_ripple_transparent = 2131230877;

    public static int bg_search = 2131230880;

    public static int bg_selector_input = 2131230881;

    public static int bg_selector_login = 2131230882;

    public static int bg_selector_select_search = 2131230883;

    public static int bg_shape_destruct_10dp = 2131230884;

    public static int bg_shape_transparent_line_main_4dp = 2131230885;

    public static int bg_shape_white_20dp = 2131230886;

    public static int bg_switch_thumb_off = 2131230887;

    public static int bg_switch_thumb_on = 2131230888;

    public static int bg_switch_track_off = 2131230889;

    public static int bg_switch_track_on = 2131230890;

    public static int btn_selector_chat = 2131230899;

    public static int btn_selector_select = 2131230900;

    public static int btn_selector_shake = 2131230901;

    public static int btn_selector_vow = 2131230902;

    /**
     * drawable.ic_launcher_round (2131231016) and mipmap.ic_launcher_round (2131689638) have the
     * same name but different ids, and the platform loads a different resource for each.
     */
    public static int ic_launcher_round = 2131231016;

    public static int nm_bg_login = 2131231087;

    public static int nm_bg_ripple_click_layout = 2131231088;

    public static int nm_bg_selector_buy_gold = 2131231089;

    public static int nm_bg_shape_dialog = 2131231090;

    public static int nm_bg_shape_dialog2 = 2131231091;

    public static int nm_bg_shape_dialog3 = 2131231092;

    public static int nm_bg_shape_white_gray_4dp = 2131231093;

    public static int nm_bg_shape_white_gray_line_black_4dp = 2131231094;

    public static int nm_bg_shape_white_gray_line_main_4dp = 2131231095;

    public static int nm_bg_shape_white_gray_t_60_line_main_4dp = 2131231096;

    public static int nm_bg_shape_white_t_99_gray_t_60_4dp = 2131231097;

    public static int nm_bg_shape_white_transparent_line_black_10dp = 2131231098;

    public static int selector_switch_thumb = 2131231469;

    public static int selector_switch_track = 2131231470;

    public static int youngman_accent_bar = 2131231800;

    public static int youngman_pin_box_bg = 2131231801;
  }

  /**
   * Ids that name views and other id resources. Values ascend in the character order of the names,
   * so a name with an uppercase letter after a shared prefix comes first. For example, btnLeft
   * (2131296398) precedes btn_ali_check (2131296403) because 'L' has a lower code than '_'.
   */
  public static final class id {
    private id() {}

    public static int anim_allow_chat = 2131296346;

    public static int anim_sound = 2131296347;

    public static int anim_vibrate = 2131296348;

    /**
     * btnLeft and btn_left are two different ids (2131296398 and 2131296420), as are btnRight and
     * btn_right (2131296400 and 2131296429). Looking up a view with the wrong member of a pair
     * finds a different view or none.
     */
    public static int btnLeft = 2131296398;

    public static int btnOk = 2131296399;

    public static int btnRight = 2131296400;

    public static int btnStart = 2131296401;

    public static int btn_ali_check = 2131296403;

    public static int btn_as_follow = 2131296405;

    public static int btn_block = 2131296406;

    public static int btn_cancel = 2131296407;

    public static int btn_cash_all = 2131296408;

    public static int btn_close_mode = 2131296409;

    public static int btn_commit = 2131296410;

    public static int btn_contact_customer = 2131296411;

    public static int btn_copy = 2131296412;

    public static int btn_gold_recharge = 2131296417;

    public static int btn_invite_clear = 2131296418;

    public static int btn_invited = 2131296419;

    public static int btn_left = 2131296420;

    public static int btn_make_message = 2131296421;

    public static int btn_man_check = 2131296422;

    public static int btn_middle = 2131296423;

    public static int btn_next = 2131296424;

    public static int btn_password_clear = 2131296425;

    public static int btn_primary = 2131296426;

    public static int btn_report = 2131296427;

    public static int btn_reset = 2131296428;

    public static int btn_right = 2131296429;

    public static int btn_search = 2131296430;

    public static int btn_single = 2131296431;

    public static int btn_task_01 = 2131296436;

    public static int btn_task_02 = 2131296437;

    public static int btn_task_03 = 2131296438;

    public static int btn_task_04 = 2131296439;

    public static int btn_tel_clear = 2131296440;

    public static int btn_verify_clear = 2131296442;

    public static int btn_with_wx = 2131296443;

    public static int btn_woman_check = 2131296444;

    public static int btn_wx_check = 2131296445;

    /**
     * center, fill, left, right and wrap are entries of this id class. For example, left =
     * 2131296926 is a resource id, not the alignment constant android.view.Gravity.LEFT, whose
     * value is 3.
     */
    public static int center = 2131296453;

    public static int check_auto_sign_in = 2131296462;

    public static int check_box = 2131296463;

    public static int company_info = 2131296496;

    public static int constraintLayout = 2131296502;

    public static int container = 2131296503;

    public static int edit_account = 2131296578;

    public static int edit_age_max = 2131296579;

    public static int edit_age_min = 2131296580;

    public static int edit_commit = 2131296582;

    public static int edit_content = 2131296583;

    public static int edit_invite = 2131296584;

    public static int edit_name = 2131296585;

    public static int edit_nickname = 2131296586;

    public static int edit_number = 2131296587;

    public static int edit_password = 2131296588;

    public static int edit_report_id = 2131296590;

    public static int edit_search = 2131296591;

    public static int edit_signature = 2131296592;

    public static int edit_tel_phone = 2131296593;

    public static int edit_verify = 2131296595;

    /**
     * et_pin_0 to et_pin_3 are four consecutive ids, 2131296611 to 2131296614. They are numbered
     * from 0, whereas groups such as btn_task_01 and tv_cash_1 start at 1.
     */
    public static int et_pin_0 = 2131296611;

    public static int et_pin_1 = 2131296612;

    public static int et_pin_2 = 2131296613;

    public static int et_pin_3 = 2131296614;

    public static int fill = 2131296624;

    public static int gold_recycler_view = 2131296665;

    public static int guide = 2131296677;

    public static int htv_fade_01 = 2131296689;

    public static int htv_fade_02 = 2131296690;

    public static int htv_fade_03 = 2131296691;

    public static int image = 2131296699;

    public static int imageSearch = 2131296700;

    public static int image_bg = 2131296701;

    public static int image_cancel = 2131296702;

    public static int image_check = 2131296703;

    public static int image_delete = 2131296704;

    public static int image_dynamic = 2131296705;

    public static int image_explain = 2131296706;

    public static int image_eye = 2131296707;

    public static int image_fans = 2131296708;

    public static int image_first = 2131296709;

    public static int image_first_01 = 2131296710;

    public static int image_first_02 = 2131296711;

    public static int image_follow = 2131296712;

    /**
     * image_front_01, _02, _05 and _06 are consecutive ids, 2131296713 to 2131296716. The numbers
     * in the names are not offsets: _05 is only two above _01.
     */
    public static int image_front_01 = 2131296713;

    public static int image_front_02 = 2131296714;

    public static int image_front_05 = 2131296715;

    public static int image_front_06 = 2131296716;

    public static int image_gift = 2131296717;

    public static int image_gold = 2131296718;

    public static int image_head = 2131296719;

    public static int image_head_01 = 2131296720;

    public static int image_head_02 = 2131296721;

    public static int image_integral = 2131296722;

    public static int image_invited_friend = 2131296723;

    public static int image_launch = 2131296724;

    public static int image_log = 2131296725;

    public static int image_logo = 2131296726;

    public static int image_man = 2131296727;

    public static int image_next_01 = 2131296728;

    public static int image_next_02 = 2131296729;

    public static int image_next_03 = 2131296730;

    public static int image_next_04 = 2131296731;

    public static int image_next_05 = 2131296732;

    public static int image_next_06 = 2131296733;

    public static int image_next_end = 2131296734;

    public static int image_password_eye = 2131296735;

    public static int image_photo = 2131296736;

    public static int image_pic = 2131296737;

    public static int image_pick_up = 2131296738;

    public static int image_qrcode = 2131296739;

    public static int image_renzheng_done = 2131296740;

    public static int image_scan_logo = 2131296741;

    public static int image_search_clear = 2131296742;

    public static int image_second = 2131296743;

    public static int image_second_01 = 2131296744;

    public static int image_second_02 = 2131296745;

    public static int image_settings = 2131296746;

    public static int image_shadow = 2131296747;

    public static int image_tag = 2131296748;

    public static int image_task = 2131296749;

    public static int image_task_01 = 2131296750;

    public static int image_task_02 = 2131296751;

    public static int image_task_03 = 2131296752;

    public static int image_task_04 = 2131296753;

    public static int image_three = 2131296754;

    public static int image_three_01 = 2131296755;

    public static int image_three_02 = 2131296756;

    public static int image_tips_privacy = 2131296757;

    public static int image_view = 2131296758;

    public static int image_vow = 2131296764;

    public static int image_woman = 2131296765;

    public static int image_xiangce = 2131296766;

    /**
     * last_click_time holds an id value, 2131296833, like its neighbours. It is not a timestamp
     * and holds no time of its own.
     */
    public static int last_click_time = 2131296833;

    public static int layout_01 = 2131296835;

    public static int layout_02 = 2131296836;

    public static int layout_03 = 2131296837;

    public static int layout_about = 2131296838;

    public static int layout_account = 2131296839;

    /**
     * This layout_action_bar (2131296840) is a view id, while layout.layout_action_bar
     * (2131493069) is a layout resource. The same holds for layout_data (2131296859 here,
     * 2131493071 in layout) and layout_qa (2131296894 here, 2131493075 in layout), so qualifying
     * with the right nested class matters.
     */
    public static int layout_action_bar = 2131296840;

    public static int layout_age = 2131296841;

    public static int layout_ali_pay = 2131296842;

    public static int layout_allow_chat = 2131296843;

    public static int layout_bg = 2131296845;

    public static int layout_birthday = 2131296846;

    public static int layout_black_list = 2131296847;

    public static int layout_bottle = 2131296848;

    public static int layout_bug = 2131296849;

    public static int layout_cache = 2131296850;

    public static int layout_cancellation = 2131296851;

    public static int layout_cash_list = 2131296852;

    public static int layout_changed_pwd = 2131296853;

    public static int layout_check_version = 2131296854;

    public static int layout_complaints = 2131296855;

    public static int layout_content = 2131296856;

    public static int layout_current_account = 2131296857;

    public static int layout_customer = 2131296858;

    public static int layout_data = 2131296859;

    public static int layout_default_bg = 2131296860;

    public static int layout_delete = 2131296861;

    public static int layout_detail = 2131296862;

    public static int layout_done_auth = 2131296863;

    public static int layout_dynamic = 2131296864;

    public static int layout_exit = 2131296865;

    public static int layout_fans = 2131296866;

    public static int layout_feature = 2131296867;

    public static int layout_follow = 2131296868;

    public static int layout_frame = 2131296869;

    public static int layout_func = 2131296870;

    public static int layout_gift = 2131296871;

    public static int layout_gift_cashing = 2131296872;

    public static int layout_gift_total = 2131296873;

    public static int layout_gold = 2131296874;

    public static int layout_help = 2131296876;

    public static int layout_id = 2131296877;

    public static int layout_input = 2131296878;

    public static int layout_integral = 2131296879;

    public static int layout_invited_friend = 2131296880;

    public static int layout_location = 2131296881;

    public static int layout_my_tag = 2131296882;

    public static int layout_nickname = 2131296883;

    /**
     * layout_night_mode_no, _unspecified and _yes are consecutive (2131296885 to 2131296887) and
     * sorted by suffix. That matches the order of tv_night_mode_no, _unspecified and _yes
     * (2131297785 to 2131297787) and of string.text_night_mode_no, _unspecified and _yes
     * (2131887435 to 2131887437).
     */
    public static int layout_night_mode = 2131296884;

    public static int layout_night_mode_no = 2131296885;

    public static int layout_night_mode_unspecified = 2131296886;

    public static int layout_night_mode_yes = 2131296887;

    public static int layout_notification = 2131296888;

    public static int layout_notify = 2131296889;

    public static int layout_photo = 2131296890;

    public static int layout_pin_row = 2131296891;

    public static int layout_plain = 2131296892;

    public static int layout_privacy_policy = 2131296893;

    public static int layout_qa = 2131296894;

    public static int layout_radar = 2131296895;

    public static int layout_rank_detail = 2131296896;

    public static int layout_rank_hidden = 2131296897;

    public static int layout_rank_history = 2131296898;

    public static int layout_ranking = 2131296899;

    public static int layout_ratio_dialog = 2131296900;

    public static int layout_report = 2131296901;

    public static int layout_report_id = 2131296902;

    public static int layout_search_history = 2131296906;

    public static int layout_settings = 2131296907;

    public static int layout_settings_normal = 2131296908;

    public static int layout_signature = 2131296909;

    public static int layout_sound = 2131296910;

    public static int layout_suggest = 2131296911;

    public static int layout_system = 2131296912;

    public static int layout_task = 2131296913;

    public static int layout_task_01 = 2131296914;

    public static int layout_task_02 = 2131296915;

    public static int layout_task_03 = 2131296916;

    public static int layout_task_04 = 2131296917;

    public static int layout_third_info_list = 2131296918;

    public static int layout_tv_detail = 2131296919;

    public static int layout_un_auth = 2131296920;

    public static int layout_user_agreement = 2131296921;

    public static int layout_user_info_list = 2131296922;

    public static int layout_vibrate = 2131296923;

    public static int layout_wx_pay = 2131296924;

    public static int layout_young_man = 2131296925;

    public static int left = 2131296926;

    public static int line = 2131296933;

    public static int line_01 = 2131296936;

    public static int line_02 = 2131296937;

    public static int line_qu = 2131296939;

    public static int line_sheng = 2131296940;

    public static int line_shi = 2131296941;

    public static int lucky_view = 2131296969;

    public static int mic_voice_view = 2131297009;

    public static int pb_loading = 2131297133;

    public static int photo_view = 2131297141;

    public static int radarView = 2131297185;

    public static int radarViewGroup = 2131297186;

    public static int recycler_search_history = 2131297402;

    public static int recycler_view = 2131297403;

    public static int recycler_view_image_list = 2131297404;

    public static int recycler_view_type = 2131297405;

    public static int right = 2131297411;

    public static int scroll = 2131297446;

    public static int smart_refresh = 2131297500;

    public static int socialize_image_view = 2131297505;

    public static int socialize_text_view = 2131297506;

    /**
     * step_01 to step_04 are four consecutive ids, 2131297538 to 2131297541.
     */
    public static int step_01 = 2131297538;

    public static int step_02 = 2131297539;

    public static int step_03 = 2131297540;

    public static int step_04 = 2131297541;

    public static int switch_default_bg = 2131297550;

    public static int switch_rank_hidden = 2131297551;

    public static int tab_layout = 2131297553;

    public static int tag_86 = 2131297554;

    public static int text_save = 2131297581;

    public static int text_share = 2131297582;

    /**
     * tile_mind, tile_sleep, tile_sport and tile_study are four consecutive ids (2131297592 to
     * 2131297595). Their order matches string.young_man_tile_mind to young_man_tile_study
     * (2131887966 to 2131887969).
     */
    public static int tile_mind = 2131297592;

    public static int tile_sleep = 2131297593;

    public static int tile_sport = 2131297594;

    public static int tile_study = 2131297595;

    public static int tvLoading = 2131297663;

    public static int tvName = 2131297664;

    public static int tvTips = 2131297665;

    public static int tv_about = 2131297666;

    public static int tv_ali_pay = 2131297669;

    public static int tv_all = 2131297670;

    public static int tv_allow_chat = 2131297671;

    public static int tv_app_icp = 2131297676;

    public static int tv_arrival_rmb = 2131297680;

    public static int tv_ask_cash = 2131297681;

    public static int tv_ask_send = 2131297682;

    public static int tv_birthday = 2131297683;

    public static int tv_cache = 2131297684;

    public static int tv_cancel = 2131297685;

    public static int tv_cancellation = 2131297686;

    /**
     * tv_cash_1 to tv_cash_5 are consecutive, 2131297687 to 2131297691. The next name,
     * tv_cash_account, sorts after them because letters come after digits.
     */
    public static int tv_cash_1 = 2131297687;

    public static int tv_cash_2 = 2131297688;

    public static int tv_cash_3 = 2131297689;

    public static int tv_cash_4 = 2131297690;

    public static int tv_cash_5 = 2131297691;

    public static int tv_cash_account = 2131297692;

    public static int tv_cash_all_no_time = 2131297693;

    public static int tv_cash_gold = 2131297694;

    public static int tv_cash_name = 2131297695;

    public static int tv_cash_plain = 2131297696;

    public static int tv_cash_rmb = 2131297697;

    public static int tv_commit = 2131297699;

    public static int tv_content = 2131297702;

    public static int tv_count = 2131297703;

    public static int tv_current_account = 2131297704;

    public static int tv_current_cash_coin = 2131297705;

    public static int tv_current_cash_tips = 2131297706;

    public static int tv_current_ratio = 2131297707;

    public static int tv_current_ratio_tips = 2131297708;

    public static int tv_current_send_gift = 2131297709;

    public static int tv_date = 2131297710;

    public static int tv_day = 2131297711;

    public static int tv_day_detail = 2131297712;

    public static int tv_delete = 2131297713;

    public static int tv_desc_off_1 = 2131297714;

    public static int tv_desc_off_2 = 2131297715;

    public static int tv_dynamic_content = 2131297719;

    public static int tv_dynamic_type = 2131297720;

    public static int tv_emoticon_system = 2131297722;

    public static int tv_explain = 2131297726;

    public static int tv_fans = 2131297727;

    public static int tv_feature_text = 2131297728;

    public static int tv_find = 2131297729;

    public static int tv_floor = 2131297730;

    public static int tv_follow = 2131297732;

    public static int tv_forget_password = 2131297733;

    public static int tv_forgot = 2131297734;

    public static int tv_get_key = 2131297737;

    public static int tv_get_verify = 2131297738;

    public static int tv_gift_cashing = 2131297739;

    public static int tv_gift_total = 2131297740;

    public static int tv_gold_balance = 2131297742;

    public static int tv_gold_coin = 2131297743;

    public static int tv_gold_remain = 2131297744;

    public static int tv_gold_tips = 2131297745;

    public static int tv_hint = 2131297750;

    public static int tv_history = 2131297751;

    public static int tv_hot_question = 2131297752;

    public static int tv_id = 2131297753;

    public static int tv_id_tips = 2131297754;

    public static int tv_info = 2131297755;

    public static int tv_input_count = 2131297756;

    public static int tv_integral = 2131297757;

    public static int tv_is_authentication = 2131297759;

    public static int tv_is_fans = 2131297760;

    public static int tv_is_online = 2131297761;

    public static int tv_left = 2131297762;

    public static int tv_like = 2131297763;

    public static int tv_location = 2131297764;

    public static int tv_meet_unexpectedly = 2131297766;

    /**
     * tv_month (2131297767) and tv_moth (2131297768) are distinct ids, one apart, and are not
     * interchangeable.
     */
    public static int tv_month = 2131297767;

    public static int tv_moth = 2131297768;

    public static int tv_msg = 2131297769;

    public static int tv_name = 2131297770;

    public static int tv_news = 2131297771;

    public static int tv_nickname = 2131297772;

    public static int tv_nickname_01 = 2131297773;

    public static int tv_nickname_02 = 2131297774;

    public static int tv_nickname_first = 2131297776;

    public static int tv_nickname_first_01 = 2131297777;

    public static int tv_nickname_first_02 = 2131297778;

    public static int tv_nickname_second = 2131297779;

    public static int tv_nickname_second_01 = 2131297780;

    public static int tv_nickname_second_02 = 2131297781;

    public static int tv_nickname_three = 2131297782;

    public static int tv_nickname_three_01 = 2131297783;

    public static int tv_nickname_three_02 = 2131297784;

    public static int tv_night_mode_no = 2131297785;

    public static int tv_night_mode_unspecified = 2131297786;

    public static int tv_night_mode_yes = 2131297787;

    public static int tv_not_found = 2131297788;

    public static int tv_notify = 2131297790;

    public static int tv_number = 2131297791;

    public static int tv_ok = 2131297792;

    public static int tv_other_login = 2131297793;

    public static int tv_permission = 2131297794;

    public static int tv_phone = 2131297797;

    public static int tv_position = 2131297798;

    public static int tv_price = 2131297799;

    public static int tv_provisions = 2131297801;

    public static int tv_qu = 2131297802;

    public static int tv_question_type = 2131297803;

    public static int tv_rank = 2131297804;

    public static int tv_rank_all = 2131297805;

    public static int tv_rank_day = 2131297806;

    public static int tv_rank_first = 2131297807;

    public static int tv_rank_month = 2131297808;

    public static int tv_rank_second = 2131297809;

    public static int tv_rank_three = 2131297810;

    public static int tv_ranking = 2131297811;

    public static int tv_request_cash = 2131297816;

    public static int tv_reselect = 2131297817;

    public static int tv_right = 2131297819;

    public static int tv_rmb = 2131297821;

    public static int tv_search = 2131297822;

    public static int tv_search_age = 2131297823;

    public static int tv_search_config = 2131297824;

    public static int tv_search_history = 2131297825;

    public static int tv_search_location = 2131297826;

    public static int tv_search_nickname = 2131297827;

    public static int tv_send_commit = 2131297829;

    public static int tv_sex = 2131297830;

    public static int tv_shake = 2131297831;

    public static int tv_sheng = 2131297832;

    public static int tv_shi = 2131297833;

    public static int tv_signature = 2131297836;

    public static int tv_single = 2131297837;

    public static int tv_sound = 2131297838;

    public static int tv_state = 2131297839;

    public static int tv_status = 2131297840;

    public static int tv_system = 2131297841;

    public static int tv_tag = 2131297842;

    public static int tv_tag_count = 2131297843;

    public static int tv_tag_name = 2131297844;

    public static int tv_take = 2131297845;

    public static int tv_take_gold = 2131297846;

    /**
     * Each task number has three consecutive ids: the bare name, then _count, then _detail. A
     * shorter name sorts before names it prefixes, which gives tv_task_01 = 2131297847, _count =
     * 2131297848 and _detail = 2131297849. Across tv_task_01 to tv_task_04 the bare id is
     * therefore 2131297847 + 3 × (k − 1), e.g. 2131297856 for k = 4.
     */
    public static int tv_task_01 = 2131297847;

    public static int tv_task_01_count = 2131297848;

    public static int tv_task_01_detail = 2131297849;

    public static int tv_task_02 = 2131297850;

    public static int tv_task_02_count = 2131297851;

    public static int tv_task_02_detail = 2131297852;

    public static int tv_task_03 = 2131297853;

    public static int tv_task_03_count = 2131297854;

    public static int tv_task_03_detail = 2131297855;

    public static int tv_task_04 = 2131297856;

    public static int tv_task_04_count = 2131297857;

    public static int tv_task_04_detail = 2131297858;

    public static int tv_temp_rmb = 2131297859;

    public static int tv_text = 2131297860;

    public static int tv_text_birthday = 2131297861;

    public static int tv_text_fans = 2131297862;

    public static int tv_text_follow = 2131297863;

    public static int tv_text_location = 2131297864;

    public static int tv_text_meet_unexpectedly = 2131297865;

    public static int tv_text_nickname = 2131297866;

    public static int tv_text_position = 2131297867;

    public static int tv_text_signature = 2131297868;

    public static int tv_third_login = 2131297869;

    public static int tv_time = 2131297870;

    public static int tv_tips = 2131297871;

    public static int tv_tips_01 = 2131297872;

    public static int tv_tips_02 = 2131297873;

    public static int tv_tips_03 = 2131297874;

    public static int tv_tips_03_done = 2131297875;

    public static int tv_tips_04_done = 2131297876;

    public static int tv_tips_05 = 2131297877;

    public static int tv_tips_exchange = 2131297878;

    public static int tv_tips_privacy = 2131297879;

    public static int tv_title = 2131297880;

    public static int tv_title_password = 2131297881;

    public static int tv_title_verify = 2131297882;

    public static int tv_to_add_tag = 2131297883;

    public static int tv_to_appeal = 2131297884;

    public static int tv_to_charge = 2131297885;

    public static int tv_to_task = 2131297886;

    public static int tv_toast = 2131297887;

    public static int tv_type = 2131297888;

    public static int tv_unread = 2131297889;

    public static int tv_user_tag = 2131297890;

    public static int tv_version = 2131297892;

    public static int tv_version_check = 2131297893;

    public static int tv_vibrate = 2131297894;

    public static int tv_vow = 2131297895;

    public static int tv_wx_pay = 2131297896;

    public static int tv_year = 2131297897;

    public static int view_bg = 2131297953;

    public static int view_drift_bottle = 2131297955;

    public static int view_feature_oval = 2131297956;

    public static int view_guide = 2131297959;

    public static int view_line = 2131297961;

    public static int view_line_01 = 2131297962;

    public static int view_line_02 = 2131297963;

    public static int view_line_03 = 2131297964;

    public static int view_line_04 = 2131297965;

    public static int view_new = 2131297968;

    public static int view_new_dynamic = 2131297969;

    public static int view_new_setting = 2131297970;

    public static int view_news = 2131297971;

    public static int view_pager = 2131297976;

    public static int view_tag = 2131297981;

    public static int view_tag01 = 2131297982;

    public static int view_task_03_line = 2131297983;

    public static int view_version_oval = 2131297991;

    public static int web_view = 2131298002;

    public static int wrap = 2131298013;

    /**
     * wv_day, wv_month and wv_year (2131298021 to 2131298023) are view ids. Despite the prefix,
     * they have no link to the attr.wv_* attribute ids or to the WheelView index constants.
     */
    public static int wv_day = 2131298021;

    public static int wv_month = 2131298022;

    public static int wv_year = 2131298023;
  }

  /**
   * Ids of layout resources. The names group by prefix (activity_, dialog_, fragment_, holder_,
   * layout_ and a few others), and since values follow name order, each prefix forms one block:
   * activity_about = 2131492892 is the lowest value here and tab_other_info = 2131493300 the
   * highest.
   */
  public static final class layout {
    private layout() {}

    public static int activity_about = 2131492892;

    public static int activity_account_cancellation = 2131492893;

    public static int activity_bottle = 2131492894;

    public static int activity_bottle_add = 2131492895;

    public static int activity_bottle_custom = 2131492896;

    public static int activity_chat_detail = 2131492897;

    public static int activity_dynamic_detail = 2131492898;

    public static int activity_dynamic_post = 2131492899;

    public static int activity_edit_account = 2131492900;

    public static int activity_feature = 2131492902;

    public static int activity_feature_list = 2131492903;

    public static int activity_gift = 2131492904;

    public static int activity_greet_history = 2131492905;

    public static int activity_help = 2131492906;

    public static int activity_html = 2131492907;

    public static int activity_invited = 2131492908;

    public static int activity_main = 2131492909;

    public static int activity_my_auth = 2131492910;

    public static int activity_my_auth02 = 2131492911;

    public static int activity_my_cash_account = 2131492912;

    public static int activity_my_cash_info = 2131492913;

    public static int activity_my_cash_list = 2131492914;

    public static int activity_my_gold = 2131492915;

    public static int activity_my_gold_task = 2131492916;

    public static int activity_my_task = 2131492917;

    public static int activity_night_mode = 2131492918;

    public static int activity_notification_mode = 2131492919;

    public static int activity_one_key_sign_in = 2131492920;

    public static int activity_other_detail = 2131492921;

    public static int activity_photo_detail = 2131492922;

    public static int activity_radar = 2131492923;

    public static int activity_radar_settings = 2131492924;

    public static int activity_rank_settings = 2131492925;

    public static int activity_ranking = 2131492926;

    public static int activity_recycler = 2131492927;

    public static int activity_reset_password = 2131492928;

    public static int activity_response = 2131492929;

    public static int activity_self_dynamic = 2131492930;

    public static int activity_settings = 2131492931;

    public static int activity_settings_normal = 2131492932;

    public static int activity_sign_in = 2131492933;

    public static int activity_sign_up_01 = 2131492934;

    public static int activity_sign_up_02 = 2131492935;

    public static int activity_sign_up_03 = 2131492936;

    public static int activity_sign_up_04 = 2131492937;

    public static int activity_splash = 2131492938;

    public static int activity_user_tag = 2131492940;

    public static int activity_wechat_teams = 2131492941;

    public static int activity_wxpay_result = 2131492942;

    /**
     * The four activity_young_man_* layouts are consecutive, 2131492943 to 2131492946. _01 and _02
     * sort before _lock and _unlock because digits come before letters.
     */
    public static int activity_young_man_01 = 2131492943;

    public static int activity_young_man_02 = 2131492944;

    public static int activity_young_man_lock = 2131492945;

    public static int activity_young_man_unlock = 2131492946;

    /**
     * The dialog_ layouts run from dialog_birthday_picker (2131492965) to dialog_single
     * (2131492986).
     */
    public static int dialog_birthday_picker = 2131492965;

    public static int dialog_bottle_audio_push = 2131492966;

    public static int dialog_bottle_pickup = 2131492967;

    public static int dialog_bottle_push = 2131492968;

    public static int dialog_bottle_select = 2131492969;

    public static int dialog_bottom_menu = 2131492970;

    public static int dialog_cash = 2131492971;

    public static int dialog_city_picker = 2131492972;

    public static int dialog_download_apk = 2131492973;

    public static int dialog_downloading = 2131492974;

    public static int dialog_input_key = 2131492975;

    public static int dialog_loading = 2131492976;

    public static int dialog_lucky_game = 2131492977;

    public static int dialog_make_greet = 2131492978;

    public static int dialog_net_error = 2131492979;

    public static int dialog_no_enough = 2131492980;

    public static int dialog_okcanel = 2131492981;

    public static int dialog_ratio = 2131492982;

    public static int dialog_security = 2131492983;

    public static int dialog_send_gift = 2131492984;

    public static int dialog_shut_self = 2131492985;

    public static int dialog_single = 2131492986;

    /**
     * The ten fragment_ layouts are consecutive, 2131493023 to 2131493032. The holder_ block
     * follows directly at 2131493033.
     */
    public static int fragment_account = 2131493023;

    public static int fragment_chat_list = 2131493024;

    public static int fragment_dynamic = 2131493025;

    public static int fragment_find = 2131493026;

    public static int fragment_other_info = 2131493027;

    public static int fragment_rank = 2131493028;

    public static int fragment_rank_cp = 2131493029;

    public static int fragment_recyclerview = 2131493030;

    public static int fragment_system_emoji = 2131493031;

    public static int fragment_user_tag = 2131493032;

    /**
     * The holder_ layouts are thirty-three consecutive ids, 2131493033 to 2131493065.
     */
    public static int holder_bottle_custom = 2131493033;

    public static int holder_cash = 2131493034;

    public static int holder_cash_month = 2131493035;

    public static int holder_city_picker = 2131493036;

    public static int holder_comment = 2131493037;

    public static int holder_dynamic = 2131493038;

    public static int holder_dynamic_history = 2131493039;

    public static int holder_emoticon_custom = 2131493040;

    public static int holder_emoticon_desc = 2131493041;

    public static int holder_emoticon_gift = 2131493042;

    public static int holder_emoticon_system = 2131493043;

    public static int holder_feature = 2131493044;

    public static int holder_follow = 2131493045;

    public static int holder_gold = 2131493046;

    public static int holder_greet = 2131493047;

    public static int holder_main_tab = 2131493048;

    public static int holder_menu = 2131493049;

    public static int holder_message_bottle = 2131493050;

    public static int holder_message_destruct_image = 2131493051;

    public static int holder_message_gift = 2131493052;

    public static int holder_message_greet = 2131493053;

    public static int holder_message_lucky_game = 2131493054;

    public static int holder_message_user_tag = 2131493055;

    public static int holder_message_voice_bottle = 2131493056;

    public static int holder_my_tag = 2131493057;

    public static int holder_permission = 2131493058;

    public static int holder_photoview = 2131493059;

    public static int holder_rank = 2131493060;

    public static int holder_rank_cp = 2131493061;

    public static int holder_rank_history = 2131493062;

    public static int holder_report_type = 2131493063;

    public static int holder_search = 2131493064;

    public static int holder_user_tag = 2131493065;

    public static int layout_action_bar = 2131493069;

    public static int layout_bottel = 2131493070;

    public static int layout_data = 2131493071;

    public static int layout_one_key_login = 2131493073;

    public static int layout_permission = 2131493074;

    public static int layout_qa = 2131493075;

    public static int layout_toast = 2131493076;

    public static int layout_tuijian = 2131493077;

    public static int layout_voice = 2131493078;

    public static int socialize_share_menu_item = 2131493296;

    public static int tab_other_info = 2131493300;
  }

  /**
   * Ids of mipmap resources. Some names also exist in other nested classes with different values;
   * ic_launcher_round, for instance, is in drawable too. The class a field is read through decides
   * which resource type is loaded.
   */
  public static final class mipmap {
    private mipmap() {}

    public static int bg_account = 2131689472;

    public static int bg_feature = 2131689473;

    public static int bg_home = 2131689474;

    /**
     * bg_login (2131689475) and bg_login_ (2131689476) differ only by a trailing underscore and
     * are two separate resources. The string class has the same pattern in pairs such as
     * text_birthday and text_birthday_.
     */
    public static int bg_login = 2131689475;

    public static int bg_login_ = 2131689476;

    public static int bg_shui = 2131689477;

    public static int bg_splash = 2131689478;

    public static int bg_task = 2131689479;

    public static int bg_yaoqing = 2131689480;

    public static int bt_account = 2131689481;

    public static int bt_account_32 = 2131689482;

    public static int bt_add_emoji = 2131689483;

    public static int bt_ali_login = 2131689484;

    public static int bt_back = 2131689485;

    public static int bt_bangdingzhanghao = 2131689486;

    public static int bt_bottle_yezi = 2131689487;

    public static int bt_bug = 2131689488;

    public static int bt_cash = 2131689489;

    public static int bt_chat_h = 2131689490;

    public static int bt_chat_n = 2131689491;

    public static int bt_check = 2131689492;

    public static int bt_chongzhi = 2131689493;

    public static int bt_clear = 2131689494;

    public static int bt_dazhaohu_24 = 2131689495;

    public static int bt_dazhaohu_32 = 2131689496;

    public static int bt_delete_emoji = 2131689497;

    public static int bt_delete_emoji_small = 2131689498;

    public static int bt_dialog_cancel = 2131689499;

    public static int bt_dialog_fy = 2131689500;

    public static int bt_dianzan = 2131689501;

    public static int bt_disanfang = 2131689502;

    public static int bt_dongtai_48 = 2131689503;

    public static int bt_dongtai_64 = 2131689504;

    public static int bt_emoji_biaoqian = 2131689505;

    public static int bt_emoji_biaoqian_24 = 2131689506;

    public static int bt_emoji_self = 2131689507;

    public static int bt_emoji_server = 2131689508;

    public static int bt_emoji_system = 2131689509;

    public static int bt_eye_nosee = 2131689510;

    public static int bt_eye_see = 2131689511;

    public static int bt_fankui2 = 2131689512;

    public static int bt_fensi = 2131689513;

    public static int bt_front = 2131689514;

    public static int bt_gonggao = 2131689515;

    public static int bt_guanbi = 2131689516;

    public static int bt_guanyu = 2131689517;

    public static int bt_guanzhu = 2131689518;

    public static int bt_guanzhu_02 = 2131689519;

    public static int bt_haoyouyinxiang = 2131689520;

    public static int bt_huitui = 2131689521;

    public static int bt_jibenxinxi = 2131689522;

    public static int bt_jifen = 2131689523;

    public static int bt_jinbi = 2131689524;

    public static int bt_jinbi_64 = 2131689525;

    public static int bt_jubao = 2131689526;

    public static int bt_kefu = 2131689527;

    public static int bt_lahei = 2131689528;

    public static int bt_liebiao = 2131689529;

    public static int bt_liwu = 2131689530;

    public static int bt_liwu_24 = 2131689531;

    public static int bt_luoye = 2131689532;

    public static int bt_maikefeng = 2131689533;

    public static int bt_man = 2131689534;

    public static int bt_more = 2131689535;

    public static int bt_more_photo = 2131689536;

    public static int bt_my_tag = 2131689537;

    public static int bt_next = 2131689538;

    public static int bt_no_found_photo = 2131689539;

    public static int bt_paihangbang = 2131689540;

    public static int bt_photo_post = 2131689541;

    public static int bt_pinglun = 2131689542;

    public static int bt_qianbao = 2131689543;

    public static int bt_qingli = 2131689544;

    public static int bt_qq_login = 2131689545;

    public static int bt_redu = 2131689546;

    public static int bt_renlianshibie = 2131689547;

    public static int bt_renwu = 2131689548;

    public static int bt_renwu1 = 2131689549;

    public static int bt_renwu2 = 2131689550;

    public static int bt_renwu3 = 2131689551;

    public static int bt_renwu4 = 2131689552;

    public static int bt_renwu5 = 2131689553;

    public static int bt_renzheng_chenggong = 2131689554;

    public static int bt_san = 2131689555;

    public static int bt_sensemoshi = 2131689556;

    public static int bt_settings = 2131689557;

    public static int bt_shake_h = 2131689558;

    public static int bt_shake_n = 2131689559;

    public static int bt_shantu = 2131689560;

    public static int bt_shensu = 2131689561;

    public static int bt_shexiangtou = 2131689562;

    public static int bt_shezhi = 2131689563;

    public static int bt_shuoming = 2131689564;

    public static int bt_sixin = 2131689565;

    public static int bt_sousuo = 2131689566;

    public static int bt_tianjia = 2131689567;

    public static int bt_tixianzhong = 2131689568;

    public static int bt_tixing = 2131689569;

    public static int bt_tongzhi = 2131689570;

    public static int bt_tuijian = 2131689571;

    public static int bt_tuijian2 = 2131689572;

    public static int bt_vip = 2131689573;

    public static int bt_vow_h = 2131689574;

    public static int bt_vow_n = 2131689575;

    public static int bt_weixin_login = 2131689576;

    public static int bt_weixuanzhong = 2131689577;

    public static int bt_weizhi = 2131689578;

    public static int bt_wenjianjia = 2131689579;

    public static int bt_woman = 2131689580;

    public static int bt_xiala = 2131689581;

    public static int bt_xiangce = 2131689582;

    public static int bt_xiazai = 2131689583;

    public static int bt_xihuan = 2131689584;

    public static int bt_xingyun_24 = 2131689585;

    public static int bt_xiugaimima = 2131689586;

    public static int bt_xuanzhong = 2131689587;

    public static int bt_yaoqing = 2131689588;

    public static int bt_yezi = 2131689589;

    public static int bt_yezi_putong = 2131689590;

    public static int bt_yezi_shengyin = 2131689591;

    public static int bt_yinsizhengce = 2131689592;

    public static int bt_yonghuxieyi = 2131689593;

    public static int bt_yuanhuan = 2131689594;

    public static int bt_zhanshi = 2131689595;

    public static int bt_zhaopian = 2131689596;

    public static int bt_zhizhen = 2131689597;

    public static int bt_zhuxiao = 2131689598;

    public static int bt_zongshouru = 2131689599;

    public static int fengye = 2131689634;

    public static int ic_launcher = 2131689635;

    public static int ic_launcher_background = 2131689636;

    public static int ic_launcher_foreground = 2131689637;

    public static int ic_launcher_round = 2131689638;

    public static int ic_man = 2131689639;

    public static int ic_man_circle = 2131689640;

    public static int ic_push = 2131689641;

    public static int ic_woman = 2131689642;

    public static int ic_woman_circle = 2131689643;

    public static int liaotian = 2131689644;

    public static int paihangbang = 2131689648;

    public static int pengyouquan = 2131689649;

    public static int plugin_biaoqian = 2131689650;

    public static int plugin_choujiang = 2131689651;

    public static int plugin_destruct = 2131689652;

    public static int plugin_liwu = 2131689653;

    public static int plugin_tupian = 2131689654;

    public static int plugin_weizhi = 2131689655;

    public static int sousuo = 2131689656;

    public static int xingyunxing = 2131689657;

    /**
     * young_01 to young_06 are six consecutive ids, 2131689658 to 2131689663.
     */
    public static int young_01 = 2131689658;

    public static int young_02 = 2131689659;

    public static int young_03 = 2131689660;

    public static int young_04 = 2131689661;

    public static int young_05 = 2131689662;

    public static int young_06 = 2131689663;

    public static int zhanghao = 2131689664;
  }

  /**
   * Ids of string resources. Each must be resolved to text, for instance with Context.getString,
   * before it is shown. Whether an entry takes format arguments depends on the resource text,
   * which this class does not record.
   */
  public static final class string {
    private string() {}

    /**
     * The agc_ names end in long hexadecimal suffixes that Java treats as ordinary parts of
     * distinct field names. The same suffixes recur under agc_plugin_, but not one to one: of the
     * 59 agc_ and 57 agc_plugin_ entries, 55 suffixes appear under both prefixes, four appear only
     * under agc_ and two only under agc_plugin_.
     */
    public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131886107;

    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886108;

    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886109;

    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131886110;

    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886111;

    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886112;

    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131886113;

    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886114;

    public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131886115;

    public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131886116;

    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886117;

    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886118;

    public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131886119;

    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886120;

    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886121;

    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886122;

    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886123;

    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886124;

    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886125;

    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886126;

    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886127;

    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131886128;

    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886129;

    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886130;

    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886131;

    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886132;

    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886133;

    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886134;

    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886135;

    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886136;

    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886137;

    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886138;

    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886139;

    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886140;

    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886141;

    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886142;

    public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131886143;

    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886144;

    public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131886145;

    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886146;

    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886147;

    public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131886148;

    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886149;

    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886150;

    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131886151;

    public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131886152;

    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131886153;

    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886154;

    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886155;

    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886156;

    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886157;

    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886158;

    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131886159;

    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131886160;

    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886161;

    public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131886162;

    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131886163;

    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886164;

    public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131886165;

    /**
     * The agc_plugin_ entries run consecutively from 2131886166 to 2131886222, directly after the
     * last agc_ entry at 2131886165. This is because 'p' sorts after the digits and capital
     * letters that begin the agc_ suffixes.
     */
    public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131886166;

    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886167;

    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886168;

    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131886169;

    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886170;

    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886171;

    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131886172;

    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886173;

    public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131886174;

    public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131886175;

    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886176;

    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886177;

    public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131886178;

    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886179;

    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886180;

    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886181;

    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886182;

    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886183;

    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886184;

    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886185;

    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886186;

    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131886187;

    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886188;

    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886189;

    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886190;

    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886191;

    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886192;

    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886193;

    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886194;

    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886195;

    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886196;

    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886197;

    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886198;

    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886199;

    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886200;

    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886201;

    public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131886202;

    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886203;

    public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131886204;

    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886205;

    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886206;

    public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131886207;

    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886208;

    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886209;

    public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131886210;

    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131886211;

    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886212;

    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886213;

    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886214;

    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886215;

    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886216;

    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131886217;

    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131886218;

    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886219;

    public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131886220;

    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886221;

    public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131886222;

    /**
     * age follows the agc_ groups because 'e' sorts after 'c'. It starts the block of short plain
     * names that runs up to the text_ entries.
     */
    public static int age = 2131886223;

    public static int agree = 2131886224;

    public static int album = 2131886225;

    public static int all = 2131886229;

    public static int all_delete = 2131886230;

    public static int all_read = 2131886231;

    public static int app_name = 2131886233;

    public static int appeal = 2131886235;

    public static int back = 2131886237;

    public static int camera = 2131886251;

    public static int cancel = 2131886252;

    public static int chat = 2131886256;

    public static int commit = 2131886258;

    public static int delete = 2131886259;

    public static int di = 2131886260;

    public static int disagree = 2131886261;

    public static int done = 2131886262;

    public static int downloading = 2131886263;

    public static int dynamic = 2131886450;

    public static int edit = 2131886451;

    public static int find = 2131886461;

    public static int front = 2131886462;

    /**
     * This field is string.id and has no link to the nested class AppResources.id. Only
     * qualification tells them apart: AppResources.string.id is an int, while AppResources.id is a
     * class.
     */
    public static int id = 2131886472;

    public static int install_apk = 2131886473;

    public static int known = 2131886475;

    public static int loading = 2131886479;

    /**
     * lucky_game_01 to lucky_game_08 are eight consecutive ids, 2131886480 to 2131886487.
     * lucky_game_guide follows at 2131886488 because "_g" sorts after "_0".
     */
    public static int lucky_game_01 = 2131886480;

    public static int lucky_game_02 = 2131886481;

    public static int lucky_game_03 = 2131886482;

    public static int lucky_game_04 = 2131886483;

    public static int lucky_game_05 = 2131886484;

    public static int lucky_game_06 = 2131886485;

    public static int lucky_game_07 = 2131886486;

    public static int lucky_game_08 = 2131886487;

    public static int lucky_game_guide = 2131886488;

    public static int me = 2131886527;

    public static int news = 2131886590;

    public static int next = 2131886591;

    public static int nickname = 2131886592;

    public static int ok = 2131886593;

    public static int permanent = 2131886599;

    public static int random = 2131886610;

    public static int read = 2131887254;

    public static int recent = 2131887255;

    public static int refuse = 2131887256;

    public static int rmb = 2131887257;

    public static int save = 2131887258;

    public static int score = 2131887259;

    public static int setting = 2131887265;

    public static int skip = 2131887268;

    public static int text_about = 2131887288;

    public static int text_account_settings = 2131887289;

    public static int text_add = 2131887290;

    public static int text_add_custom = 2131887291;

    public static int text_add_tag = 2131887292;

    public static int text_ali_account = 2131887293;

    public static int text_ali_name = 2131887294;

    public static int text_ali_pay = 2131887295;

    public static int text_all_emoji = 2131887296;

    public static int text_allow_chat = 2131887297;

    public static int text_already_authentication = 2131887298;

    public static int text_already_black = 2131887299;

    public static int text_already_fans = 2131887300;

    public static int text_already_follow = 2131887301;

    public static int text_am_man = 2131887302;

    public static int text_am_woman = 2131887303;

    public static int text_anim_switch = 2131887304;

    public static int text_app_icp = 2131887305;

    public static int text_as_follow = 2131887306;

    public static int text_auth_changed_register = 2131887307;

    public static int text_auth_success = 2131887308;

    public static int text_auth_tips_01 = 2131887309;

    public static int text_auth_tips_02 = 2131887310;

    public static int text_auth_tips_03 = 2131887311;

    public static int text_auth_tips_04 = 2131887312;

    public static int text_auth_tips_05 = 2131887313;

    public static int text_auth_tips_06 = 2131887314;

    public static int text_auth_tips_07 = 2131887315;

    public static int text_auth_tips_08 = 2131887316;

    public static int text_auto_login = 2131887317;

    public static int text_base_info = 2131887318;

    public static int text_birthday = 2131887319;

    /**
     * text_birthday (2131887319) and text_birthday_ (2131887320) are two separate strings that
     * differ only by the trailing underscore. text_help_and_response_, text_position_,
     * text_privacy_policy_, text_signature_ and text_user_agreement_ pair with their plain names
     * in the same way, each one above its partner.
     */
    public static int text_birthday_ = 2131887320;

    public static int text_birthday_picker = 2131887321;

    public static int text_black = 2131887322;

    public static int text_bottle_custom = 2131887323;

    public static int text_cancel_follow = 2131887324;

    public static int text_cancel_task = 2131887325;

    public static int text_cancellation = 2131887326;

    public static int text_cash_account = 2131887327;

    public static int text_cash_all = 2131887328;

    public static int text_cash_all_no_time = 2131887329;

    public static int text_cash_done = 2131887330;

    public static int text_cash_gold = 2131887331;

    public static int text_cash_ing = 2131887332;

    public static int text_cash_list = 2131887333;

    public static int text_cash_rmb = 2131887334;

    public static int text_cash_settings = 2131887335;

    public static int text_changed_pwd = 2131887336;

    public static int text_chat_list_bottle = 2131887337;

    public static int text_chat_list_bottle_span = 2131887338;

    public static int text_chat_list_emoji_span = 2131887339;

    public static int text_chat_list_gift = 2131887340;

    public static int text_chat_list_gift_span = 2131887341;

    public static int text_chat_list_lucky_game = 2131887342;

    public static int text_chat_list_lucky_game_span = 2131887343;

    public static int text_chat_list_make_greet_span = 2131887344;

    public static int text_chat_list_pic_span = 2131887345;

    public static int text_chat_list_user_tag_span = 2131887346;

    public static int text_clear = 2131887347;

    public static int text_clear_cache = 2131887348;

    public static int text_click_play = 2131887349;

    public static int text_comment = 2131887350;

    public static int text_comment_detail = 2131887351;

    public static int text_commit_auth_new = 2131887352;

    public static int text_commit_cash = 2131887353;

    public static int text_contact_customer = 2131887354;

    public static int text_copy_id = 2131887355;

    public static int text_copy_success = 2131887356;

    public static int text_current_ratio = 2131887357;

    public static int text_custom_emoji = 2131887358;

    public static int text_day = 2131887359;

    public static int text_delete_history = 2131887360;

    public static int text_doing_task = 2131887361;

    public static int text_done_task = 2131887362;

    public static int text_dynamic = 2131887363;

    public static int text_dynamic_detail = 2131887364;

    public static int text_dynamic_post = 2131887365;

    public static int text_edit_info = 2131887366;

    public static int text_emoji_recent = 2131887367;

    public static int text_exchange = 2131887368;

    public static int text_exit_account = 2131887369;

    public static int text_fans = 2131887370;

    public static int text_feature = 2131887371;

    public static int text_filter = 2131887372;

    public static int text_follow = 2131887373;

    public static int text_forget_password = 2131887374;

    public static int text_from = 2131887375;

    public static int text_get_exchange_key = 2131887376;

    public static int text_get_gold = 2131887377;

    public static int text_get_task = 2131887378;

    public static int text_get_verification = 2131887379;

    public static int text_gift_balance = 2131887380;

    public static int text_gift_cashing = 2131887381;

    public static int text_gift_total = 2131887382;

    public static int text_go_join = 2131887383;

    public static int text_gold = 2131887384;

    public static int text_gold_balance = 2131887385;

    public static int text_gold_buy = 2131887386;

    public static int text_gold_task = 2131887387;

    public static int text_gold_task_01 = 2131887388;

    public static int text_gold_task_02 = 2131887389;

    public static int text_gold_task_03 = 2131887390;

    public static int text_gold_task_04 = 2131887391;

    public static int text_grant = 2131887392;

    public static int text_head = 2131887393;

    public static int text_help_and_response = 2131887394;

    public static int text_help_and_response_ = 2131887395;

    public static int text_hour = 2131887396;

    public static int text_idcard_name = 2131887397;

    public static int text_idcard_number = 2131887398;

    public static int text_input_exchange_key = 2131887399;

    public static int text_input_exchange_key_1 = 2131887400;

    public static int text_input_exchange_key_2 = 2131887401;

    public static int text_instructions_content = 2131887402;

    public static int text_intited_content = 2131887403;

    public static int text_invite = 2131887404;

    public static int text_invited_active_content = 2131887405;

    public static int text_invited_friend = 2131887406;

    public static int text_invited_now = 2131887407;

    public static int text_invited_tips_01 = 2131887408;

    public static int text_invited_tips_02 = 2131887409;

    public static int text_invited_tips_03 = 2131887410;

    public static int text_invited_tips_04 = 2131887411;

    public static int text_invited_title = 2131887412;

    public static int text_join_wechat_teams = 2131887413;

    public static int text_make_greet = 2131887414;

    public static int text_make_greet_people = 2131887415;

    public static int text_make_message = 2131887416;

    public static int text_maple = 2131887417;

    public static int text_meet_unexpectedly = 2131887418;

    public static int text_minutes = 2131887419;

    public static int text_month = 2131887420;

    public static int text_my_authentication = 2131887421;

    public static int text_my_black_list = 2131887422;

    public static int text_my_dynamic = 2131887423;

    public static int text_my_fans = 2131887424;

    public static int text_my_follow = 2131887425;

    public static int text_my_gift = 2131887426;

    public static int text_my_gold_coin = 2131887427;

    public static int text_my_integral = 2131887428;

    public static int text_my_photo = 2131887429;

    public static int text_my_tag = 2131887430;

    public static int text_my_task = 2131887431;

    public static int text_new_password = 2131887432;

    public static int text_new_version = 2131887433;

    public static int text_night_mode = 2131887434;

    public static int text_night_mode_no = 2131887435;

    public static int text_night_mode_unspecified = 2131887436;

    public static int text_night_mode_yes = 2131887437;

    public static int text_no_account = 2131887438;

    public static int text_no_found_custom = 2131887439;

    public static int text_no_history = 2131887440;

    public static int text_none_task = 2131887441;

    public static int text_normal_func = 2131887442;

    public static int text_normal_qa = 2131887443;

    public static int text_not_authentication = 2131887444;

    public static int text_notification_sound = 2131887445;

    public static int text_notification_system = 2131887446;

    public static int text_notification_vibrate = 2131887447;

    public static int text_one_day = 2131887448;

    public static int text_other_info = 2131887449;

    public static int text_password = 2131887450;

    public static int text_pay_gold = 2131887451;

    public static int text_pay_rmb = 2131887452;

    public static int text_photos = 2131887453;

    public static int text_picture = 2131887454;

    public static int text_please_input = 2131887455;

    public static int text_please_select = 2131887456;

    public static int text_position = 2131887457;

    public static int text_position_ = 2131887458;

    public static int text_position_current = 2131887459;

    public static int text_position_random = 2131887460;

    public static int text_post = 2131887461;

    public static int text_prepare_task = 2131887462;

    public static int text_privacy_policy = 2131887463;

    public static int text_privacy_policy_ = 2131887464;

    public static int text_privacy_safe = 2131887465;

    public static int text_provisions_01 = 2131887466;

    public static int text_push_notification = 2131887467;

    public static int text_radar = 2131887468;

    public static int text_rank_all = 2131887469;

    public static int text_rank_charm = 2131887470;

    public static int text_rank_cp = 2131887471;

    public static int text_rank_day = 2131887472;

    public static int text_rank_day_no_found = 2131887473;

    public static int text_rank_gold = 2131887474;

    public static int text_rank_hidden = 2131887475;

    public static int text_rank_history_gold_coin = 2131887476;

    public static int text_rank_month = 2131887477;

    public static int text_rank_no_found = 2131887478;

    public static int text_rank_reward_history = 2131887479;

    public static int text_ranking = 2131887480;

    public static int text_ratio = 2131887481;

    public static int text_recharge = 2131887482;

    public static int text_recharge_agreement = 2131887483;

    public static int text_refresh = 2131887484;

    public static int text_remove = 2131887485;

    public static int text_repeat_commit = 2131887486;

    public static int text_reply = 2131887487;

    public static int text_report = 2131887488;

    public static int text_report_id = 2131887489;

    public static int text_reset_password = 2131887490;

    public static int text_response_bug = 2131887491;

    public static int text_response_complaints = 2131887492;

    public static int text_response_report = 2131887493;

    public static int text_response_suggest = 2131887494;

    public static int text_retry_record = 2131887495;

    public static int text_save_album = 2131887496;

    public static int text_scan_join = 2131887497;

    public static int text_search = 2131887498;

    public static int text_search_age_max = 2131887499;

    public static int text_search_age_nim = 2131887500;

    public static int text_search_clean = 2131887501;

    public static int text_search_config = 2131887502;

    public static int text_search_history = 2131887503;

    public static int text_search_now = 2131887504;

    public static int text_second = 2131887505;

    public static int text_select_all = 2131887506;

    public static int text_send = 2131887507;

    public static int text_send_destruct = 2131887508;

    public static int text_send_gift = 2131887509;

    public static int text_settings_normal = 2131887510;

    public static int text_shake = 2131887511;

    public static int text_share_wechat = 2131887512;

    public static int text_sign_in = 2131887513;

    public static int text_sign_up = 2131887514;

    public static int text_signature = 2131887515;

    public static int text_signature_ = 2131887516;

    public static int text_splash_01 = 2131887517;

    public static int text_splash_02 = 2131887518;

    public static int text_splash_03 = 2131887519;

    public static int text_start_task = 2131887520;

    public static int text_tag = 2131887521;

    public static int text_take_coin = 2131887522;

    public static int text_task_01 = 2131887523;

    public static int text_task_02 = 2131887524;

    public static int text_task_03 = 2131887525;

    public static int text_task_count = 2131887526;

    public static int text_tel_phone = 2131887527;

    public static int text_third_info_list = 2131887528;

    public static int text_third_login = 2131887529;

    public static int text_throw = 2131887530;

    public static int text_to_auth = 2131887531;

    public static int text_to_open_permission = 2131887532;

    public static int text_to_set = 2131887533;

    public static int text_to_user_tag = 2131887534;

    public static int text_un_record = 2131887535;

    public static int text_unknown_position = 2131887536;

    public static int text_unset = 2131887537;

    public static int text_update = 2131887538;

    public static int text_user = 2131887539;

    public static int text_user_agreement = 2131887540;

    public static int text_user_agreement_ = 2131887541;

    public static int text_user_info_list = 2131887542;

    public static int text_user_tag = 2131887543;

    public static int text_verification_code = 2131887544;

    public static int text_version_check = 2131887545;

    public static int text_voice = 2131887546;

    public static int text_vow = 2131887547;

    public static int text_weixin_pay = 2131887548;

    public static int text_year = 2131887549;

    public static int text_your_id = 2131887550;

    /**
     * tips (2131887551) starts the tips_ block, which runs to tips_wechat_not_support
     * (2131887761). The bare name sorts before each tips_ variant because it is a prefix of them.
     */
    public static int tips = 2131887551;

    public static int tips_account_close_success = 2131887552;

    public static int tips_account_close_title = 2131887553;

    public static int tips_age_error = 2131887554;

    public static int tips_ali_check_01 = 2131887555;

    public static int tips_ali_check_02 = 2131887556;

    public static int tips_ali_check_03 = 2131887557;

    public static int tips_ali_check_04 = 2131887558;

    public static int tips_ali_check_05 = 2131887559;

    public static int tips_ali_check_06 = 2131887560;

    public static int tips_aliyun_error = 2131887561;

    public static int tips_already_new_version = 2131887562;

    public static int tips_as_self_tag = 2131887563;

    public static int tips_as_tag_success = 2131887564;

    public static int tips_ask_cash = 2131887565;

    public static int tips_ask_cash_no_time = 2131887566;

    public static int tips_ask_clear_history = 2131887567;

    public static int tips_ask_close_success = 2131887568;

    public static int tips_ask_doing = 2131887569;

    public static int tips_ask_remove_black = 2131887570;

    public static int tips_ask_remove_chat = 2131887571;

    public static int tips_ask_remove_fans = 2131887572;

    public static int tips_ask_remove_follow = 2131887573;

    public static int tips_ask_send_gift = 2131887574;

    public static int tips_ask_send_lucky_game = 2131887575;

    public static int tips_auth_age_error = 2131887576;

    public static int tips_auth_failed = 2131887577;

    public static int tips_auth_failed_600007 = 2131887578;

    public static int tips_auth_failed_600008 = 2131887579;

    public static int tips_auth_failed_max = 2131887580;

    public static int tips_auth_frequently = 2131887581;

    public static int tips_auth_gender_error = 2131887582;

    public static int tips_auth_idcard_failed = 2131887583;

    public static int tips_bottle_add = 2131887584;

    public static int tips_bottle_custom = 2131887585;

    public static int tips_bottle_custom_1 = 2131887586;

    public static int tips_bottle_custom_2 = 2131887587;

    public static int tips_bottle_custom_3 = 2131887588;

    public static int tips_bottle_custom_4 = 2131887589;

    public static int tips_bottle_delete = 2131887590;

    public static int tips_bottle_hint = 2131887591;

    public static int tips_bottle_select = 2131887592;

    public static int tips_bottle_upload_success = 2131887593;

    public static int tips_camera = 2131887594;

    public static int tips_cancel_self_tag = 2131887595;

    public static int tips_cancel_task = 2131887596;

    public static int tips_cancellation = 2131887597;

    public static int tips_cash = 2131887598;

    /**
     * tips_cash_1, tips_cash_1_1 and tips_cash_1_2 take 2131887599 to 2131887601, and tips_cash_2
     * follows at 2131887602. A name sorts before longer names it prefixes, and the digit after
     * tips_cash_ decides the rest, so sub-numbered entries stay grouped under their number.
     */
    public static int tips_cash_1 = 2131887599;

    public static int tips_cash_1_1 = 2131887600;

    public static int tips_cash_1_2 = 2131887601;

    public static int tips_cash_2 = 2131887602;

    public static int tips_cash_2_1 = 2131887603;

    public static int tips_cash_3 = 2131887604;

    public static int tips_cash_3_1 = 2131887605;

    public static int tips_cash_4 = 2131887606;

    public static int tips_cash_4_1 = 2131887607;

    public static int tips_cash_5 = 2131887608;

    public static int tips_cash_5_1 = 2131887609;

    public static int tips_cash_enough = 2131887610;

    public static int tips_cash_plain = 2131887611;

    public static int tips_cash_success = 2131887612;

    public static int tips_check_provisions = 2131887613;

    public static int tips_clear_chat_list = 2131887614;

    public static int tips_click_destruct_image = 2131887615;

    public static int tips_click_detail = 2131887616;

    public static int tips_click_to_select_location = 2131887617;

    public static int tips_close = 2131887618;

    public static int tips_closed = 2131887619;

    public static int tips_comment_invalid = 2131887620;

    public static int tips_company_information = 2131887621;

    public static int tips_content = 2131887622;

    public static int tips_content_1 = 2131887623;

    public static int tips_content_2 = 2131887624;

    public static int tips_content_empty_error = 2131887625;

    public static int tips_content_not_enough_error = 2131887626;

    public static int tips_current_send_gift = 2131887627;

    public static int tips_customer_content = 2131887628;

    public static int tips_customer_title = 2131887629;

    public static int tips_delete_custom_emoji = 2131887630;

    public static int tips_delete_success = 2131887631;

    public static int tips_destruct_image_invalid = 2131887632;

    public static int tips_destruct_image_not_found = 2131887633;

    public static int tips_done_task = 2131887634;

    public static int tips_dynamic_comment_delete = 2131887635;

    public static int tips_dynamic_head = 2131887636;

    public static int tips_dynamic_history = 2131887637;

    public static int tips_dynamic_new_user = 2131887638;

    public static int tips_dynamic_photo = 2131887639;

    public static int tips_dynamic_post_error = 2131887640;

    public static int tips_dynamic_posted = 2131887641;

    public static int tips_exchange_1 = 2131887642;

    public static int tips_exchange_success = 2131887643;

    public static int tips_exit_account = 2131887644;

    public static int tips_format_error = 2131887645;

    public static int tips_function_error = 2131887646;

    public static int tips_function_invalid = 2131887647;

    public static int tips_gold_remain = 2131887648;

    public static int tips_gold_task = 2131887649;

    public static int tips_gold_task_01_detail = 2131887650;

    public static int tips_gold_task_02_detail = 2131887651;

    public static int tips_gold_task_03_detail = 2131887652;

    public static int tips_gold_task_04_detail = 2131887653;

    public static int tips_gold_task_plain = 2131887654;

    public static int tips_greet_failed = 2131887655;

    public static int tips_greet_success = 2131887656;

    public static int tips_has_new_version = 2131887657;

    public static int tips_instructions_content = 2131887658;

    public static int tips_invalid_click = 2131887659;

    public static int tips_invited_not_matcher = 2131887660;

    public static int tips_later_update = 2131887661;

    public static int tips_load_resource_failed = 2131887662;

    public static int tips_load_resource_format_error = 2131887663;

    public static int tips_location = 2131887664;

    public static int tips_max_score = 2131887665;

    public static int tips_microphone = 2131887666;

    public static int tips_need_reload_app = 2131887667;

    public static int tips_network_error = 2131887668;

    public static int tips_no_bottle_location = 2131887669;

    public static int tips_no_custom_emoji = 2131887670;

    public static int tips_no_enough = 2131887671;

    public static int tips_no_enough_gold = 2131887672;

    public static int tips_no_found_data = 2131887673;

    public static int tips_no_found_dynamic = 2131887674;

    public static int tips_no_found_fans = 2131887675;

    public static int tips_no_found_follow = 2131887676;

    public static int tips_no_found_id = 2131887677;

    public static int tips_no_found_market = 2131887678;

    public static int tips_no_found_photo = 2131887679;

    public static int tips_no_found_user_tag = 2131887680;

    public static int tips_notification = 2131887681;

    public static int tips_notification_01 = 2131887682;

    public static int tips_notification_02 = 2131887683;

    public static int tips_notification_label = 2131887684;

    public static int tips_now_update = 2131887685;

    public static int tips_opened = 2131887686;

    public static int tips_pangle_error = 2131887687;

    public static int tips_pay_failed = 2131887688;

    public static int tips_pay_success = 2131887689;

    public static int tips_pending_func = 2131887690;

    public static int tips_permission = 2131887691;

    public static int tips_please_account_first = 2131887692;

    public static int tips_please_already_cash = 2131887693;

    public static int tips_please_auth_first = 2131887694;

    public static int tips_please_check_privacy = 2131887695;

    public static int tips_please_input_adcode = 2131887696;

    public static int tips_please_input_gender = 2131887697;

    public static int tips_please_input_new_password = 2131887698;

    public static int tips_please_input_password = 2131887699;

    public static int tips_please_input_verify = 2131887700;

    public static int tips_post_hint = 2131887701;

    public static int tips_prepare_task = 2131887702;

    public static int tips_privacy_policy = 2131887703;

    public static int tips_push_success = 2131887704;

    public static int tips_rank_hidden = 2131887705;

    public static int tips_rank_unknown = 2131887706;

    public static int tips_ratio = 2131887707;

    public static int tips_ratio_01 = 2131887708;

    public static int tips_ratio_02 = 2131887709;

    public static int tips_ratio_03 = 2131887710;

    public static int tips_ratio_04 = 2131887711;

    public static int tips_ratio_title = 2131887712;

    public static int tips_refresh_success = 2131887713;

    public static int tips_register_token_error = 2131887714;

    public static int tips_request_cash = 2131887715;

    public static int tips_reset_password_success = 2131887716;

    public static int tips_response = 2131887717;

    public static int tips_response_bug = 2131887718;

    public static int tips_response_complaints = 2131887719;

    public static int tips_response_customer = 2131887720;

    public static int tips_response_failed_no_content = 2131887721;

    public static int tips_response_failed_no_id = 2131887722;

    public static int tips_response_report = 2131887723;

    public static int tips_response_success = 2131887724;

    public static int tips_response_suggest = 2131887725;

    public static int tips_response_tag = 2131887726;

    public static int tips_response_user_tag = 2131887727;

    public static int tips_save_photo = 2131887728;

    public static int tips_save_success = 2131887729;

    public static int tips_search_age_error = 2131887730;

    public static int tips_search_default_bg = 2131887731;

    public static int tips_search_done = 2131887732;

    public static int tips_search_explain = 2131887733;

    public static int tips_search_id = 2131887734;

    public static int tips_search_nickname_error = 2131887735;

    public static int tips_searching = 2131887736;

    public static int tips_set_gender = 2131887737;

    public static int tips_set_invited_id = 2131887738;

    public static int tips_set_location = 2131887739;

    public static int tips_set_password = 2131887740;

    public static int tips_set_phone = 2131887741;

    public static int tips_settings_success = 2131887742;

    public static int tips_share = 2131887743;

    public static int tips_shut_self_by_device = 2131887744;

    public static int tips_shut_self_by_id = 2131887745;

    public static int tips_shut_user = 2131887746;

    public static int tips_sms_send_success = 2131887747;

    public static int tips_storage = 2131887748;

    public static int tips_take_gold = 2131887749;

    public static int tips_task = 2131887750;

    public static int tips_tel_not_matcher = 2131887751;

    public static int tips_third_login_not_support = 2131887752;

    public static int tips_to_charge = 2131887753;

    public static int tips_to_settings = 2131887754;

    public static int tips_token_error = 2131887755;

    public static int tips_too_big_gif = 2131887756;

    public static int tips_too_big_photo = 2131887757;

    public static int tips_too_many_vow = 2131887758;

    public static int tips_update_apk_failed = 2131887759;

    public static int tips_voice_too_short = 2131887760;

    public static int tips_wechat_not_support = 2131887761;

    public static int version = 2131887947;

    public static int waring = 2131887948;

    /**
     * The twenty-six young_man_* strings are consecutive, from 2131887949 to 2131887974.
     */
    public static int young_man_close_mode = 2131887949;

    public static int young_man_confirm_pin = 2131887950;

    public static int young_man_desc_off_1 = 2131887951;

    public static int young_man_desc_off_2 = 2131887952;

    public static int young_man_entry = 2131887953;

    public static int young_man_forgot_desc = 2131887954;

    public static int young_man_forgot_pin = 2131887955;

    public static int young_man_forgot_title = 2131887956;

    public static int young_man_lock_desc = 2131887957;

    public static int young_man_lock_headline = 2131887958;

    public static int young_man_open = 2131887959;

    public static int young_man_pin_incomplete = 2131887960;

    public static int young_man_pin_mismatch = 2131887961;

    public static int young_man_pin_wrong = 2131887962;

    public static int young_man_set_pin = 2131887963;

    public static int young_man_status_off = 2131887964;

    public static int young_man_status_on = 2131887965;

    public static int young_man_tile_mind = 2131887966;

    public static int young_man_tile_sleep = 2131887967;

    public static int young_man_tile_sport = 2131887968;

    public static int young_man_tile_study = 2131887969;

    public static int young_man_title = 2131887970;

    public static int young_man_unlock_success = 2131887971;

    public static int young_man_unlock_title = 2131887972;

    public static int young_man_verify_pin_hint = 2131887973;

    public static int young_man_view_guard = 2131887974;
  }

  /**
   * Ids of style resources, eight entries. A style id names a style or theme definition in the
   * resources and goes where the platform asks for a style or theme resource.
   */
  public static final class style {
    private style() {}

    public static int AllDialog = 2131951618;

    public static int BaseAppTheme = 2131951906;

    public static int DialogBottomAnim = 2131951915;

    public static int LoginTheme = 2131951936;

    public static int ShapeAppearance = 2131952000;

    public static int SplashTheme = 2131952065;

    public static int SwitchCompat_Control = 2131952067;

    public static int TransparentTheme = 2131952411;
  }

  /**
   * Declares attribute sets in two parts: an int[] per set that lists attr ids, and one int per
   * attribute, named Set_attribute, giving that attribute's position in the array. The index
   * constants are positions, not resource ids, so BackgroundButton_bg_bottom_left_radius = 0 is a
   * valid index even though no resource id in this class family is 0. Only their matching values
   * link an array to its index constants.
   */
  public static final class styleable {
    private styleable() {}

    /**
     * BackgroundButton holds the thirteen ids attr.bg_bottom_left_radius through
     * attr.bg_top_right_radius, in ascending order. The array is a public, non-final int[]: its
     * length is fixed, but any code can overwrite an element or the reference itself, after which
     * the index constants below would select different attributes.
     */
    public static int[] BackgroundButton = {
      2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 
      2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 
      2130968711
    };

    /**
     * Indexes 0 to 12 follow the array order. For example, BackgroundButton_bg_radius = 6 selects
     * element 6, which is 2130968705, the value of attr.bg_radius.
     */
    public static int BackgroundButton_bg_bottom_left_radius = 0;

    public static int BackgroundButton_bg_bottom_right_radius = 1;

    public static int BackgroundButton_bg_center_drawable = 2;

    public static int BackgroundButton_bg_default_color = 3;

    public static int BackgroundButton_bg_disable_color = 4;

    /**
     * BackgroundButton_bg_pressed_color = 5 selects element 5, 2130968704, the value of
     * attr.bg_pressed_color. The same attribute sits at index 4 in BackgroundTextView.
     */
    public static int BackgroundButton_bg_pressed_color = 5;

    public static int BackgroundButton_bg_radius = 6;

    public static int BackgroundButton_bg_ripple_color = 7;

    public static int BackgroundButton_bg_selected_color = 8;

    public static int BackgroundButton_bg_stroke_color = 9;

    public static int BackgroundButton_bg_stroke_width = 10;

    public static int BackgroundButton_bg_top_left_radius = 11;

    public static int BackgroundButton_bg_top_right_radius = 12;

    /**
     * BackgroundTextView has eleven elements: the BackgroundButton list without 2130968701
     * (bg_center_drawable) and 2130968706 (bg_ripple_color), still in ascending order.
     */
    public static int[] BackgroundTextView = {
      2130968699, 2130968700, 2130968702, 2130968703, 2130968704, 2130968705, 
      2130968707, 2130968708, 2130968709, 2130968710, 2130968711
    };

    /**
     * With two ids missing, the indexes here differ from BackgroundButton's. bg_bottom_left_radius
     * and bg_bottom_right_radius keep 0 and 1, but bg_default_color drops from 3 to 2,
     * bg_selected_color from 8 to 6 and bg_top_right_radius from 12 to 10. Element 6 of this array
     * is 2130968707, attr.bg_selected_color, so an index from one set used on the other array
     * reads the wrong attribute.
     */
    public static int BackgroundTextView_bg_bottom_left_radius = 0;

    public static int BackgroundTextView_bg_bottom_right_radius = 1;

    public static int BackgroundTextView_bg_default_color = 2;

    public static int BackgroundTextView_bg_disable_color = 3;

    public static int BackgroundTextView_bg_pressed_color = 4;

    public static int BackgroundTextView_bg_radius = 5;

    public static int BackgroundTextView_bg_selected_color = 6;

    public static int BackgroundTextView_bg_stroke_color = 7;

    public static int BackgroundTextView_bg_stroke_width = 8;

    public static int BackgroundTextView_bg_top_left_radius = 9;

    public static int BackgroundTextView_bg_top_right_radius = 10;

    /**
     * DropAnimationView lists seven attr ids in ascending order. Unlike the other sets, they are
     * not consecutive: they span 2130969049 (attr.duration) to 2130970144 (attr.yAnimate).
     */
    public static int[] DropAnimationView = {
      2130969049, 2130969333, 2130969513, 2130969524, 2130969705, 2130970143, 
      2130970144
    };

    /**
     * Indexes 0 to 6 follow the names' character order, so maxSize (2) precedes minSize (3)
     * because 'a' sorts before 'i'. DropAnimationView_minSize = 3 selects element 3, 2130969524,
     * which equals attr.minSize.
     */
    public static int DropAnimationView_duration = 0;

    public static int DropAnimationView_largePercent = 1;

    public static int DropAnimationView_maxSize = 2;

    public static int DropAnimationView_minSize = 3;

    public static int DropAnimationView_rotationAnimate = 4;

    public static int DropAnimationView_xAnimate = 5;

    public static int DropAnimationView_yAnimate = 6;

    /**
     * ParticleView holds the six consecutive ids attr.pv_alpha (2130969666) through
     * attr.pv_min_size (2130969671).
     */
    public static int[] ParticleView = {
      2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671
    };

    /**
     * ParticleView_pv_color = 2 selects element 2, 2130969668, the value of attr.pv_color. By
     * character order pv_max_size (4) comes before pv_min_size (5), matching the attr ids
     * 2130969670 and 2130969671.
     */
    public static int ParticleView_pv_alpha = 0;

    public static int ParticleView_pv_background = 1;

    public static int ParticleView_pv_color = 2;

    public static int ParticleView_pv_count = 3;

    public static int ParticleView_pv_max_size = 4;

    public static int ParticleView_pv_min_size = 5;

    /**
     * WheelView is the largest set: twenty-five ids from attr.wv_autoFitTextSize (2130970118)
     * through attr.wv_visibleItems (2130970142). Each id is one above the previous one, so element
     * i equals 2130970118 + i.
     */
    public static int[] WheelView = {
      2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 
      2130970124, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129, 
      2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970135, 
      2130970136, 2130970137, 2130970138, 2130970139, 2130970140, 2130970141, 
      2130970142
    };

    /**
     * Indexes 0 to 24 match that array. For example, WheelView_wv_textSize = 23 gives 2130970118 +
     * 23 = 2130970141, the value of attr.wv_textSize. WheelView_wv_visibleItems = 24 is the last
     * valid index; any index of 25 or more is out of bounds for this array.
     */
    public static int WheelView_wv_autoFitTextSize = 0;

    public static int WheelView_wv_curved = 1;

    public static int WheelView_wv_curvedArcDirection = 2;

    public static int WheelView_wv_curvedArcDirectionFactor = 3;

    public static int WheelView_wv_curvedRefractRatio = 4;

    public static int WheelView_wv_cyclic = 5;

    public static int WheelView_wv_dividerColor = 6;

    public static int WheelView_wv_dividerHeight = 7;

    public static int WheelView_wv_dividerOffset = 8;

    public static int WheelView_wv_dividerPaddingForWrap = 9;

    /**
     * WheelView_wv_dividerType = 10 selects 2130970118 + 10 = 2130970128, the value of
     * attr.wv_dividerType.
     */
    public static int WheelView_wv_dividerType = 10;

    public static int WheelView_wv_drawSelectedRect = 11;

    public static int WheelView_wv_integerFormat = 12;

    public static int WheelView_wv_integerNeedFormat = 13;

    public static int WheelView_wv_lineSpacing = 14;

    public static int WheelView_wv_normalItemTextColor = 15;

    public static int WheelView_wv_refractRatio = 16;

    public static int WheelView_wv_selectedItemPosition = 17;

    public static int WheelView_wv_selectedItemTextColor = 18;

    public static int WheelView_wv_selectedRectColor = 19;

    public static int WheelView_wv_showDivider = 20;

    public static int WheelView_wv_textAlign = 21;

    public static int WheelView_wv_textBoundaryMargin = 22;

    public static int WheelView_wv_textSize = 23;

    public static int WheelView_wv_visibleItems = 24;
  }

  /**
   * Ids of XML resources: two entries with adjacent values, 2132082688 and 2132082689. Like the
   * other ids, they refer to files kept in the resources, not to content held in Java.
   */
  public static final class xml {
    private xml() {}

    public static int ad_file_path = 2132082688;

    public static int network_security_config = 2132082689;
  }
}
