package com.pelralix.tmi

import java.util.regex.PatternSyntaxException
import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.*

class TMIRegexTest {

    @Test
    void mainPrintsThePattern() {
        def out = new ByteArrayOutputStream()
        def saved = System.out
        System.out = new PrintStream(out, true)
        try { TMIRegex.main() } finally { System.out = saved }
        assertEquals('.*', out.toString().trim())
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
