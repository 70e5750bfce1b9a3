/*
 * Completes the splash screen's silent login. The user name and password it was built with are
 * written to preferences only when the reply is accepted, that is result code "1" with user data.
 * The stored UserBean is then replaced, the current user is set and event 4 is posted. Every other
 * reply calls the activity's logout.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.entity.SimpleBaseBean;
import com.dh.pandacar.entity.UserBean;
import com.dh.pandacar.event.EventMessage;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.xutils.core.util.PrefUtil;

import de.greenrobot.event.EventBus;

/**
 * Automatic login at start: an accepted login stores the user, a refused one logs out.
 * Network failures keep the saved credentials and leave the app logged out.
 */
class LoginResultCallback implements RequestCallback<SimpleBaseBean> {
    final SplashActivity activity;
    /**
     * Kept until the reply arrives, so the credentials are saved only after the server accepts
     * them.
     */
    private final String user;
    private final String password;

    LoginResultCallback(SplashActivity activity, String user, String password) {
        this.activity = activity;
        this.user = user;
        this.password = password;
    }

    @Override
    public void onResponse(Request<SimpleBaseBean> request, Response<SimpleBaseBean> response) {
        SimpleBaseBean bean = response.getResult();
        // A null bean, any other code, or missing data all lead to logout.
        if (bean != null && "1".equals(bean.getResultcode()) && bean.getData() != null) {
            PrefUtil.putString("user", user);
            PrefUtil.putString("userpassword", password);
            // Deleting before saving leaves a single stored user row.
            activity.dbManager.deleteAll(UserBean.class);
            activity.dbManager.save(bean.getData());
            VehicleApp.getInstance().setCurrentUser(bean.getData());
            // The event is posted on the calling thread, unlike the refresh callbacks, which start
            // a new thread for it.
            EventBus.getDefault().post(new EventMessage(4));
        } else {
            activity.logout();
        }
    }
}
