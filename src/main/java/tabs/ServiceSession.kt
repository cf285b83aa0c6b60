package tabs

import android.content.ComponentName
import browser.SessionCallback

/** A session with a Custom Tabs service: the callback registered with it and the service's component. */
class ServiceSession(val kind: Int, val callback: SessionCallback, val component: ComponentName)
