// Stand-in for the ad SDK's ad parameters: keeps the values it is given.
package com.welcome.common;

public class AdParam {
    public final String appId;
    public final String appName;
    public final String appKey;
    public final String[] slotIds;

    public AdParam(String appId, String appName, String appKey, String slotId1, String slotId2,
                   String slotId3, String slotId4, String slotId5) {
        this.appId = appId;
        this.appName = appName;
        this.appKey = appKey;
        this.slotIds = new String[]{slotId1, slotId2, slotId3, slotId4, slotId5};
    }
}
