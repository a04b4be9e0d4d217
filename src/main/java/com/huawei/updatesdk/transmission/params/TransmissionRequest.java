/*
 * Turns a request object's fields into a sorted query string and supplies the address the request
 * goes to. toQueryString first calls the prepare hook, then takes the field map from
 * getTransmissionFields. That map's keys are the names of annotated fields and of fields ending in
 * an underscore, and each non-null value is rendered through fieldValueToString. The base address
 * is one static url shared by every instance, set through setUrl and read by getApiUrl.
 */
package com.huawei.updatesdk.transmission.params;

import com.huawei.updatesdk.a.a.d.f;
import com.huawei.updatesdk.a.a.d.g;
import com.huawei.updatesdk.service.appmgr.bean.SDKNetTransmission;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TransmissionRequest {
    public static final String CLIENT_API = "clientApi";
    private static final String END_FLAG = "_";
    /**
     * method and ver carry the annotation, so every subclass sends them; ver starts as 1.1 unless
     * setVer changes it.
     */
    @SDKNetTransmission
    private String method;
    @SDKNetTransmission
    private String ver = "1.1";
    private static String url;

    /**
     * Reads this object's value of the field: JsonSerializable values are sent as their JSON text,
     * other values through String.valueOf, and null stays null so toQueryString leaves the field
     * out.
     */
    private String fieldValueToString(Field field) throws IllegalAccessException {
        Object value = field.get(this);
        if (value instanceof JsonSerializable) {
            return ((JsonSerializable)value).toJson();
        } else {
            return value != null ? String.valueOf(value) : null;
        }
    }

    public static void setUrl(String newUrl) {
        url = newUrl;
    }

    /**
     * Builds a "key=value&key=value" string from the transmitted fields, sorted by key.
     */
    public String toQueryString() throws IllegalAccessException {
        // Runs before the fields are read, so values a subclass fills in inside prepare appear in
        // the output.
        this.prepare();
        Map fields = this.getTransmissionFields();
        int count = fields.size();
        String[] keys = new String[count];
        fields.keySet().toArray(keys);
        // Sorting makes the output order independent of HashMap order; with method and ver as the
        // only fields, the keys come out as method, then ver.
        Arrays.sort(keys);
        StringBuilder builder = new StringBuilder();
        int index = 0;

        do {
            String value = this.fieldValueToString((Field)fields.get(keys[index]));
            if (value != null) {
                // Only the value is passed through g.a; the key is appended as it stands.
                String encoded = g.a(value);
                builder.append(keys[index]);
                builder.append("=");
                builder.append(encoded);
                builder.append("&");
            }

            ++index;
        } while(index < count);

        // Every appended pair ends with &, so the last one is cut: method=x&ver=y& becomes
        // method=x&ver=y. If every value was null the builder is empty and nothing is removed.
        index = builder.length();
        if (index > 0) {
            --index;
            if ('&' == builder.charAt(index)) {
                builder.deleteCharAt(index);
            }
        }

        return builder.toString();
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return this.method;
    }

    protected void prepare() {
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Collects fields annotated with {@link SDKNetTransmission} or whose name ends with "_",
     * keyed by field name without the trailing "_".
     */
    protected Map<String, Field> getTransmissionFields() {
        HashMap result = new HashMap();
        Field[] fields = f.a(this.getClass());
        int length = fields.length;

        for(int i = 0; i < length; ++i) {
            Field field = fields[i];
            // setAccessible lets fieldValueToString read private fields declared in subclasses.
            field.setAccessible(true);
            String name = field.getName();
            // A field counts if its name ends in _ or it has the annotation. The underscore is
            // dropped from the key, so a field appId_ is sent as appId. If two fields map to the
            // same key, the one later in the array from f.a replaces the earlier.
            if (name.endsWith("_") || field.isAnnotationPresent(SDKNetTransmission.class)) {
                if (name.endsWith("_")) {
                    name = name.substring(0, name.length() - 1);
                }

                result.put(name, field);
            }
        }

        return result;
    }

    public String getApiUrl() {
        // url is static, so one setUrl call changes the address of every request; the literal
        // suffix equals CLIENT_API.
        return url + "clientApi";
    }
}
