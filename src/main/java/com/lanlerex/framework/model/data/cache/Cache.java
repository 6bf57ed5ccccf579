package com.lanlerex.framework.model.data.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * The app's local cache, one per process, in its own directory under the app's cache directory.
 */
public class Cache {
    private static Cache instance;

    private final File directory;

    private Cache(File directory) {
        this.directory = directory;
    }

    /**
     * Null until a Builder has built it.
     */
    public static Cache getInstance() {
        return instance;
    }

    public static Builder getBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Makes the cache directory and the instance; throws when the directory can't be made.
         */
        public Cache build() throws IOException {
            File directory = new File(context.getCacheDir(), "lanlerex_cache");
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("cannot create " + directory);
            }
            instance = new Cache(directory);
            return instance;
        }
    }
}
