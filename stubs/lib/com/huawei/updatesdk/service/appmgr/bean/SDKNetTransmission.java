// Stand-in for the Huawei update SDK's SDKNetTransmission: marks a request field that is sent to the server.
package com.huawei.updatesdk.service.appmgr.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SDKNetTransmission {
}
