package app.imagecache

import app.util.jalritia.FileHelpers
import java.io.File

abstract class ImageCachePaths : FileHelpers() {

    companion object {
        /** Resolves the "image_cache" path against [storageDir], unless that path is already rooted. */
        @JvmStatic
        fun resolveCacheFile(storageDir: File): File {
            // "image_cache" contains no separator and no colon, so end stays 0 below and the
            // result is always placed under storageDir.
            val file = File("image_cache")
            val raw = file.getPath()
            val sep = File.separatorChar
            // Length of the root prefix of the path; 0 means the path is relative
            var idx = raw.indexOf(sep, 0, false)
            var end = 0
            // A leading separator is a root of length 1. A doubled one, as in "//host/share/x",
            // extends the root past the share name and its separator.
            if (idx == 0) {
                end = 1
                if (raw.length > 1 && raw.get(1) == sep) {
                    idx = raw.indexOf(sep, 2, false)
                    if (idx >= 0) {
                        idx = raw.indexOf(sep, idx + 1, false)
                        end = if (idx < 0) raw.length else idx + 1
                    }
                }
            } else if (idx > 0 && raw.get(idx - 1) == ':') {
                // A drive prefix such as "C:\" counts up to and including the separator.
                end = idx + 1
            } else if (idx == -1 && raw.endsWith(':')) {
                end = raw.length
            }
            val cacheFile = if (end <= 0) { // relative path: put the parent path in front of it
                val parentPath = storageDir.getPath()
                // No separator is added when the parent is empty or already ends with one. For
                // example, "/data/files" gives "/data/files/image_cache", and "" gives
                // "image_cache".
                if (parentPath.isEmpty() || parentPath.endsWith(sep)) {
                    File(parentPath + file.getPath())
                } else {
                    File(parentPath + sep + file.getPath())
                }
            } else {
                file
            }
            return cacheFile
        }
    }
}
