package com.telbevik.keycustomer;

/**
 * Maps each StaffRole constant to the case index used when switching over it.
 */
public final class StaffRoleOrdinalMap {

    /**
     * Indexed by ordinal. Constants not listed keep 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$telbevik$keycustomer$StaffRole = new int[StaffRole.values().length];

    static {
        $SwitchMap$com$telbevik$keycustomer$StaffRole[StaffRole.STAFF_ADD.ordinal()] = 1;
        $SwitchMap$com$telbevik$keycustomer$StaffRole[StaffRole.STAFF_ADMIN.ordinal()] = 2;
        $SwitchMap$com$telbevik$keycustomer$StaffRole[StaffRole.STAFF_NORMAL.ordinal()] = 3;
    }

}
