/*
 * Response type whose payload is a plain list of String values.
 */
package com.telbevik.keycustomer.net.result;

import java.util.List;

public class GetAssociationalWordsResult extends BaseResult<List<String>> {
}
