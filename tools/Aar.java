/*
 * Prepares an Android build for Maven on a desktop JDK by unpacking library archives and calling
 * aapt directly. main reads two lists of archive paths and unpacks each through unpack, which
 * hands jars to unjar; only main-scope archives also yield resource folders and R packages. From
 * those results main builds one aapt command, then moves the library R sources aside and writes
 * the Robolectric config. The copy mode runs only copyTree, so it depends on an earlier full run
 * having filled aar-classes.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks the AndroidX AARs that Maven
 * lists (their classes into target/aar-classes, the test-only ones into target/test-classes), runs
 * Debian's aapt once to make R and the resources .ap_, and writes Robolectric's test_config.properties.
 * Arguments: the project folder and the build folder; with a third ("copy", in the compile phase
 * before javac) it only copies target/aar-classes into target/classes.
 */
public class Aar {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String PACKAGE = "pl.weldevo.unicornmirror.unicornmirror";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
        if (args.length > 2) { // "copy": the AAR classes join the compiled ones, for javac and the tests
            // Files.walk throws NoSuchFileException when aar-classes is missing, so this mode
            // needs the generate-sources run first.
            copyTree(target.resolve("aar-classes"), target.resolve("classes"));
            return;
        }
        Path unpacked = target.resolve("aar");
        List<String> resDirs = new ArrayList<>();
        Set<String> extraPackages = new LinkedHashSet<>();
        for (String aar : list(target.resolve("aar-main.txt"))) {
            unpack(aar, unpacked, target.resolve("aar-classes"), resDirs, extraPackages);
        }
        for (String aar : list(target.resolve("aar-test.txt"))) {
            // Passing null lists makes unpack extract only the jars of test archives and keep none
            // of their resources or R packages.
            unpack(aar, unpacked, target.resolve("test-classes"), null, null);
        }
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), assets = base.resolve("src/main/assets");
        Path rDir = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        Files.createDirectories(rDir);
        // -f lets aapt overwrite earlier output, -m puts R.java into package folders under the -J
        // directory, and --auto-add-overlay accepts resources that exist only in the later -S
        // folders.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-S", base.resolve("src/main/res").toString()));
        // Library resource folders follow the app's own res, in the order the archives were
        // listed.
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // -I compiles against the system framework package so android: attributes and resources
        // resolve.
        cmd.addAll(List.of("-A", assets.toString(), "-I", FRAMEWORK, "-J", rDir.toString(), "-F", apk.toString()));
        // Dropping the app's own package keeps its R.java generated once as the main package and
        // out of the move to r-libs below.
        extraPackages.remove(PACKAGE);
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            // For example, packages androidx.core and androidx.appcompat become
            // "androidx.core:androidx.appcompat", in the order they were first seen.
            cmd.add(String.join(":", extraPackages));
        }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log; a nonzero exit stops the build before
        // any R source is moved or the config is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The libraries' R classes go to a folder that only javac compiles: as Java sources beside
        // Kotlin's they would hide the nested classes of their packages from the Kotlin compiler.
        Path libR = target.resolve("generated-sources/r-libs");
        for (String pkg : extraPackages) {
            // For example, androidx.core moves from generated-sources/r/androidx/core/R.java to
            // generated-sources/r-libs/androidx/core/R.java.
            Path from = rDir.resolve(pkg.replace('.', '/') + "/R.java"), to = libR.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(to.getParent());
            // REPLACE_EXISTING lets a rerun overwrite the file an earlier build left in r-libs.
            Files.move(from, to, StandardCopyOption.REPLACE_EXISTING);
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // base and target were made absolute, so every path written here is absolute and does not
        // depend on the working directory of the tests.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (var files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Files.walk lists a directory before its contents, so each parent folder is
                // created before its files are copied into it.
                Path out = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(out);
                else Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<String> list(Path file) throws IOException {
        // A missing or blank list file gives no archives; otherwise the paths are split on
        // File.pathSeparator, which is ':' on Linux.
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    /** Copies classes.jar and libs/*.jar into classes; keeps res (with aapt1's fixes) and notes the R package. */
    static void unpack(String aar, Path unpacked, Path classes, List<String> resDirs, Set<String> packages)
            throws IOException {
        // For example, ".../appcompat.aar" has its resources unpacked under aar/appcompat/res.
        String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = unpacked.resolve(name);
        boolean hasRes = false;
        String manifest = null, rTxt = "";
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String path = entry.getName();
                if (entry.isDirectory()) continue;
                if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        unjar(in, classes);
                    }
                } else if (path.startsWith("res/") && resDirs != null) {
                    hasRes = true;
                    Path out = dir.resolve(path);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    if (path.startsWith("res/values") && path.endsWith(".xml")) {
                        // For example, <id name="tag"/> becomes <item type="id" name="tag"/>, and
                        // <attr format="color" name="android:textColor" becomes <attr
                        // name="android:textColor"; only values XML is rewritten, other resources
                        // are copied byte for byte.
                        String xml = new String(data, "UTF-8")
                                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                        data = xml.getBytes("UTF-8");
                    }
                    Files.write(out, data);
                } else if (path.equals("AndroidManifest.xml")) {
                    manifest = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8");
                } else if (path.equals("R.txt")) {
                    // R.txt lists the archive's resources; a blank one means the archive notes no
                    // R package.
                    rTxt = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8").trim();
                }
            }
        }
        if (resDirs == null) return;
        if (hasRes) resDirs.add(dir.resolve("res").toString());
        // Only an archive with both a manifest and a non-empty R.txt adds a package, taken from
        // the first package attribute found in the manifest.
        if (manifest != null && !rTxt.isEmpty()) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (m.find()) packages.add(m.group(1));
        }
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            String name = entry.getName();
            // Kotlin finds top-level functions (the -ktx extensions) through META-INF/*.kotlin_module.
            if (entry.isDirectory() || (name.startsWith("META-INF/") && !name.endsWith(".kotlin_module"))) continue;
            // Files.copy reads only to the end of the current entry, so the next getNextEntry
            // continues with the following one; a class at the same path in a later jar overwrites
            // the earlier copy.
            Path out = classes.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
