/*
 * Creates a DbManager over DH_DB.db on a plain Application before each test, then saves, queries,
 * updates and deletes entity beans through it. Each test expects to start with empty tables, since
 * its counts include only the rows it saved itself.
 */
package com.dh.pandacar.framework.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dh.pandacar.entity.BrandBean;
import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.entity.LocationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The local-database rules the screens rest on: save, query by condition, update by key, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbManagerTest {
    private DbManager db;

    @Before
    public void setUp() {
        db = DbManager.create(RuntimeEnvironment.getApplication(), "DH_DB.db", true);
    }

    private static CityBean city(String name, String no) {
        CityBean city = new CityBean();
        city.setCityName(name);
        city.setCityNo(no);
        return city;
    }

    @Test
    public void savedBeanComesBackWithItsFieldsAndKey() {
        LocationBean location = new LocationBean();
        location.setLatitude(39.915);
        location.setLongitude(116.404);
        location.setCity("北京市");
        db.save(location);

        List<LocationBean> found = db.findAll(LocationBean.class);
        assertEquals(1, found.size());
        // save must write the generated key back into the bean, since the bean's key must equal
        // the stored row's.
        assertEquals(location.get_id(), found.get(0).get_id());
        assertEquals(39.915, found.get(0).getLatitude(), 0);
        assertEquals("北京市", found.get(0).getCity());
        // A field never set comes back null, not as an empty string.
        assertEquals(null, found.get(0).getStreet());
    }

    @Test
    public void whereClauseSelectsOnlyMatchingRows() {
        db.save(city("北京市", "110100"));
        db.save(city("上海市", "310100"));

        // The condition is a raw SQL fragment with a quoted literal; no match yields an empty list
        // rather than null.
        List<CityBean> found = db.findAllWhere(CityBean.class, "cityName = '上海市'");
        assertEquals(1, found.size());
        assertEquals("310100", found.get(0).getCityNo());
        assertTrue(db.findAllWhere(CityBean.class, "cityName = '广州市'").isEmpty());
    }

    @Test
    public void saveOrUpdateReplacesTheRowWithTheSameKey() {
        BrandBean brand = new BrandBean();
        brand.setBrandName("大众");
        db.saveOrUpdate(brand);
        // The first saveOrUpdate inserts and assigns _id. The second, with that key set, must
        // update the same row, so the table keeps one row with letter D.
        assertNotNull(brand.get_id());
        brand.setBrandSortLetters("D");
        db.saveOrUpdate(brand);

        List<BrandBean> found = db.findAll(BrandBean.class);
        assertEquals(1, found.size());
        assertEquals("D", found.get(0).getBrandSortLetters());
    }

    @Test
    public void deleteAllEmptiesOnlyThatTable() {
        db.save(city("北京市", "110100"));
        db.save(new LocationBean());

        db.deleteAll(CityBean.class);

        assertTrue(db.findAll(CityBean.class).isEmpty());
        // deleteAll on one class must leave the other tables untouched.
        assertEquals(1, db.findAll(LocationBean.class).size());
    }
}
