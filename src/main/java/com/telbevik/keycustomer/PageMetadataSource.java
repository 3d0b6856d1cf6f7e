/*
 * Extends PageMetadata with getters for a page's path and name.
 */
package com.telbevik.keycustomer;

public interface PageMetadataSource extends PageMetadata {
    String getPagePath();

    String getPageName();
}
