// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): maps the page's currency to the code the SDK reports.
package currency;

import java.util.Locale;

public final class CurrencyMapper {
    public static String toCurrency(String code) { return code == null ? null : code.trim().toUpperCase(Locale.ROOT); }
}
