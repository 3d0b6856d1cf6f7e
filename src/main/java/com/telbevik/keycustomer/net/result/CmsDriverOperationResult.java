/*
 * Response type whose payload is one CmsBanner from this same package.
 */
package com.telbevik.keycustomer.net.result;

public class CmsDriverOperationResult extends BaseResult<CmsBanner> {
}
