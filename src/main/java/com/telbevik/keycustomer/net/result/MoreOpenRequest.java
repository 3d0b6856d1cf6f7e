/*
 * Carries one more_open string, tagged with JsonFieldName under that same key, which can be set
 * through the one-argument constructor or the setter.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.JsonFieldName;

public class MoreOpenRequest {


	public MoreOpenRequest() {
	}

	@JsonFieldName("more_open")
	private String more_open;



	public String getMore_open() {
		return more_open;
	}

	public void setMore_open(String more_open) {
		this.more_open = more_open;
	}

	public MoreOpenRequest(String more_open) {
		this.more_open = more_open;
	}
}
