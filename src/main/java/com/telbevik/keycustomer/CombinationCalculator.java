/*
 * Counts width patterns combinatorially. For each element but the last, and each width below its
 * actual count, countValidPatterns adds the ways to split the remaining total over the remaining
 * elements, less those excluded by maxWidth and, with balanceFirst, by one more binomial term.
 */
package com.telbevik.keycustomer;

public final class CombinationCalculator {

    public static int countValidPatterns(int[] itemCounts, int maxWidth, boolean balanceFirst){
        int totalCount = 0;
        for (int itemCount : itemCounts) {
            totalCount += itemCount;
        }
        int validPatterns = 0;
        int bits = 0;
        int n = itemCounts.length - 1;
        for (int i = 0; i < n; i++){
            int bit = 1 << i;
            bits |= bit;
            int j;
            for (j = 1; j < itemCounts[i]; j++){
                int other = totalCount - j;
                int group = n + 1 - i;
                int pattern = binomial(other - 1, group - 2);
                // bits holds the current bit on j = 1 and the bit of any earlier element of count
                // 1, so this term applies only when j > 1 and no such element exists.
                if (balanceFirst && bits == 0 && other - (group - 1) >= group - 1){
                    pattern -= binomial(other - group, group - 2);
                }
                if (group - 1 > 1){
                    int less = 0;
                    for (int k = other - (group - 2); k > maxWidth; k--){
                        less += binomial(other - k - 1, group - 3);
                    }
                    pattern -= less * (n - i);
                } else {
                    if (other > maxWidth) {
                        pattern--;
                    }
                }
                validPatterns += pattern;
                bits &= ~bit;
            }
            totalCount -= j;
        }
        return validPatterns;
    }

    /**
     * Multiplies n down to max(k, n-k)+1, dividing by 1..min(k, n-k) along the way so each
     * division is exact: C(5,2) gives 5/1 = 5, then 5*4/2 = 10.
     */
    public static int binomial(int n, int k){
        int a = n - k;
        int b;
        if (a > k){
            int temp;
            temp = a;
            a = k;
            k = temp;
        }
        b = 1;
        int i = 1;
        for (int d = n; d > k; d--){
            b *= d;
            if (i <= a){
                b /= i;
                i++;
            }
        }
        while (i <= a){
            b /= i;
            i++;
        }
        return b;
    }

}
