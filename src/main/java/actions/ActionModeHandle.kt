package actions

/** appcompat's ActionMode under the name listeners/ClickListener uses. */
typealias ActionModeHandle = androidx.appcompat.view.ActionMode
