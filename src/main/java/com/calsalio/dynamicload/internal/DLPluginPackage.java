/*
 * Pairs a plugin's package name with the class loader its classes come from.
 */
package com.calsalio.dynamicload.internal;

/**
 * 一个插件包: 包名与加载其类的ClassLoader
 */
public class DLPluginPackage {
    public String packageName;
    public ClassLoader classLoader;

    public DLPluginPackage(String packageName, ClassLoader classLoader) {
        this.packageName = packageName;
        this.classLoader = classLoader;
    }
}
