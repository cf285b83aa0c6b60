/*
 * Abstract binder base for the install referrer service, with a version constant.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerService, IInterface {
  public static final int STUB_VERSION = 0;

}
