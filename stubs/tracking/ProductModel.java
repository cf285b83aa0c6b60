// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a product of a commerce event.
package tracking;

import commerce.CategoryList;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductModel {
    public String productId;
    public String productName;
    public double price;
    public double discount;
    public int quantity;
    public CategoryList categories;
    public String currency;
    public JSONObject params;

    public JSONObject toJson() {
        JSONObject out = new JSONObject();
        try {
            out.put("abx:product_id", productId).put("abx:product_name", productName).put("abx:price", price)
                    .put("abx:discount", discount).put("abx:quantity", quantity).put("abx:currency", currency);
            if (categories != null) {
                for (int i = 0; i < categories.items.size(); i++) out.put("abx:category" + (i + 1), categories.items.get(i));
            }
            if (params != null) {
                for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    out.put(key, params.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        return out;
    }
}
