/*
 * Implements DnsResolver with the system resolver.
 */
package com.telbevik.keycustomer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Resolves through the system DNS; a host that can't be resolved gives no addresses.
 */
public class DefaultDnsResolver implements DnsResolver {

    @Override
    public List<InetAddress> resolve(String host) {
        try {
            // On success, getAllByName returns at least one address. The list is fixed-size, so
            // callers that add or remove entries must copy it first.
            return Arrays.asList(InetAddress.getAllByName(host));
        } catch (UnknownHostException e) {
            return Collections.emptyList();
        }
    }
}
