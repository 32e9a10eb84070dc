/*
 * Runtime-visible, class-level annotation whose name can be read by reflection to label a
 * component.
 */
package com.didi.sdk.component.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于提供 Component 基本信息的注解，name 属性默认为空字符串
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ComponentInfo {

    // Omitting name yields this declared default, never null.
    String name() default "";

}
