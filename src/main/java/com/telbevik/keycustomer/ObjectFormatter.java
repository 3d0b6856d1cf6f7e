package com.telbevik.keycustomer;

public class ObjectFormatter {

    /**
     * 添加标识
     *
     * @param obj           实例对象
     * @param stringBuilder sb
     */
    public static void appendIdentity(Object obj, StringBuilder stringBuilder) {
        if (null == obj) {
            stringBuilder.append("null");
            return;
        }

        String simpleName = obj.getClass().getSimpleName();

        // getSimpleName returns the empty string for anonymous and local
        // classes. Use the long form (fully qualified class) for these.
        if (null == simpleName || simpleName.length() <= 0) {

            simpleName = obj.getClass().getName();
            int simpleNameIndex = simpleName.lastIndexOf('.');

            // With no dot the full name is kept. "com.x.Outer$1" becomes "Outer$1".
            if (simpleNameIndex > 0) {
                simpleName = simpleName.substring(simpleNameIndex + 1);
            }
        }

        stringBuilder.append(simpleName);
        stringBuilder.append('{');

        // The identity hash ignores any overridden hashCode.
        String hexString = Integer.toHexString(System.identityHashCode(obj));
        stringBuilder.append(hexString);

    }
}
