// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): sends the commerce events the page reports.
package tracking;

import java.util.List;
import org.json.JSONObject;

public final class EventSender {
    public static void sendAddToCart(List<ProductModel> products) {
        AdBrixTracker.trackCommerce(products, "add_to_cart", new JSONObject());
    }

    public static void sendAddToWishlist(List<ProductModel> products) {
        AdBrixTracker.trackCommerce(products, "add_to_wishlist", new JSONObject());
    }
}
