// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a product's categories (at most 5).
package commerce;

import java.util.LinkedList;
import java.util.List;

public class CategoryList {
    public final int kind;
    public List<String> items = new LinkedList<>();

    public CategoryList(int kind) { this.kind = kind; }
}
