/*
 * Uses reflection to bind annotated members. inject walks the target's class chain and assigns
 * each @ViewInject field the view found under root. It gives each @OnClick id a
 * MethodClickListener that calls the method back on the target. The views must already be under
 * root, so call inject after the layout is set.
 */
package com.dh.pandacar.xutils.view;

import android.app.Activity;
import android.view.View;

import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Fills @ViewInject fields and wires @OnClick methods of an activity, a fragment or a view holder
 * from the views of its layout. Ids the layout lacks (or views of another type) leave the field
 * untouched.
 */
public class ViewUtils {

    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    public static void inject(Object target, View root) {
        // Subclass members come first, then each superclass. The walk stops at framework classes,
        // so their members are never scanned.
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android.")
                && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                View view = inject == null ? null : root.findViewById(inject.value());
                // The type check keeps field.set from failing when the id belongs to a view of
                // another type.
                if (view != null && field.getType().isInstance(view)) {
                    field.setAccessible(true);
                    try {
                        field.set(target, view);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View view = root.findViewById(id);
                    if (view != null) {
                        // setOnClickListener replaces any earlier listener. When classes in the
                        // chain bind the same id, the superclass, handled later, wins.
                        view.setOnClickListener(new MethodClickListener(target, method));
                    }
                }
            }
        }
    }

    private static class MethodClickListener implements View.OnClickListener {
        private final Object target;
        private final Method method;

        MethodClickListener(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        @Override
        public void onClick(View v) {
            try {
                // The method gets the clicked view as its only argument. A method with any other
                // signature fails here, at click time.
                method.invoke(target, v);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    // Unwrapping lets callers see the handler's own runtime exception rather than
                    // the reflection wrapper. Other causes are wrapped.
                    throw (RuntimeException) e.getCause();
                }
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
