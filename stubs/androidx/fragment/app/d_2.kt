// Stands in for fragment's internal DefaultSpecialEffectsController.AnimationInfo (obfuscated d_2): d() marks
// its special effect complete by running the completion it was given.
package androidx.fragment.app

class d_2(private val completion: Runnable) {
    fun d() = completion.run()
}
