// Stand-in for the sign-in service's account, with ids made for one login.
package com.xiaomi.gamecenter.sdk.entry;

import java.util.UUID;

public class MiAccountInfo {
    private final String uid = UUID.randomUUID().toString();
    private final String sessionId = UUID.randomUUID().toString();

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }
}
