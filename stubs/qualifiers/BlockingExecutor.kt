// Stands in for Firebase's executor qualifier annotation of the same role (BlockingExecutor).
package qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class BlockingExecutor
