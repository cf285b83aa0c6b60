package app.functional

interface PairMapper {
    fun apply(first: Any?, second: Any?): Any?
}
