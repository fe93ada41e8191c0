import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step (run by build/android-resources.sh): unpacks each archive DIR/NAME.EXT (an AAR or apklib) into
 * DIR/NAME, emptied first. One JVM for all archives: a `jar xf` per AAR costs a JVM start each.
 * Usage: java Unpack.java ARCHIVE...
 */
public class Unpack {
    public static void main(String[] args) throws IOException {
        for (String arg : args) {
            Path archive = Paths.get(arg).toAbsolutePath().normalize();
            String name = archive.getFileName().toString();
            Path dir = archive.resolveSibling(name.substring(0, name.lastIndexOf('.')));
            if (Files.exists(dir)) {
                try (Stream<Path> old = Files.walk(dir)) {
                    old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
            }
            Files.createDirectories(dir);
            try (ZipFile zip = new ZipFile(archive.toFile())) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    Path to = dir.resolve(entry.getName()).normalize();
                    if (!to.startsWith(dir)) {
                        throw new IOException(archive + ": entry outside the archive's folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        Files.createDirectories(to);
                        continue;
                    }
                    Files.createDirectories(to.getParent());
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}
