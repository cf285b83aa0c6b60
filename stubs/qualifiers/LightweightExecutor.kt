// Stands in for Firebase's executor qualifier annotation of the same role (LightweightExecutor).
package qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class LightweightExecutor
