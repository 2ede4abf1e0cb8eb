/*
 * Parses the arithmetic expression of its first argument, traces the visits of a Calc over it and
 * prints the value: on the console with MOPDebugListener or, with a second argument 'web', also as
 * bars in chart.html shown in a JavaFX window through MOPWebListener.
 */
package com.pelralix.tmi

import javafx.application.Platform
import javafx.beans.value.ChangeListener
import javafx.concurrent.Worker
import javafx.scene.Scene
import javafx.scene.web.WebView
import javafx.stage.Stage
import org.antlr.v4.runtime.CharStreams
import org.antlr.v4.runtime.CommonTokenStream

class Example {

    static ExprParser.ExprContext parse(String text) {
        new ExprParser(new CommonTokenStream(new ExprLexer(CharStreams.fromString(text)))).expr()
    }

    static void main(String[] args) {
        def calc = new Calc()
        def tree = parse(args[0])
        if (args.length > 1 && args[1] == 'web') {
            Platform.startup {
                def view = new WebView()
                def engine = view.engine
                engine.loadWorker.stateProperty().addListener({ obs, old, state ->
                    if (state == Worker.State.SUCCEEDED) {
                        new MOPWebListener(engine, calc)
                        println calc.visit(tree)
                    }
                } as ChangeListener)
                engine.load(MOPWebListener.getResource('chart.html').toExternalForm())
                def stage = new Stage()
                stage.scene = new Scene(view, 640, 480)
                stage.show()
            }
        } else {
            new MOPDebugListener(calc)
            println calc.visit(tree)
        }
    }
}
