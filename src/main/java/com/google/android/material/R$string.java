/*
 * Maps the Material library's string resource names to int identifiers, which callers hand to
 * Android resource lookups such as Resources.getString to obtain the text. The class holds only
 * public static final int constants and a private constructor, so it carries no state and needs no
 * call order. Because each field is a compile-time constant, the Java compiler inlines the value
 * into any code that references it, so a changed value here reaches already compiled callers only
 * after they are rebuilt. The values rise in the same order as the names, and no two fields share
 * a value.
 */
package com.google.android.material;

public final class R$string {
    /**
     * The entries from here through abc_toolbar_collapse_description run consecutively, each one
     * greater than the last. After that run the values jump, for example from 0x7f0f0062 to
     * 0x7f0f009c, so no identifier may be computed by adding an offset to another one.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0048;
    public static final int abc_action_bar_up_description = 0x7f0f0049;
    public static final int abc_action_menu_overflow_description = 0x7f0f004a;
    public static final int abc_action_mode_done = 0x7f0f004b;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f004c;
    public static final int abc_activitychooserview_choose_application = 0x7f0f004d;
    public static final int abc_capital_off = 0x7f0f004e;
    public static final int abc_capital_on = 0x7f0f004f;
    /**
     * These labels are grouped by name only. Their values, 0x7f0f0050 through 0x7f0f0058, are
     * consecutive, with the prepend label following at 0x7f0f0059.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f0f0050;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0051;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f0052;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f0053;
    public static final int abc_menu_function_shortcut_label = 0x7f0f0054;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f0055;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f0056;
    public static final int abc_menu_space_shortcut_label = 0x7f0f0057;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f0058;
    public static final int abc_prepend_shortcut_label = 0x7f0f0059;
    public static final int abc_search_hint = 0x7f0f005a;
    public static final int abc_searchview_description_clear = 0x7f0f005b;
    public static final int abc_searchview_description_query = 0x7f0f005c;
    public static final int abc_searchview_description_search = 0x7f0f005d;
    public static final int abc_searchview_description_submit = 0x7f0f005e;
    public static final int abc_searchview_description_voice = 0x7f0f005f;
    public static final int abc_shareactionprovider_share_with = 0x7f0f0060;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f0061;
    public static final int abc_toolbar_collapse_description = 0x7f0f0062;
    /**
     * Like every field here, this holds only an identifier. The text it resolves to lives in the
     * compiled resource tables, not in this class, so renaming the field does not change that
     * text.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f0f009c;
    public static final int bottom_sheet_behavior = 0x7f0f00b0;
    /**
     * The three character counter entries take consecutive values from 0x7f0f00d9 to 0x7f0f00db.
     * The next field, chip_text, skips to 0x7f0f00de, another gap that rules out offset
     * arithmetic.
     */
    public static final int character_counter_content_description = 0x7f0f00d9;
    public static final int character_counter_overflowed_content_description = 0x7f0f00da;
    public static final int character_counter_pattern = 0x7f0f00db;
    public static final int chip_text = 0x7f0f00de;
    public static final int clear_text_end_icon_content_description = 0x7f0f00e1;
    public static final int error_icon_content_description = 0x7f0f0149;
    public static final int exposed_dropdown_menu_content_description = 0x7f0f0150;
    public static final int fab_transformation_scrim_behavior = 0x7f0f0151;
    public static final int fab_transformation_sheet_behavior = 0x7f0f0152;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0187;
    public static final int icon_content_description = 0x7f0f01af;
    public static final int item_view_role_description = 0x7f0f01cd;
    /**
     * The range end entry comes before the range start entry because the fields follow
     * alphabetical name order, and the values follow the same order. End gets 0x7f0f0205 and start
     * gets 0x7f0f0206.
     */
    public static final int material_slider_range_end = 0x7f0f0205;
    public static final int material_slider_range_start = 0x7f0f0206;
    public static final int mtrl_badge_numberless_content_description = 0x7f0f0213;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0f0214;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f0215;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f0216;
    /**
     * The mtrl_picker block from here to the toggle entries covers 31 consecutive values,
     * 0x7f0f0217 to 0x7f0f0235. That run is the longest unbroken stretch in the class.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f0f0217;
    public static final int mtrl_picker_a11y_prev_month = 0x7f0f0218;
    public static final int mtrl_picker_announce_current_selection = 0x7f0f0219;
    public static final int mtrl_picker_cancel = 0x7f0f021a;
    public static final int mtrl_picker_confirm = 0x7f0f021b;
    public static final int mtrl_picker_date_header_selected = 0x7f0f021c;
    public static final int mtrl_picker_date_header_title = 0x7f0f021d;
    public static final int mtrl_picker_date_header_unselected = 0x7f0f021e;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f0f021f;
    public static final int mtrl_picker_invalid_format = 0x7f0f0220;
    public static final int mtrl_picker_invalid_format_example = 0x7f0f0221;
    public static final int mtrl_picker_invalid_format_use = 0x7f0f0222;
    public static final int mtrl_picker_invalid_range = 0x7f0f0223;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f0f0224;
    public static final int mtrl_picker_out_of_range = 0x7f0f0225;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f0226;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f0227;
    public static final int mtrl_picker_range_header_selected = 0x7f0f0228;
    public static final int mtrl_picker_range_header_title = 0x7f0f0229;
    public static final int mtrl_picker_range_header_unselected = 0x7f0f022a;
    public static final int mtrl_picker_save = 0x7f0f022b;
    public static final int mtrl_picker_text_input_date_hint = 0x7f0f022c;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f022d;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f022e;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f0f022f;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f0f0230;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f0f0231;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f0232;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f0233;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f0234;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f0235;
    public static final int password_toggle_content_description = 0x7f0f0291;
    /**
     * The four path_password entries take consecutive values from 0x7f0f0292 to 0x7f0f0295. They
     * sit right after password_toggle_content_description at 0x7f0f0291.
     */
    public static final int path_password_eye = 0x7f0f0292;
    public static final int path_password_eye_mask_strike_through = 0x7f0f0293;
    public static final int path_password_eye_mask_visible = 0x7f0f0294;
    public static final int path_password_strike_through = 0x7f0f0295;
    public static final int search_menu_title = 0x7f0f031c;
    /**
     * This last field has the highest value, 0x7f0f035d. Any field inserted by name order after it
     * would need a larger value to keep values and names in matching order.
     */
    public static final int status_bar_notification_info_overflow = 0x7f0f035d;

    /**
     * The private constructor keeps the class from being instantiated, so it acts only as a holder
     * for the constants above.
     */
    private R$string() {
    }
}
