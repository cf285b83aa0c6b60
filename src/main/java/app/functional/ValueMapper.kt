package app.functional

interface ValueMapper {
    fun apply(value: Any?): Any?
}
