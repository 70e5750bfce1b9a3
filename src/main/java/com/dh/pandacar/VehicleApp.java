/*
 * Sets up the whole app when its process starts. onCreate stores a static instance, opens the
 * local database, initializes the Baidu map SDK, configures both Universal Image Loader and
 * Fresco, and registers share-platform keys. The class also keeps a list of running activities so
 * exitApp can finish them all, and it caches the signed-in user after loading it from the
 * database. Since dbHelper is only set in onCreate, getCurrentUser and getDbHelper depend on
 * onCreate having run first.
 */
package com.dh.pandacar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.UserBean;
import com.dh.pandacar.framework.db.DbManager;
import com.dh.pandacar.framework.exception.CrashHandler;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class VehicleApp extends Application {
    private static VehicleApp instance = null;
    /**
     * A quarter of the heap limit in bytes; a 256 MB heap gives 64 MB.
     */
    public static final int memoryCacheSize = ((int)Runtime.getRuntime().maxMemory())/4;
    private List<Activity> activities = new LinkedList();
    private List<Activity> pendingActivities = new LinkedList();
    private boolean crashHandlerEnabled  = false;
    public boolean debugMode = false;
    private boolean appReady = true;
    /**
     * Caps Fresco's bitmap cache and its eviction queue at a quarter of the heap each, in bytes.
     * Integer.MAX_VALUE leaves the entry counts and the per-entry size unbounded.
     */
    final MemoryCacheParams memoryCacheParams = new MemoryCacheParams((int)Runtime.getRuntime().maxMemory()/4,
            Integer.MAX_VALUE,(int)Runtime.getRuntime().maxMemory()/4,
            Integer.MAX_VALUE,Integer.MAX_VALUE);

    private DbManager dbHelper;
    private UserBean currentUser=null;
    /**
     * On the first call, or after the user was set to null, this reads every UserBean row and
     * keeps the first one. If the table is empty it returns null, and the next call queries again.
     */
    public UserBean getCurrentUser() {
        if (currentUser==null){
            List<UserBean> list=dbHelper.findAll(UserBean.class);
            if (list!=null&&list.size()>0){
                currentUser=list.get(0);
            }
        }
        return currentUser;
    }

    /**
     * Changes only the in-memory user, not the database; passing null makes the next
     * getCurrentUser reload from the database.
     */
    public void setCurrentUser(UserBean currentUser) {
        this.currentUser = currentUser;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so getInstance already works for code that runs during the rest of
        // startup.
        instance = this;
        dbHelper = DbManager.create(this, "DH_DB.db",true);
        SDKInitializer.initialize(this);
        if (crashHandlerEnabled) {
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.init(this.getApplicationContext());
        }
        initImageLoader(getApplicationContext());
        initFresco();

        initShareConfig();
    }

    /**
     * Null until onCreate has run.
     */
    public static VehicleApp getInstance() {
        return instance;
    }

    public void initFresco(){
        MemoryCacheParamsSupplier memoryCacheParamsSupplier =
                new MemoryCacheParamsSupplier(this);
        // Custom disk caches are used only when a cache directory is known; otherwise Fresco keeps
        // its default configuration.
        if (!TextUtils.isEmpty(CommonUtils.getInstance().getCacheDir())){
            // Both caches share one base path in separate subfolders, and their caps shrink as
            // free disk space falls. The L suffix makes the arithmetic long, so 50 * 1024 * 1024L
            // gives 52,428,800 bytes.
            DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder()
                    .setBaseDirectoryPath(new File(CommonUtils.getInstance().getCacheDir()))
                    .setBaseDirectoryName("image")
                    .setMaxCacheSize(50 * 1024 * 1024L)
                    .setMaxCacheSizeOnLowDiskSpace(30 * 1024 * 1024L)
                    .setMaxCacheSizeOnVeryLowDiskSpace(10 * 1024 * 1024L)
                    .build();
            DiskCacheConfig smallDiskCacheConfig = DiskCacheConfig.newBuilder()
                    .setBaseDirectoryPath(new File(CommonUtils.getInstance().getCacheDir()))
                    .setBaseDirectoryName("image_samll")
                    .setMaxCacheSize(50 * 1024 * 1024L)
                    .setMaxCacheSizeOnLowDiskSpace(10 * 1024 * 1024L)
                    .setMaxCacheSizeOnVeryLowDiskSpace(5 * 1024 * 1024L)
                    .build();
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                    .setBitmapMemoryCacheParamsSupplier(memoryCacheParamsSupplier)
                    .setMainDiskCacheConfig(mainDiskCacheConfig)
                    .setSmallImageDiskCacheConfig(smallDiskCacheConfig)
                    .build());
        }else{
            Fresco.initialize(this);
        }
    }

    private void initImageLoader(Context context) {
        // Skips per-image memory caching but keeps disk caching. RGB_565 uses 2 bytes per pixel
        // instead of 4, and IN_SAMPLE_INT lets the decoder shrink large images by an integer
        // factor.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true)
                .build();
        // Three loader threads run at priority NORM_PRIORITY - 2, which is 3. LIFO order loads the
        // most recently requested images first.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
				.memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13)
                .discCacheSize(50 * 1024 * 1024).discCacheFileCount(100)
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.defaultDisplayImageOptions(options)
                .writeDebugLogs().build();
        // Must run before any ImageLoader display call.
        ImageLoader.getInstance().init(configuration);
    }


    /**
     * The contains check keeps an activity from being added twice, so exitApp finishes each one
     * only once.
     */
    public void addActivity(Activity activity) {
        if (activities != null && activities.size() > 0) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        } else {
            activities.add(activity);
        }
    }

    /**
     * Returns the live list, so a caller's changes affect what exitApp finishes.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * Finishes every tracked activity, then ends the whole process with status 0.
     */
    public void exitApp() {
        if (activities != null && activities.size() > 0) {
            for (Activity activity : activities) {
                activity.finish();
            }
        }
        System.exit(0);
    }

    /**
     * Registers the WeChat, Sina Weibo and QQ Zone keys with Umeng's share configuration.
     */
    public void initShareConfig() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY","YOUR_SINA_WEIBO_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
    }

    public DbManager getDbHelper(){
        return dbHelper;
    }
}
