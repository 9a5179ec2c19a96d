/*
 * Reflection and Gson helpers that turn an object into a sorted string map or a JSON string.
 */
package com.calsalio.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.TreeMap;

/**
 * 实体转换工具
 */
public class ModelUtils {

    /** 实体的非空字段转成 字段名->字符串值 的参数表 */
    public static TreeMap<String, String> Model2Map(Object model) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        // Walks from the object's class up to, but not including, Object; subclass fields come
        // first, and containsKey keeps out a same-named superclass field.
        for (Class<?> c = model.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object value = f.get(model);
                    // Null fields are left out, so a model with name x and a null age gives
                    // {name=x}.
                    if (value != null && !map.containsKey(f.getName())) {
                        map.put(f.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /** 实体转成json */
    public static String Model2Json2(Object model) {
        return new Gson().toJson(model);
    }
}
