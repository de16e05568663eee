/*
 * Runs as one pass: main stages sources, unpacks AARs, stages resources, packages them twice with
 * aapt and writes R classes, with every helper reading the static base and target paths. Every
 * file written under the stage folder this run is added to the shared staged set, and removeStale
 * then deletes whatever else is there, so R classes must be written before it runs. A .unpacked
 * marker per AAR lets later runs skip unpacking. Resource packaging runs once to learn the type
 * order, then again with type ids pinned in public.xml.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's generate-sources step (run by exec-maven-plugin as `java build/BuildTool.java BASEDIR TARGET`).
 *
 * 1. Stages the build set into TARGET/stage/java: src/main/java less the path prefixes in build/excluded.txt,
 *    plus stubs/src/main/java (the stand-ins for outside code).
 * 2. Unpacks each AAR's classes.jar and libs/*.jar into TARGET/classes (test-scope AARs into TARGET/test-classes)
 *    and stages its res folder with the rewrites that Debian's aapt v1 needs.
 * 3. Builds the resource table TARGET/resources.ap_ with aapt from src/main/AndroidManifest.xml, src/main/res,
 *    src/main/assets and the AARs' res, against framework-res.apk and the API 30-35 overlay (build/framework-api35).
 * 4. Writes the R classes: the app's R, full copies for the project's own R packages, and one compact R per
 *    library package from that AAR's R.txt with the app's ids.
 */
public class BuildTool {
    /**
     * Passed with -I to every packaging run, so resources can refer to framework resources without
     * packaging them.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * typePins matches dump lines under this package name, and writeRClasses finds the generated R
     * at this package's path and rewrites its package line.
     */
    static final String APP_PACKAGE = "com.norrino.consumer";
    /** The project's own packages that import their R: full copies of the app's R. */
    static final List<String> OWN_R = List.of("com.belnomex.ui", "com.obridex.androidmessaging",
            "com.belnomex.feature.reviews", "com.norrino.library", "com.norrimex.trustedform.sdk");
    /** R classes written by hand in the tree: no R is generated for them. */
    static final Set<String> HAND_WRITTEN_R = Set.of("androidx.recyclerview", "com.google.android.gms.tagmanager.impl",
            "com.google.android.play.corecommon", "com.belnomex.kmp");

    /**
     * Set once at the start of main; every helper resolves its paths against these.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // Made absolute so the paths added to staged have the same form as those Files.walk
        // returns in removeStale, which compares them by equality.
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        Path stage = target.resolve("stage/java");
        // Collects every file written under stage this run; anything else there is deleted at the
        // end.
        Set<Path> staged = new HashSet<>();
        stageSources(base.resolve("src/main/java"), stage, readExcluded(), staged);
        Path stubs = base.resolve("stubs/src/main/java");
        // Staged after src/main/java with no exclusions, so a file at the same relative path
        // replaces the one staged from src.
        if (Files.isDirectory(stubs)) stageSources(stubs, stage, List.of(), staged);

        List<Path> aars = listAars(target.resolve("aars"));
        // A test AAR with the same file name as a main AAR is skipped, since its classes are
        // already unpacked.
        Set<String> mainNames = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> resDirs = new ArrayList<>();
        // Sorted by package, so R classes are written in a fixed order.
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        for (Path aar : aars) unpackAar(aar, target.resolve("classes"), resDirs, rTxtByPackage);
        for (Path aar : listAars(target.resolve("test-aars"))) {
            // Passing null for both lists means a test AAR adds no resource folder and no R.
            if (!mainNames.contains(aar.getFileName().toString())) unpackAar(aar, target.resolve("test-classes"), null, null);
        }

        Path appRes = target.resolve("res/app");
        Path srcRes = base.resolve("src/main/res");
        // Cleared first so a resource removed from src/main/res does not linger in the staged
        // copy.
        deleteTree(appRes);
        if (Files.isDirectory(srcRes)) stageRes(srcRes, appRes, new HashMap<>());
        else Files.createDirectories(appRes.resolve("values"));
        // The app's folder is the first -S argument, ahead of the AARs' folders.
        resDirs.add(0, appRes);

        Path overlay = target.resolve("framework-api35.apk");
        aapt(List.of("package", "-f", "-x", "-M", base.resolve("build/framework-api35/AndroidManifest.xml").toString(),
                "-S", base.resolve("build/framework-api35/res").toString(), "-F", overlay.toString()));
        // First pass without public.xml, to learn the resource types; then every type gets a fixed type id.
        Path publicXml = appRes.resolve("values/public.xml");
        // The existing public.xml text is kept, or an empty resources element, so it can be
        // written back with the pins added.
        String pinned = Files.exists(publicXml) ? Files.readString(publicXml) : "<resources>\n</resources>\n";
        // Removed so the first pass assigns type ids in aapt's own order, which typePins reads.
        Files.deleteIfExists(publicXml);
        Path pass1 = target.resolve("r-pass1");
        packageResources(resDirs, overlay, pass1, target.resolve("pass1.ap_"));
        // The pin lines go just before the closing tag. For example, if pass 1 lists layout and
        // then drawable, neither fixed, layout gets 0x02 and drawable 0x03.
        Files.writeString(publicXml, pinned.replace("</resources>", typePins(pinned, target.resolve("pass1.ap_")) + "</resources>"));
        Path gen = target.resolve("r");
        // This second pass produces the final table plus the R.java and R.txt that writeRClasses
        // reads from gen.
        packageResources(resDirs, overlay, gen, target.resolve("resources.ap_"));

        writeRClasses(gen, stage, rTxtByPackage, staged);
        // Must follow writeRClasses, whose files are added to staged; otherwise the R classes
        // would be deleted.
        removeStale(stage, staged);
    }

    // ---- build set --------------------------------------------------------------------------------------------

    static List<String> readExcluded() throws IOException {
        Path list = base.resolve("build/excluded.txt");
        if (!Files.exists(list)) return List.of();
        // Text after # is dropped and blank lines skipped. Entries are matched with startsWith, so
        // com/foo also excludes com/foobar/X.java.
        return Files.readAllLines(list).stream().map(l -> l.replaceAll("#.*", "").trim())
                .filter(l -> !l.isEmpty()).collect(Collectors.toList());
    }

    static void stageSources(Path from, Path to, List<String> excluded, Set<Path> staged) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            // Iterating through an Iterable keeps the loop body able to throw IOException.
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Separators become '/' so the excluded prefixes match on every platform.
                String rel = from.relativize(f).toString().replace(File.separatorChar, '/');
                if (!rel.endsWith(".java") && !rel.endsWith(".kt")) continue;
                if (excluded.stream().anyMatch(rel::startsWith)) continue;
                Path out = to.resolve(rel);
                // Unchanged files are not rewritten, so their modification times stay the same.
                copyIfChanged(Files.readAllBytes(f), out);
                // Recorded even when unchanged, so removeStale keeps it.
                staged.add(out);
            }
        }
    }

    static void copyIfChanged(byte[] data, Path out) throws IOException {
        if (Files.exists(out) && Arrays.equals(Files.readAllBytes(out), data)) return;
        Files.createDirectories(out.getParent());
        Files.write(out, data);
    }

    static void removeStale(Path stage, Set<Path> staged) throws IOException {
        try (Stream<Path> files = Files.walk(stage)) {
            // Collected into a list before any delete, so the walk does not run over files being
            // removed; empty folders stay.
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (!staged.contains(f)) Files.delete(f);
            }
        }
    }

    // ---- AARs -------------------------------------------------------------------------------------------------

    static List<Path> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // A missing folder gives an empty list; sorting fixes the order of the -S folders and
            // of R.txt lists.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unpackAar(Path aar, Path classes, List<Path> resDirs, Map<String, List<Path>> rTxtByPackage)
            throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar/" + name);
        // The marker is created only after a complete unpack, so an interrupted one restarts from
        // a deleted folder.
        Path done = dir.resolve(".unpacked");
        if (!Files.exists(done)) {
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // Jars are extracted into the classes folder; entries other than jars, res,
                    // R.txt and the manifest are ignored.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unzip(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve("raw/" + n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Path res = dir.resolve("raw/res");
            // Macros come only from this AAR's own values folders.
            if (Files.isDirectory(res)) stageRes(res, dir.resolve("res"), collectMacros(res));
            Files.createFile(done);
        }
        // Test AARs stop here: no resource folder and no R.
        if (resDirs == null) return;
        if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        Path rTxt = dir.resolve("raw/R.txt");
        Path manifest = dir.resolve("raw/AndroidManifest.xml");
        // An empty R.txt, or one without a manifest, yields no R class.
        if (Files.exists(rTxt) && Files.size(rTxt) > 0 && Files.exists(manifest)) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            // AARs that declare the same package add to one list and are merged into one R.
            if (m.find()) rTxtByPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
        }
    }

    static void unzip(InputStream in, Path to) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Each jar's manifest is skipped; a later jar's class replaces an earlier one with the
            // same name.
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path out = to.resolve(e.getName()).normalize();
            // An entry whose normalized path leaves the target, such as ../x, is skipped.
            if (!out.startsWith(to)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- resources: the rewrites aapt v1 needs ------------------------------------------------------------------

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static Map<String, String> collectMacros(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                if (!f.getParent().getFileName().toString().startsWith("values")) continue;
                // If two files define the same macro name, the one read later wins.
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        return macros;
    }

    static void stageRes(Path from, Path to, Map<String, String> macros) throws IOException {
        List<String> navigation = new ArrayList<>();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // The parent folder name keeps its qualifiers, so layout-land/a.xml stays in
                // layout-land.
                String folder = f.getParent().getFileName().toString();
                String file = f.getFileName().toString();
                if (folder.equals("navigation")) {
                    navigation.add(file.replaceAll("\\.xml$", ""));
                    folder = "xml";
                }
                Path out = to.resolve(folder).resolve(file);
                Files.createDirectories(out.getParent());
                // Non-XML files are copied byte for byte.
                if (!file.endsWith(".xml")) {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                // Up to five rounds let a macro whose value names another macro resolve, and
                // deeper nesting stays as it is. A match is needed as element text followed by '<'
                // or as a whole quoted attribute, e.g. >@macro/x< with x=Hello becomes >Hello<.
                for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
                    for (Map.Entry<String, String> m : macros.entrySet()) {
                        xml = xml.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                                .replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
                    }
                }
                if (folder.startsWith("values")) {
                    // The macro definitions themselves are removed from values files.
                    xml = MACRO.matcher(xml).replaceAll("");
                    // <id name="x"/> becomes <item name="x" type="id"/>.
                    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
                    // Only a dimen whose text ends in %, such as 50%, becomes an item of type
                    // dimen.
                    xml = xml.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                    // Removes format from an attr that names an android: attribute when format
                    // comes before the name; the next pattern handles format after it. Example:
                    // <attr name="android:textSize" format="dimension"/> becomes <attr
                    // name="android:textSize"/>.
                    xml = Pattern.compile("<attr\\b([^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\"[^>]*)>")
                            .matcher(xml).replaceAll("<attr$1$2>");
                    xml = Pattern.compile("<attr\\b([^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"([^>]*)>")
                            .matcher(xml).replaceAll("<attr$1$2>");
                } else {
                    // Outside values, @id references become @+id, so an id first used in a layout
                    // is created.
                    xml = xml.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(out, xml, StandardCharsets.UTF_8);
            }
        }
        if (!navigation.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String n : navigation) sb.append("  <item type=\"navigation\" name=\"").append(n).append("\">@xml/").append(n).append("</item>\n");
            Files.createDirectories(to.resolve("values"));
            // One item per navigation graph, pointing at its file in xml, e.g. main maps to
            // @xml/main.
            Files.writeString(to.resolve("values/navigation_graphs.xml"), sb.append("</resources>\n").toString());
        }
    }

    static void packageResources(List<Path> resDirs, Path overlay, Path gen, Path apk) throws Exception {
        // Cleared so no R file from an earlier run survives.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m makes package folders under -J, --output-text-symbols writes R.txt into gen, and
        // --auto-add-overlay accepts resources found only in later -S folders.
        List<String> cmd = new ArrayList<>(List.of("package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-I", overlay.toString(),
                "-J", gen.toString(), "--output-text-symbols", gen.toString(), "-F", apk.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        aapt(cmd);
    }

    /**
     * aapt v1 aborts ("First type is not attr!") unless type id 0x01 is attr or empty. The hand-written R classes fix
     * attr at 0x04, dimen 0x07, id 0x0b, string 0x15 and style 0x16; every other type gets a free type id from 0x02
     * up, by pinning its first entry.
     */
    static String typePins(String pinned, Path apk) throws Exception {
        // Starts from the fixed ids. Types that already have a public entry in the kept public.xml
        // get no new line.
        Map<String, Integer> typeIds = new HashMap<>(Map.of("attr", 0x04, "dimen", 0x07, "id", 0x0b, "string", 0x15, "style", 0x16));
        Set<String> pinnedTypes = new HashSet<>();
        Matcher pm = Pattern.compile("<public type=\"(\\w+)\"").matcher(pinned);
        while (pm.find()) pinnedTypes.add(pm.group(1));
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).redirectErrorStream(true).start();
        String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Map<String, String> first = new LinkedHashMap<>();
        // A LinkedHashMap with putIfAbsent keeps the first entry name of each type, in dump order.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ " + Pattern.quote(APP_PACKAGE) + ":(\\w+)/(\\S+):").matcher(dump);
        while (m.find()) first.putIfAbsent(m.group(1), m.group(2));
        int next = 0x02;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : first.entrySet()) {
            Integer id = typeIds.get(e.getKey());
            if (id == null) {
                while (typeIds.containsValue(next)) next++;
                id = next;
                typeIds.put(e.getKey(), id);
            }
            // An already pinned type still takes an id from the sequence, but no line is written
            // for it.
            if (!pinnedTypes.contains(e.getKey())) {
                sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", e.getKey(), e.getValue(), id));
            }
        }
        return sb.toString();
    }

    static void aapt(List<String> args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add("aapt");
        cmd.addAll(args);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a full pipe cannot stall aapt.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // On failure only lines without "warning" and not indented continuation lines are
            // printed before the exception.
            String errors = Arrays.stream(out.split("\n")).filter(l -> !l.contains("warning") && !l.startsWith("    "))
                    .collect(Collectors.joining("\n"));
            System.err.println(errors);
            throw new IllegalStateException("aapt failed");
        }
    }

    // ---- R classes --------------------------------------------------------------------------------------------

    static void writeRClasses(Path gen, Path stage, Map<String, List<Path>> rTxtByPackage, Set<Path> staged) throws IOException {
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        String r = Files.readString(appR);
        write(stage, APP_PACKAGE, r, staged);
        // Each own package gets the app's R text with just its package line replaced.
        for (String pkg : OWN_R) write(stage, pkg, r.replaceFirst("package " + Pattern.quote(APP_PACKAGE) + ";", "package " + pkg + ";"), staged);

        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(gen.resolve("R.txt"))) {
            // An R.txt line is type, class, name, value; "int string app_name 0x7f150000" maps key
            // "string app_name" to "int 0x7f150000".
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
            String pkg = e.getKey();
            // Packages whose R is already written or kept by hand are skipped.
            if (pkg.equals(APP_PACKAGE) || OWN_R.contains(pkg) || HAND_WRITTEN_R.contains(pkg)) continue;
            Map<String, TreeMap<String, String>> types = new TreeMap<>();
            for (Path rTxt : e.getValue()) {
                for (String line : Files.readAllLines(rTxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 3) continue;
                    String value = ids.get(p[1] + " " + p[2]);
                    // Names missing from the app's table are left out, so a library R lists only
                    // ids in the final table.
                    if (value == null) continue;
                    String[] tv = value.split(" ", 2);
                    String decl = tv[0].equals("int[]")
                            ? "public static int[] " + p[2] + " = " + tv[1].trim() + ";"
                            : "public static int " + p[2] + " = " + tv[1] + ";";
                    // Sorted maps per class and per name, so duplicate names across several R.txt
                    // files give one declaration.
                    types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], decl);
                }
            }
            // Fields are not final, so they are not compile-time constants.
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : types.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String d : t.getValue().values()) sb.append("    ").append(d).append('\n');
                sb.append("  }\n");
            }
            write(stage, pkg, sb.append("}\n").toString(), staged);
        }
    }

    static void write(Path stage, String pkg, String source, Set<Path> staged) throws IOException {
        Path out = stage.resolve(pkg.replace('.', '/') + "/R.java");
        // Recorded in staged so removeStale keeps the R class.
        copyIfChanged(source.getBytes(StandardCharsets.UTF_8), out);
        staged.add(out);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their folders; a missing folder is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
