package fenrador.misc.reflection

import fenrador.misc.property.BooleanProperty
import fenrador.misc.property.CustomProperty
import fenrador.misc.property.IntProperty
import fenrador.misc.property.StringProperty
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

object ReflectionUtil {
    /**
     * Returns null when no member has that name, it is not a property, or its value is not a
     * Value.
     */
    inline fun <Type : Any, reified Value> readField(clazz: KClass<Type>, instance: Type, name: String): Value? {
        val found = clazz.members.firstOrNull { it.name == name } as? KProperty<*> ?: return null
        // Lets call read non-public properties too.
        found.isAccessible = true
        return found.call(instance) as? Value
    }

    // Values of all properties of the source whose declared type is exactly CustomClass
    inline fun <reified CustomClass : Any> instancesByClass(source: Any): List<CustomClass> {
        return source::class.members.mapNotNull {
            if (it is KProperty<*>) {
                val classifier = it.returnType.classifier
                // Only the classifier is compared, so type arguments are ignored and Box<Int> and
                // Box<String> both match Box.
                if (classifier == CustomClass::class) {
                    // Reads private properties too; a null value is left out.
                    it.isAccessible = true
                    it.call(source) as? CustomClass
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    // Wraps the mutable String, Int and Boolean properties of the instance; other properties are skipped
    fun properties(instance: Any): List<CustomProperty<*>> {
        // Includes inherited and private members; the KMutableProperty cast drops read-only vals,
        // and nullable types are dropped since the wrappers' getters cannot return null.
        return instance::class.memberProperties
            .mapNotNull { it as? KMutableProperty<*> }
            .filter { !it.returnType.isMarkedNullable }
            .mapNotNull { property ->
                property.isAccessible = true
                // Only these three classifiers map, and each wrapper calls reflection on every
                // access.
                when (property.returnType.classifier) {
                    String::class -> {
                        // The lambdas capture instance, so each wrapper stays bound to that
                        // object.
                        StringProperty(property.name,
                            { value -> property.setter.call(instance, value) },
                            { property.getter.call(instance) as String })
                    }
                    Int::class -> {
                        IntProperty(property.name,
                            { value -> property.setter.call(instance, value) },
                            { property.getter.call(instance) as Int })
                    }
                    Boolean::class -> {
                        BooleanProperty(property.name,
                            { value -> property.setter.call(instance, value) },
                            { property.getter.call(instance) as Boolean })
                    }
                    else -> null
                }
            }
    }


}
