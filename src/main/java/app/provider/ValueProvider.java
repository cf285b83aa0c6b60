/*
 * Single-method source of an option map for code holding the provider.
 */
package app.provider;

import app.options.OptionSet;

public interface ValueProvider {
    OptionSet getOptions();
}
