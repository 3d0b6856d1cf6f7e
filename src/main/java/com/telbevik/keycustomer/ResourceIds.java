/*
 * Holds a single integer constant named as a resource identifier.
 */
package com.telbevik.keycustomer;

public final class ResourceIds {
  public static final int picture_music = 2131820548;
}
