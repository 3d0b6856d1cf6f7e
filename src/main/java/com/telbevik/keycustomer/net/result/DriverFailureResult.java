/*
 * Declares a type with no fields or methods, so instances carry no data of their own.
 */
package com.telbevik.keycustomer.net.result;

public class DriverFailureResult {
}
