// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's payment methods (b = the name it reports).
package androidx.emoji2.text;

public enum n_2 {
    c("CreditCard"), d("BankTransfer"), e("MobilePayment"), f("ETC");

    public final String b;

    n_2(String name) { b = name; }
}
