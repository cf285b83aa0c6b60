// Stands in for Firebase's executor qualifier annotation of the same role (UiExecutor).
package qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class UiExecutor
