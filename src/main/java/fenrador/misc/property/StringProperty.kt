/*
 * String form of CustomProperty; when ReflectionUtil builds it, the getter casts the reflective
 * read to String.
 */
package fenrador.misc.property

class StringProperty(override val name: String, override val setter: (String) -> Unit, override val getter: () -> String) :

    CustomProperty<String>
