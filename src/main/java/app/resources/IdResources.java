/*
 * Holds a table of named int constants, one per field, that other code reads by name; there are no
 * methods and no mutable state. Most fields are compile-time constants whose numbers are written
 * into each caller when that caller is compiled. 30 fields are blank finals that the static
 * initializer at the end assigns, so their values are read from this class at run time, and the
 * first such read initializes the class. Across both groups, values are distinct and rise in
 * declaration order, with some numbers skipped.
 */
package app.resources;

/**
 * Final, with only static fields, so callers reference it by class name. It offers no way back
 * from a number to a name, so any reverse mapping has to be built by the caller.
 */
public final class IdResources {
    /**
     * The six upper-case names come first and hold the lowest values, 2131361792 through
     * 2131361797. The table lists upper-case names before lower-case ones, and the values follow
     * that order. 2131361798 is skipped before the next field.
     */
    public static final int ALT = 2131361792;

    public static final int CTRL = 2131361793;

    public static final int FUNCTION = 2131361794;

    public static final int META = 2131361795;

    public static final int SHIFT = 2131361796;

    public static final int SYM = 2131361797;

    public static final int accessibility_action_clickable_span = 2131361799;

    /**
     * The fields accessibility_custom_action_0 to _31 are 32 constants holding 2131361800 through
     * 2131361831. Their numbers follow the textual order of the names (0, 1, 10, 11 ... 19, 2, 20
     * ...), not the numeric suffix. So the field for index n is not the _0 value plus n: for n =
     * 2, 2131361800 + 2 = 2131361802, which is _10, while _2 is 2131361812. Code needing the field
     * for an index must pick it by name or through its own table.
     */
    public static final int accessibility_custom_action_0 = 2131361800;

    public static final int accessibility_custom_action_1 = 2131361801;

    public static final int accessibility_custom_action_10 = 2131361802;

    public static final int accessibility_custom_action_11 = 2131361803;

    public static final int accessibility_custom_action_12 = 2131361804;

    public static final int accessibility_custom_action_13 = 2131361805;

    public static final int accessibility_custom_action_14 = 2131361806;

    public static final int accessibility_custom_action_15 = 2131361807;

    public static final int accessibility_custom_action_16 = 2131361808;

    public static final int accessibility_custom_action_17 = 2131361809;

    public static final int accessibility_custom_action_18 = 2131361810;

    public static final int accessibility_custom_action_19 = 2131361811;

    /**
     * The _2 field lands here, after _19, at 2131361812, which shows the textual rather than
     * numeric ordering of the suffixes.
     */
    public static final int accessibility_custom_action_2 = 2131361812;

    public static final int accessibility_custom_action_20 = 2131361813;

    public static final int accessibility_custom_action_21 = 2131361814;

    public static final int accessibility_custom_action_22 = 2131361815;

    public static final int accessibility_custom_action_23 = 2131361816;

    public static final int accessibility_custom_action_24 = 2131361817;

    public static final int accessibility_custom_action_25 = 2131361818;

    public static final int accessibility_custom_action_26 = 2131361819;

    public static final int accessibility_custom_action_27 = 2131361820;

    public static final int accessibility_custom_action_28 = 2131361821;

    public static final int accessibility_custom_action_29 = 2131361822;

    public static final int accessibility_custom_action_3 = 2131361823;

    public static final int accessibility_custom_action_30 = 2131361824;

    public static final int accessibility_custom_action_31 = 2131361825;

    public static final int accessibility_custom_action_4 = 2131361826;

    public static final int accessibility_custom_action_5 = 2131361827;

    public static final int accessibility_custom_action_6 = 2131361828;

    public static final int accessibility_custom_action_7 = 2131361829;

    public static final int accessibility_custom_action_8 = 2131361830;

    public static final int accessibility_custom_action_9 = 2131361831;

    public static final int action0 = 2131361832;

    public static final int action_bar = 2131361833;

    public static final int action_bar_activity_content = 2131361834;

    public static final int action_bar_container = 2131361835;

    public static final int action_bar_root = 2131361836;

    public static final int action_bar_spinner = 2131361837;

    public static final int action_bar_subtitle = 2131361838;

    public static final int action_bar_title = 2131361839;

    public static final int action_container = 2131361840;

    public static final int action_context_bar = 2131361841;

    public static final int action_divider = 2131361842;

    public static final int action_image = 2131361843;

    public static final int action_menu_divider = 2131361844;

    public static final int action_menu_presenter = 2131361845;

    public static final int action_mode_bar = 2131361846;

    public static final int action_mode_bar_stub = 2131361847;

    public static final int action_mode_close_button = 2131361848;

    public static final int action_text = 2131361849;

    public static final int actions = 2131361850;

    public static final int activity_chooser_view_content = 2131361851;

    public static final int add = 2131361852;

    public static final int alertTitle = 2131361863;

    public static final int always = 2131361865;

    /**
     * First of the blank finals: it has no initializer here, so the static block must assign it
     * exactly once, and omitting or repeating that assignment does not compile. Its value,
     * 2131361866, falls between always (2131361865) and async (2131361868), and each blank final
     * fits between its neighbours in the same way.
     */
    public static final int appIconImageViewGdpr;

    public static final int appNameTextViewGdpr;

    public static final int async = 2131361868;

    public static final int auto = 2131361869;

    /**
     * Like every field without an initializer, this one is not a constant variable. It cannot be a
     * switch case label, and a caller sees a changed value from the static block without being
     * recompiled, unlike the fields with inline numbers.
     */
    public static final int backgroundView;

    public static final int beginning = 2131361876;

    public static final int blocking = 2131361878;

    public static final int bottom = 2131361879;

    public static final int browser_actions_header_text = 2131361881;

    public static final int browser_actions_menu_item_icon = 2131361882;

    public static final int browser_actions_menu_item_text = 2131361883;

    public static final int browser_actions_menu_items = 2131361884;

    public static final int browser_actions_menu_view = 2131361885;

    /**
     * buttonBack and buttonNo take 2131361887 and 2131361888. The initialized buttonPanel follows
     * at 2131361889, then buttonPay and buttonPolicy at 2131361890 and 2131361891, so the blank
     * finals and the inline fields share one unbroken sequence.
     */
    public static final int buttonBack;

    public static final int buttonNo;

    public static final int buttonPanel = 2131361889;

    public static final int buttonPay;

    public static final int buttonPolicy;

    public static final int buttonYes;

    public static final int button_cancel = 2131361894;

    /**
     * These four button_ blank finals take 2131361895, 2131361896, 2131361897 and 2131361899. The
     * inline 2131361898 of button_ok sits between the last two.
     */
    public static final int button_change_language_dismiss;

    public static final int button_change_language_ok;

    public static final int button_negative;

    public static final int button_ok = 2131361898;

    public static final int button_positive;

    public static final int cancel_action = 2131361902;

    public static final int center = 2131361903;

    public static final int center_vertical = 2131361905;

    public static final int checkbox = 2131361907;

    public static final int checked = 2131361908;

    public static final int chronometer = 2131361910;

    /**
     * Assigned 2131361914 in the static block, one below the 2131361915 of collapseActionView.
     */
    public static final int closeRateUs;

    public static final int collapseActionView = 2131361915;

    public static final int container = 2131361916;

    public static final int containerGDPRInfo = 2131361917;

    public static final int content = 2131361918;

    public static final int contentPanel = 2131361919;

    public static final int coordinator = 2131361920;

    public static final int custom = 2131361921;

    public static final int customPanel = 2131361922;

    public static final int decor_content_parent = 2131361925;

    public static final int default_activity_button = 2131361926;

    public static final int design_bottom_sheet = 2131361927;

    public static final int design_menu_item_action_area = 2131361928;

    public static final int design_menu_item_action_area_stub = 2131361929;

    public static final int design_menu_item_text = 2131361930;

    public static final int design_navigation_view = 2131361931;

    public static final int disableHome = 2131361934;

    public static final int divider_list_buttons = 2131361935;

    public static final int divider_title_list = 2131361936;

    public static final int edit_query = 2131361937;

    public static final int end = 2131361938;

    public static final int end_padder = 2131361939;

    public static final int expand_activities_button = 2131361943;

    public static final int expanded_menu = 2131361944;

    public static final int fill = 2131361945;

    public static final int filled = 2131361948;

    public static final int fixed = 2131361950;

    public static final int forever = 2131361951;

    public static final int fragment_container_view_tag = 2131361953;

    public static final int gdprIconImageView = 2131361957;

    public static final int ghost_view = 2131361958;

    public static final int glide_custom_view_target_tag = 2131361959;

    public static final int gone = 2131361960;

    public static final int group_divider = 2131361961;

    /**
     * The value jumps here from 2131361961 to 2131361993, and the 31 numbers between them belong
     * to no field in this class. A number lying between two field values is therefore not proven
     * to be one of these fields.
     */
    public static final int headerContainerLayout = 2131361993;

    public static final int headerInfoTextViewGdpr = 2131361994;

    public static final int home = 2131361995;

    public static final int homeAsUp = 2131361996;

    public static final int icon = 2131361997;

    public static final int icon_group = 2131361998;

    public static final int ifRoom = 2131361999;

    public static final int image = 2131362000;

    /**
     * This pair takes 2131362003 and 2131362004, between image (2131362000) and info (2131362005).
     */
    public static final int imageViewClose;

    public static final int imageViewRewardedHeader;

    public static final int info = 2131362005;

    public static final int infoText = 2131362006;

    public static final int invisible = 2131362007;

    public static final int italic = 2131362008;

    public static final int item_touch_helper_previous_elevation = 2131362009;

    public static final int labeled = 2131362010;

    public static final int largeLabel = 2131362011;

    public static final int left = 2131362012;

    public static final int line1 = 2131362015;

    public static final int line3 = 2131362016;

    /**
     * The three linearLayout blank finals receive 2131362017 through 2131362019 in the static
     * block. They fill the numbers between line3 (2131362016) and listMode (2131362020).
     */
    public static final int linearLayoutBottom;

    public static final int linearLayoutContainer;

    public static final int linearLayoutTop;

    public static final int listMode = 2131362020;

    public static final int list_item = 2131362021;

    public static final int masked = 2131362025;

    public static final int media_actions = 2131362026;

    public static final int message = 2131362027;

    public static final int middle = 2131362028;

    public static final int middleDividerHeaderGdpr = 2131362029;

    public static final int mini = 2131362030;

    public static final int mtrl_child_content_container = 2131362032;

    public static final int mtrl_internal_children_alpha_tag = 2131362033;

    public static final int multiply = 2131362034;

    public static final int nav_controller_view_tag = 2131362035;

    public static final int nav_host_fragment_container = 2131362036;

    public static final int navigation_header_container = 2131362037;

    public static final int never = 2131362038;

    public static final int none = 2131362039;

    public static final int normal = 2131362040;

    public static final int notification_background = 2131362041;

    public static final int notification_main_column = 2131362042;

    public static final int notification_main_column_container = 2131362043;

    public static final int off = 2131362044;

    /**
     * Assigned 2131362045, filling the single number between off (2131362044) and on (2131362046).
     */
    public static final int offlinePrivacyPolicyTextView;

    public static final int on = 2131362046;

    public static final int outline = 2131362047;

    public static final int packed = 2131362048;

    public static final int parallax = 2131362049;

    public static final int parent = 2131362050;

    public static final int parentPanel = 2131362051;

    public static final int parent_matrix = 2131362052;

    public static final int percent = 2131362054;

    public static final int pin = 2131362055;

    public static final int progress_circular = 2131362057;

    public static final int progress_horizontal = 2131362058;

    public static final int radio = 2131362059;

    /**
     * Assigned 2131362060, and the later blank finals rateUsFragmentLaterTextView,
     * rateUsFragmentYesTextView and recyclerView_languages get 2131362063, 2131362064 and
     * 2131362068. Each one slots into the gaps among the inline values around it.
     */
    public static final int radio_button_select_language;

    public static final int rateUsFragmentAskForRateTextView = 2131362062;

    public static final int rateUsFragmentLaterTextView;

    public static final int rateUsFragmentYesTextView;

    public static final int rateUsImage = 2131362065;

    public static final int rateUsImageTint = 2131362066;

    public static final int rateUsTitle = 2131362067;

    public static final int recyclerView_languages;

    public static final int right = 2131362072;

    public static final int right_icon = 2131362074;

    public static final int right_side = 2131362075;

    public static final int save_image_matrix = 2131362077;

    public static final int save_non_transition_alpha = 2131362078;

    public static final int save_scale_type = 2131362079;

    public static final int screen = 2131362080;

    public static final int scrollIndicatorDown = 2131362083;

    public static final int scrollIndicatorUp = 2131362084;

    public static final int scrollView = 2131362085;

    public static final int scrollable = 2131362086;

    public static final int search_badge = 2131362087;

    public static final int search_bar = 2131362088;

    public static final int search_button = 2131362089;

    public static final int search_close_btn = 2131362090;

    public static final int search_edit_frame = 2131362091;

    public static final int search_go_btn = 2131362092;

    public static final int search_mag_icon = 2131362093;

    public static final int search_plate = 2131362094;

    public static final int search_src_text = 2131362095;

    public static final int search_voice_btn = 2131362096;

    public static final int select_dialog_listview = 2131362097;

    public static final int selected = 2131362098;

    public static final int shortcut = 2131362100;

    public static final int showCustom = 2131362101;

    public static final int showHome = 2131362102;

    public static final int showTitle = 2131362103;

    public static final int smallLabel = 2131362104;

    public static final int snackbar_action = 2131362105;

    public static final int snackbar_text = 2131362106;

    public static final int spacer = 2131362109;

    public static final int split_action_bar = 2131362110;

    public static final int spread = 2131362111;

    public static final int spread_inside = 2131362112;

    public static final int src_atop = 2131362113;

    public static final int src_in = 2131362114;

    public static final int src_over = 2131362115;

    public static final int start = 2131362117;

    public static final int status_bar_latest_event_content = 2131362118;

    public static final int stretch = 2131362119;

    public static final int submenuarrow = 2131362120;

    public static final int submit_area = 2131362121;

    public static final int tabMode = 2131362122;

    public static final int tag_accessibility_actions = 2131362123;

    public static final int tag_accessibility_clickable_spans = 2131362124;

    public static final int tag_accessibility_heading = 2131362125;

    public static final int tag_accessibility_pane_title = 2131362126;

    public static final int tag_screen_reader_focusable = 2131362127;

    public static final int tag_transition_group = 2131362128;

    public static final int tag_unhandled_key_event_manager = 2131362129;

    public static final int tag_unhandled_key_listeners = 2131362130;

    public static final int text = 2131362132;

    public static final int text2 = 2131362133;

    public static final int textSpacerNoButtons = 2131362134;

    public static final int textSpacerNoTitle = 2131362135;

    /**
     * From here to textView_translation_info_title, six blank finals hold the contiguous run
     * 2131362137 to 2131362142. No field holds 2131362136, between textSpacerNoTitle and this one.
     */
    public static final int textViewButtonPositive;

    public static final int textViewRewardDescription;

    public static final int textView_choose_language_title;

    public static final int textView_translation_info_content1;

    public static final int textView_translation_info_content2;

    public static final int textView_translation_info_title;

    public static final int text_input_password_toggle = 2131362143;

    public static final int textinput_counter = 2131362144;

    public static final int textinput_error = 2131362145;

    public static final int textinput_helper_text = 2131362146;

    public static final int time = 2131362147;

    public static final int title = 2131362148;

    public static final int titleDividerNoCustom = 2131362149;

    public static final int title_template = 2131362150;

    public static final int top = 2131362151;

    public static final int topPanel = 2131362152;

    public static final int touch_outside = 2131362153;

    public static final int transition_current_scene = 2131362154;

    public static final int transition_layout_save = 2131362155;

    public static final int transition_position = 2131362156;

    public static final int transition_scene_layoutid_cache = 2131362157;

    public static final int transition_transform = 2131362158;

    public static final int unchecked = 2131362159;

    public static final int uniform = 2131362160;

    public static final int unlabeled = 2131362161;

    public static final int up = 2131362162;

    public static final int useLogo = 2131362163;

    public static final int view_offset_helper = 2131362164;

    public static final int visible = 2131362167;

    public static final int visible_removing_fragment_view_tag = 2131362168;

    /**
     * Last blank final, assigned 2131362169, between visible_removing_fragment_view_tag
     * (2131362168) and withText (2131362170).
     */
    public static final int webViewGdpr;

    public static final int withText = 2131362170;

    public static final int wrap = 2131362171;

    /**
     * Highest value in the table, 2131362172. A field added after it keeps the ascending order
     * only if its number is above this one.
     */
    public static final int wrap_content = 2131362172;

    static {
        // Runs once, when the JVM initializes this class and before any caller can read these
        // fields, and assigns each of the 30 blank finals exactly once. The order of statements
        // has no effect on the results, because no statement reads another field.
        appIconImageViewGdpr = 2131361866;
        appNameTextViewGdpr = 2131361867;
        backgroundView = 2131361874;
        buttonBack = 2131361887;
        buttonNo = 2131361888;
        buttonPay = 2131361890;
        buttonPolicy = 2131361891;
        buttonYes = 2131361893;
        button_change_language_dismiss = 2131361895;
        button_change_language_ok = 2131361896;
        button_negative = 2131361897;
        button_positive = 2131361899;
        closeRateUs = 2131361914;
        imageViewClose = 2131362003;
        imageViewRewardedHeader = 2131362004;
        linearLayoutBottom = 2131362017;
        linearLayoutContainer = 2131362018;
        linearLayoutTop = 2131362019;
        offlinePrivacyPolicyTextView = 2131362045;
        radio_button_select_language = 2131362060;
        rateUsFragmentLaterTextView = 2131362063;
        rateUsFragmentYesTextView = 2131362064;
        recyclerView_languages = 2131362068;
        textViewButtonPositive = 2131362137;
        textViewRewardDescription = 2131362138;
        textView_choose_language_title = 2131362139;
        textView_translation_info_content1 = 2131362140;
        textView_translation_info_content2 = 2131362141;
        textView_translation_info_title = 2131362142;
        // Last assignment; once the block completes, every blank final holds its value and none
        // can be reassigned.
        webViewGdpr = 2131362169;
    }
}
