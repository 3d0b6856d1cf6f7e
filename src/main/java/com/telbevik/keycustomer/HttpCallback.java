package com.telbevik.keycustomer;

import java.io.IOException;

public interface HttpCallback {

    /**
     * onFailure gets the IOException in place of a response.
     */
    void onResponse(Call call, Response response);

    void onFailure(Call call, IOException e);
}
