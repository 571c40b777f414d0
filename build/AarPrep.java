// Build helper, run by Maven as a single-file program (java build/AarPrep.java key=value ...).
// Unpacks the resolved AARs, copies their classes onto the class paths, filters their resources for
// Debian's aapt (API 29 framework-res), links them with the app's res into one resources apk, writes
// the R classes of the app and of each library package, and the Robolectric test_config.properties.
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AarPrep {
    /**
     * Options parsed from the key=value arguments before any other step reads them.
     */
    static final Map<String, String> opts = new HashMap<>();
    /**
     * Framework attr names filled by readPublicAttrs. filterValues and filterXml keep android:
     * references only for names in this set, so it must be filled before any resource is filtered.
     */
    static final Set<String> publicAttrs = new LinkedHashSet<>();
    /**
     * Collects renamed attrs (android_ plus the name) while values files are filtered. main
     * declares them afterwards in the _placeholders res dir, so the renamed references resolve
     * when linking.
     */
    static final Set<String> placeholderAttrs = new LinkedHashSet<>();
    /**
     * Maps each macro name to its trimmed text. It is gathered from every main AAR before
     * filtering, so one library's files can use another library's macros.
     */
    static final Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            int eq = arg.indexOf('=');
            // Splits at the first '=', so "work=a=b" gives key work and value a=b. An argument
            // without '=' makes substring throw.
            opts.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        Path work = Path.of(opts.get("work"));
        Files.createDirectories(Path.of(opts.get("tmpDir")));
        List<Path> mainAars = aarList(work.resolve("runtime-aars.txt"));
        List<Path> testAars = aarList(work.resolve("test-aars.txt"));
        // AARs that are also runtime dependencies go only into the main classes, so the test class
        // dir receives only test-only AARs.
        testAars.removeAll(mainAars);
        Map<Path, Path> unpacked = new LinkedHashMap<>();
        for (Path aar : mainAars) unpacked.put(aar, unpack(aar, work.resolve("aars")));
        for (Path aar : testAars) unpacked.put(aar, unpack(aar, work.resolve("aars")));
        copyClasses(mainAars, unpacked, Path.of(opts.get("classes")));
        copyClasses(testAars, unpacked, Path.of(opts.get("testClasses")));

        readPublicAttrs();
        Path resOut = work.resolve("res");
        // filterRes copies without replacing, so a tree left over from an earlier run would make
        // it fail; the tree is cleared first.
        deleteTree(resOut);
        List<Path> libRes = new ArrayList<>();
        // Runs in two passes: every macro is collected first, then each library's res is filtered,
        // because inlining needs all definitions. Only runtime AARs contribute resources.
        for (Path aar : mainAars) {
            Path res = unpacked.get(aar).resolve("res");
            if (Files.isDirectory(res)) collectMacros(res);
        }
        for (Path aar : mainAars) {
            Path res = unpacked.get(aar).resolve("res");
            if (!Files.isDirectory(res)) continue;
            // Each library's filtered res goes to a dir named after its unpacked dir, and libRes
            // keeps main-AAR order for the link command.
            Path out = resOut.resolve(unpacked.get(aar).getFileName());
            filterRes(res, out);
            libRes.add(out);
        }
        Path placeholders = resOut.resolve("_placeholders");
        // Built only after every values file has been filtered, because filterValues fills
        // placeholderAttrs. An empty set still yields a valid, empty resources file.
        StringBuilder attrs = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String name : placeholderAttrs) attrs.append("  <attr name=\"").append(name).append("\" format=\"float\"/>\n");
        attrs.append("</resources>\n");
        Files.createDirectories(placeholders.resolve("values"));
        Files.writeString(placeholders.resolve("values/placeholder_attrs.xml"), attrs);

        Map<String, String> appSymbols = link(work, placeholders, libRes);
        // The app symbols hold the linked ids, and writeRClasses reuses them for every library
        // package as well.
        writeRClasses(mainAars, unpacked, appSymbols);
        writeTestConfig(work);
    }

    /**
     * Reads a list joined by the path separator and keeps only entries ending in .aar, in file
     * order. A missing or empty file gives an empty list, and trim drops a trailing newline that
     * would otherwise stick to the last entry.
     */
    static List<Path> aarList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        if (!Files.exists(file)) return list;
        for (String entry : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (entry.endsWith(".aar")) list.add(Path.of(entry));
        }
        return list;
    }

    /**
     * Extracts an AAR into a dir named after its file without .aar, so foo-1.0.aar goes into
     * foo-1.0. The .unpacked marker is written only after every entry is extracted. A run that
     * stopped midway therefore leaves no marker, and the dir is wiped and extracted again; when
     * the marker is present, the dir is reused as is.
     */
    static Path unpack(Path aar, Path into) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = into.resolve(name);
        if (Files.exists(dir.resolve(".unpacked"))) return dir;
        deleteTree(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                // An entry such as ../x normalizes to a path outside dir and is skipped.
                Path target = dir.resolve(e.getName()).normalize();
                if (!target.startsWith(dir)) continue;
                Files.createDirectories(target.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, target);
                }
            }
        }
        Files.writeString(dir.resolve(".unpacked"), aar.toString());
        return dir;
    }

    // Copies classes.jar and libs/*.jar of each AAR into the class directory; a stamp lists what was
    // copied, so a changed AAR set removes the old files first.
    static void copyClasses(List<Path> aars, Map<Path, Path> unpacked, Path classesDir) throws IOException {
        Files.createDirectories(classesDir);
        Path stamp = classesDir.resolve(".aar-classes.stamp");
        String wanted = aars.toString();
        if (Files.exists(stamp)) {
            List<String> lines = Files.readAllLines(stamp);
            if (!lines.isEmpty() && lines.get(0).equals(wanted)) return;
            // The stamp's first line is the AAR list string, and every later line is an entry
            // name. subList starts at 1, or at 0 for an empty file, so only entry names are
            // deleted.
            for (String line : lines.subList(Math.min(1, lines.size()), lines.size())) {
                Files.deleteIfExists(classesDir.resolve(line));
            }
        }
        List<String> copied = new ArrayList<>();
        copied.add(wanted);
        for (Path aar : aars) {
            Path dir = unpacked.get(aar);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                try (ZipFile zip = new ZipFile(jar.toFile())) {
                    for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                        // The jar manifest is skipped, so no jar's manifest lands in the class
                        // dir.
                        if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                        Path target = classesDir.resolve(e.getName()).normalize();
                        if (!target.startsWith(classesDir)) continue;
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            // Replacing lets a later jar overwrite an entry of the same name from
                            // an earlier one. The order is the AAR list order, with classes.jar
                            // before the sorted libs jars.
                            Files.copy(in, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        }
                        // Names are recorded even when they repeat across jars; deleteIfExists
                        // turns the second delete into a no-op.
                        copied.add(e.getName());
                    }
                }
            }
        }
        Files.write(stamp, copied);
    }

    /**
     * Runs aapt dump resources on the framework and keeps each android attr name whose spec line
     * carries the exact flags value in the pattern. The output is read in full before waitFor, and
     * the exit code is not checked. An empty result, as when aapt prints nothing to stdout, stops
     * the build instead of letting the filters strip every android attr.
     */
    static void readPublicAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", opts.get("framework"))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000");
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Matcher m = spec.matcher(out);
        while (m.find()) publicAttrs.add(m.group(1));
        if (publicAttrs.isEmpty()) throw new IllegalStateException("no public attrs read from " + opts.get("framework"));
    }

    /**
     * Matches only a macro written as one element with no nested tags; group 2 is its value, which
     * collectMacros trims.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /**
     * Only files in values* dirs are scanned. xmlFiles sorts them, so when a name is defined twice
     * the later file's value wins.
     */
    static void collectMacros(Path res) throws IOException {
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static String inlineMacros(String text) {
        for (int round = 0; round < 10 && text.contains("@macro/"); round++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String value = macros.get(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : m.group()));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    /**
     * True when the dir name has a vN qualifier above frameworkApi. With 29, values-v31 and
     * drawable-night-v30 are skipped, while layout-v21 and plain values are kept.
     */
    static boolean skippedDir(String dirName) {
        Matcher m = Pattern.compile("(?:^|-)v(\\d+)(?:-|$)").matcher(dirName);
        return m.find() && Integer.parseInt(m.group(1)) > Integer.parseInt(opts.get("frameworkApi"));
    }

    /**
     * Copies each resource dir of a library into out, one level deep and in sorted order. Files
     * that aren't XML are copied byte for byte; XML under values* dirs goes through filterValues,
     * and all other XML goes through filterXml.
     */
    static void filterRes(Path res, Path out) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.sorted().toList()) {
                String dirName = dir.getFileName().toString();
                if (!Files.isDirectory(dir) || skippedDir(dirName)) continue;
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.sorted().toList()) {
                        Path target = out.resolve(dirName).resolve(f.getFileName().toString());
                        Files.createDirectories(target.getParent());
                        if (!f.toString().endsWith(".xml")) {
                            Files.copy(f, target);
                            continue;
                        }
                        String text = Files.readString(f);
                        text = dirName.startsWith("values") ? filterValues(text) : filterXml(text);
                        Files.writeString(target, text);
                    }
                }
            }
        }
    }

    static String filterValues(String text) {
        // Macro definitions are removed before inlining, so only their uses remain and the linker
        // never sees a macro element.
        text = MACRO.matcher(text).replaceAll("");
        text = inlineMacros(text);
        // Both the self-closing form and the empty-pair form of an id become an item of type id.
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A dimen whose text ends in % is rewritten as a typed item.
        text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // Styleable entries for framework attrs: no format; attrs that API 29 lacks become app attrs.
        Matcher m = Pattern.compile("<attr ([^>]*)name=\"android:(\\w+)\"([^>]*)/>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // For example, if android:foo is not in publicAttrs it becomes android_foo and is
            // recorded for the placeholder file. Only self-closing entries are matched.
            String name = m.group(2);
            String replacement;
            if (publicAttrs.contains(name)) {
                replacement = "<attr name=\"android:" + name + "\"/>";
            } else {
                placeholderAttrs.add("android_" + name);
                replacement = "<attr name=\"android_" + name + "\"/>";
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        text = sb.toString();
        // Style items for framework attrs that API 29 lacks are dropped.
        m = Pattern.compile("\\s*<item name=\"android:(\\w+)\"(?:\\s*/>|[^>]*>.*?</item>)", Pattern.DOTALL).matcher(text);
        sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(publicAttrs.contains(m.group(1)) ? m.group() : ""));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String filterXml(String text) {
        text = inlineMacros(text);
        text = text.replace("\"@id/", "\"@+id/");
        Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(publicAttrs.contains(m.group(1)) ? m.group() : ""));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Runs a single aapt package over the manifest, the framework as include, the app res, the
     * placeholder attrs and each library's filtered res, in that order. It writes R.java and R.txt
     * into a freshly cleared aapt-gen dir and the linked resources into resources.ap_.
     */
    static Map<String, String> link(Path work, Path placeholders, List<Path> libRes) throws Exception {
        Path gen = work.resolve("aapt-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", opts.get("manifest"), "-I", opts.get("framework"), "-S", opts.get("appRes"),
                "-S", placeholders.toString()));
        for (Path res : libRes) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path apk = work.resolve("resources.ap_");
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", gen.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read to the end before waiting; it is printed only when
        // aapt exits with an error.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
        Map<String, String> symbols = new LinkedHashMap<>();
        // Only the app's R.txt is parsed here; its values are the ids that every generated R class
        // uses.
        for (String line : Files.readAllLines(gen.resolve("R.txt"))) parseSymbol(line, symbols);
        return symbols;
    }

    // "int attr foo 0x7f010000" or "int[] styleable Foo { 0x1, 0x2 }" -> key "attr foo" / "styleable[] Foo".
    static void parseSymbol(String line, Map<String, String> symbols) {
        // The limit of four keeps an array value such as { 0x1, 0x2 } together as one part, spaces
        // included. Blank or short lines are skipped, and a repeated key keeps its last value.
        String[] parts = line.trim().split(" ", 4);
        if (parts.length < 4) return;
        String key = parts[0].equals("int[]") ? parts[1] + "[] " + parts[2] : parts[1] + " " + parts[2];
        symbols.put(key, parts[3].trim());
    }

    /**
     * Builds one R.java per package. The app package gets every linked symbol. Each library
     * package with a non-empty R.txt and a manifest gets the keys its R.txt lists, merged when
     * several AARs share a package, and a library that uses the app package is skipped. Packages
     * and nested type classes come out sorted, while fields keep insertion order.
     */
    static void writeRClasses(List<Path> aars, Map<Path, Path> unpacked, Map<String, String> appSymbols) throws IOException {
        Map<String, Set<String>> packages = new TreeMap<>();
        String appPackage = manifestPackage(Path.of(opts.get("manifest")));
        packages.put(appPackage, appSymbols.keySet());
        for (Path aar : aars) {
            Path dir = unpacked.get(aar);
            Path rtxt = dir.resolve("R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(dir.resolve("AndroidManifest.xml"))) continue;
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg.equals(appPackage)) continue;
            Map<String, String> libSymbols = new LinkedHashMap<>();
            for (String line : Files.readAllLines(rtxt)) parseSymbol(line, libSymbols);
            packages.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(libSymbols.keySet());
        }
        Path gen = Path.of(opts.get("gen"));
        for (Map.Entry<String, Set<String>> e : packages.entrySet()) {
            Map<String, List<String>> classes = new TreeMap<>();
            for (String key : e.getValue()) {
                // A key like "styleable[] Foo" yields class styleable with an int[] field Foo, and
                // "attr foo" yields class attr with an int field foo.
                String[] tn = key.split(" ", 2);
                boolean array = tn[0].endsWith("[]");
                String type = array ? tn[0].substring(0, tn[0].length() - 2) : tn[0];
                // Values always come from the app's linked symbols. A key the link didn't produce
                // falls back to 0, or to {} for an array.
                String value = appSymbols.get(key);
                if (value == null) value = array ? "{}" : "0";
                classes.computeIfAbsent(type, k -> new ArrayList<>()).add(
                        "    public static final " + (array ? "int[] " : "int ") + tn[1] + " = " + value + ";");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> c : classes.entrySet()) {
                src.append("  public static final class ").append(c.getKey()).append(" {\n");
                for (String field : c.getValue()) src.append(field).append('\n');
                src.append("  }\n");
            }
            src.append("}\n");
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            writeIfChanged(file, src.toString());
        }
    }

    /**
     * Takes the first package="..." found anywhere in the manifest text, using a regex rather than
     * an XML parse; if none is found, it throws.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Points the test run at the app manifest, the linked resources.ap_ and the app package, all
     * with absolute paths. It depends on link having already produced the apk.
     */
    static void writeTestConfig(Path work) throws IOException {
        Path manifest = Path.of(opts.get("manifest"));
        String text = "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + manifestPackage(manifest) + "\n";
        writeIfChanged(Path.of(opts.get("testClasses")).resolve("com/android/tools/test_config.properties"), text);
    }

    /**
     * Skips the write when the file already holds exactly this text, which leaves its modification
     * time alone. Otherwise it creates the parent dirs and overwrites the file.
     */
    static void writeIfChanged(Path file, String text) throws IOException {
        if (Files.exists(file) && Files.readString(file).equals(text)) return;
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    /**
     * Walks the tree recursively and sorts the .xml paths, so callers see a stable order.
     */
    static List<Path> xmlFiles(Path root) throws IOException {
        try (Stream<Path> s = Files.walk(root)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().toList();
        }
    }

    /**
     * Reverse lexical order lists a/b before a, so files are deleted before the dirs that hold
     * them. A missing root does nothing.
     */
    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) return;
        try (Stream<Path> s = Files.walk(root)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
