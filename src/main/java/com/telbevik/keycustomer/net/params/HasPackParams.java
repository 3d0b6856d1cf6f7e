/*
 * Holds only a utoken for a request, with its getter and setter generated by Lombok.
 */
package com.telbevik.keycustomer.net.params;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HasPackParams {
    public HasPackParams(String utoken) {
        this.utoken = utoken;
    }

    private String utoken;

}
