package app.functional

interface ValuePredicate {
    fun matches(value: Any?): Boolean
}
