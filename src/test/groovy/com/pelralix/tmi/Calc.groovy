/*
 * Computes the value of an Expr parse tree. Its visit(child) calls are made from Groovy, so they go
 * through the metaclass that a listener replaces.
 */
package com.pelralix.tmi

class Calc extends ExprBaseVisitor<Integer> {

    Integer visitMulDiv(ExprParser.MulDivContext ctx) {
        Integer left = visit(ctx.expr(0)), right = visit(ctx.expr(1))
        ctx.op.text == '*' ? left * right : left.intdiv(right)
    }

    Integer visitAddSub(ExprParser.AddSubContext ctx) {
        Integer left = visit(ctx.expr(0)), right = visit(ctx.expr(1))
        ctx.op.text == '+' ? left + right : left - right
    }

    Integer visitInt(ExprParser.IntContext ctx) {
        Integer.valueOf(ctx.INT().text)
    }

    Integer visitParens(ExprParser.ParensContext ctx) {
        visit(ctx.expr())
    }
}
