/*
 * Plain JUnit checks of util helpers named after Kotlin standard-library functions, called in
 * static form; each `$default` variant takes an int mask whose bit n makes parameter n after the
 * receiver use its default.
 */
package util

import app.intrinsics.NullChecks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import util.collections.CollectionsKt
import util.core.functions.Function1
import util.ranges.RangesKt
import util.sequences.Sequence
import util.sequences.SequencesKt
import util.text.StringsKt

class HelpersTest {
    @Test
    fun collections() {
        assertEquals("a", CollectionsKt.first(listOf("a", "b")))
        try {
            CollectionsKt.first(emptyList<String>())
            fail()
        } catch (_: NoSuchElementException) {
        }
    }

    @Test
    fun ranges() {
        assertEquals(7, RangesKt.maxOf(3, 7))
        assertEquals(9, RangesKt.maxOf(9, 2, 5))
        assertEquals(3, RangesKt.minOf(3, 7))
        assertEquals(listOf(2, 3, 4), RangesKt.rangeTo(2, 4).toList())
        // Start above end gives an empty range rather than a descending one, while reversed counts
        // down with step -1.
        assertEquals(emptyList<Int>(), RangesKt.rangeTo(5, 4).toList())
        val reversed = RangesKt.reversed(2, 4)
        assertEquals(listOf(4, 3, 2), reversed.toList())
        assertEquals(-1, reversed.step)
    }

    @Test
    fun sequences() {
        val calls = ArrayList<Int>()
        val source = Sequence { listOf(1, 2, 3).iterator() }
        // map must be lazy: the transform has not run before the sequence is joined.
        val doubled = SequencesKt.map(source, Function1<Int, Int> { calls.add(it); it * 2 })
        assertTrue(calls.isEmpty())
        // Mask 48 (32 + 16) defaults only truncated and transform, so limit 2 applies: two items,
        // then the default "...".
        assertEquals("[2; 4; ...]", SequencesKt.joinToStringWithDefaults(doubled, "; ", "[", "]", 2, null, null, 48, null))
        // Mask 31 defaults everything but the transform: ", " between items and no limit.
        assertEquals("<1>, <2>, <3>", SequencesKt.joinToStringWithDefaults(source, null, null, null, 0, null, Function1<Int, CharSequence> { "<$it>" }, 31, null))
    }

    @Test
    fun strings() {
        // Mask 0 keeps ignoreCase true, so all three spellings are replaced; mask 4 below defaults
        // it, and only the lower-case "ab" changes.
        assertEquals("x-x-x", StringsKt.`replace$default`("Ab-ab-AB", "ab", "x", true, 0, null))
        assertEquals("Ab-x-AB", StringsKt.`replace$default`("Ab-ab-AB", "ab", "x", true, 4, null))
        assertTrue(StringsKt.containsIgnoreCase("The Beatles", "BEAT", true))
        // Mask 2 defaults ignoreCase, so the search is case-sensitive and "BEAT" is not found.
        assertFalse(StringsKt.`contains$default`("The Beatles", "BEAT", true, 2, null))
        assertTrue(StringsKt.`equals$default`(null, null, false))
        assertTrue(StringsKt.`equals$default`("Song", "SONG", true))
        assertFalse(StringsKt.`equals$default`("Song", "SONG", false))
        val text = StringBuilder()
        // A Char is appended as itself, an Int as its text unless a transform is given: c, 5, #5.
        StringsKt.appendElement(text, 'c', null)
        StringsKt.appendElement(text, 5, null)
        StringsKt.appendElement(text, 5, Function1<Int, CharSequence> { "#$it" })
        assertEquals("c5#5", text.toString())
    }

    @Test
    fun nullChecks() {
        try {
            // The message names the calling method, and the trace starts at the caller, so the
            // helper's own frames are removed.
            NullChecks.checkNotNullParameter(null, "x")
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("Parameter specified as non-null is null: method util.HelpersTest.nullChecks, parameter x", e.message)
            assertEquals("nullChecks", e.stackTrace[0].methodName)
        }
        try {
            NullChecks.throwJavaNpe()
            fail()
        } catch (_: NotImplementedError) {
        }
        assertTrue(NullChecks.areEqual(null, null))
        assertFalse(NullChecks.areEqual("a", null))
    }
}
