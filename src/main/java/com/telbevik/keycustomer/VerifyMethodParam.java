/*
 * Immutable value object holding a list of supported method names plus type, scene, subType and
 * riskId. The constructor rejects null supportMethods, type and scene, while subType and riskId
 * may be null. equals and hashCode cover all five fields, and toString labels them in snake_case.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VerifyMethodParam {
    public final List<String> supportMethods;

    public final String type;
    public final String scene;

    public final String subType;
    public final String riskId;

    public VerifyMethodParam(List<String> supportMethods, String type, String scene, String subType, String riskId) {
        // checkParameterIsNotNull throws when its argument is null, naming the given label in the
        // error.
        Intrinsics.checkParameterIsNotNull(supportMethods, "support_methods");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(scene, "scene");
        this.supportMethods = supportMethods;
        this.type = type;
        this.scene = scene;
        this.subType = subType;
        this.riskId = riskId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof VerifyMethodParam)) return false;

        VerifyMethodParam other = (VerifyMethodParam) o;
        if (!Intrinsics.areEqual(this.supportMethods, other.supportMethods)) return false;

        if (!Intrinsics.areEqual(this.type, other.type)) return false;

        // Each comparison goes through Intrinsics.areEqual, which treats two nulls as equal and a
        // single null as unequal.
        return Intrinsics.areEqual(this.scene, other.scene) && Intrinsics.areEqual(this.subType, other.subType) && Intrinsics.areEqual(this.riskId, other.riskId);
    }

    @Override
    public int hashCode() {
        List<String> list = this.supportMethods;
        // Equal to ((((h1*31 + h2)*31 + h3)*31 + h4)*31 + h5), with 0 for any null field, so equal
        // objects get equal hashes.
        int result = (list != null ? list.hashCode() : 0) * 31;

        String str = this.type;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;

        str = this.scene;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;

        str = this.subType;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;

        str = this.riskId;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VerifyMethodParam(support_methods=" + this.supportMethods + ", type=" + this.type + ", scene=" + this.scene
                + ", sub_type=" + this.subType + ", risk_id=" + this.riskId + ")";
    }
}
