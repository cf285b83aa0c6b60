// Stands in for the scanner library's holder of the camera view a posted task works on.
package scan

class ViewRef(@JvmField val view: Any?)
