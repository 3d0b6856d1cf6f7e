/*
 * Response for clearing search history whose data payload is just a String.
 */
package com.telbevik.keycustomer.net.result;

public class SearchClearHistory extends BaseResult<String> {
}
