// Stand-in for the Huawei update SDK's (shipped obfuscated) reflection helper: the declared fields of a class and its superclasses.
package com.huawei.updatesdk.a.a.d;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class f {

    private f() {
    }

    /** Every field declared by the class and its superclasses, the superclasses' first. */
    public static Field[] a(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            fields.addAll(0, Arrays.asList(c.getDeclaredFields()));
        }
        return fields.toArray(new Field[0]);
    }
}
