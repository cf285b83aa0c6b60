// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's public entry's types: genders (a() = the code reported) and push colours.
package com.igaworks.v2.core;

public final class AdBrixRm {
    public enum AbxGender {
        UNKNOWN(0), FEMALE(1), MALE(2);

        private final int code;

        AbxGender(int code) { this.code = code; }

        public int a() { return code; }
    }

    public enum PushColor { RED, WHITE, BLACK, BLUE, GREEN, YELLOW }
}
