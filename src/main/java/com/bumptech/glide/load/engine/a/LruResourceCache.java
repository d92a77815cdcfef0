package com.bumptech.glide.load.engine.a;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

/**
 * Memory cache of engine resources keyed by Key. Each entry's size is whatever the resource's getSize()
 * returns.
 */
public class LruResourceCache extends LruCache<Key, Resource<?>> implements MemoryCache {

    private MemoryCache.ResourceRemovedListener listener;

    public LruResourceCache(int cacheSize) {
        super(cacheSize);
    }

    @Override
    protected int getSize(Resource<?> resource) {
        return resource.getSize();
    }

    @Override
    public Resource remove(Key key) {
        return super.remove(key);
    }

    // TRIM_MEMORY_MODERATE and above empties the cache, TRIM_MEMORY_BACKGROUND and above halves its size
    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // Integer division, so a size of 101 becomes 50.
            trimToSize(getCurrentSize() / 2);
        }
    }

    @Override
    protected void onItemEvicted(Key key, Resource<?> oldValue) {
        if (listener != null) {
            listener.onResourceRemoved(oldValue);
        }
    }

    @Override
    public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }
}
