package com.bumptech.glide.load.engine.a;

import android.annotation.SuppressLint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.MemoryCache;

/**
 * Memory cache of engine resources keyed by Key. Each entry's size is whatever the resource's getSize()
 * returns.
 */
public class h extends com.bumptech.glide.util.LruCache<Key, com.bumptech.glide.load.engine.Resource<?>> implements MemoryCache {

    private MemoryCache.ResourceRemovedListener a;

    public h(int cacheSize) {
        super(cacheSize);
    }

    @Override
    protected int getSize(com.bumptech.glide.load.engine.Resource<?> resource) {
        return resource.getSize();
    }

    @Override
    public com.bumptech.glide.load.engine.Resource remove(Key key) {
        return (com.bumptech.glide.load.engine.Resource) super.remove(key);
    }

    // Level 60 and above empties the cache, 40 and above halves its size
    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int i) {
        if (i >= 60) {
            clearMemory();
        } else if (i >= 40) {
            // Integer division, so a size of 101 becomes 50.
            trimToSize(getCurrentSize() / 2);
        }
    }

    @Override
    protected void onItemEvicted(Key key, com.bumptech.glide.load.engine.Resource<?> oldValue) {
        if (a != null) {
            a.onResourceRemoved(oldValue);
        }
    }

    @Override
    public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
        this.a = listener;
    }
}
