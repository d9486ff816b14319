/*
 * Int form of CustomProperty; ReflectionUtil fills it with reflective setter and getter calls.
 */
package fenrador.misc.property

class IntProperty(override val name: String, override val setter: (Int) -> Unit, override val getter: () -> Int) :

    CustomProperty<Int>
