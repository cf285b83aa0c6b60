// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a failed Result with its message.
package io.selvedex.sdk.domain.model;

@SuppressWarnings("rawtypes")
public final class Error extends Result {
    public final String message;

    private Error(String message) {
        super(null);
        this.message = message;
    }

    public static Error of(String message) { return new Error(message); }

    public static Error of(Throwable cause) { return new Error(String.valueOf(cause)); }

    @Override
    public String toString() { return "Error(" + message + ")"; }
}
