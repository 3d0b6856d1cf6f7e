/*
 * Decides whether a span of text is right-to-left. Each heuristic holds an optional matcher and a
 * fallback isRtl. isRtlText checks bounds and then asks the matcher, which returns 0 for
 * right-to-left, 1 for left-to-right, or 2 when it finds no strong character. The fallback decides
 * only on 2 or when there is no matcher, and it is either a fixed flag or the default locale's
 * direction.
 */
package com.telbevik.keycustomer;

import java.util.Locale;

public final class TextDirectionUtils {
    /**
     * LTR and RTL have no matcher and ignore the text. The FIRST_STRONG variants use their flag
     * only when no strong character is found.
     */
    public static final TextDirectionHeuristic LTR = new ForcedDirectionHeuristic(null, false);
    public static final TextDirectionHeuristic RTL = new ForcedDirectionHeuristic(null, true);
    public static final TextDirectionHeuristic FIRST_STRONG_LTR = new ForcedDirectionHeuristic(FirstStrongMatcher.INSTANCE, false);
    public static final TextDirectionHeuristic FIRST_STRONG_RTL = new ForcedDirectionHeuristic(FirstStrongMatcher.INSTANCE, true);

    /**
     * Character.DIRECTIONALITY_LEFT_TO_RIGHT (0) gives 1, RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC
     * (1, 2) give 0, and every weak or neutral class gives 2.
     */
    public static int classifyDirection(int dir) {
        switch (dir) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                return 2;
        }
    }

    public static int classifyStrongDirection(int dir) {
        switch (dir) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                // This also counts embedding and override codes as strong: LRE and LRO (14, 15)
                // give 1, and RLE and RLO (16, 17) give 0.
                switch (dir) {
                    case 14:
                    case 15:
                        return 1;
                    case 16:
                    case 17:
                        return 0;
                    default:
                        return 2;
                }
        }
    }

    static {
        AnyStrongMatcher anyStrongMatcher = AnyStrongMatcher.INSTANCE;
        LocaleRtlHeuristic localeRtl = LocaleRtlHeuristic.INSTANCE;
    }

    public static class FirstStrongMatcher implements TextDirectionMatcher {
        public static final FirstStrongMatcher INSTANCE = new FirstStrongMatcher();

        public FirstStrongMatcher() {
        }

        @Override
        public int checkDirection(CharSequence text, int start, int end) {
            int result = 2;
            // end is a length, as isRtlText passes it.
            int e = start + end;
            int cp = start;
            // The scan stops at the first strong char. For "12 ab", the digits and space give 2
            // and 'a' gives 1.
            while (cp < e && result == 2) {
                result = classifyStrongDirection(Character.getDirectionality(text.charAt(cp)));
                cp++;
            }
            return result;
        }
    }

    public static class AnyStrongMatcher implements TextDirectionMatcher {
        public static final AnyStrongMatcher INSTANCE = new AnyStrongMatcher(true);
        public final boolean rtl;

        public AnyStrongMatcher(boolean rtl) {
            this.rtl = rtl;
        }

        @Override
        public int checkDirection(CharSequence cs, int pos, int len) {
            int end = pos + len;
            boolean haveStrong = false;
            for (int i = pos; i < end; i++) {
                int dir = classifyDirection(Character.getDirectionality(cs.charAt(i)));
                if (dir == 0) {
                    if (this.rtl) {
                        return 0;
                    }
                    haveStrong = true;
                } else if (dir != 1) {
                    continue;
                } else if (!this.rtl) {
                    return 1;
                } else {
                    haveStrong = true;
                }
            }
            if (!haveStrong) {
                return 2;
            }
            return this.rtl ? 1 : 0;
        }
    }

    public interface TextDirectionMatcher {
        int checkDirection(CharSequence charSequence, int i, int i2);
    }

    public static class LocaleRtlHeuristic extends BaseDirectionHeuristic {
        public static final LocaleRtlHeuristic INSTANCE = new LocaleRtlHeuristic();

        public LocaleRtlHeuristic() {
            super(null);
        }

        @Override
        public boolean isRtl() {
            // A layout direction of 1 counts as right-to-left. With a null matcher, the text is
            // never examined.
            return LayoutDirectionUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }

    public static class ForcedDirectionHeuristic extends BaseDirectionHeuristic {
        public final boolean defaultRtl;

        public ForcedDirectionHeuristic(TextDirectionMatcher matcher, boolean defaultRtl) {
            super(matcher);
            this.defaultRtl = defaultRtl;
        }

        @Override
        public boolean isRtl() {
            return this.defaultRtl;
        }
    }

    public static abstract class BaseDirectionHeuristic implements TextDirectionHeuristic {
        public final TextDirectionMatcher matcher;

        public abstract boolean isRtl();

        public BaseDirectionHeuristic(TextDirectionMatcher matcher) {
            this.matcher = matcher;
        }

        @Override
        public boolean isRtlText(CharSequence cs, int start, int len) {
            // The check is written as length - len < start, which cannot overflow for non-negative
            // values the way start + len can.
            if (cs == null || start < 0 || len < 0 || cs.length() - len < start) {
                throw new IllegalArgumentException();
            } else if (this.matcher == null) {
                return isRtl();
            } else {
                return matchDirection(cs, start, len);
            }
        }

        public final boolean matchDirection(CharSequence cs, int start, int len) {
            // 0 means right-to-left and 1 means left-to-right. Any other value defers to isRtl.
            switch (this.matcher.checkDirection(cs, start, len)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return isRtl();
            }
        }
    }
}
