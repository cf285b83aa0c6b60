package kr.co.velterio.moms;

/**
 * XML resource ids: type byte 0x14, entries 0 to 4 in name order.
 */
public final class R$xml {
    public static final int data_extraction_rules = 0x7f140000;
    public static final int ga_ad_services_config = 0x7f140001;
    public static final int image_share_filepaths = 0x7f140002;
    public static final int provider_path = 0x7f140003;
    public static final int remote_config_default = 0x7f140004;

    private R$xml() {
    }
}
