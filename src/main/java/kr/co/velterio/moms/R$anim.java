package kr.co.velterio.moms;

/**
 * Holds int IDs for animation resources. Each value packs three parts as 0xPPTTEEEE: package byte
 * 0x7f, type byte 0x01 for this class, and a 16-bit entry index. For example, design_snackbar_in
 * is 0x7f01001d, which is type 0x01 and entry 0x001d = 29.
 */
public final class R$anim {
    /**
     * Entries are in name order with consecutive indices. Adding a name between accelerate_quad
     * (0x7f01000c) and bottom_slide_down would move bottom_slide_down to 0x7f01000e and shift
     * every later ID, so never store these numbers across builds.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int accelerate_quad = 0x7f01000c;
    public static final int bottom_slide_down = 0x7f01000d;
    public static final int bottom_slide_up = 0x7f01000e;
    /**<p>Type: int</p>*/
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;
    /**<p>Type: int</p>*/
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;
    /**<p>Type: int</p>*/
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;
    /**<p>Type: int</p>*/
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;
    /**<p>Type: int</p>*/
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;
    /**<p>Type: int</p>*/
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;
    /**<p>Type: int</p>*/
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;
    /**<p>Type: int</p>*/
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;
    /**<p>Type: int</p>*/
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;
    /**<p>Type: int</p>*/
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;
    /**<p>Type: int</p>*/
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;
    /**<p>Type: int</p>*/
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;
    /**
     * These are compile-time constants, so every class that uses them has the number copied in.
     * Changing a value here without recompiling those classes leaves them on the old number.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f01001b;
    public static final int design_bottom_sheet_slide_out = 0x7f01001c;
    public static final int design_snackbar_in = 0x7f01001d;
    public static final int design_snackbar_out = 0x7f01001e;
    public static final int fade_out = 0x7f01001f;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010020;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f010021;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010022;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f010023;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f010024;
    public static final int m3_bottom_sheet_slide_in = 0x7f010025;
    public static final int m3_bottom_sheet_slide_out = 0x7f010026;
    public static final int m3_motion_fade_enter = 0x7f010027;
    public static final int m3_motion_fade_exit = 0x7f010028;
    public static final int m3_side_sheet_enter_from_left = 0x7f010029;
    public static final int m3_side_sheet_enter_from_right = 0x7f01002a;
    public static final int m3_side_sheet_exit_to_left = 0x7f01002b;
    public static final int m3_side_sheet_exit_to_right = 0x7f01002c;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01002d;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01002e;
    public static final int mtrl_card_lowers_interpolator = 0x7f01002f;
    public static final int top_slide_down = 0x7f010030;
    public static final int top_slide_up = 0x7f010031;

    /**
     * Private so the class is never instantiated; it exists only for its constants.
     */
    private R$anim() {}
}
