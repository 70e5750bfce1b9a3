/*
 * Kept at runtime for ViewUtils. One method may list several ids, each gets its own listener, and
 * ids absent from the layout are skipped.
 */
package com.dh.pandacar.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A click on any of these views calls the method (one View parameter) via ViewUtils.inject. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int[] value();
}
