/*
 * Binds a name to Boolean get and set callbacks, as ReflectionUtil builds them from mutable
 * properties.
 */
package fenrador.misc.property

class BooleanProperty(override val name: String, override val setter: (Boolean) -> Unit, override val getter: () -> Boolean) :

    CustomProperty<Boolean>
