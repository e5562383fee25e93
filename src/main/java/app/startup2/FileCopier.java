/*
 * Copies an input stream into a file in 1 KB chunks, replacing any existing content.
 */
package app.startup2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FileCopier {
    public static final FileCopier INSTANCE = new FileCopier();

    private FileCopier() {
    }

    public static final void copyStreamToFile(@NotNull InputStream inputStream, @NotNull File file) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(file, "file");
        byte[] buffer = new byte[1024];
        // Only the output stream is closed here, also on failure; the caller keeps ownership of
        // inputStream and must close it.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream; an IOException from either side propagates and
                // may leave a partly written file.
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        }
    }
}
