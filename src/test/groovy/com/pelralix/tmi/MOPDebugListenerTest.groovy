/*
 * Checks the console trace that a MOPDebugListener on a Calc prints while the Calc evaluates
 * 1+2*3. It also checks that a call to listener.enter(tree) leaves later visits returning null
 * with no output. The traced helper, which the web test reuses, swaps System.out for an in-memory
 * stream around a closure.
 */
package com.pelralix.tmi

import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.*

class MOPDebugListenerTest {

    def calc = new Calc()
    def tree = Example.parse('1+2*3')
    def listener = new MOPDebugListener(calc)

    /** runs the visit with System.out captured; returns its value and the printed lines */
    static traced(Closure visit) {
        def out = new ByteArrayOutputStream()
        def saved = System.out
        System.out = new PrintStream(out, true)
        // The finally block restores System.out even when the visit throws, so later tests still
        // print normally; the result list holds the closure's value followed by the captured
        // lines.
        try { [visit(), out.toString().readLines()] } finally { System.out = saved }
    }

    @Test
    void tracesEachNestedVisit() {
        def (value, lines) = traced { calc.visit(tree) }
        assertEquals(7, value)
        assertEquals('-> visit(AddSub) text=1+2*3', lines[0])
        assertEquals(' -> visit(Int) text=1', lines[1])
        assertTrue(lines[2] ==~ / <- visit\(Int\)\.getText\(\)='class java\.lang\.Integer' returns 1 - TIME: \d+ ms\./, lines[2])
        assertEquals('  -> visit(Int) text=2', lines[4])
        assertTrue(lines[-1] ==~ /<- visit\(AddSub\)\.getText\(\)='class java\.lang\.Integer' returns 7 - TIME: \d+ ms\./, lines[-1])
        // Five visits (AddSub, Int 1, MulDiv, Int 2, Int 3) each give an entry and an exit line,
        // so 10 lines in all.
        assertEquals(10, lines.size())
    }

    @Test
    void missingMethodIsReported() {
        assertThrows(MissingMethodException) { calc.compute(tree) }
    }

    @Test
    void enterSilencesTheVisitor() {
        listener.enter(tree)
        def (value, lines) = traced { calc.visit(tree) }
        assertNull(value)
        assertEquals([], lines)
    }
}
