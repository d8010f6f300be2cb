package com.seltavio.shenjishangxueyuan.linstener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime, inherited annotation for a type that names its layout resource id and whether
 * ButterKnife binding applies (true by default). It can be read by reflection on subclasses too.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindView {
    /**
     * 布局资源id
     */
    int layoutId();

    /**
     * 是否绑定 {@link butterknife.ButterKnife}
     */
    boolean bindToButterKnife() default true;
}
