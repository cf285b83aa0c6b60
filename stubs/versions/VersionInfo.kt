// Stands in for Firebase's LibraryVersion: a library name and its version.
package versions

data class VersionInfo(val name: String, val version: String)
