/*
 * Wraps a Matcher that holds one successful match and steps to the next match of the same pattern
 * in the same input. next returns null once the input is used up.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexMatchSequence implements MatchSequence {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatchSequence(Matcher matcher, CharSequence input) {
        Intrinsics.checkNotNullParameter(matcher, "matcher");
        Intrinsics.checkNotNullParameter(input, "input");
        this.matcher = matcher;
        this.input = input;
    }

    @Override
    public IntRange getGroups() {
        return RegexUtils.rangeOf(getMatchResult());
    }

    @Override
    public MatchSequence next() {
        MatchSequence nextMatch;
        // Resumes at the end of this match, plus one when the match is empty so the same spot
        // cannot match again; an empty match at 3 restarts at 4.
        int start = getMatchResult().end() + (getMatchResult().end() == getMatchResult().start() ? 1 : 0);
        if (start <= this.input.length()) {
            // A fresh matcher leaves this one's state intact for getMatchResult.
            Matcher next = this.matcher.pattern().matcher(this.input);
            Intrinsics.checkNotNullExpressionValue(next, "matcher.pattern().matcher(input)");
            nextMatch = RegexUtils.findNext(next, start, this.input);
        } else {
            nextMatch = null;
        }
        return nextMatch;
    }

    /**
     * The Matcher itself serves as the result, so its start and end reflect this match only while
     * nothing resets or re-runs it.
     */
    public final MatchResult getMatchResult() {
        return this.matcher;
    }
}
