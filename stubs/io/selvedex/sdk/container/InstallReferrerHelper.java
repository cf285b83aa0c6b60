// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the install-referrer helper; the Play install-referrer service is not here, so it reports
// itself unsupported.
package io.selvedex.sdk.container;

import android.content.Context;
import java.util.HashMap;

public class InstallReferrerHelper {
    public interface Callback { void onSuccess(HashMap<String, Object> data, InstallReferrerHelper helper); }

    public InstallReferrerHelper(Context context, ComponentHolder holder) {}

    public boolean isSupported() { return false; }

    public void setEnabled(boolean enabled) {}

    public void setCallback(Callback callback) {}

    public void disconnect() {}
}
