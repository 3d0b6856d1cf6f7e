/*
 * Empty marker interface: it declares no members and only gives implementers a shared type.
 */
package com.telbevik.keycustomer.domain;

public interface MainBaseBean {
}
