/*
 * Implements SortableArrayType for int[]: arrays are keyed by length, created as plain int[],
 * labelled, with type id 4.
 */
package com.telbevik.keycustomer;

public final class IntegerArrayPool implements SortableArrayType<int[]> {
   @Override
   public int getIndex(int array[]) {
      return array.length;
   }

   @Override
   public int[] newArray(int length) {
      return new int[length];
   }

   @Override
   public String getLabel() {
      return "IntegerArrayPool";
   }

   @Override
   public int getTypeId() {
      return 4;
   }
}
