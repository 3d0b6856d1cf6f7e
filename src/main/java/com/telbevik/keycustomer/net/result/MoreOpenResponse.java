/*
 * Response type whose DataBean payload exposes a logout value that its getter never returns as
 * null.
 */
package com.telbevik.keycustomer.net.result;

public class MoreOpenResponse extends BaseResult<MoreOpenResponse.DataBean> {
	public static class DataBean {
		private Integer logout;

		public Integer getLogout() {
			// A null logout becomes 0 and is stored back, so later reads skip this check.
			if (logout==null)logout=0;
			return logout;
		}

		public void setLogout(Integer logout) {
			this.logout = logout;
		}
	}
}
