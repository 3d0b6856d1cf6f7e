/*
 * Returns a random UUID string with its hyphens removed, giving 32 hex characters.
 */
package com.telbevik.keycustomer;

import java.util.UUID;

/**
 * 唯一标识生成工具类
 */
public class IdGenerator {
	/**
	 * @return 唯一标识
	 */
	public static String randomId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
