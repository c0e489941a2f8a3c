// Build step, run by the pom in generate-sources. Maven puts no AAR on a class path, so this
// unpacks each AAR that copy-dependencies left in the AAR folder, jetifies dagger-android (built
// against the old support library), copies the classes into the class output folder, and runs
// Debian's aapt over the app's resources and the libraries' to make R and the resource apk.
//
// Arguments: <aar dir> <classes dir> <R source dir> <resource apk>

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Aars {

    /**
     * Passed to aapt with -I, so the app's and libraries' resources can refer to the platform's
     * own resources and attributes.
     */
    private static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Captures the first quoted package value and allows spaces around the equals sign; for
     * package = "androidx.core", group 1 is androidx.core.
     */
    private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    /**
     * Reads the four paths in order, and fewer than four fail on the array index before any work.
     * Every AAR is unpacked first, then aapt runs once with all the resource folders and packages
     * gathered, so one R set holds ids for the app and every library.
     */
    public static void main(String[] args) throws Exception {
        File aarDir = new File(args[0]);
        File classes = new File(args[1]);
        File rDir = new File(args[2]);
        File apk = new File(args[3]);
        // Unpacked AARs and jetified copies go in a sibling of the AAR folder named aar-unpacked,
        // so target/aars gives target/aar-unpacked.
        File unpacked = new File(aarDir.getParentFile(), "aar-unpacked");

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        File[] aars = aarDir.listFiles((dir, name) -> name.endsWith(".aar"));
        // listFiles gives null only when the folder is missing or unreadable. An empty folder
        // gives an empty array, the loop does nothing, and aapt runs with the app's resources
        // alone.
        if (aars == null) {
            throw new IOException("No AARs in " + aarDir);
        }
        List<File> sorted = new ArrayList<>();
        Collections.addAll(sorted, aars);
        // Sorting by path keeps the unpack order, the -S order and the package list the same on
        // every run. When two jars hold a class at the same path, the one unpacked later wins.
        Collections.sort(sorted);

        for (File aar : sorted) {
            // Drops the .aar suffix, so foo.aar gives foo, which names both its unpack folder and
            // any jetified copy.
            String name = aar.getName().substring(0, aar.getName().length() - ".aar".length());
            // Only file names starting with com.google.dagger. are jetified, and the rewritten
            // copy is what gets unpacked in place of the original.
            if (name.startsWith("com.google.dagger.")) {
                aar = jetify(aar, new File(unpacked, name + "-jetified.aar"));
            }
            File dir = new File(unpacked, name);
            unzip(aar, dir);
            for (File jar : jarsOf(dir)) {
                unzip(jar, classes);
            }
            File res = new File(dir, "res");
            String[] resChildren = res.list();
            // list() is null when res is not a folder, so an AAR without resources, or with an
            // empty res folder, adds neither a -S entry nor a package.
            if (resChildren != null && resChildren.length > 0) {
                resDirs.add(res.getPath());
                String pkg = manifestPackage(new File(dir, "AndroidManifest.xml"));
                // The first commit holds androidx.core's R with its ids, so aapt writes none for it.
                if (pkg != null && !pkg.equals("androidx.core")) {
                    // The linked set drops a package seen twice and keeps the order of first
                    // sight.
                    packages.add(pkg);
                }
            }
        }

        rDir.mkdirs();
        List<String> command = new ArrayList<>();
        // -f overwrites old output, -m lays each R out in folders by package, and
        // --auto-add-overlay lets later -S folders add resources the app lacks. aapt takes a
        // resource from the first -S folder holding it, so src/main/res, listed first, wins over
        // libraries. The relative paths need the build to run from the project root.
        Collections.addAll(command, "aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml",
                "-I", FRAMEWORK_RES,
                "-J", rDir.getPath(),
                "-F", apk.getPath(),
                "-S", "src/main/res");
        for (String res : resDirs) {
            command.add("-S");
            command.add(res);
        }
        command.add("--extra-packages");
        // aapt also writes an R for each listed package, joined by colons, such as
        // androidx.appcompat:androidx.fragment.
        command.add(String.join(":", packages));
        // aapt's output goes to the build log, waitFor blocks until aapt ends, and any non-zero
        // exit fails the step.
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException("aapt failed");
        }
    }

    /**
     * Rewrites the AAR with jetifier's default config into out and returns out.
     */
    private static File jetify(File aar, File out) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
        return out;
    }

    /**
     * classes.jar comes first, then the libs jars in listFiles order, so a libs jar overwrites
     * classes at the same path. The list is empty when there are none.
     */
    private static List<File> jarsOf(File dir) {
        List<File> jars = new ArrayList<>();
        File classesJar = new File(dir, "classes.jar");
        if (classesJar.isFile()) {
            jars.add(classesJar);
        }
        File[] libs = new File(dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
        if (libs != null) {
            Collections.addAll(jars, libs);
        }
        return jars;
    }

    /**
     * Scans the whole manifest as UTF-8 text without parsing XML, and returns null when the file
     * is missing or has no match.
     */
    private static String manifestPackage(File manifest) throws IOException {
        if (!manifest.isFile()) {
            return null;
        }
        Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    private static void unzip(File zip, File dest) throws IOException {
        Path root = dest.toPath().toAbsolutePath().normalize();
        try (InputStream in = Files.newInputStream(zip.toPath()); ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path target = root.resolve(e.getName()).normalize();
                // Entries that normalize outside dest, such as ../x, are skipped, as is
                // module-info.class at any depth. With root /b/classes, the entry a/B.class goes
                // to /b/classes/a/B.class.
                if (!target.startsWith(root) || e.getName().endsWith("module-info.class")) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    // Parent folders are made for each file because an archive need not list
                    // folder entries. copy reads the current entry to its end and replaces any
                    // existing file.
                    Files.createDirectories(target.getParent());
                    Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
