// Stands in for the play-services runnable that does the work of its target by kind (9: a WorkTask's work).
package tasks

import work.WorkTask

class IndexedTask(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        if (kind == 9) (target as WorkTask).work.run()
    }
}
