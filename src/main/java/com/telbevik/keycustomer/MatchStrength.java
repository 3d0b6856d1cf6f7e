/*
 * Ranks how well something matches, in declaration order from NO_MATCH up to FULL_MATCH, so
 * ordinal rises with strength.
 */
package com.telbevik.keycustomer;

public enum MatchStrength {
    NO_MATCH,
    INCONCLUSIVE,
    WEAK_MATCH,
    SOLID_MATCH,
    FULL_MATCH
}
