/*
 * Checks that a MOPWebListener on a Calc adds one .bar element to chart.html per visit, labelled
 * with the time that the console trace prints. The page work runs on the JavaFX thread, which
 * hands its results or failure to the test thread through a CompletableFuture.
 */
package com.pelralix.tmi

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javafx.application.Platform
import javafx.beans.value.ChangeListener
import javafx.concurrent.Worker
import javafx.scene.web.WebEngine
import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.*

class MOPWebListenerTest {

    @Test
    void chartsOneBarPerVisit() {
        def calc = new Calc()
        def tree = Example.parse('1+2')
        def done = new CompletableFuture()
        Platform.startup {
            def engine = new WebEngine()
            engine.loadWorker.stateProperty().addListener({ obs, old, state ->
                if (state != Worker.State.SUCCEEDED) return
                new MOPWebListener(engine, calc)
                try {
                    def (value, lines) = MOPDebugListenerTest.traced { calc.visit(tree) }
                    done.complete([value, lines, engine.executeScript(
                            "Array.from(document.querySelectorAll('.bar')).map(b => b.textContent).join('|')")])
                } catch (Throwable e) {
                    // Completing exceptionally makes done.get rethrow the failure at once instead
                    // of waiting out the timeout.
                    done.completeExceptionally(e)
                }
            } as ChangeListener)
            engine.load(MOPWebListener.getResource('chart.html').toExternalForm())
        }
        // The 60-second limit turns a page that never loads into a test failure rather than a
        // hang.
        def (value, lines, bars) = done.get(60, TimeUnit.SECONDS)
        assertEquals(3, value)
        // For 1+2 there are three visits, AddSub and two Ints, so each captured time, turned into
        // text such as '4 ms', must equal one bar's text in order.
        def printed = lines.join('\n').findAll(/TIME: (\d+) ms\./) { it[1] + ' ms' }
        assertEquals(3, printed.size())
        assertEquals(printed, bars.split('\\|') as List)
    }
}
