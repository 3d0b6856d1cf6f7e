package com.telbevik.keycustomer;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Serializes an {@link java.net.InetSocketAddress} as a "host:port" string.
 */
public class InetSocketAddressSerializer
        extends TypedSerializer<InetSocketAddress> {
  public InetSocketAddressSerializer() {
    super(InetSocketAddress.class);
  }

  @Override
  public void serialize(InetSocketAddress value, ContentWriter gen,
                        SerializerContext ctxt) {
    // An unresolved address has no InetAddress, so only the host name is available.
    InetAddress addr = value.getAddress();
    String str;
    if (addr == null) {
      str = value.getHostName();
    } else {
      // InetAddress.toString gives "hostname/literal", with an empty hostname part when none is
      // known.
      str = addr.toString().trim();
    }
    // If a slash is present, keep the host name, or keep the literal when no host name precedes
    // the slash.
    int ix = str.indexOf('/');
    if (ix >= 0) {
      if (ix == 0) { // missing host name; use the address part or host name
        if (addr instanceof Inet6Address) {
          // Inet6Address uses brackets, InetAddress no
          // Note: brackets not needed if there is an hostname
          str = "[" + str.substring(1) + "]";
        } else {
          str = str.substring(1);
        }
      } else {
        // A known host name is preferred over the numeric address.
        str = str.substring(0, ix);
      }
    }
    // finally, append port:
    str = str + ":" + value.getPort();
    gen.writeString(str);
  }

  @Override
  public void serializeWithType(InetSocketAddress value, ContentWriter gen,
                                SerializerContext ctxt,
                                TypeWriter typeW)
  {
    // Declares the value as a string token so the type wrapper matches the plain "host:port"
    // output written by serialize.
    TypeId typeIdDef = typeW.typeId(value,
            InetSocketAddress.class, JsonTokenType.VALUE_STRING);
    typeIdDef = typeW.writeTypePrefix(gen, typeIdDef);
    serialize(value, gen, ctxt);
    typeW.writeTypeSuffix(gen, typeIdDef);
  }
}
