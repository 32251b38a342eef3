// Stand-in for Realm (io.realm), written for this project; not the real library. The served
// library's native code only loads on Android devices, so this small in-memory store takes its place.
package io.realm;

import java.io.File;

/** Names the Realm file; the file lives in the files dir of the context given to Realm.init. */
public class RealmConfiguration {
    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;
        private String fileName = "default.realm";

        public Builder() {
            directory = Realm.filesDir();
        }

        public Builder name(String filename) {
            // Null or empty names are accepted here; Realm throws IllegalArgumentException.
            fileName = filename;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, fileName).getAbsolutePath());
        }
    }
}
