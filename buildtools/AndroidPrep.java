/*
 * Prepares the Android inputs of a JVM build in three steps that main runs in order. First each
 * AAR is unpacked: its jars go into the classes directory, and its res files are rewritten so that
 * aapt v1 accepts them against the given framework apk. Next aapt packages app and library
 * resources into resources.ap_, R.java sources and R.txt. Last, the library R classes are written
 * from that R.txt. main sets the static fields project, target and frameworkAttrs first, since the
 * rewriting methods read frameworkAttrs and fill the shared macros map. Stamps and modification
 * times let unchanged inputs skip unpacking and packaging.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources.
 *
 * 1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar into
 *    target/classes, res/ into target/aar/NAME/res, rewritten where Debian's aapt (v1, API-29 framework)
 *    cannot read it.
 * 2. Runs aapt over src/main/res and the libraries' res: R.java for the app's packages, target/r/R.txt and
 *    target/resources.ap_ (the resource apk Robolectric reads).
 * 3. Writes each library's R class with the symbols of its own R.txt and the values of the app's R.txt.
 *
 * Arguments: project dir, target dir, framework-res.apk.
 */
public class AndroidPrep {
    /** Packages of the app besides the manifest's that import an R of their own. */
    static final String EXTRA_PACKAGES = "com.rensavel.WeatherEyeAndroid.tablet:com.rensavel.WeatherEyeAndroid.core:app.resources:tv.iris.brightcove:ui.adclose";

    static Path project, target;
    static Set<String> frameworkAttrs;

    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]);
        target = Paths.get(args[1]);
        Path frameworkRes = Paths.get(args[2]);
        Path aars = target.resolve("aars");
        Path aarOut = target.resolve("aar");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        // This set must be loaded before any unpack, because patchValues and dropUnknownAttributes
        // test every android: name against it.
        frameworkAttrs = frameworkAttrs(frameworkRes);

        List<Lib> libs = new ArrayList<>();
        List<Path> aarFiles;
        try (Stream<Path> s = Files.exists(aars) ? Files.list(aars) : Stream.empty()) {
            // Sorting keeps the libraries, and so the order of their -S arguments, the same on
            // every run; a missing aars directory yields no libraries.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // Each AAR unpacks into a directory named after the file without .aar, e.g.
        // target/aars/foo-1.2.aar into target/aar/foo-1.2.
        for (Path aar : aarFiles) libs.add(unpack(aar, aarOut.resolve(aar.getFileName().toString().replaceAll("\\.aar$", "")), classes));

        Path genRes = target.resolve("aar/_android_attrs/res");
        // This runs after all unpacking, because it collects the android_X attrs that patchValues
        // wrote into the libraries' values files.
        writeAndroidAttrs(genRes, aarOut);
        Path rDir = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        // Takes the latest modification time in milliseconds over the app resources, the manifest,
        // the AAR directory and this build file; a change to any of them makes aapt run again.
        long newest = newest(project.resolve("src/main/res"), project.resolve("src/main/AndroidManifest.xml"), aars,
                project.resolve("buildtools/AndroidPrep.java"));
        // aapt runs when the apk is missing, is older than any input, or the generated R sources
        // were deleted; otherwise the previous outputs stay.
        if (!Files.exists(apk) || Files.getLastModifiedTime(apk).toMillis() < newest || !Files.exists(rDir)) {
            // Clearing the directory first keeps R.java files of packages no longer produced from
            // lingering.
            deleteTree(rDir);
            Files.createDirectories(rDir);
            Files.createDirectories(target.resolve("r"));
            // -m creates package directories under -J, --output-text-symbols writes R.txt into
            // target/r, and --extra-packages makes aapt emit the same R class in each listed
            // package.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "--no-version-vectors", "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                    "-I", frameworkRes.toString(), "-J", rDir.toString(), "--output-text-symbols", target.resolve("r").toString(),
                    "--extra-packages", EXTRA_PACKAGES, "-F", apk.toString()));
            if (Files.isDirectory(project.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(project.resolve("src/main/res").toString()); }
            if (Files.isDirectory(project.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(project.resolve("src/main/assets").toString()); }
            // The generated attrs directory is always passed, so the android_X names used by
            // library styleables resolve.
            cmd.add("-S"); cmd.add(genRes.toString());
            for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
            // inheritIO sends aapt's messages to the build log.
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
            // This step needs the R.txt of this aapt run, so it happens only when aapt ran.
            writeLibraryRs(libs, target.resolve("r/R.txt"), rDir);
        }
    }

    /**
     * res and rTxt are null when the AAR has no res directory or R.txt; pkg is null when its
     * manifest has no package attribute.
     */
    record Lib(String name, String pkg, Path res, Path rTxt) {}

    static Lib unpack(Path aar, Path out, Path classes) throws IOException {
        Path stamp = out.resolve(".stamp");
        // The file's size and mtime form the key, e.g. "2048:5000"; a replaced AAR gives a
        // different key and forces re-extraction.
        String key = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
        // The marker in classes is checked too, so cleaning target/classes alone re-extracts the
        // jars even while the stamp still matches.
        if (!(Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(classes.resolve(".aar-" + out.getFileName())))) {
            // Starting from an empty directory removes resources left by an older copy of the same
            // AAR.
            deleteTree(out);
            Files.createDirectories(out);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Jar contents merge straight into classes; any other entry outside res/,
                    // R.txt and the manifest is ignored.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unzipJar(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path dest = out.resolve(n);
                        Files.createDirectories(dest.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // Rewrites run only on a fresh extraction, so already patched files are not patched
            // twice.
            if (Files.isDirectory(out.resolve("res"))) patchRes(out.resolve("res"));
            // The stamps are written last, so an extraction that throws part way leaves no
            // matching stamp and is redone on the next run.
            Files.writeString(classes.resolve(".aar-" + out.getFileName()), key);
            Files.writeString(stamp, key);
        }
        String pkg = null;
        Path manifest = out.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // A regex over the manifest text: the first package="..." found wins.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) pkg = m.group(1);
        }
        Path res = out.resolve("res");
        return new Lib(out.getFileName().toString(), pkg, Files.isDirectory(res) ? res : null,
                Files.exists(out.resolve("R.txt")) ? out.resolve("R.txt") : null);
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||, so directories, module-info classes and META-INF files are
            // skipped. Within META-INF, .kotlin_module files and services entries are kept:
            // META-INF/MANIFEST.MF is dropped, but META-INF/services/x.Y stays.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")
                    && !n.startsWith("META-INF/services/")) continue;
            Path dest = classes.resolve(n);
            Files.createDirectories(dest.getParent());
            // A jar extracted later overwrites same-named files from earlier jars.
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- rewriting library res for aapt v1 ----

    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?=-|$)");
    static final Set<String> usedAndroidAttrs = new TreeSet<>();

    /**
     * Makes two passes over the res subdirectories. The first deletes directories qualified above
     * API 29 and collects the values files' macros into the shared map. The second rewrites each
     * XML file, so a macro defined in one values file can be inlined in any file of the same or a
     * later library.
     */
    static void patchRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path dir : dirs) {
            Matcher v = VERSION.matcher(dir.getFileName().toString());
            // For example, values-v31 or drawable-night-v33 is removed whole, while values-v21 and
            // layout stay; a directory without a -vN qualifier never matches.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) { deleteTree(dir); continue; }
            if (dir.getFileName().toString().startsWith("values")) try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    // Only macros whose body is plain text match; the body is trimmed before it is
                    // stored.
                    Matcher mm = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>").matcher(Files.readString(f));
                    while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                }
            }
        }
        for (Path dir : dirs) {
            // Directories deleted in the first pass are still in the list and are skipped here.
            if (!Files.exists(dir)) continue;
            boolean values = dir.getFileName().toString().startsWith("values");
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path f : files) {
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                // patchValues drops a values file's macro definitions before its references are
                // inlined.
                String out = inlineMacros(values ? patchValues(xml) : patchFile(xml));
                // A file is written only when it changed, so untouched files keep their
                // modification times.
                if (!out.equals(xml)) Files.writeString(f, out, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Shared across all libraries: if two libraries define the same macro name, the later
     * definition is kept.
     */
    static final Map<String, String> macros = new HashMap<>();

    static String inlineMacros(String xml) {
        // Up to five passes let a macro whose value itself names a macro be expanded. A reference
        // is replaced only when < or " follows it, as in element text or an attribute value:
        // @macro/m" becomes its stored value followed by ".
        for (int i = 0; i < 5 && xml.contains("@macro/"); i++)
            for (Map.Entry<String, String> e : macros.entrySet()) xml = xml.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                    .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
        return xml;
    }

    static String patchValues(String xml) {
        // <macro name="m">value</macro>: inline @macro/m, drop the definitions
        xml = xml.replaceAll("\\s*<macro\\s+name=\"[^\"]+\"\\s*>[^<]*</macro>", "");
        // percent dimens
        xml = xml.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // short ids
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // framework attrs in styleables: unknown ones become local android_X; known ones lose their format
        StringBuilder sb = new StringBuilder();
        // Only self-closing attr elements match, e.g. <attr name="android:foo" format="color"/>
        // inside a declare-styleable.
        Matcher a = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)/>").matcher(xml);
        while (a.find()) {
            String name = a.group(2);
            String rep;
            // A known framework attr stays a bare reference, without its format or any other
            // attributes.
            if (frameworkAttrs.contains(name)) rep = "<attr name=\"android:" + name + "\"/>";
            else { usedAndroidAttrs.add(name); rep = "<attr name=\"android_" + name + "\"/>"; }
            // quoteReplacement keeps any $ or \ in the text from being read as group references.
            a.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        a.appendTail(sb);
        xml = sb.toString();
        // style items naming unknown framework attrs
        sb = new StringBuilder();
        // Matches a whole item, self-closing or with a body, together with the whitespace before
        // it, so removing one leaves no blank line.
        Matcher it = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>[\\s\\S]*?</item>)").matcher(xml);
        while (it.find()) it.appendReplacement(sb, frameworkAttrs.contains(it.group(1)) ? Matcher.quoteReplacement(it.group()) : "");
        it.appendTail(sb);
        xml = sb.toString();
        // Last, this strips any android:X="..." attribute that still names an attr the framework
        // lacks.
        return dropUnknownAttributes(xml);
    }

    static String patchFile(String xml) {
        // Turning @id/ references into @+id/ lets aapt create an id that no other resource
        // declares.
        xml = xml.replace("\"@id/", "\"@+id/");
        return dropUnknownAttributes(xml);
    }

    static String dropUnknownAttributes(String xml) {
        StringBuilder sb = new StringBuilder();
        // The leading whitespace is part of the match, so removing android:newAttr="true" leaves
        // no stray space. name="android:x" does not match, because no = follows the attr name
        // directly.
        Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"").matcher(xml);
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    static void writeAndroidAttrs(Path genRes, Path aarOut) throws IOException {
        // attrs that library styleables name as android:X but the API-29 framework lacks, collected over all libraries
        Set<String> names = new TreeSet<>();
        // The walk also reaches the android_attrs.xml this method wrote before, so names found in
        // earlier runs stay declared.
        if (Files.isDirectory(aarOut)) try (Stream<Path> s = Files.walk(aarOut)) {
            // Only files whose parent directory starts with values count, e.g.
            // res/values-v21/attrs.xml.
            for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = Pattern.compile("<attr name=\"android_([A-Za-z0-9_]+)\"").matcher(Files.readString(f));
                while (m.find()) names.add(m.group(1));
            }
        }
        Path f = genRes.resolve("values/android_attrs.xml");
        Files.createDirectories(f.getParent());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String n : names) sb.append("  <attr name=\"android_").append(n).append("\"/>\n");
        sb.append("</resources>\n");
        String text = sb.toString();
        // The file is left untouched when the content is unchanged, so its modification time
        // stays.
        if (!Files.exists(f) || !Files.readString(f).equals(text)) Files.writeString(f, text);
    }

    static Set<String> frameworkAttrs(Path apk) throws Exception {
        // The names are cached after the first dump and reused while this file exists; a different
        // framework apk is read only after the file is deleted.
        Path cache = target.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            // Error output joins the stream read below, so aapt's messages pass through the same
            // reader.
            Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).redirectErrorStream(true).start();
            Set<String> names = new TreeSet<>();
            // Takes attr names from spec lines, e.g. a line naming android:attr/textColor yields
            // textColor.
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(line);
                    if (m.find()) names.add(m.group(1));
                }
            }
            // Waits for aapt to exit before the names are cached.
            p.waitFor();
            Files.createDirectories(target);
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    // ---- library R classes ----

    static void writeLibraryRs(List<Lib> libs, Path appRTxt, Path rDir) throws IOException {
        Map<String, String> values = new HashMap<>(); // "type name" -> "int x = v" line tail
        Map<String, String> kinds = new HashMap<>();
        // Each R.txt line splits into kind, type, name and value. "int id title 0x7f0a0003" gives
        // key "id title", kind int and value 0x7f0a0003. A styleable array keeps its whole { ... }
        // text as the value, since the split stops at four parts.
        for (String line : Files.readAllLines(appRTxt)) {
            String[] p = line.split(" ", 4);
            // Lines with fewer than four fields carry no value and are skipped.
            if (p.length < 4) continue;
            values.put(p[1] + " " + p[2], p[3]);
            kinds.put(p[1] + " " + p[2], p[0]);
        }
        Map<String, Map<String, Set<String>>> byPkg = new TreeMap<>();
        // aapt already writes R for these packages through --extra-packages, so they get no
        // separate library R.
        Set<String> skip = new HashSet<>(Arrays.asList(EXTRA_PACKAGES.split(":")));
        // The app's own package is skipped for the same reason.
        skip.add("com.rensavel.WeatherEyeAndroid");
        for (Lib l : libs) {
            if (l.pkg == null || l.rTxt == null || skip.contains(l.pkg)) continue;
            // Libraries that share a package merge their symbols into one R class.
            Map<String, Set<String>> types = byPkg.computeIfAbsent(l.pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(l.rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                // Only symbols that the app's R.txt also has are kept, so each field gets the
                // value aapt assigned in the final packaging.
                if (values.containsKey(p[1] + " " + p[2])) types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String n : t.getValue()) {
                    String k = t.getKey() + " " + n;
                    String v = values.get(k);
                    // kinds.get cannot return null here, because keys were added only for symbols
                    // found in values. int[] kinds become array fields with the { ... }
                    // initializer copied from R.txt.
                    if (kinds.get(k).equals("int[]")) sb.append("    public static final int[] ").append(n).append(" = ").append(v).append(";\n");
                    else sb.append("    public static final int ").append(n).append(" = ").append(v).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // For example, package a.b gives generated-sources/r/a/b/R.java.
            Path f = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
    }

    // ---- helpers ----

    static long newest(Path... paths) throws IOException {
        // The result stays 0 when none of the paths exist.
        long max = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                // Whole trees are walked, so a change to any nested file counts, and directories'
                // own times count too.
                for (Path f : s.collect(Collectors.toList())) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return max;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parent, so each directory is empty when
            // it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
