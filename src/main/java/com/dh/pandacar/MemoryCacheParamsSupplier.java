/*
 * Gives Fresco the bitmap memory-cache limits held by the application object; get() returns the
 * same VehicleApp.memoryCacheParams instance on every call.
 */
package com.dh.pandacar;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

class MemoryCacheParamsSupplier implements Supplier {

    final VehicleApp app;
    MemoryCacheParamsSupplier(VehicleApp app){
        this.app = app;
    }

    @Override
    public Object get() {
        return getMemoryCacheParams();
    }

    public MemoryCacheParams getMemoryCacheParams() {
        return app.memoryCacheParams;
    }
}
