package com.telbevik.keycustomer;

public interface Function<I, O> {
	O apply(I input);
}
