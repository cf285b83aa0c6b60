package app.options;

import java.util.HashMap;

/** A set of named options. */
public final class OptionSet extends HashMap<String, Object> {
}
