/*
 * Process-wide map from string keys to ShoppingCart objects, reached through one lazily created
 * instance. getOrCreate guarantees a cart per key, so repeated calls with the same key share one
 * object until remove or clear drops it.
 */
package com.evberix.mobile.user.support;

import com.evberix.mobile.user.bean.ShoppingCart;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存中心
 *
 */
public class BeanCache {

    private Map<String, ShoppingCart> cache;

    private BeanCache() {
        cache = new HashMap<String, ShoppingCart>();
    }

    private static BeanCache INSTANCE;

    public static BeanCache getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BeanCache();
        }
        return INSTANCE;
    }

    public ShoppingCart getOrCreate(String key) {
        ShoppingCart object = cache.get(key);
        if (object == null) {
            object = new ShoppingCart();
            cache.put(key, object);
        }
        return object;
    }

    public void clear() {
        cache.clear();
    }

    public void remove(String key) {
        ShoppingCart object = cache.get(key);
        // getOrCreate never stores null, so this check only skips keys that are absent.
        if (object != null) {
            cache.remove(key);
        }
    }

}
