package com.telbevik.keycustomer;

import java.net.InetAddress;
import java.util.List;

/**
 * A DNS resolver is to resolve domain name to IP addresses.
 */
public interface DnsResolver {

    /**
     * Default resolver.
     */
    DnsResolver DEFAULT = new DefaultDnsResolver();

    /**
     * Resolve domain name to IP address according to the host
     *
     * @return IP addresses
     */
    List<InetAddress> resolve(String host);
}
