// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the consent flags read from the service's answer.
package consent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConsentFlags {
    public static final List<String> flags = new CopyOnWriteArrayList<>();

    public static void setFlag(String flag) { flags.add(flag); }
}
