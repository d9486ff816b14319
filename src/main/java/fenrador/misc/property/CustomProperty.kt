/*
 * Exposes a named value through get and set functions rather than direct field access.
 */
package fenrador.misc.property

interface CustomProperty<Value> {
    val name: String
    val setter: (Value) -> Unit
    val getter: () -> Value
}
