/*
 * Response type whose payload is a MarkMessage from the domain package.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.domain.MarkMessage;

public class MarkMessageResult extends BaseResult<MarkMessage> {
}
