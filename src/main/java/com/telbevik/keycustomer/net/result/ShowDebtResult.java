/*
 * Response whose data payload is a ShowDebt holding the showDebt string.
 */
package com.telbevik.keycustomer.net.result;

public class ShowDebtResult extends BaseResult<ShowDebt> {
}
