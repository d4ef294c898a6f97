import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (java AarPrep.java BASEDIR APP_PACKAGE):
 * 1. unzip target/aar-files/*.aar to target/aars/NAME/, their classes.jar and libs/*.jar into target/classes
 * 2. copy every AAR's res/ to target/res-pre/NAME/ with the rewrites aapt 1 needs
 * 3. aapt package (app res first, then libraries as overlays) -> target/resources.ap_ + R.java for all packages
 * 4. target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
 * 5. target/src-main: src/main/java without the files named in tools/excluded-sources.txt (files that
 *    don't compile yet) and without the committed R classes of the app (aapt's R is the one built);
 *    target/src-test: src/test/java without the tests named in tools/excluded-tests.txt (tests whose
 *    classes are still out of the build)
 */
public class AarPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;
    static Map<String, List<Path>> pkgRtxt = new TreeMap<>();
    static Set<String> fwPublic = new HashSet<>();   // "attr/lStar", "color/system_accent1_100", ...
    static Map<String, String> unknownAttrs = new TreeMap<>(); // android_X -> declared once

    public static void main(String[] a) throws Exception {
        long t0 = System.currentTimeMillis();
        base = Paths.get(a[0]).toAbsolutePath();
        String appPkg = a[1];
        target = base.resolve("target");
        filterSources("src/main/java", "tools/excluded-sources.txt", "src-main", appPkg);
        filterSources("src/test/java", "tools/excluded-tests.txt", "src-test", appPkg);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path aars = Files.createDirectories(target.resolve("aars"));
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(target.resolve("aar-files"))) {
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        loadFramework();
        List<Path> resDirs = new ArrayList<>();
        Set<String> pkgs = new TreeSet<>();
        Path pre = target.resolve("res-pre");
        deleteTree(pre);
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aars.resolve(name);
            Path stamp = dir.resolve(".unpacked");
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(dir);
                unzip(aar, dir, null);
                Path cj = dir.resolve("classes.jar");
                if (Files.exists(cj)) unzip(cj, classes, n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module") || n.startsWith("META-INF/services/"));
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes, n -> !n.startsWith("META-INF/"));
                }
                Files.writeString(stamp, "");
            }
            Path res = dir.resolve("res");
            String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (!Files.isDirectory(res)) continue;
            if (m.find()) { pkgs.add(m.group(1)); if (Files.exists(dir.resolve("R.txt"))) pkgRtxt.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(dir.resolve("R.txt")); }
            Path out = pre.resolve(name);
            copyRes(res, out);
            resDirs.add(out);
        }
        // own definitions of the attributes that aapt 1 does not know in package android
        Path compat = pre.resolve("_compat/values");
        Files.createDirectories(compat);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String n : unknownAttrs.keySet()) sb.append("  <attr name=\"").append(n).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
        Files.writeString(compat.resolve("compat_attrs.xml"), sb.append("</resources>\n").toString());
        resDirs.add(pre.resolve("_compat"));
        if (!dropped.isEmpty()) System.out.println("[aar-prep] dropped " + dropped.size() + " files that use framework resources newer than API 29: " + dropped.stream().limit(5).collect(Collectors.toList()) + " ...");
        System.out.println("[aar-prep] " + aarFiles.size() + " AARs, " + resDirs.size() + " res dirs, " + pkgs.size() + " packages, "
                + unknownAttrs.size() + " android attrs renamed: " + unknownAttrs.keySet() + " (" + (System.currentTimeMillis() - t0) + " ms)");

        // aapt 1
        Path genR = target.resolve("generated-sources/r");
        deleteTree(genR);
        Files.createDirectories(genR);
        pkgs.remove(appPkg);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", genR.toString(), "-F", target.resolve("resources.ap_").toString()));
        cmd.add("--output-text-symbols"); cmd.add(target.toString());
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        long t1 = System.currentTimeMillis();
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String outp = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(target.resolve("aapt.log"), String.join(" ", cmd) + "\n" + outp);
        System.out.println("[aar-prep] aapt rc=" + rc + " (" + (System.currentTimeMillis() - t1) + " ms), log: target/aapt.log");
        if (rc != 0) {
            System.out.println(outp.lines().limit(60).collect(Collectors.joining("\n")));
            System.exit(rc);
        }
        writeLibraryR(genR, pkgRtxt);
        // Robolectric binary resources
        Path tc = Files.createDirectories(target.resolve("test-classes/com/android/tools"));
        String props = "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + (Files.isDirectory(assets) ? assets : target.resolve("no-assets")) + "\n"
                + "android_custom_package=" + appPkg + "\n";
        Files.writeString(tc.resolve("test_config.properties"), props);
    }

    /** Copies a source tree to target/OUT, leaving out the listed files and the committed app R. */
    static void filterSources(String tree, String list, String outName, String appPkg) throws IOException {
        Path src = base.resolve(tree), out = target.resolve(outName);
        if (!Files.isDirectory(src)) return;
        Set<String> excluded = new HashSet<>();
        Path listFile = base.resolve(list);
        for (String l : Files.exists(listFile) ? Files.readAllLines(listFile) : List.<String>of()) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
        }
        Pattern committedR = Pattern.compile(appPkg.replace(".", "/") + "/R(\\.\\d)?\\.java");
        deleteTree(out);
        int n = 0;
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String rel = src.relativize(f).toString();
            if (excluded.contains(rel) || committedR.matcher(rel).matches()) continue;
            Path dst = out.resolve(rel);
            Files.createDirectories(dst.getParent());
            Files.copy(f, dst);
            n++;
        }
        System.out.println("[aar-prep] " + tree + ": " + n + " of " + files.size() + " files into target/" + outName + " (" + excluded.size() + " listed out)");
    }

    /** package.R with the library's own symbols (names from its R.txt, values from the app's R.txt), non-final like AGP. */
    static void writeLibraryR(Path genR, Map<String, List<Path>> libs) throws IOException {
        Map<String, String> vals = new HashMap<>();
        for (String l : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) vals.put(p[1] + " " + p[2], p[0] + "\u0000" + p[3]);
        }
        int missing = 0;
        for (Map.Entry<String, List<Path>> e : libs.entrySet()) {
            Map<String, Map<String, String>> byType = new TreeMap<>();
            for (Path rt : e.getValue()) for (String l : Files.readAllLines(rt)) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                String v = vals.get(p[1] + " " + p[2]);
                String decl;
                if (v == null) { missing++; decl = p[0].equals("int[]") ? "int[] " + p[2] + " = new int[0]" : "int " + p[2] + " = 0"; }
                else { String[] tv = v.split("\u0000"); decl = tv[0] + " " + p[2] + " = " + tv[1]; }
                byType.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], decl);
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String d : t.getValue().values()) sb.append("    public static ").append(d).append(";\n");
                sb.append("  }\n");
            }
            Path f = genR.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }
        System.out.println("[aar-prep] library R classes: " + libs.size() + ", symbols without a value (dropped resources): " + missing);
    }

    static void loadFramework() throws Exception {
        Path cache = Files.createDirectories(target).resolve("framework-public.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            Pattern sp = Pattern.compile("^\\s+spec resource 0x\\w+ android:(\\w+/[\\w.]+): flags=0x40000000");
            List<String> names = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String l; (l = r.readLine()) != null; ) { Matcher m = sp.matcher(l); if (m.find()) names.add(m.group(1)); }
            }
            int rc = p.waitFor();
            if (rc != 0) throw new IOException("aapt dump resources " + FRAMEWORK + " failed, rc=" + rc);
            Files.write(cache, names);
        }
        fwPublic.addAll(Files.readAllLines(cache));
    }

    static boolean known(String type, String name) { return fwPublic.contains(type + "/" + name); }

    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:([\\w]+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>");
    static final Pattern STYLE_ITEM = Pattern.compile("<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    static final Pattern FW_REF = Pattern.compile("@\\*?android:(\\w+)/([\\w.]+)");

    static void copyRes(Path res, Path out) throws IOException {
        Files.createDirectories(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // macros of this library (AAPT2 <macro>): inlined
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String dirName = f.getParent().getFileName().toString();
            Path dst = out.resolve(res.relativize(f).toString());
            Matcher vq = Pattern.compile("-v(\\d+)$").matcher(dirName);
            if (vq.find() && Integer.parseInt(vq.group(1)) > 29) { dropped.add(res.getParent().getFileName() + "/" + res.relativize(f)); continue; }
            Files.createDirectories(dst.getParent());
            if (!f.toString().endsWith(".xml") || dirName.startsWith("raw")) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
            String s = Files.readString(f);
            String o = s;
            if (!macros.isEmpty()) {
                s = MACRO.matcher(s).replaceAll("");
                for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            }
            if (!dirName.startsWith("values") && hasUnknownFwRef(s)) { dropped.add(res.getParent().getFileName() + "/" + res.relativize(f)); continue; }
            if (dirName.startsWith("values")) {
                // value elements that point at framework resources newer than the framework-res.apk given to aapt
                s = VALUE_EL.matcher(s).replaceAll(mr -> hasUnknownFwRef(mr.group()) ? "" : Matcher.quoteReplacement(mr.group()));
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = STYLEABLE_ATTR.matcher(s).replaceAll(mr -> known("attr", mr.group(1))
                        ? "<attr name=\"android:" + mr.group(1) + "\"/>"
                        : declareUnknown(mr.group(1)));
                s = STYLE_ITEM.matcher(s).replaceAll(mr -> known("attr", mr.group(1)) ? Matcher.quoteReplacement(mr.group()) : "");
            } else {
                s = s.replace("=\"@id/", "=\"@+id/");   // aapt 2 resolves forward @id references, aapt 1 needs @+id
                s = XML_ATTR.matcher(s).replaceAll(mr -> known("attr", mr.group(1)) ? Matcher.quoteReplacement(mr.group()) : "");
            }
            Files.writeString(dst, s);
        }
    }

    static final Pattern VALUE_EL = Pattern.compile("<(item|color|dimen|string|integer|bool|drawable|style)\\b[^>]*>[^<]*</\\1>");
    static final Pattern THEME_REF = Pattern.compile("\\?android:(?:attr/)?(\\w+)");
    static List<String> dropped = new ArrayList<>();

    static boolean hasUnknownFwRef(String s) {
        Matcher m = FW_REF.matcher(s);
        while (m.find()) if (!m.group().startsWith("@*") && !known(m.group(1), m.group(2))) return true;
        m = THEME_REF.matcher(s);
        while (m.find()) if (!known("attr", m.group(1))) return true;
        return false;
    }

    static String declareUnknown(String n) {
        unknownAttrs.put("android_" + n, "");
        return "<attr name=\"android_" + n + "\"/>";
    }

    interface NameFilter { boolean test(String n); }

    static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (f != null && !f.test(n)) continue;
                Path p = dest.resolve(n).normalize();
                if (!p.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
