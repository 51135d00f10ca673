package com.fast.charge.pro.state;

import java.util.ArrayList;

/**
 * Static in-memory list of process names; duplicates are allowed and it is not saved across
 * restarts.
 */
public class ProcessWhitelist {
    private static ArrayList<String> items = new ArrayList<>();

    // 添加进程名到白名单
    public static void add(String name) {
        items.add(name);  // 使用add()方法添加元素到ArrayList
    }

    // 从白名单中移除进程名
    public static void remove(String name) {
        try {
            // Removes only the first match when a name was added more than once.
            items.remove(name);  // 使用remove()方法删除元素
        } catch (Throwable e) {
            // 捕获并忽略异常
        }
    }

    // 检查进程名是否在白名单中
    public static boolean contains(String name) {
        try {
            for (String item : items) {  // 使用增强for循环遍历
                // A null entry throws here, and the catch reports false.
                if (item.equals(name)) {  // 使用equals()方法比较字符串
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            // 捕获并忽略异常
            return false;
        }
    }
}
