/*
 * Tests ReflectionUtil's by-name field reads, its collection of values of a given class, and its
 * wrapping of properties into typed getter/setter objects.
 */
package fenrador.misc.reflection

import fenrador.misc.property.BooleanProperty
import fenrador.misc.property.IntProperty
import fenrador.misc.property.StringProperty
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ReflectionUtilTest {
    class Part(val label: String)

    /**
     * Sample mixes mutable and read-only, nullable, private and non-String/Int/Boolean members, so
     * the tests can check which ones each helper picks up.
     */
    class Sample {
        var title = "first"
        var count = 1
        var enabled = false
        val fixed = "kept"
        var ratio = 0.5
        val left = Part("left")
        val right = Part("right")
        val none: Part? = null
        private val hidden = Part("hidden")
        var note: String? = null
        private var secret = 7
    }

    @Test
    fun readFieldFindsPropertyByName() {
        val sample = Sample()
        assertEquals("first", ReflectionUtil.readField<Sample, String>(Sample::class, sample, "title"))
        // Private properties can be read too.
        assertEquals(7, ReflectionUtil.readField<Sample, Int>(Sample::class, sample, "secret"))
        // An unknown name gives null instead of throwing.
        assertNull(ReflectionUtil.readField<Sample, String>(Sample::class, sample, "missing"))
        // count holds an Int, so asking for a String gives null instead of a cast error.
        assertNull(ReflectionUtil.readField<Sample, String>(Sample::class, sample, "count"))
    }

    @Test
    fun instancesByClassGivesValuesOfThatType() {
        // The private hidden part is found as well; none is null, so it adds nothing, and String
        // and numeric fields are skipped.
        assertEquals(listOf("hidden", "left", "right"), ReflectionUtil.instancesByClass<Part>(Sample()).map { it.label }.sorted())
    }

    @Test
    fun propertiesWrapMutableStringIntAndBoolean() {
        val sample = Sample()
        val properties = ReflectionUtil.properties(sample).associateBy { it.name }
        // A nullable property does not fit the non-null wrappers; a private one is wrapped too.
        assertEquals(setOf("title", "count", "enabled", "secret"), properties.keys)
        // The getter reads through the private secret property.
        assertEquals(7, properties.getValue("secret").getter())

        val title = properties.getValue("title") as StringProperty
        title.setter("second")
        // The setter writes to the live object, not a copy.
        assertEquals("second", sample.title)
        sample.count = 3
        // The getter reads the current value, so the change made after wrapping shows up.
        assertEquals(3, (properties.getValue("count") as IntProperty).getter())
        (properties.getValue("enabled") as BooleanProperty).setter(true)
        assertEquals(true, sample.enabled)
    }
}
