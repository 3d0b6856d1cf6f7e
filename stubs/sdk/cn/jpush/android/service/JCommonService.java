/* Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which can't be had (no registry serves it): the service the app declares for the push SDK; with no push service behind it, it binds to nothing. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
