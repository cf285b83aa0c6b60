// Stands in for Firebase components' Qualified: a type under a qualifier annotation.
package components

data class QualifiedKey(val qualifier: Class<out Annotation>, val type: Class<*>)
