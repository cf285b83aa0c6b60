// Stands in for Firebase's executor qualifier annotation of the same role (BackgroundExecutor).
package qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class BackgroundExecutor
