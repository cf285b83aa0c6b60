package kr.co.velterio.moms;

/**
 * Font resource IDs, type byte 0x08. main_font is index 0, and each pretendard weight has its own
 * ID, from 1 to 9.
 */
public final class R$font {
    public static final int main_font = 0x7f080000;
    public static final int pretendard_black = 0x7f080001;
    public static final int pretendard_bold = 0x7f080002;
    public static final int pretendard_extrabold = 0x7f080003;
    public static final int pretendard_extralight = 0x7f080004;
    public static final int pretendard_light = 0x7f080005;
    public static final int pretendard_medium = 0x7f080006;
    public static final int pretendard_regular = 0x7f080007;
    public static final int pretendard_semibold = 0x7f080008;
    public static final int pretendard_thin = 0x7f080009;

    private R$font() {}
}
