/*
 * Checks that TMIRegex.main prints .*, that getMatcher returns a separate Matcher for each text,
 * and that a malformed pattern throws in the constructor.
 */
package com.pelralix.tmi

import java.util.regex.PatternSyntaxException
import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.*

class TMIRegexTest {

    @Test
    void mainPrintsThePattern() {
        def (value, lines) = MOPDebugListenerTest.traced { TMIRegex.main() }
        assertEquals(['.*'], lines)
    }

    @Test
    void getMatcherHandsOutANewMatcherOnEachText() {
        def regex = new TMIRegex('a+b')
        def hit = regex.getMatcher('aab'), miss = regex.getMatcher('abc')
        assertNotSame(hit, miss)
        assertTrue(hit.matches())
        assertFalse(miss.matches())
    }

    @Test
    void invalidPatternFailsInTheConstructor() {
        assertThrows(PatternSyntaxException) { new TMIRegex('(') }
    }
}
