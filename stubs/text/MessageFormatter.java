// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the string helper its code calls.
package text;

public final class MessageFormatter {
    public static String concat(String a, String b) { return a + b; }
}
