/*
 * Immutable value pairing a server address with a proxy and the socket address to connect to. The
 * constructor rejects null for all three fields, which lets equals and hashCode dereference them
 * without checks. Both use all three fields, so routes differing in any one are unequal.
 * requiresTunnel is true only when the address has an SSL socket factory and the proxy type is
 * HTTP.
 */
package com.telbevik.keycustomer;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Route描述了如何连接到远程服务器。 包含服务器地址、代理服务器类型、代理服务器地址等信息。
 */
public final class Route {
  public final ServerAddress address;
  public final Proxy proxy;
  public final InetSocketAddress socketAddress;

  public Route(ServerAddress address, Proxy proxy, InetSocketAddress socketAddress) {
    if (address == null) throw new NullPointerException("address == null");
    if (proxy == null) throw new NullPointerException("proxy == null");
    if (socketAddress == null) throw new NullPointerException("socketAddress == null");
    this.address = address;
    this.proxy = proxy;
    this.socketAddress = socketAddress;
  }

  /**
   * @return 返回服务器地址信息
   */
  public ServerAddress address() {
    return address;
  }

  /**
   * @return 返回代理类型
   */
  public Proxy proxy() {
    return proxy;
  }

  /**
   * @return 返回Socket地址
   */
  public InetSocketAddress socketAddress() {
    return socketAddress;
  }

  /**
   * 是否需要经HTTP代理建立隧道
   */
  public boolean requiresTunnel() {
    //如果地址的sslSocketFactory不为空且代理类型为HTTP，返回true，其他情况返回false
    return address.sslSocketFactory() != null && proxy.type() == Proxy.Type.HTTP;
  }

  @Override public boolean equals(Object obj) {
    // instanceof also makes a comparison with null return false.
    return obj instanceof Route
        && ((Route) obj).address.equals(address)
        && ((Route) obj).proxy.equals(proxy)
        && ((Route) obj).socketAddress.equals(socketAddress);
  }

  @Override public int hashCode() {
    // Standard 17/31 combination over the same fields that equals compares, so equal routes get
    // equal hashes.
    int result = 17;
    result = 31 * result + address.hashCode();
    result = 31 * result + proxy.hashCode();
    result = 31 * result + socketAddress.hashCode();
    return result;
  }

  @Override public String toString() {
    // Shows only the socket address, so routes differing by address or proxy can print alike.
    return "Route{" + socketAddress + "}";
  }
}
