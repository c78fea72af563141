/*
 * Runs once per build from main, which first sets the shared path fields and then calls the steps
 * in the order they depend on. AARs are unpacked and cached per AAR under target/aar/exploded. The
 * framework's public names and API level are loaded before any library res/ is normalised. The
 * symbols map produced by the link is then handed to the R writer. Exploded AARs and compiled
 * library resources are reused across runs through marker and zip files in target/aar, while
 * generated sources, the source link tree and the app's compiled res are rebuilt every time. Every
 * external step goes through run, which stops the build when aapt2 exits non-zero.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin in generate-sources, with the
 * project folder as its argument). Maven knows no AARs and no Android resources, so this step:
 * 1. puts the classes of every AAR (classes.jar, libs/*.jar) into target/classes
 *    (test-only AARs into target/test-classes);
 * 2. compiles the app's res/ and every library's res/ with Debian's aapt2 against
 *    framework-res.apk (API 29), after normalising a copy of each library's res/ that this
 *    aapt2 can't read (macros, API 30+ folders, framework attributes it doesn't know), and links
 *    them with the manifest (its package the applicationId) into target/aar/resources.ap_ (the
 *    app's res wins a conflict);
 * 3. writes R classes from the linked symbols: one per library package (filtered by that AAR's
 *    own R.txt) and com.daily.shortdrama.R; a package whose R.java is checked in gets none, its
 *    ids are compared with the linked ones instead and the build fails on a difference;
 * 4. writes the filtered main source tree (src/main/java less build/left-out.txt),
 *    BuildConfig, and Robolectric's test_config.properties.
 */
public class AndroidBuild {
    /**
     * Set once by main from the project folder argument; every other method resolves its paths
     * from these, so none of them works before main has set them.
     */
    static Path base, target, work;
    /**
     * The framework APK to link against; the aapt.framework system property overrides the default
     * path.
     */
    static String framework = System.getProperty("aapt.framework",
            "/usr/share/android-framework-res/framework-res.apk");
    /**
     * Names of the framework's public resources in "type/name" form, such as attr/textColor,
     * filled by loadFramework and read by clean and knownFrameworkRefs; while it is empty every
     * framework reference would look unknown.
     */
    static Set<String> frameworkNames = new HashSet<>();
    /**
     * The framework's sdkVersion from aapt2's badging dump; normalise leaves out resource folders
     * qualified for a higher API.
     */
    static int frameworkApi;
    /** The package the app runs under (BuildConfig's APPLICATION_ID, a Gradle applicationId). */
    static String applicationId;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        work = target.resolve("aar");
        Files.createDirectories(work);
        // The prefix "APPLICATION_ID:String=" is 22 characters, so the rest is the id;
        // writeBuildConfig also turns this same argument into a field.
        for (String a : args) if (a.startsWith("APPLICATION_ID:String=")) applicationId = a.substring(22);
        long t0 = System.currentTimeMillis();
        List<Path> mainAars = readList(work.resolve("main-aars.txt"));
        List<Path> testAars = readList(work.resolve("test-aars.txt"));
        // An AAR named in both lists is unpacked only into the main classes, not a second time
        // into test-classes.
        testAars.removeAll(mainAars);
        unpackClasses(mainAars, target.resolve("classes"));
        unpackClasses(testAars, target.resolve("test-classes"));
        long t1 = System.currentTimeMillis();
        // Has to come before linkResources, because normalise and clean filter against
        // frameworkNames and frameworkApi.
        loadFramework();
        Map<String, String> symbols = linkResources(mainAars);
        long t2 = System.currentTimeMillis();
        int rClasses = writeRClasses(mainAars, symbols);
        writeSources();
        writeBuildConfig(args);
        writeTestConfig();
        System.out.printf("android build: %d AARs (%d main), %d R classes; unpack %d ms, aapt2 %d ms, R %d ms%n",
                mainAars.size() + testAars.size(), mainAars.size(), rClasses, t1 - t0, t2 - t1,
                System.currentTimeMillis() - t2);
    }

    /**
     * Splits on the platform path separator, the way a classpath is written; a missing list file
     * gives an empty list, so a project without AARs still builds.
     */
    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String p : Files.readString(file).trim().split(File.pathSeparator))
            if (!p.isBlank()) out.add(Paths.get(p.trim()));
        return out;
    }

    static String aarName(Path aar) {
        return aar.getFileName().toString().replaceFirst("\\.aar$", "");
    }

    /**
     * Extracts the AAR once; the .done marker is written only after every entry is out, so an
     * interrupted extraction is redone on the next run, and once the marker exists the folder is
     * reused without checking it against the AAR.
     */
    static Path exploded(Path aar) throws IOException {
        Path dir = work.resolve("exploded").resolve(aarName(aar));
        Path done = dir.resolve(".done");
        if (Files.exists(done)) return dir;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalised path would leave the AAR's folder, such as names
                // containing .., are not extracted.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.writeString(done, "");
        return dir;
    }

    // 1. classes.jar and libs/*.jar of each AAR into the class folder
    static void unpackClasses(List<Path> aars, Path classes) throws IOException {
        // Service files with the same path from several jars are concatenated here instead of each
        // overwriting the last; the TreeMap writes them in path order.
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : aars) {
            Path dir = exploded(aar);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    // Sorted so that when two jars hold the same entry, the jar later in name
                    // order is copied last and its copy stays.
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            for (Path jar : jars) {
                try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
                    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                        String n = e.getName();
                        // Jar manifests, signature files and module-info are left out so that no
                        // single jar's copy lands in the shared class folder and overwrites the
                        // others'.
                        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                                || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                        if (n.startsWith("META-INF/services/")) {
                            services.computeIfAbsent(n, k -> new StringBuilder())
                                    .append(new String(zin.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                            continue;
                        }
                        Path out = classes.resolve(n).normalize();
                        if (!out.startsWith(classes)) continue;
                        Files.createDirectories(out.getParent());
                        Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Written after all AARs, so each service file holds every provider line collected; an
        // existing file at that path in the class folder is replaced.
        for (Map.Entry<String, StringBuilder> e : services.entrySet()) {
            Path out = classes.resolve(e.getKey());
            Files.createDirectories(out.getParent());
            Files.writeString(out, e.getValue());
        }
    }

    // 2. resources
    static void loadFramework() throws Exception {
        String dump = run(List.of("aapt2", "dump", "resources", framework), null);
        Matcher m = Pattern.compile("resource 0x[0-9a-f]+ (\\S+) PUBLIC").matcher(dump);
        while (m.find()) frameworkNames.add(m.group(1));
        Matcher api = Pattern.compile("sdkVersion:'(\\d+)'").matcher(run(List.of("aapt2", "dump", "badging", framework), null));
        // Falls back to 29 when the badging dump shows no sdkVersion.
        frameworkApi = api.find() ? Integer.parseInt(api.group(1)) : 29;
    }

    /**
     * Merges stderr into the output and reads it to the end before waitFor, so the child process
     * never blocks on a full pipe. The log, when given, gets the command line and output whether
     * or not the command failed. On a non-zero exit the exception carries up to 60 output lines
     * containing "error", or the whole output if none do.
     */
    static String run(List<String> cmd, Path log) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (log != null) Files.writeString(log, String.join(" ", cmd) + "\n" + out);
        if (rc != 0) {
            String errors = out.lines().filter(l -> l.contains("error")).limit(60).collect(Collectors.joining("\n"));
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed (exit " + rc + ")"
                    + (log != null ? ", see " + log : "") + ":\n" + (errors.isEmpty() ? out : errors));
        }
        return out;
    }

    /**
     * Compiles each library's res/ and the app's res/, links them all, and returns the linked
     * R.txt as a map from "type name" to "declaredType value"; for example the line "int attr foo
     * 0x7f010000" becomes "attr foo" -> "int 0x7f010000".
     */
    static Map<String, String> linkResources(List<Path> aars) throws Exception {
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", framework,
                "--manifest", appManifest().toString(),
                "-o", work.resolve("resources.ap_").toString(), "--auto-add-overlay", "--no-version-vectors",
                "--output-text-symbols", work.resolve("R.txt").toString()));
        Map<String, String> macros = new HashMap<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : aars) {
            Path res = exploded(aar).resolve("res");
            // A res folder that holds only empty directories is skipped.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res);
                // Macros from all libraries are gathered before any library is normalised, so a
                // reference to a macro defined in another AAR is still replaced.
                collectMacros(res, macros);
            }
        }
        // overlays: the last one wins a conflict, so dependencies first, consumers later, the app last
        for (int i = resDirs.size() - 1; i >= 0; i--) {
            // Walking the list backwards means the first AAR in main-aars.txt is added last among
            // the libraries, just before the app.
            Path res = resDirs.get(i);
            String name = res.getParent().getFileName().toString();
            // The compiled zip is cached by AAR file name and reused as long as it exists;
            // deleting it forces that library to be normalised and compiled again.
            Path zip = work.resolve("compiled").resolve(name + ".zip");
            if (!Files.exists(zip)) {
                Path copy = work.resolve("res").resolve(name);
                // The normalised copy is rebuilt from scratch so that files no longer in res/ do
                // not linger in it.
                deleteTree(copy);
                normalise(res, copy, macros);
                Files.createDirectories(zip.getParent());
                run(List.of("aapt2", "compile", "--dir", copy.toString(), "-o", zip + ".tmp"),
                        work.resolve("aapt2-compile.log"));
                // The zip is compiled to a .tmp file and moved into place only after aapt2
                // succeeds, so a failed compile never leaves a zip that the cache check would
                // later accept.
                Files.move(Paths.get(zip + ".tmp"), zip, StandardCopyOption.REPLACE_EXISTING);
            }
            link.add("-R");
            link.add(zip.toString());
        }
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            // The app's res is recompiled on every run and added after all libraries, which makes
            // it the last overlay.
            Path zip = work.resolve("compiled").resolve("app.zip");
            Files.createDirectories(zip.getParent());
            Files.deleteIfExists(zip);
            run(List.of("aapt2", "compile", "--dir", appRes.toString(), "-o", zip.toString()),
                    work.resolve("aapt2-compile.log"));
            link.add("-R");
            link.add(zip.toString());
        }
        // The full link command is saved so it can be rerun by hand.
        Files.writeString(work.resolve("aapt2-command.txt"), String.join(" ", link) + "\n");
        run(link, work.resolve("aapt2.log"));
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            // Lines without four space-separated parts are skipped; the split limit of 4 keeps an
            // array value such as "{ 0x.., 0x.. }" whole in the last part.
            if (p.length == 4) symbols.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return symbols;
    }

    /**
     * The manifest as a Gradle build merges it for an applicationId: the package is the
     * applicationId, and the class names given relative to the code's package are made full.
     */
    static Path appManifest() throws IOException {
        Path src = base.resolve("src/main/AndroidManifest.xml");
        String pkg = manifestPackage(src);
        // With no applicationId, or one equal to the manifest's package, the source manifest is
        // linked unchanged.
        if (applicationId == null || applicationId.equals(pkg)) return src;
        Path out = work.resolve("AndroidManifest.xml");
        // Relative class names are expanded with the code's package before the package attribute
        // is replaced, so they still name the code's classes and not classes under the
        // applicationId. The rewrite is plain text replacement and matches only the exact
        // spellings android:name=". and package="...".
        Files.writeString(out, Files.readString(src).replace("android:name=\".", "android:name=\"" + pkg + ".")
                .replace("package=\"" + pkg + "\"", "package=\"" + applicationId + "\""));
        return out;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static DocumentBuilder parser() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets clean read an attribute's namespace URI and local name.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder();
    }

    static void collectMacros(Path res, Map<String, String> macros) throws Exception {
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files lying directly in a values* folder are read.
            for (Path p : s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
                    && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // A plain text check avoids parsing files that hold no macro.
                if (!Files.readString(p).contains("<macro")) continue;
                NodeList list = parser().parse(p.toFile()).getElementsByTagName("macro");
                for (int i = 0; i < list.getLength(); i++) {
                    Element e = (Element) list.item(i);
                    // If several libraries define a macro with the same name, the value read last
                    // is kept.
                    macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
    }

    /**
     * Finds an API qualifier anywhere in a folder name; "drawable-night-v31" gives 31, while "-v"
     * followed by something other than digits and a dash or the end does not match.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    static final Pattern FRAMEWORK_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");

    /** A copy of a library's res/ that this aapt2 can read against the API 29 framework. */
    static void normalise(Path res, Path copy, Map<String, String> macros) throws Exception {
        Transformer tf = TransformerFactory.newInstance().newTransformer();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = p.getParent().getFileName().toString();
                Matcher v = VERSION_QUALIFIER.matcher(folder);
                // Whole folders qualified above frameworkApi are left out; with API 29,
                // "values-v31" is skipped and "values-v21" is kept.
                if (v.find() && Integer.parseInt(v.group(1)) > frameworkApi) continue;
                Path out = copy.resolve(res.relativize(p).toString());
                Files.createDirectories(out.getParent());
                if (!p.toString().endsWith(".xml")) {
                    // Non-XML files such as images are copied byte for byte.
                    Files.copy(p, out);
                    continue;
                }
                String text = Files.readString(p);
                // A macro reference is replaced only when it is a whole attribute value
                // ("@macro/x") or a whole element text (>@macro/x<); any other spelling is left as
                // it is.
                for (Map.Entry<String, String> m : macros.entrySet())
                    text = text.replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"")
                            .replace(">@macro/" + m.getKey() + "<", ">" + m.getValue() + "<");
                Document doc = parser().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
                // Files in values folders get the stricter pass that can also drop whole elements.
                clean(doc.getDocumentElement(), folder.startsWith("values"));
                tf.transform(new DOMSource(doc), new StreamResult(out.toFile()));
            }
        }
    }

    /**
     * A reference without a type counts as an attribute. A value with no framework reference
     * passes, and a single unknown reference among several rejects the whole value.
     */
    static boolean knownFrameworkRefs(String value) {
        Matcher m = FRAMEWORK_REF.matcher(value);
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (!frameworkNames.contains(type + "/" + m.group(2))) return false;
        }
        return true;
    }

    static void clean(Element e, boolean values) {
        NamedNodeMap attrs = e.getAttributes();
        // Walked backwards because removing an attribute shifts the indexes of the ones after it.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // An attribute in the android namespace whose name the framework does not declare is
            // removed, and so is any attribute whose value points at an unknown framework
            // resource.
            boolean unknownName = "http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI())
                    && !frameworkNames.contains("attr/" + a.getLocalName());
            if (unknownName || !knownFrameworkRefs(a.getValue())) e.removeAttributeNode(a);
        }
        // Child elements are collected first because removing a child while following sibling
        // links would cut the walk short.
        List<Element> children = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) children.add((Element) n);
        for (Element c : children) {
            String tag = c.getTagName();
            String name = c.getAttribute("name");
            // Macro elements are dropped everywhere, since their uses were already inlined. In
            // values folders, an element named android:x for an attribute the framework lacks is
            // dropped, such as a style item or a declare-styleable attr, and so is a leaf element
            // whose text refers to an unknown framework resource. Kept children are cleaned
            // recursively.
            boolean drop = tag.equals("macro")
                    || (values && name.startsWith("android:") && !frameworkNames.contains("attr/" + name.substring(8)))
                    || (values && c.getElementsByTagName("*").getLength() == 0 && !knownFrameworkRefs(c.getTextContent()));
            if (drop) e.removeChild(c);
            else clean(c, values);
        }
    }

    // 3. R classes
    static int writeRClasses(List<Path> aars, Map<String, String> symbols) throws Exception {
        Path gen = target.resolve("generated-sources/aapt");
        // Generated sources are rebuilt from nothing, so the R class of an AAR that is no longer
        // listed disappears.
        deleteTree(gen);
        int count = 0;
        Set<String> done = new HashSet<>();
        List<String> mismatches = new ArrayList<>();
        Files.deleteIfExists(work.resolve("r-mismatches.txt"));
        for (Path checkedIn : checkedInRClasses()) {
            // The package of each checked-in R.java comes from its folder under src/main/java, and
            // marking it done keeps any AAR from writing a second R for it.
            String pkg = base.resolve("src/main/java").relativize(checkedIn.getParent()).toString().replace('/', '.');
            done.add(pkg);
            mismatches.addAll(verify(checkedIn, symbols));
        }
        if (!mismatches.isEmpty()) {
            Files.writeString(work.resolve("r-mismatches.txt"), String.join("\n", mismatches) + "\n");
            mismatches.stream().limit(40).forEach(System.err::println);
            // With the aapt.verifyR system property set to warn, only the first 40 mismatches are
            // printed and the build goes on; the full list stays in r-mismatches.txt.
            if (!"warn".equals(System.getProperty("aapt.verifyR")))
                throw new IllegalStateException(mismatches.size() + " R mismatches, see " + work.resolve("r-mismatches.txt"));
        }
        // com.daily.shortdrama.R: the names of the app's R, as the code names both packages
        Path appR = base.resolve("src/main/java/com/sollano/shortdrama/R.java");
        if (Files.exists(appR)) {
            Set<String> names = parseRJava(appR).keySet();
            // Uses the linked values for the names found in the checked-in app R; because the own
            // map is empty, no styleable class is written for this package.
            writeR(gen, "com.daily.shortdrama", symbols, names, Map.of());
            count++;
        }
        for (Path aar : aars) {
            Path dir = exploded(aar);
            Path rtxt = dir.resolve("R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Skips an AAR with no manifest package and any package already handled, either by a
            // checked-in R.java or by an earlier AAR with the same package, since done.add returns
            // false for a repeat.
            if (pkg == null || !done.add(pkg)) continue;
            Set<String> names = new LinkedHashSet<>();
            Map<String, String> own = new HashMap<>();
            // names keeps the order of R.txt, and own keeps the library's own values, which writeR
            // needs to rebuild its styleables.
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                names.add(p[1] + " " + p[2]);
                own.put(p[1] + " " + p[2], p[3]);
            }
            writeR(gen, pkg, symbols, names, own);
            count++;
        }
        return count;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." in the text by regex without parsing the XML; returns null
        // when the file or the attribute is missing.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static List<Path> checkedInRClasses() throws IOException {
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            // Sorted so that verification reports always come out in the same order.
            return s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
        }
    }

    /** "type name" -> value ("0x7f..." or "{ 0x.., 0x.. }" or an index), as R.txt spells it. */
    static Map<String, String> parseRJava(Path file) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        String text = Files.readString(file);
        // Each nested "class X {" starts a section that runs up to the next such header or to the
        // end of the text; the outer class R itself is skipped.
        Matcher cls = Pattern.compile("class (\\w+) \\{").matcher(text);
        List<int[]> spans = new ArrayList<>();
        List<String> types = new ArrayList<>();
        while (cls.find()) {
            if (cls.group(1).equals("R")) continue;
            types.add(cls.group(1));
            spans.add(new int[]{cls.end()});
        }
        for (int i = 0; i < types.size(); i++) {
            int end = i + 1 < spans.size() ? spans.get(i + 1)[0] : text.length();
            String body = text.substring(spans.get(i)[0], end);
            // Matches "int foo = 0x7f..;" as well as "int[] foo = { .. };" and "new int[] { .. }",
            // with the name in group 2 and the value in group 3.
            Matcher f = Pattern.compile("int(\\[\\])?\\s+(\\w+)\\s*=\\s*(?:new int\\[\\]\\s*)?(\\{[^}]*\\}|[-\\w]+)\\s*;").matcher(body);
            while (f.find()) {
                String value = f.group(3);
                if (f.group(1) != null) {
                    List<String> ids = new ArrayList<>();
                    for (String n : value.replaceAll("[{}\\s]", "").split(","))
                        if (!n.isEmpty()) ids.add(String.format("0x%08x", (int) Long.decode(n).longValue()));
                    value = "{ " + String.join(", ", ids) + " }";
                } else if (!types.get(i).equals("styleable")) {
                    value = String.format("0x%08x", (int) Long.decode(value).longValue());
                }
                out.put(types.get(i) + " " + f.group(2), value);
            }
        }
        return out;
    }

    static String norm(String v) {
        // Removes all whitespace and lowercases the value, so "{0x7F010000}" and "{ 0x7f010000 }"
        // compare equal.
        return v.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }

    static List<String> verify(Path rJava, Map<String, String> symbols) throws IOException {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : parseRJava(rJava).entrySet()) {
            String linked = symbols.get(e.getKey());
            // The type word ("int" or "int[]") is stripped from the linked value. A name the link
            // lacks is reported as "missing" and never matches.
            String have = linked == null ? "missing" : linked.split(" ", 2)[1];
            if (!norm(have).equals(norm(e.getValue())))
                out.add("R mismatch: " + base.relativize(rJava) + " " + e.getKey().replace(' ', '.')
                        + ": R.java " + e.getValue() + ", APK " + have);
        }
        return out;
    }

    /**
     * One R class. A framework attribute that aapt2 dropped from a library's declare-styleable
     * (unknown to API 29) is put back, with its id from the library's own R.txt, so that the
     * library's index fields still exist; the array stays sorted by id.
     */
    static void writeR(Path gen, String pkg, Map<String, String> symbols, Set<String> names,
                       Map<String, String> own) throws IOException {
        // Inner classes come out in type-name order through the TreeMap, and fields within a class
        // follow the order of names.
        Map<String, StringBuilder> types = new TreeMap<>();
        Map<String, List<long[]>> styleables = new TreeMap<>();
        Map<String, List<String>> children = new HashMap<>();
        for (String key : names) {
            String[] tn = key.split(" ");
            if (tn[0].equals("styleable")) continue;
            String sym = symbols.get(key);
            // Names that the link does not hold are left out of the R class.
            if (sym == null) continue;
            types.computeIfAbsent(tn[0], k -> new StringBuilder())
                    .append("    public static final int ").append(tn[1]).append(" = ").append(sym.split(" ", 2)[1]).append(";\n");
        }
        // each index field belongs to the styleable with the longest matching name
        Map<String, String> owner = new HashMap<>();
        for (String key : names) {
            // Only index fields are considered, meaning names whose own value is not an array.
            if (!key.startsWith("styleable ") || !own.containsKey(key) || own.get(key).startsWith("{")) continue;
            String field = key.substring(10), best = null;
            // Each underscore marks a candidate prefix, tried from shortest to longest, so the
            // last array found is the longest. For example, with arrays Foo and Foo_Bar, the field
            // Foo_Bar_baz belongs to Foo_Bar.
            for (int i = field.indexOf('_'); i > 0; i = field.indexOf('_', i + 1)) {
                String cand = "styleable " + field.substring(0, i);
                if (own.containsKey(cand) && own.get(cand).startsWith("{")) best = field.substring(0, i);
            }
            if (best != null) owner.put(key, best);
        }
        for (String key : names) {
            String[] tn = key.split(" ");
            // Only styleables that are arrays in the library's own R.txt are written. If the link
            // lacks the array, ids is empty and only re-added framework attributes remain.
            if (!tn[0].equals("styleable") || !own.containsKey(key) || !own.get(key).startsWith("{")) continue;
            String s = tn[1];
            String linked = symbols.get(key);
            List<Long> ids = linked == null ? new ArrayList<>() : parseIds(linked.split(" ", 2)[1]);
            List<Long> ownIds = parseIds(own.get(key));
            // children of s in the linked table, by index
            Map<Integer, String> linkedChildren = new TreeMap<>();
            Map<Integer, String> ownChildren = new TreeMap<>();
            for (String k : names) {
                if (!s.equals(owner.get(k))) continue;
                String child = k.substring(("styleable " + s + "_").length());
                int ownIndex = Integer.parseInt(own.get(k));
                // Own indexes beyond the end of the own array are ignored.
                if (ownIndex >= ownIds.size()) continue;
                ownChildren.put(ownIndex, child);
                String ls = symbols.get(k);
                if (ls != null && linked != null) linkedChildren.put(Integer.parseInt(ls.split(" ", 2)[1]), child);
            }
            List<long[]> entries = new ArrayList<>();
            List<String> entryNames = new ArrayList<>();
            Set<String> present = new HashSet<>();
            for (Map.Entry<Integer, String> c : linkedChildren.entrySet()) {
                // Linked indexes beyond the end of the linked array are ignored as well.
                if (c.getKey() >= ids.size()) continue;
                entries.add(new long[]{ids.get(c.getKey()), entries.size()});
                entryNames.add(c.getValue());
                present.add(c.getValue());
            }
            for (Map.Entry<Integer, String> c : ownChildren.entrySet()) {
                long id = ownIds.get(c.getKey());
                // An own child is put back only when the link lacks it and the top byte of its id
                // is 0x01, the framework's package id.
                if (present.contains(c.getValue()) || (id >>> 24) != 0x01) continue;
                entries.add(new long[]{id, entries.size()});
                entryNames.add(c.getValue());
            }
            // Entries are sorted by id and each child's index field becomes its position in that
            // order. For example, linked Foo {0x01010001, 0x7f010000} with children a and b, plus
            // re-added c at 0x0101ffff, gives {0x01010001,0x0101ffff,0x7f010000} with Foo_a=0,
            // Foo_c=1 and Foo_b=2.
            List<Integer> order = IntStream.range(0, entries.size()).boxed()
                    .sorted(Comparator.comparingLong(i -> entries.get(i)[0])).collect(Collectors.toList());
            List<long[]> sorted = new ArrayList<>();
            List<String> sortedNames = new ArrayList<>();
            for (int i : order) {
                sorted.add(entries.get(i));
                sortedNames.add(entryNames.get(i));
            }
            styleables.put(s, sorted);
            children.put(s, sortedNames);
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated by build/AndroidBuild.java. */\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        if (!styleables.isEmpty()) {
            sb.append("  public static final class styleable {\n");
            for (Map.Entry<String, List<long[]>> s : styleables.entrySet()) {
                sb.append("    public static final int[] ").append(s.getKey()).append(" = {");
                sb.append(s.getValue().stream().map(x -> String.format("0x%08x", x[0])).collect(Collectors.joining(",")));
                sb.append("};\n");
                List<String> cn = children.get(s.getKey());
                for (int i = 0; i < cn.size(); i++)
                    sb.append("    public static final int ").append(s.getKey()).append('_').append(cn.get(i))
                            .append(" = ").append(i).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // Written at the package's path under generated-sources, replacing any R.java already
        // there.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb);
    }

    static List<Long> parseIds(String braces) {
        List<Long> out = new ArrayList<>();
        // Long.decode reads both 0x hex and decimal; the empty pieces that "{ }" yields are
        // skipped, giving an empty list.
        for (String n : braces.replaceAll("[{}\\s]", "").split(","))
            if (!n.isEmpty()) out.add(Long.decode(n));
        return out;
    }

    // 4. sources, BuildConfig, Robolectric
    /** target/src-main: src/main/java less the files of build/left-out.txt, as symbolic links. */
    static void writeSources() throws IOException {
        Path src = base.resolve("src/main/java");
        Path tree = target.resolve("src-main");
        // Cleared first because createSymbolicLink fails when a link already exists.
        deleteTree(tree);
        Set<String> left = new HashSet<>();
        Path list = base.resolve("build/left-out.txt");
        if (Files.exists(list))
            for (String l : Files.readAllLines(list))
                if (!l.isBlank() && !l.startsWith("#")) left.add(l.trim());
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = base.relativize(p).toString();
                if (left.contains(rel)) continue;
                Path link = tree.resolve(src.relativize(p).toString());
                Files.createDirectories(link.getParent());
                // Each link points at the absolute source path, so edits in src/main/java show
                // through without rerunning this step.
                Files.createSymbolicLink(link, p);
            }
        }
    }

    /** BuildConfig of the app package, from the "NAME:type=value" arguments pom.xml passes. */
    static void writeBuildConfig(String[] args) throws IOException {
        StringBuilder sb = new StringBuilder("package com.sollano.shortdrama;\n\n/** Generated by build/AndroidBuild.java from pom.xml. */\npublic final class BuildConfig {\n");
        // Every argument after the project folder must have the form NAME:type=value, or the build
        // stops; DEBUG:boolean=true becomes "public static final boolean DEBUG = true;".
        for (int i = 1; i < args.length; i++) {
            Matcher m = Pattern.compile("(\\w+):(\\w+)=(.*)").matcher(args[i]);
            if (!m.matches()) throw new IllegalArgumentException("BuildConfig field " + args[i]);
            // String values are quoted, with backslashes and quotes escaped; values of other types
            // are pasted in as Java source unchanged.
            String v = m.group(2).equals("String") ? "\"" + m.group(3).replace("\\", "\\\\").replace("\"", "\\\"") + "\"" : m.group(3);
            sb.append("  public static final ").append(m.group(2)).append(' ').append(m.group(1)).append(" = ").append(v).append(";\n");
        }
        sb.append("}\n");
        Path out = target.resolve("generated-sources/aapt/com/sollano/shortdrama/BuildConfig.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb);
    }

    static void writeTestConfig() throws IOException {
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Properties p = new Properties();
        p.setProperty("android_resource_apk", work.resolve("resources.ap_").toString());
        // Points Robolectric at the same linked resources and manifest the link used; appManifest
        // writes the applicationId manifest again when one is needed.
        p.setProperty("android_merged_manifest", appManifest().toString());
        p.setProperty("android_custom_package", "com.sollano.shortdrama");
        try (OutputStream os = Files.newOutputStream(out)) {
            p.store(os, "written by build/AndroidBuild.java");
        }
    }
}
