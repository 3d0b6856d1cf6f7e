/*
 * Shortens class names that lie under the base type's package into dot-led ids, and expands such
 * ids back before the superclass resolves them; both fields are fixed once in the constructor.
 */
package com.telbevik.keycustomer;

public class ClassNameIdResolver2 extends fk0 {
  public final String packagePrefix;
  public final String packageName;

  public ClassNameIdResolver2(zb0 baseType, ap0 typeFactory) {
    super(baseType, typeFactory);
    String name = baseType.getRawClass().getName();
    int ix = name.lastIndexOf('.');
    if (ix < 0) {
      packagePrefix = ".";
      packageName = "";
    } else {
      packagePrefix = name.substring(0, ix+1);
      packageName = name.substring(0, ix);
    }
  }

  @Override
  public String a(Object value)
  {
    final String n = value.getClass().getName();
    if (n.startsWith(packagePrefix)) {
      // E.g. prefix "com.a." turns com.a.b.Impl into ".b.Impl"; keeping the leading dot lets h
      // rebuild "com.a.b.Impl".
      return n.substring(packagePrefix.length() - 1);
    }
    return n;
  }

  @Override
  public zb0 h(String id, ub0 ctxt) {
    if (id.startsWith(".")) {
      StringBuilder sb = new StringBuilder(id.length() + packageName.length());
      // With a root-level base type, ".Impl" becomes "Impl".
      if (packageName.length() == 0) { // new root-level class
        sb.append(id.substring(1)); // need to strip dot prefix
      } else {
        sb.append(packageName);
        sb.append(id);
      }
      id = sb.toString();
    }
    return super.h(id, ctxt);
  }
}
