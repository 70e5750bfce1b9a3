/*
 * Marks a field for ViewUtils. It is kept at runtime because binding reads it by reflection, and
 * its value is a layout view id.
 */
package com.dh.pandacar.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The view with this id is assigned to the field by ViewUtils.inject. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    int value();
}
