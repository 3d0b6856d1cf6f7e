package com.telbevik.keycustomer;

/**
 * Maps each StaffType constant to the case index used when switching over it.
 */
public final class StaffRoleOrdinalMap {

    /**
     * Indexed by ordinal. Constants not listed keep 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$telbevik$keycustomer$StaffType = new int[StaffType.values().length];

    static {
        $SwitchMap$com$telbevik$keycustomer$StaffType[StaffType.STAFF_ADD.ordinal()] = 1;
        $SwitchMap$com$telbevik$keycustomer$StaffType[StaffType.STAFF_ADMIN.ordinal()] = 2;
        $SwitchMap$com$telbevik$keycustomer$StaffType[StaffType.STAFF_NORMAL.ordinal()] = 3;
    }

}
