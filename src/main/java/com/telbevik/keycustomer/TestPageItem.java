/*
 * An immutable entry describing a test page: open() routes to uri when one is set, and equals,
 * hashCode and toString cover all three fields.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class TestPageItem {

  public final String desc;
  public final String uri;
  public final String json;

  public final String getDesc() {
    return desc;
  }

  /**
   * Does nothing when uri is null; json is passed under the key "json" even when it is null.
   */
  public final void open(Context context) {
    if (uri != null) {
      RouterRequest request = RouterNavigator.build(context, uri);
      request.withString("json", json);
      request.navigate();
    }
  }

  public TestPageItem(String desc, String uri, String json) {
    this.desc = desc;
    this.uri = uri;
    this.json = json;
  }

  /**
   * Bits 2 and 4 of mask replace uri and json with null; desc is always taken as given.
   */
  public /* synthetic */ TestPageItem(String desc, String uri, String json, int mask, DefaultConstructorMarker marker) {
    this(desc, (mask & 2) != 0 ? null : uri, (mask & 4) != 0 ? null : json);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      return (other instanceof TestPageItem) && Intrinsics.areEqual(desc, ((TestPageItem) other).desc) && Intrinsics.areEqual(uri, ((TestPageItem) other).uri) && Intrinsics.areEqual(json, ((TestPageItem) other).json);
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Null fields count as 0: desc "a" with null uri and json gives (97*31+0)*31+0 = 93217.
    return ((desc != null ? desc.hashCode() : 0) * 31 + (this.uri != null ? this.uri.hashCode() : 0)) * 31 + (this.json != null ? this.json.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "RouterTestBean(desc=" + desc + ", uri=" + uri + ", json=" + json + ")";
  }
}
