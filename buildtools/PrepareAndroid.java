/*
 * Each AAR under target/aar/test is unpacked once into target/aar-unpacked, and a .done marker
 * skips it on later runs. Its jars go to classes when the same file name also sits in
 * target/aar/main, or to test-classes otherwise, and rewriteRes rewrites its res. The res and
 * R.txt of those main AARs feed buildSupplement and then one aapt package run, which writes the
 * app's R.java, R.txt and resources.ap_. writeLibraryRs then turns that R.txt into the library
 * packages' R classes. main sets the static base and target first, and buildSupplement reads
 * target, so these steps only work when run from main.
 */
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources: puts the AAR libraries' classes on the class paths, compiles the
 * app's resources together with the libraries' resources through Debian's aapt, and writes R for the app and for
 * every library package, plus Robolectric's test_config.properties.
 *
 * Arguments: project base dir, android-all jar.
 */
public class PrepareAndroid {
    /**
     * buildSupplement dumps this table to learn which android resources already exist, and it is
     * given with -I to the app's aapt run.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.prilarex.xinmei.merchant";
    /**
     * Matches the locale dirs that rewriteRes deletes. "values-zh-rCN" and "values-b+sr+Latn"
     * match. "values-night" does not, since "night" has five letters, and neither does
     * "values-v21", since it has digits; both are kept.
     */
    static final Pattern LOCALE_DIR = Pattern.compile("values-([a-z]{2,3}(-r[A-Z]{2})?|b\\+.*)");

    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path androidAll = Path.of(args[1]);
        Path aarDir = target.resolve("aar");
        // An AAR from the test dir whose file name is also in this set counts as main. Its classes
        // go to classes, and its res and R.txt reach the app's aapt run.
        Set<String> mainAars = new TreeSet<>();
        try (Stream<Path> s = Files.list(aarDir.resolve("main"))) {
            s.forEach(p -> mainAars.add(p.getFileName().toString()));
        }
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libSymbols = new LinkedHashMap<>();
        // Sorted so that the -S order and the libSymbols order are the same on every run.
        try (Stream<Path> s = Files.list(aarDir.resolve("test")).sorted()) {
            for (Path aar : (Iterable<Path>) s::iterator) {
                String name = aar.getFileName().toString();
                Path out = target.resolve("aar-unpacked").resolve(name.replace(".aar", ""));
                // The marker is written only after unzip, class copying and rewriteRes have all
                // finished. A run that fails midway redoes the whole step next time, while a
                // finished AAR is never unpacked or rewritten again.
                if (!Files.exists(out.resolve(".done"))) {
                    unzip(Files.newInputStream(aar), out, null);
                    Path classes = target.resolve(mainAars.contains(name) ? "classes" : "test-classes");
                    Path jar = out.resolve("classes.jar");
                    if (Files.exists(jar)) {
                        unzip(Files.newInputStream(jar), classes, "META-INF/");
                    }
                    Path libs = out.resolve("libs");
                    if (Files.isDirectory(libs)) {
                        try (Stream<Path> l = Files.list(libs)) {
                            for (Path j : (Iterable<Path>) l::iterator) {
                                if (j.toString().endsWith(".jar")) {
                                    unzip(Files.newInputStream(j), classes, "META-INF/");
                                }
                            }
                        }
                    }
                    if (Files.isDirectory(out.resolve("res"))) {
                        rewriteRes(out.resolve("res"));
                    }
                    Files.writeString(out.resolve(".done"), "");
                }
                // Checked on every run, whether the AAR was cached or not, because libRes and
                // libSymbols are rebuilt each time.
                if (mainAars.contains(name) && Files.isDirectory(out.resolve("res"))
                        && Files.exists(out.resolve("R.txt"))) {
                    libRes.add(out.resolve("res"));
                    // Keyed by the manifest package. The key is null when the manifest has none,
                    // and a second library with the same package replaces the first one's R.txt.
                    libSymbols.put(manifestPackage(out.resolve("AndroidManifest.xml")), out.resolve("R.txt"));
                }
            }
        }
        Path supplement = buildSupplement(libRes, androidAll);
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-txt");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -m puts R.java under package dirs below -J. --auto-add-overlay lets the library -S dirs,
        // listed after the app's res, add resources that the app does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-I", supplement.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path r : libRes) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // R.txt lands in target/r-txt, where writeLibraryRs reads it after run returns.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        run(cmd);
        writeLibraryRs(symbols.resolve("R.txt"), libSymbols, gen);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Extracts each file entry under out, replacing files that already exist, and creates parent
     * dirs per file. Directory entries are skipped, as are entries starting with a non-null
     * skipPrefix and names such as "../a.class" that normalize to a path outside out.
     */
    static void unzip(InputStream in, Path out, String skipPrefix) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (skipPrefix != null && e.getName().startsWith(skipPrefix))) {
                    continue;
                }
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out)) {
                    continue;
                }
                Files.createDirectories(p.getParent());
                Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Returns the first package="..." value in the text, for example "androidx.core", or null when
     * there is none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Rewrites the aapt2-only syntax of a library's resources so that aapt v1 reads them. */
    static void rewriteRes(Path res) throws IOException {
        // The files are read in two passes because a macro used in one file may be defined in
        // another. When a name is defined twice, the file read later wins.
        Map<String, String> macros = new LinkedHashMap<>();
        List<Path> files = new ArrayList<>();
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : (Iterable<Path>) dirs::iterator) {
                if (LOCALE_DIR.matcher(dir.getFileName().toString()).matches()) {
                    deleteTree(dir);
                    continue;
                }
                // Every entry of res must be a directory, since Files.list throws on a plain file.
                // Only the direct children of each dir are read.
                try (Stream<Path> f = Files.list(dir)) {
                    f.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
                }
            }
        }
        // Trailing whitespace is matched too, so removing a definition leaves no blank line. A
        // macro value cannot contain "<".
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            String text = Files.readString(f);
            Matcher m = macro.matcher(text);
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String orig = text;
            text = macro.matcher(text).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) {
                // A reference is replaced only when "<" or a quote follows the name, so macro "m"
                // leaves "@macro/mx" alone. With m defined as "@string/x", "<item>@macro/m</item>"
                // becomes "<item>@string/x</item>".
                text = text.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                        .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            }
            // In values dirs, <id name="a"/> becomes <item type="id" name="a"/>, and <dimen
            // name="w">50%</dimen> becomes an item of type dimen. In other dirs, such as layouts,
            // "@id/x" becomes "@+id/x", so aapt declares the id where it is used.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item type=\"dimen\" name=\"$1\">$2</item>");
                text = stripStyleableFormats(text);
            } else {
                text = text.replace("\"@id/", "\"@+id/");
            }
            if (!text.equals(orig)) {
                Files.writeString(f, text);
            }
        }
    }

    /**
     * Inside each declare-styleable block, format="..." is removed from attr tags named
     * android:..., so <attr name="android:textSize" format="dimension"/> becomes <attr
     * name="android:textSize"/>. The library's own attrs and all text outside the blocks stay as
     * they were.
     */
    static String stripStyleableFormats(String text) {
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(text);
        int last = 0;
        while (m.find()) {
            sb.append(text, last, m.start());
            Matcher a = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(m.group());
            StringBuilder part = new StringBuilder();
            while (a.find()) {
                a.appendReplacement(part, Matcher.quoteReplacement(a.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            }
            sb.append(a.appendTail(part));
            last = m.end();
        }
        return sb.append(text.substring(last)).toString();
    }

    static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child before its parent, because a parent's path is a prefix
            // of the child's and sorts first. Every directory is therefore empty by the time it is
            // deleted.
            for (Path p : (Iterable<Path>) s.sorted((a, b) -> b.compareTo(a))::iterator) {
                Files.delete(p);
            }
        }
    }

    /**
     * framework-res.apk is API 29; the libraries name a few newer framework resources. A small apk of package
     * "android" declares exactly those, at the ids that android-all's android.R gives them.
     */
    static Path buildSupplement(List<Path> libRes, Path androidAll) throws Exception {
        Path dir = target.resolve("framework-supplement");
        Path apk = dir.resolve("supplement.apk");
        // Once the apk exists it is returned as is, even if the libraries have changed since.
        if (Files.exists(apk)) {
            return apk;
        }
        Set<String> known = new TreeSet<>();
        Matcher spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\w+)")
                .matcher(String.join("\n", run(List.of("aapt", "dump", "resources", FRAMEWORK))));
        while (spec.find()) {
            known.add(spec.group(1) + "/" + spec.group(2));
        }
        Set<String> wanted = new LinkedHashSet<>();
        // "@android:color/x" or "?android:attr/x" gives that type, and android:x= in a tag or
        // name="android:x" gives "attr/x". For example, android:layout_width= yields
        // "attr/layout_width", which framework-res already has, so it is not wanted.
        Pattern ref = Pattern.compile("[@?]android:(attr|color)/(\\w+)|android:(\\w+)\\s*=|name=\"android:(\\w+)\"");
        for (Path res : libRes) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    Matcher m = ref.matcher(Files.readString(f));
                    while (m.find()) {
                        String key = m.group(1) != null ? m.group(1) + "/" + m.group(2)
                                : "attr/" + (m.group(3) != null ? m.group(3) : m.group(4));
                        if (!known.contains(key)) {
                            wanted.add(key);
                        }
                    }
                }
            }
        }
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        // The parent loader is null, so android.R comes from the android-all jar alone and not
        // from the build's class path.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String key : wanted) {
                String[] tn = key.split("/");
                int id;
                try {
                    // When the class or field is missing from android-all, the name is left out of
                    // both generated files.
                    id = loader.loadClass("android.R$" + tn[0]).getField(tn[1]).getInt(null);
                } catch (ReflectiveOperationException e) {
                    continue;
                }
                values.append(tn[0].equals("attr") ? "<attr name=\"" + tn[1] + "\" format=\"float|reference|color|boolean|integer|dimension|string|enum|flags\"/>\n"
                        : "<color name=\"" + tn[1] + "\">#ff000000</color>\n");
                // Writes the android-all id in eight hex digits, so 16842752 is written as
                // 0x01010000.
                pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], tn[1], id));
            }
        }
        Path values0 = dir.resolve("res/values");
        Files.createDirectories(values0);
        Files.writeString(values0.resolve("values.xml"), values + "</resources>\n");
        Files.writeString(values0.resolve("public.xml"), pub + "</resources>\n");
        Path manifest = dir.resolve("AndroidManifest.xml");
        Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", manifest.toString(), "-S", dir.resolve("res").toString(),
                "-F", apk.toString()));
        return apk;
    }

    /** R classes for the library packages: each library's own names, with the ids of the app's table. */
    static void writeLibraryRs(Path appSymbols, Map<String, Path> libSymbols, Path gen) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        // The line "int string app_name 0x7f0f001b" gives the key "string app_name" and the
        // declaration "int app_name = 0x7f0f001b". Splitting into at most four parts keeps an
        // int[] value such as "{ 0x1, 0x2 }" whole, and javaValue turns it into "new int[]{ 0x1,
        // 0x2 }".
        for (String line : Files.readAllLines(appSymbols)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                values.put(p[1] + " " + p[2], p[0] + " " + p[2] + " = " + javaValue(p[0], p[3]));
            }
        }
        for (Map.Entry<String, Path> lib : libSymbols.entrySet()) {
            // Skips a library that has no package, and one that shares the app's package, since
            // aapt writes that R itself.
            if (lib.getKey() == null || lib.getKey().equals(APP_PACKAGE)) {
                continue;
            }
            Map<String, StringBuilder> types = new LinkedHashMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) {
                    continue;
                }
                // Only the type and name from the library's line are used; the value comes from
                // the app table. Names that the app table lacks are dropped.
                String decl = values.get(p[1] + " " + p[2]);
                if (decl != null) {
                    types.computeIfAbsent(p[1], k -> new StringBuilder())
                            .append("        public static ").append(decl).append(";\n");
                }
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("    public static final class ").append(t.getKey()).append(" {\n")
                        .append(t.getValue()).append("    }\n");
            }
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n"), StandardCharsets.UTF_8);
        }
    }

    static String javaValue(String type, String value) {
        return type.equals("int[]") ? "new int[]" + value : value;
    }

    /**
     * All output is read before waitFor, so the child cannot stall on a full pipe. On a non-zero
     * exit it prints the output without the "ResourceType W" lines and throws, for example "aapt
     * package failed: 1". Otherwise it returns the lines, which buildSupplement parses.
     */
    static List<String> run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> lines = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        int rc = p.waitFor();
        if (rc != 0) {
            lines.stream().filter(l -> !l.startsWith("ResourceType W"))
                    .forEach(System.err::println);
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed: " + rc);
        }
        return lines;
    }
}
