/*
 * Static UTF-8 file helpers over java.nio Files that rethrow each IOException unchecked, so
 * callers need no try blocks.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.annotation.Nonnull;

public final class FileUtil {

    private FileUtil() {}

    @Nonnull
    public static Path ensureDirectory(@Nonnull Path dir) {
        try {
            // Creates any missing parent directories and does not fail when the directory already
            // exists.
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Nonnull
    public static String readString(@Nonnull Path file) {
        try {
            // Reads the whole file into memory; malformed UTF-8 bytes become replacement
            // characters rather than an error.
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void writeString(@Nonnull Path file, @Nonnull String content) {
        try {
            // With no open options given, this creates the file or truncates an existing one
            // before writing.
            Files.write(file, content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
