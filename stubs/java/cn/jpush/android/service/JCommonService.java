// Stand-in for JCore (JPush's core SDK): the service component the app subclasses and declares.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push connection's host service. The stand-in keeps no connection, so the service only
 * starts and stops and offers no binding.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
