// Stand-in for the gaya SDK's SDKCompRefer annotation: names a component's interface, options and builders.
package com.tencent.gaya.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a component implementation with the interface it serves. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SDKCompRefer {
    Class<?> interfaceCls();

    Class<?>[] optionsClasses() default {};

    Class<?>[] builderClasses() default {};
}
