/*
 * Provides four shared factories. Each one looks up an Executor bound under a qualifier annotation
 * in the container and wraps it as a coroutine dispatcher. Index 0 selects the background
 * executor, 1 the lightweight one, 2 the blocking one, and any other index the UI executor.
 */
package executors

import components.InstanceFactory
import components.QualifiedKey
import containers.Container
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import qualifiers.BackgroundExecutor
import qualifiers.BlockingExecutor
import qualifiers.LightweightExecutor
import qualifiers.UiExecutor

class ExecutorFactory(@JvmField val index: Int) : InstanceFactory {

    companion object {
        @JvmField
        val background = ExecutorFactory(0)

        @JvmField
        val lightweight = ExecutorFactory(1)

        @JvmField
        val blocking = ExecutorFactory(2)

        @JvmField
        val uiThread = ExecutorFactory(3)
    }
    /**
     * Every call does a fresh container lookup and returns a new dispatcher wrapper around that
     * executor.
     */
    override fun create(container: Container): Any {
        return when(index) {
            0 -> {
                (container.getQualified(QualifiedKey(BackgroundExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }
            1 -> {
                (container.getQualified(QualifiedKey(LightweightExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }
            2 -> {
                (container.getQualified(QualifiedKey(BlockingExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }
            else ->{
                (container.getQualified(QualifiedKey(UiExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            }
        }

    }
}
