/*
 * Holds a regular expression compiled once in the constructor and hands out a fresh Matcher on
 * each getMatcher call; main prints the pattern's source text.
 */
package com.pelralix.tmi

import java.util.regex.Matcher
import java.util.regex.Pattern

class TMIRegex {
    Pattern pattern
    Matcher matcher

    public TMIRegex(String pattern) {
        this.pattern = Pattern.compile(pattern)
    }

    public Pattern getPattern() { return this.pattern }

    //returns a new matcher for each invocation
    public Matcher getMatcher(String input) {
        pattern.matcher(input)
    }

    @Override
    public String toString(){
        return pattern.toString()
    }

    public static void main(String[] args){
        println new TMIRegex('.*')
    }
}
