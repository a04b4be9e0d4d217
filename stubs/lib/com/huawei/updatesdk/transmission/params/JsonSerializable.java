// Stand-in for the Huawei update SDK's JsonSerializable: a request value sent in its own JSON form.
package com.huawei.updatesdk.transmission.params;

public interface JsonSerializable {
    String toJson();
}
