// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the controller under the name the app's callers use: a(event) = logEvent,
// a(command, args) = dispatch, c_2 = its commands.
package io.selvedex.sdk.d;

public abstract class d_2 extends io.selvedex.sdk.push.d_2 {
    public enum Command {
        LOGIN, LOGOUT, DEEPLINK, ON_PAUSE, ON_RESUME, SAVE_USER_PROPERTY, FETCH_ACTION_HISTORY_FROM_SERVER,
        DELETE_ALL_ACTION_HISTORY, GET_SUBSCRIPTION_STATUS, SET_SUBSCRIPTION_STATUS, SET_CI_PROPERTY
    }

    public static final class c_2 {
        public static final Command LOGIN = Command.LOGIN;
        public static final Command LOGOUT = Command.LOGOUT;
        public static final Command DEEPLINK = Command.DEEPLINK;
    }

    public void a(io.selvedex.sdk.p.e_2 event) { logEvent(event); }

    public void a(Command command, Object... args) { dispatch(command, args); }

    public abstract void logEvent(io.selvedex.sdk.p.e_2 event);

    public abstract void dispatch(Command command, Object... args);
}
