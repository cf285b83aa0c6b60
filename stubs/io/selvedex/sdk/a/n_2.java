// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the install-referrer client; the Play install-referrer service is not here, so it reports
// itself unsupported.
package io.selvedex.sdk.a;

import android.content.Context;
import java.util.HashMap;

public class n_2 {
    public interface b_2 { void a(HashMap<String, Object> referrer, n_2 client); }

    public n_2(Context context, o_2 holder) {}

    public boolean b() { return false; }

    public void a(boolean enabled) {}

    public void a(b_2 callback) {}

    public void a() {}
}
