/*
 * Translates a list of login type codes into flag values and picks a default flag from them.
 * updateFlags rebuilds two static lists in input order. Code 1 adds -200 to allowedFlags only,
 * with no check. Codes 2 to 6 add 2, 8, 4, 1 or 16 to both lists, but only when
 * AppConstants.isLoginTypeSupported accepts that flag. The selection methods scan forward from a
 * start index for the first supported flag, using allowedFlags when it has entries and the fixed
 * flagValues order otherwise, and fall back to 8.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.List;

public class FlagSelector {
    public static List<Integer> allowedFlags;
    public static List<Integer> allowedFlagsFiltered;

    /**
     * Default order used when allowedFlags is empty; its indexes run from 0 to 4.
     */
    public static int[] flagValues = new int[]{1, 16, 2, 8, 4};

    /**
     * 根据给定的类型列表重建allowedFlags和allowedFlagsFiltered
     */
    public static List<Integer> updateFlags(List<Integer> allowed) {
        // The lists are cleared before being replaced, so a list obtained earlier from
        // getAllowedFlags or getAllowedFlagsFiltered is emptied too rather than left with old
        // entries.
        if (allowedFlags != null && allowedFlags.size() > 0) {
            allowedFlags.clear();
        }

        if(null != allowedFlagsFiltered && allowedFlagsFiltered.size() > 0){
            allowedFlagsFiltered.clear();
        }

        allowedFlags = new ArrayList<>();
        allowedFlagsFiltered = new ArrayList<>();

        if (allowed != null && allowed.size() > 0) {
            for (int i = 0; i < allowed.size(); i++) {
                // Example: codes [1, 3, 9] give allowedFlags [-200, 8] and allowedFlagsFiltered
                // [8] if flag 8 is supported, and 9 is ignored. A repeated code adds its flag
                // again.
                switch (allowed.get(i)) {
                    case 1:
                        allowedFlags.add(-200);
                        break;
                    case 2:
                        if (AppConstants.isLoginTypeSupported(2)) {
                            allowedFlags.add(2);
                            allowedFlagsFiltered.add(2);
                        }
                        break;
                    case 3:
                        if (AppConstants.isLoginTypeSupported(8)) {
                            allowedFlags.add(8);
                            allowedFlagsFiltered.add(8);
                        }
                        break;
                    case 4:
                        if (AppConstants.isLoginTypeSupported(4)) {
                            allowedFlags.add(4);
                            allowedFlagsFiltered.add(4);
                        }
                        break;
                    case 5:
                        if (AppConstants.isLoginTypeSupported(1)) {
                            allowedFlags.add(1);
                            allowedFlagsFiltered.add(1);
                        }
                        break;
                    case 6:
                        if (AppConstants.isLoginTypeSupported(16)) {
                            allowedFlags.add(16);
                            allowedFlagsFiltered.add(16);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return allowedFlags;
    }

    /**
     * 获取默认选中的登录方式
     */
    public static int getDefaultFlag() {
        // Starts at index 3. With no allowedFlags it tries 8 and then 4; with fewer than four
        // allowed flags it returns the fallback 8 at once.
        return firstSupportedFlag(3);
    }

    /**
     * 根据给定的Flag在allowedFlags中的位置，获取从该位置起第一个支持的Flag
     */
    public static int getFlagOrFallback(int flag) {
        int idx = indexOfAllowedFlag(flag);
        // An unknown flag, or an index past 4, restarts the search at 0. For example, a flag found
        // at index 2 searches from index 2 onward.
        if (idx < 0 || idx > 4) {
            idx = 0;
        }
        return firstSupportedFlag(idx);
    }

    public static int firstSupportedFlag(int idx) {
        if (allowedFlags == null || allowedFlags.size() <= 0) {
            for (int i = idx; i < flagValues.length; i++) {
                if (AppConstants.isLoginTypeSupported(flagValues[i])) {
                    return flagValues[i];
                }
            }
        } else {
            for (int i = idx; i < allowedFlags.size(); i++) {
                // The -200 entry is also passed to the support check here.
                if (AppConstants.isLoginTypeSupported(allowedFlags.get(i))) {
                    return allowedFlags.get(i);
                }
            }
        }

        // Returned when no flag from idx onward is supported, including when idx is past the end.
        return 8;
    }

    public static List<Integer> getAllowedFlags() {
        return allowedFlags;
    }

    public static List<Integer> getAllowedFlagsFiltered() {
        return allowedFlagsFiltered;
    }

    public static int indexOfAllowedFlag(int flag) {
        if (allowedFlags != null && allowedFlags.size() > 0) {
            for (int i = 0; i < allowedFlags.size(); i++) {
                if (allowedFlags.get(i) == flag) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int indexOfFlagValue(int flag) {
        for (int i = 0; i < flagValues.length; i++) {
            if (flagValues[i] == flag) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan as firstSupportedFlag, but always over flagValues, ignoring allowedFlags.
     */
    public static int findSupportedFrom(int idx) {
        for (int i = idx; i < flagValues.length; i++) {
            if (AppConstants.isLoginTypeSupported(flagValues[i])) {
                return flagValues[i];
            }
        }
        return 8;
    }

    public static int getSupportedFlag(int flag) {
        int idx = indexOfFlagValue(flag);
        // Example: flag 2 sits at index 2, so 2, 8 and 4 are tried in turn before the fallback 8;
        // an unknown flag starts from 1.
        if (idx < 0 || idx > 4) {
            idx = 0;
        }
        return findSupportedFrom(idx);
    }

    public static List<Integer> updateFlagsOrNull(List<Integer> flags) {
        // A null or empty input returns null and leaves both lists untouched, unlike updateFlags,
        // which would reset them to empty.
        if (null != flags && flags.size() != 0) {
            return updateFlags(flags);
        } else {
            return null;
        }
    }

}
