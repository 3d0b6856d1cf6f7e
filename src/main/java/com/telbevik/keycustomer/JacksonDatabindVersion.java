/*
 * Holds one shared version descriptor for the jackson-databind library, built by the factory.
 */
package com.telbevik.keycustomer;

public final class JacksonDatabindVersion {

  public static final LibraryVersion jacksonDatabindVersion =
      LibraryVersionFactory.create(
          "2.9.9.3", "com.fasterxml.jackson.core", "jackson-databind");
}
