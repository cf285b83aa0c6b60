package app.ipc;

/** The Custom Tabs service interface that ServiceProxy implements (the same as ServiceStub). */
public interface RemoteService extends ServiceStub {
}
