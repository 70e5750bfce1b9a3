/*
 * Launch screen that clears any stored user, logs in again with the user name and password saved
 * in preferences, starts SplashStartThread and the location service, and finishes when a type-4
 * PublishCommentEvent arrives. The login URL is built as a relative path, encrypted by CommonUtils
 * and sent through RequestExecutor with caching and the loading view turned off. LoginCallback
 * parses the response and LoginResultCallback receives it together with the credentials. Back
 * presses are consumed while this screen shows.
 */
package com.dh.pandacar.activity;

import java.net.URLEncoder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.PublishCommentEvent;
import com.dh.pandacar.entity.UserBean;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.service.LocationService;
import com.dh.pandacar.xutils.core.util.PrefUtil;
import com.dh.pandacar.yinzldemo.FragmentTabActivity2;

public class SplashActivity extends Activity {
    private Context               appContext;
    public DbManager              dbManager;
    private String                savedUser           = "";
    private String                savedPassword       = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        dbManager = VehicleApp.getInstance().getDbHelper();
        if (dbManager == null) {
            dbManager = DbManager.create(this, "DH_DB.db", true);
        }
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        // Auto-login is started before the start thread and the location service.
        checkAutoLogin();
        new SplashStartThread(this).start();
        startLocationService();
    }
    private void startLocationService(){
        startService(new Intent(SplashActivity.this,LocationService.class));
    }

    /**
     * Always wipes the UserBean table and the current user first, so no earlier session survives
     * this screen; if either saved value is empty, no request is made.
     */
    private void checkAutoLogin() {
        String user = PrefUtil.getString("user");
        savedUser = user;
        String password = PrefUtil.getString("userpassword");
        savedPassword = password;
        dbManager.deleteAll(UserBean.class);
        VehicleApp.getInstance().setCurrentUser(null);
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(password)) {
            login(user, password);
        }
    }

    final void openMainTab() {
        Intent intent = new Intent();
        intent.setClass(this, FragmentTabActivity2.class);
        startActivity(intent);
    }

    public void login(final String user, final String password) {
        Request<String> request = new Request<String>();
        request.setRequestType(4);
        request.setParser(new LoginCallback(this));
        String loginPath = "/app/appPersonalClient/loginHomepage_v1.do?contactPhone=" + user;
        // Only the password is URL-encoded, and the debug log prints the path before the password
        // is appended, so the password stays out of the log.
        String url = loginPath + "&password=" + URLEncoder.encode(password);
        AppLogger.debug(loginPath);

        try {
            url = CommonUtils.getInstance().encrypt(url);
            request.setUrl("http://rental.example:8080/zcy/" + url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        RequestExecutor requestExecutor = new RequestExecutor(this);
        requestExecutor.setCacheEnabled(false);
        requestExecutor.setShowLoading(false);
        requestExecutor.execute(request, new LoginResultCallback(this, user, password));
    }

    /**
     * Only type 4 is acted on; every other type is ignored.
     */
    public void onEventMainThread(PublishCommentEvent commentEvent) {
        if (commentEvent.getType() == 4) {
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 退出时注销事件通知
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears the user table, the current user and the saved password while keeping the saved user
     * name, then runs ClearUserTask on a new thread.
     */
    final void logout() {
       
        dbManager.deleteAll(UserBean.class);
        VehicleApp.getInstance().setCurrentUser(null);
        PrefUtil.putString("userpassword", "");
        new Thread(new ClearUserTask(this)).start();
        appContext = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back key event (repeat count 0), so pressing back does nothing here;
        // repeats and other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
