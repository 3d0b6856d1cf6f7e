/*
 * Response type whose payload is a single boxed Integer, which can therefore be null.
 */
package com.telbevik.keycustomer.net.result;

public class ApplyjoincountResult extends BaseResult<Integer>{
}
