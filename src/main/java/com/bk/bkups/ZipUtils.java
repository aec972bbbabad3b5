package com.bk.bkups;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.jetbrains.annotations.Nullable;

public final class ZipUtils {

    /**
     * Every regular file under sourceDir becomes an entry named by its path relative to sourceDir,
     * with / separators, written at the given Deflater level. progress, when not null, is told how
     * many files are written so far.
     */
    public static void zipFolder(Path sourceDir, Path zipFile, int compressionLevel,
                                 @Nullable IntConsumer progress) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(sourceDir)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(zipFile))) {
            zip.setLevel(compressionLevel);
            int written = 0;
            for (Path file : files) {
                zip.putNextEntry(new ZipEntry(sourceDir.relativize(file).toString().replace('\\', '/')));
                Files.copy(file, zip);
                zip.closeEntry();
                if (progress != null) progress.accept(++written);
            }
        }
    }
}
