// Stands in for material's package-private end-icon delegate whose icon change is scheduled.
package inputs

open class IconDelegate {
    open fun schedule(animate: Boolean) {}
}
