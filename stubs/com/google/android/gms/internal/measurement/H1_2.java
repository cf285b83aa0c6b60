// Stand-in for an obfuscated Play services internal class (com.google.android.gms.internal.measurement.H1_2)
// that the project's code uses in several roles: a polynomial over a galois.GaloisField (Reed-Solomon),
// a (token, exception) task result, a messenger for a service binder, a named executor holder and
// an API descriptor (the API's name, the factory of its clients and the key of its client).
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Messenger;

import api.options.ClientFactory;
import app.analytics.TypedHandler;
import galois.GaloisField;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class H1_2 {
    /** The field (polynomial), the token (task result) or the messenger (binder). */
    public final Object b;
    /** The coefficients, highest degree first (polynomial), the exception (task result) or the executor. */
    public final Object c;
    public final String apiName;
    public final ClientFactory clientBuilder;
    public final TypedHandler clientKey;

    /** An API descriptor. */
    public H1_2(String apiName, ClientFactory clientBuilder, TypedHandler clientKey) {
        this.apiName = apiName;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
        this.b = apiName;
        this.c = null;
    }

    /** A polynomial; leading zero coefficients are dropped, all zeros give the constant 0. */
    public H1_2(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        int[] kept = new int[coefficients.length - first];
        System.arraycopy(coefficients, first, kept, 0, kept.length);
        this.b = field;
        this.c = kept;
        this.apiName = null;
        this.clientBuilder = null;
        this.clientKey = null;
    }

    /** A task outcome: the token (or null) and the exception (or null). */
    public H1_2(Object token, Object exception, int kind, boolean flag) {
        this.b = token;
        this.c = exception;
        this.apiName = null;
        this.clientBuilder = null;
        this.clientKey = null;
    }

    /** A messenger that sends to the given service binder. */
    public H1_2(IBinder binder) {
        this.b = new Messenger(binder);
        this.c = null;
        this.apiName = null;
        this.clientBuilder = null;
        this.clientKey = null;
    }

    /** A single-thread executor whose thread carries the given name. */
    public H1_2(String name) {
        this.b = name;
        ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
        this.c = executor;
        this.apiName = null;
        this.clientBuilder = null;
        this.clientKey = null;
    }

    private int[] coefficients() {
        return (int[]) c;
    }

    /** Degree of the polynomial. */
    public int y() {
        return coefficients().length - 1;
    }

    /** Whether this is the zero polynomial. */
    public boolean C() {
        return coefficients()[0] == 0;
    }

    /** Coefficient of x^degree. */
    public int x(int degree) {
        int[] terms = coefficients();
        return terms[terms.length - 1 - degree];
    }

    /** Value at the point a. */
    public int w(int a) {
        GaloisField field = (GaloisField) b;
        int[] terms = coefficients();
        if (a == 0) {
            return x(0);
        }
        int result = terms[0];
        for (int i = 1; i < terms.length; i++) {
            result = field.multiply(a, result) ^ terms[i];
        }
        return result;
    }

    /** Sum (and difference) of two polynomials: coefficients are added with XOR. */
    public H1_2 f(H1_2 other) {
        if (!b.equals(other.b)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (C()) {
            return other;
        }
        if (other.C()) {
            return this;
        }
        int[] small = coefficients();
        int[] large = other.coefficients();
        if (small.length > large.length) {
            int[] swap = small;
            small = large;
            large = swap;
        }
        int[] sum = new int[large.length];
        int offset = large.length - small.length;
        System.arraycopy(large, 0, sum, 0, offset);
        for (int i = offset; i < large.length; i++) {
            sum[i] = small[i - offset] ^ large[i];
        }
        return new H1_2((GaloisField) b, sum);
    }

    /** This polynomial times a scalar. */
    public H1_2 E(int scalar) {
        GaloisField field = (GaloisField) b;
        if (scalar == 0) {
            return field.zeroPoly;
        }
        if (scalar == 1) {
            return this;
        }
        int[] terms = coefficients();
        int[] product = new int[terms.length];
        for (int i = 0; i < terms.length; i++) {
            product[i] = field.multiply(terms[i], scalar);
        }
        return new H1_2(field, product);
    }
}
