// Single-file Java program (run with `java AndroidResources.java ...`, JDK 11+; no dependencies).
// Prepares an Android app for a plain Maven build without the Android SDK:
//  1. unpacks the AARs Maven resolved (lists written by maven-dependency-plugin:build-classpath),
//     puts their classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes);
//  2. copies each AAR's res/ into target/aar-res/, rewriting what Debian's aapt 10 (aapt v1) cannot
//     read or what the API-29 framework-res.apk lacks (see sanitize*);
//  3. runs `aapt package` (app res first, then AAR res in list order, --auto-add-overlay,
//     --extra-packages for every AAR package) -> resources.ap_ + R.java sources.
// For this app it also
//  0. copies --sources (src/main/java, stubs) less the hand-written R$*.java tables into
//     --src-out, the source root that kotlinc and javac compile;
//  4. pins the ids of the R$*.java tables (--r-tables) through a generated values/public.xml in a
//     merged copy of the app's res (every table id declared; other types where res defines them);
//  5. gives each package of --r-packages a copy of the app's R (one table).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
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
 * All state is static and filled by main: opt holds the command-line pairs, fwPublic must be
 * loaded before any sanitize call, and macros must be complete before the first AAR res copy.
 */
public class AndroidResources {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static Map<String, String> opt = new HashMap<>();
  /**
   * Highest -vN qualifier kept; copySanitized drops directories whose qualifier is above it.
   */
  static int maxApi;
  /**
   * Public framework resources as type/name, read from the aapt dump cache; badFrameworkRef and
   * unknownAndroidAttr test against it, so with an empty set every android: attribute counts as
   * unknown.
   */
  static Set<String> fwPublic = new HashSet<>(); // "attr/lStar", "style/Theme" ...
  /**
   * Macro name to value across all AARs; a later definition of the same name replaces the earlier
   * one.
   */
  static Map<String, String> macros = new LinkedHashMap<>();
  /**
   * The counters only feed the summary line; log ends up in aar-res-sanitize.log.
   */
  static int changedFiles = 0, droppedDirs = 0, droppedAttrs = 0;
  static List<String> log = new ArrayList<>();

  public static void main(String[] a) throws Exception {
    // Arguments are read as --key value pairs with the leading dashes stripped; a trailing key
    // without a value is ignored, and a repeated key keeps its last value.
    for (int i = 0; i + 1 < a.length; i += 2) opt.put(a[i].replaceFirst("^--", ""), a[i + 1]);
    Path target = Paths.get(opt.getOrDefault("target", "target"));
    Path fw = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    maxApi = Integer.parseInt(opt.getOrDefault("max-api", "29"));
    Path manifest = Paths.get(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = Paths.get(opt.getOrDefault("res", "src/main/res"));
    Path classes = Paths.get(opt.getOrDefault("classes", target.resolve("classes").toString()));
    Path testClasses = Paths.get(opt.getOrDefault("test-classes", target.resolve("test-classes").toString()));
    Path gen = Paths.get(opt.getOrDefault("gen", target.resolve("generated-sources/r").toString()));
    Path apk = Paths.get(opt.getOrDefault("apk", target.resolve("resources.ap_").toString()));
    List<Path> mainAars = readList(opt.get("aars"));
    List<Path> testAars = readList(opt.get("test-aars"));
    // A test-scoped AAR whose file name matches a main AAR is dropped, so its classes land only in
    // target/classes.
    testAars.removeIf(p -> mainAars.stream().anyMatch(m -> m.getFileName().equals(p.getFileName())));
    // Splitting an empty option yields [""], hence the removal that follows.
    Set<String> dropAppR = new HashSet<>(Arrays.asList(opt.getOrDefault("drop-r", "").split(",")));
    dropAppR.remove("");

    // Runs before the stamp check, so the source root is rebuilt on every run.
    if (opt.containsKey("sources")) copySources(Paths.get(opt.get("src-out")));
    // From here on appRes is the merged copy, so both aapt and the stamp see the generated
    // public.xml files.
    if (opt.containsKey("r-tables")) appRes = pinnedRes(appRes, target.resolve("app-res"));
    Files.createDirectories(target.resolve("tmp")); // java.io.tmpdir of the tests (see surefire argLine)
    // up-to-date check: hash of inputs (lists, manifest, app res tree, this tool, options)
    String stamp = stamp(mainAars, testAars, manifest, appRes, a)
        + stamp(List.of(), List.of(), manifest, Paths.get(opt.getOrDefault("assets", "src/main/assets")), new String[0]);
    Path stampFile = target.resolve("android-resources.stamp");
    // All work is skipped only if the hash matches and both products of a finished run exist: the
    // .ap_ file and the marker written after the AAR classes were unpacked.
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
        && Files.exists(classes.resolve(".aar-classes-done"))) {
      System.out.println("[android-resources] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    Path aarDir = target.resolve("aar");
    Path resOut = target.resolve("aar-res");
    // Both trees are rebuilt from scratch, so resources or R classes of an AAR that left the lists
    // do not linger.
    deleteTree(resOut);
    deleteTree(gen);
    Files.createDirectories(gen);
    // Must run before any sanitizing, because fwPublic decides which android: attributes and
    // references get dropped.
    loadFramework(fw, aapt, target);

    List<String[]> unpacked = new ArrayList<>(); // {name, dir}
    // unpacked keeps list order, which becomes both the -S order and the order in which library R
    // classes are generated.
    for (Path aar : mainAars) unpacked.add(unpack(aar, aarDir, classes));
    for (Path aar : testAars) unpack(aar, aarDir, testClasses); // test AARs: classes only (no res)
    Files.createDirectories(classes);
    // Written only after every jar is unzipped; a run interrupted before this point leaves the
    // marker missing, so the up-to-date check reruns.
    Files.writeString(classes.resolve(".aar-classes-done"), "");

    // pass 1: collect macros from all AAR values
    for (String[] u : unpacked) {
      Path res = Paths.get(u[1], "res");
      if (!Files.isDirectory(res)) continue;
      try (Stream<Path> s = Files.walk(res)) {
        // Only XML files directly inside values* directories are scanned. All AARs are scanned
        // before any copy because a file in one AAR may use a macro that another defines.
        for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
          String txt = Files.readString(f);
          if (!txt.contains("<macro")) continue;
          // Matches only the plain <macro name="x">value</macro> form with no markup inside the
          // value; the value is trimmed.
          Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(txt);
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      }
    }
    // pass 2: sanitized copies
    List<String> sArgs = new ArrayList<>();
    LinkedHashSet<String> pkgs = new LinkedHashSet<>();
    for (String[] u : unpacked) {
      Path res = Paths.get(u[1], "res");
      String pkg = manifestPackage(Paths.get(u[1], "AndroidManifest.xml"));
      if (!Files.isDirectory(res) || isEmptyDir(res)) continue;
      Path out = resOut.resolve(u[0]).resolve("res");
      copySanitized(res, out);
      // Sanitizing can drop every directory (for example only values-v31 with --max-api 29), so
      // the copy is checked again and an empty one is neither passed to aapt nor given a package.
      if (!isEmptyDir(out)) {
        sArgs.add("-S"); sArgs.add(out.toString());
        if (pkg != null) pkgs.add(pkg);
      }
    }
    String appPkg = manifestPackage(manifest);
    // aapt generates the app's own R anyway, so its package must not appear among the extra
    // packages.
    pkgs.remove(appPkg);
    // -m writes R.java under package directories in gen; --output-text-symbols writes R.txt into
    // target, which writeLibraryRs reads as the final id table.
    List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", fw.toString(), "-F", apk.toString(), "-J", gen.toString(),
        "--output-text-symbols", target.toString()));
    // The app res goes before the AAR dirs; aapt v1 lets the leftmost -S directory take
    // precedence.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    cmd.addAll(sArgs);
    boolean extraPackages = Boolean.parseBoolean(opt.getOrDefault("extra-packages", "false"));
    // Packages are joined with ':' in first-seen AAR order; without this flag, writeLibraryRs
    // writes the library R classes instead.
    if (extraPackages && !pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
    Files.createDirectories(apk.getParent());
    // The exact command is saved before running, so a failure can be repeated by hand.
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output, with stderr merged in, is read before waitFor, so aapt cannot stall on a full
    // pipe.
    String outTxt = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(outTxt);
      System.err.println("[android-resources] aapt failed (rc=" + rc + "); command in " + target.resolve("aapt-command.txt"));
      // Exits with aapt's own code; the stamp is not written, so the next run tries again.
      System.exit(rc);
    }
    if (!extraPackages) {
      int n = writeLibraryRs(unpacked, appPkg, target.resolve("R.txt"), gen, dropAppR);
      System.out.println("[android-resources] wrote " + n + " library R classes from the AARs' R.txt");
    }
    for (String pk : dropAppR) { // packages whose R is hand-written in the sources
      // This runs after both aapt and writeLibraryRs, so an R of a listed package is removed
      // whichever of them wrote it.
      Path r = gen.resolve(pk.replace('.', '/')).resolve("R.java");
      if (Files.deleteIfExists(r)) System.out.println("[android-resources] dropped generated " + pk + ".R (hand-written R tables)");
    }
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    // Each --r-packages entry gets the app's R with only its package line changed, so every copy
    // carries the same ids.
    for (String pk : opt.getOrDefault("r-packages", "").split(",")) {
      if (pk.isEmpty()) continue;
      Path r = gen.resolve(pk.replace('.', '/')).resolve("R.java");
      Files.createDirectories(r.getParent());
      Files.writeString(r, Files.readString(appR).replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + pk + ";"));
    }
    Files.writeString(target.resolve("aar-res-sanitize.log"), String.join("\n", log) + "\n");
    // The stamp is written last, only after every product exists.
    Files.writeString(stampFile, stamp);
    // pkgs.size() + 1 counts the app package that was removed from pkgs.
    System.out.printf("[android-resources] %d AARs (+%d test-only), %d res dirs, %d R packages, rewrote %d files, dropped %d dirs / %d items, %d macros; %d ms%n",
        mainAars.size(), testAars.size(), sArgs.size() / 2, pkgs.size() + 1, changedFiles, droppedDirs, droppedAttrs, macros.size(), System.currentTimeMillis() - t0);
  }

  // ---- 0. the compiled source set: --sources less the R$*.java tables ----
  static void copySources(Path out) throws IOException {
    // The output root is emptied first, so a deleted source file drops out of the compile too.
    deleteTree(out);
    int n = 0;
    // --sources is comma-separated, and missing roots are skipped. Two roots holding the same
    // relative path make Files.copy throw, since it is called without REPLACE_EXISTING.
    for (String root : opt.get("sources").split(",")) {
      Path r = Paths.get(root);
      if (!Files.isDirectory(r)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(r)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        String rel = r.relativize(f).toString().replace('\\', '/');
        String name = f.getFileName().toString();
        // Any file name starting with R$ is left out, such as R$string.java, while R.java is kept.
        if (name.startsWith("R$")) continue;
        if (!name.endsWith(".kt") && !name.endsWith(".java")) continue;
        Path d = out.resolve(rel);
        Files.createDirectories(d.getParent());
        Files.copy(f, d);
        n++;
      }
    }
    System.out.println("[android-resources] " + n + " source files to compile");
  }

  // ---- 4. merged app res with public.xml pinning the ids of the hand-written R$*.java tables ----
  static Path pinnedRes(Path res, Path out) throws Exception {
    // Rebuilt on each run: res is copied file by file into out while the type/name keys that res
    // defines are collected.
    deleteTree(out);
    Set<String> defined = new HashSet<>();
    if (Files.isDirectory(res)) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        Path d = out.resolve(res.relativize(f).toString());
        Files.createDirectories(d.getParent());
        Files.copy(f, d);
        // For file resources the type is the directory name before the first '-' and the name is
        // the file name without its extension, so drawable-hdpi/btn.9.png gives drawable/btn.
        String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
        if (!type.equals("values")) { defined.add(type + "/" + f.getFileName().toString().replaceFirst("(\\.9)?\\.[^.]+$", "")); continue; }
        // Values resources are found by regex over the raw text, not by parsing; tags not listed
        // here, such as attr or declare-styleable, never count as defined.
        Matcher m = Pattern.compile("<(string|color|dimen|style|array|string-array|integer-array|bool|integer|plurals|item)\\b([^>]*)>").matcher(Files.readString(f));
        while (m.find()) {
          Matcher n = Pattern.compile("\\bname=\"([^\"]+)\"").matcher(m.group(2));
          if (!n.find()) continue;
          String t = m.group(1);
          // An <item> counts under its type attribute; one without a type is ignored.
          if (t.equals("item")) { Matcher ty = Pattern.compile("\\btype=\"([^\"]+)\"").matcher(m.group(2)); if (!ty.find()) continue; t = ty.group(1); }
          // string-array and integer-array share R's array type.
          if (t.endsWith("array")) t = "array";
          // Dots become '_' to match R field names, so style Theme.App is recorded as
          // style/Theme_App.
          defined.add(t + "/" + n.group(1).replace('.', '_'));
        }
      }
    }
    // The TreeMap sorts the generated entries by type/name.
    Map<String, String[]> pinned = new TreeMap<>(); // type/name -> {name as written, id}
    for (String dir : opt.get("r-tables").split(",")) {
      try (DirectoryStream<Path> ds = Files.newDirectoryStream(Paths.get(dir), "R$*.java")) {
        for (Path f : ds) {
          // The type is the file name between R$ and .java, so R$string.java yields string.
          String type = f.getFileName().toString().replaceAll("^R\\$|\\.java$", "");
          if (type.equals("styleable") || type.equals("anim") || type.equals("attr")) continue; // aapt v1 keeps attr at 0x01
          // Picks up every int field, decimal or hex, masked to 32 bits: 2131230720 becomes
          // 0x7f080000. A later table with the same type/name replaces an earlier one.
          Matcher m = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(-?\\d+|0x[0-9a-fA-F]+)\\s*;").matcher(Files.readString(f));
          while (m.find()) pinned.put(type + "/" + m.group(1), new String[] {m.group(1), String.format("0x%08x", Long.decode(m.group(2)) & 0xffffffffL)});
        }
      }
    }
    // public.xml entries pin the ids, and the separate ids file declares ids that res lacks.
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated from the R$*.java tables -->\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (Map.Entry<String, String[]> e : pinned.entrySet()) {
      String type = e.getKey().split("/")[0];
      // An id that res never declares gets an <item type="id"> so its public entry names
      // something; every id is pinned, while other types are pinned only when res defines them.
      if (type.equals("id") && !defined.contains(e.getKey())) ids.append("  <item type=\"id\" name=\"").append(e.getValue()[0]).append("\"/>\n");
      else if (!type.equals("id") && !defined.contains(e.getKey())) continue;
      String name = e.getValue()[0];
      // findStyleName searches out, which by now holds the full copy of res.
      if (type.equals("style")) name = findStyleName(out, name);
      pub.append("  <public type=\"").append(type).append("\" name=\"").append(name).append("\" id=\"").append(e.getValue()[1]).append("\"/>\n");
    }
    Files.createDirectories(out.resolve("values"));
    Files.writeString(out.resolve("values/zz_pinned_public.xml"), pub.append("</resources>\n").toString());
    Files.writeString(out.resolve("values/zz_pinned_ids.xml"), ids.append("</resources>\n").toString());
    return out;
  }

  // style names in R use '_' where res may use '.'
  static String findStyleName(Path res, String rName) throws IOException {
    List<Path> files;
    // Scans every XML file under res, not only values, and returns the first style whose name,
    // with dots turned to '_', equals rName; if none matches, rName comes back unchanged.
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : files) {
      Matcher m = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher(Files.readString(f));
      while (m.find()) if (m.group(1).replace('.', '_').equals(rName)) return m.group(1);
    }
    return rName;
  }

  // ---- library R classes: the symbols each AAR's R.txt lists, with the ids of the final table ----
  static int writeLibraryRs(List<String[]> unpacked, String appPkg, Path finalRtxt, Path gen, Set<String> skip) throws IOException {
    Map<String, String> ids = new HashMap<>(); // "type/name" -> 0x...
    // Final R.txt lines look like "int string app_name 0x7f0b0001", which gives the key
    // string/app_name. Styleable lines are skipped because their values are indices, and int[]
    // lines fail the "int" test.
    for (String l : Files.readAllLines(finalRtxt)) {
      String[] p = l.split(" ", 4);
      if (p.length == 4 && p[0].equals("int") && !p[1].equals("styleable")) ids.put(p[1] + "/" + p[2], p[3]);
    }
    Set<String> done = new HashSet<>();
    // done starts with the app package and the skipped packages, so no R is written for them, and
    // a package declared by two AARs is written only once.
    done.add(appPkg);
    done.addAll(skip);
    int count = 0;
    for (String[] u : unpacked) {
      Path rtxt = Paths.get(u[1], "R.txt");
      String pkg = manifestPackage(Paths.get(u[1], "AndroidManifest.xml"));
      // AARs without a package, without an R.txt, or with an empty one get no R class.
      if (pkg == null || !Files.exists(rtxt) || Files.size(rtxt) == 0 || !done.add(pkg)) continue;
      // type -> lines
      TreeMap<String, List<String>> types = new TreeMap<>();
      Map<String, List<String[]>> styleables = new LinkedHashMap<>(); // name -> [attrName, fwId]
      Map<String, String[]> arrays = new HashMap<>();
      List<String> lines = Files.readAllLines(rtxt);
      for (String l : lines) {
        // The first pass collects the styleable arrays, "int[] styleable Name { 0x..., 0x... }";
        // 16 is the length of "int[] styleable ", and an empty body gives an empty array.
        if (l.startsWith("int[] styleable ")) {
          String name = l.substring(16, l.indexOf(' ', 16));
          String body = l.substring(l.indexOf('{') + 1, l.lastIndexOf('}')).trim();
          arrays.put(name, body.isEmpty() ? new String[0] : body.split("\\s*,\\s*"));
          styleables.put(name, new ArrayList<>());
        }
      }
      for (String l : lines) {
        String[] p = l.split(" ", 4);
        if (p.length < 4 || !p[0].equals("int")) continue;
        if (p[1].equals("styleable")) {
          // int styleable Name_attr index : find the longest styleable name that prefixes it
          String best = null;
          // With styleables Foo and Foo_Bar, the entry Foo_Bar_baz must resolve to Foo_Bar with
          // attr baz, not to Foo with attr Bar_baz.
          for (String sn : styleables.keySet()) if (p[2].startsWith(sn + "_") && (best == null || sn.length() > best.length())) best = sn;
          if (best == null) continue;
          String attr = p[2].substring(best.length() + 1);
          int idx = Integer.parseInt(p[3].trim());
          String[] arr = arrays.get(best);
          // An index past the end of the array yields 0x0, which the id resolution below treats as
          // unknown.
          String fw = idx < arr.length ? arr[idx] : "0x0";
          styleables.get(best).add(new String[] {attr, fw});
        } else {
          // Other symbols take the id from the final table, the one the built resources.ap_ uses;
          // a symbol missing there is logged and emitted as 0.
          String v = ids.get(p[1] + "/" + p[2]);
          if (v == null) { log.add("R " + pkg + ": " + p[1] + "/" + p[2] + " not in the final table -> 0"); v = "0x0"; }
          types.computeIfAbsent(p[1], k -> new ArrayList<>()).add("    public static final int " + p[2] + " = " + v + ";");
        }
      }
      StringBuilder sb = new StringBuilder();
      sb.append("/* Generated by AndroidResources.java from the AAR's R.txt and the app's final resource table. */\n");
      sb.append("package ").append(pkg).append(";\n\npublic final class R {\n");
      // types is a TreeMap, so the inner classes come out alphabetically, while styleables keep
      // R.txt order.
      for (Map.Entry<String, List<String>> e : types.entrySet()) {
        sb.append("  public static final class ").append(e.getKey()).append(" {\n");
        for (String f : e.getValue()) sb.append(f).append('\n');
        sb.append("  }\n");
      }
      if (!styleables.isEmpty()) {
        sb.append("  public static final class styleable {\n");
        for (Map.Entry<String, List<String[]>> e : styleables.entrySet()) {
          List<long[]> ents = new ArrayList<>(); // id, original position
          List<String> names = new ArrayList<>();
          for (String[] at : e.getValue()) {
            long id = Long.decode(at[1]);
            // 0 in newer R.txt files; older AARs carry their own 0x7f ids, stale in this app's table
            if (id == 0 || (id >>> 24) == 0x7f) {
              // Framework attrs appear in R.txt as android_name and cannot be looked up here, so
              // an unresolved one is dropped with a log entry, as is any attr absent from the
              // final table.
              String a = at[0].startsWith("android_") ? null : ids.get("attr/" + at[0]);
              if (a == null) { log.add("R " + pkg + ": styleable " + e.getKey() + "_" + at[0] + " has no attr id"); continue; }
              id = Long.decode(a);
            }
            // Each entry keeps its position in names, so the index constants can point back to the
            // right attr after sorting.
            ents.add(new long[] {id, names.size()});
            names.add(at[0]);
          }
          // Sorted by id, with the index constants renumbered to the sorted position: b=0x7f040002
          // and a=0x01010034 give { 0x01010034, 0x7f040002 }, Name_a = 0 and Name_b = 1.
          ents.sort(Comparator.comparingLong(x -> x[0]));
          sb.append("    public static final int[] ").append(e.getKey()).append(" = {");
          for (int i = 0; i < ents.size(); i++) sb.append(i == 0 ? " " : ", ").append(String.format("0x%08x", ents.get(i)[0]));
          sb.append(" };\n");
          for (int i = 0; i < ents.size(); i++)
            sb.append("    public static final int ").append(e.getKey()).append('_').append(names.get((int) ents.get(i)[1])).append(" = ").append(i).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      // Goes under gen in the package's directory, next to aapt's own R.java files, so a single
      // source root holds every R class.
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
      count++;
    }
    return count;
  }

  /**
   * Reads a build-classpath output file, split on the platform path separator, and keeps only .aar
   * entries; a missing option or file gives an empty list.
   */
  static List<Path> readList(String file) throws IOException {
    List<Path> r = new ArrayList<>();
    if (file == null || !Files.exists(Paths.get(file))) return r;
    for (String s : Files.readString(Paths.get(file)).trim().split(File.pathSeparator))
      if (s.endsWith(".aar")) r.add(Paths.get(s.trim()));
    return r;
  }

  /**
   * AARs are hashed by path and modification time only; the arguments, the manifest, this tool's
   * own source and every file of the res tree are hashed by content. Paths are sorted first, so
   * walk order cannot change the hash.
   */
  static String stamp(List<Path> m, List<Path> t, Path manifest, Path res, String[] args) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    for (Path p : m) md.update(("M" + p + Files.getLastModifiedTime(p)).getBytes());
    for (Path p : t) md.update(("T" + p + Files.getLastModifiedTime(p)).getBytes());
    md.update(String.join(" ", args).getBytes());
    if (Files.exists(manifest)) md.update(Files.readAllBytes(manifest));
    // The source launcher sets jdk.launcher.sourcefile; when the property is absent, the "x"
    // fallback normally names no file and the tool's text is left out.
    Path self = Paths.get(System.getProperty("jdk.launcher.sourcefile", "x"));
    if (Files.exists(self)) md.update(Files.readAllBytes(self));
    if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
      for (Path p : s.sorted().collect(Collectors.toList())) {
        md.update(p.toString().getBytes());
        if (Files.isRegularFile(p)) md.update(Files.readAllBytes(p));
      }
    }
    return HexFormat.of().formatHex(md.digest());
  }

  static void loadFramework(Path fw, String aapt, Path target) throws Exception {
    Path cache = target.resolve("framework-public.txt");
    // The dump is cached in target and redone only when the cache is missing or older than the
    // framework APK.
    if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(fw)) < 0) {
      Process p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
      BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
      // Parses aapt's spec lines into type/name; only entries whose flags carry the 0x40000000 bit
      // are kept, and these fill fwPublic.
      Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z0-9_\\-]+/[^:]+): flags=0x([0-9a-f]+)");
      StringBuilder sb = new StringBuilder();
      String line;
      while ((line = br.readLine()) != null) {
        Matcher m = sp.matcher(line);
        if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) sb.append(m.group(1)).append('\n');
      }
      // waitFor comes after the output is drained, so the dump cannot stall on a full pipe.
      p.waitFor();
      Files.createDirectories(target);
      Files.writeString(cache, sb.toString());
    }
    fwPublic.addAll(Files.readAllLines(cache));
  }

  static String[] unpack(Path aar, Path aarDir, Path classesDir) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = aarDir.resolve(name);
    if (!Files.exists(dir.resolve(".done"))) {
      deleteTree(dir);
      unzip(Files.newInputStream(aar), dir, n -> true);
      Files.writeString(dir.resolve(".done"), "");
    }
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs")))
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    for (Path j : jars)
      unzip(Files.newInputStream(j), classesDir, n -> !n.equals("module-info.class") && !n.startsWith("META-INF/versions/")
          && !n.equals("META-INF/MANIFEST.MF"));
    // Returns {name, extracted dir}; main reads res, AndroidManifest.xml and R.txt from that dir.
    return new String[] {name, dir.toString()};
  }

  interface NameFilter { boolean ok(String n); }

  static void unzip(InputStream in, Path dest, NameFilter f) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        String n = e.getName();
        // Directory entries are skipped because each file creates its own parents; names
        // containing ".." are skipped as well.
        if (e.isDirectory() || !f.ok(n) || n.contains("..")) continue;
        Path out = dest.resolve(n);
        Files.createDirectories(out.getParent());
        if (n.startsWith("META-INF/services/") && Files.exists(out)) { // merge service files
          Files.write(out, z.readAllBytes(), StandardOpenOption.APPEND);
        } else {
          // Any other entry replaces an existing file, so the last jar to contain it wins.
          Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    // DOTALL lets the attribute list span lines; the first package attribute inside the <manifest>
    // start tag is used, or null when there is none.
    Matcher x = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(m));
    return x.find() ? x.group(1) : null;
  }

  static boolean isEmptyDir(Path d) throws IOException {
    if (!Files.isDirectory(d)) return true;
    // Empty means no regular file anywhere below, so a tree of empty directories counts as empty.
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  /**
   * Matches an API qualifier that ends the name or a segment: values-v31 and values-night-v31 both
   * give 31.
   */
  static final Pattern API_Q = Pattern.compile("-v(\\d+)(?=$|-)");

  // ---- sanitizing ------------------------------------------------------------------------
  static void copySanitized(Path res, Path out) throws Exception {
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path typeDir : ds) {
        if (!Files.isDirectory(typeDir)) continue;
        String dn = typeDir.getFileName().toString();
        Matcher m = API_Q.matcher(dn);
        // With --max-api 29, for example, drawable-v31 and everything in it are left out.
        if (m.find() && Integer.parseInt(m.group(1)) > maxApi) { droppedDirs++; log.add("drop dir " + typeDir); continue; }
        boolean values = dn.equals("values") || dn.startsWith("values-");
        try (DirectoryStream<Path> fs = Files.newDirectoryStream(typeDir)) {
          for (Path f : fs) {
            Path dst = out.resolve(dn).resolve(f.getFileName().toString());
            Files.createDirectories(dst.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
            String txt = Files.readString(f);
            String fixed = values ? sanitizeValues(txt, f) : sanitizeFile(txt, f);
            if (!fixed.equals(txt)) changedFiles++;
            Files.writeString(dst, fixed);
          }
        }
      }
    }
  }

  static String expandMacros(String s) {
    // Up to five rounds, so a macro whose value names another macro is expanded too; an unknown
    // macro is written back as it was, and the limit ends the loop in that case.
    for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
      StringBuffer sb = new StringBuffer();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  /** a reference to a framework resource this framework-res.apk does not have publicly? */
  static boolean badFrameworkRef(String v) {
    if (v == null) return false;
    // Finds every @android: or ?android: reference, with an optional * and type; a ?android:name
    // without a type is treated as an attr reference.
    Matcher m = Pattern.compile("[@?]\\*?android:(?:(attr|color|dimen|style|drawable|string|integer|bool|layout|anim|animator|interpolator|id|array|fraction|font|transition)/)?([A-Za-z0-9_.]+)").matcher(v);
    while (m.find()) {
      String type = m.group(1) != null ? m.group(1) : "attr";
      if (m.group(0).contains("*")) continue; // explicit private reference
      // An @android: reference without a type is not checked, and neither is any value starting
      // with @+, so new ids are never flagged.
      if (v.charAt(m.start()) == '@' && m.group(1) == null) continue;
      if (v.startsWith("@+")) continue;
      // A single reference missing from fwPublic makes the whole value bad; ?android:attr/lStar,
      // for example, is bad when attr/lStar is absent.
      if (!fwPublic.contains(type + "/" + m.group(2))) return true;
    }
    return false;
  }

  static boolean unknownAndroidAttr(String localName) {
    return !fwPublic.contains("attr/" + localName);
  }

  static String sanitizeValues(String txt, Path f) throws Exception {
    String orig = txt;
    // Macros are expanded on the text before parsing, and that alone marks the file as changed.
    if (txt.contains("@macro/")) txt = expandMacros(txt);
    Document d = parse(txt);
    Element root = d.getDocumentElement();
    boolean changed = !txt.equals(orig);
    for (Element e : children(root)) {
      String tag = e.getTagName();
      switch (tag) {
        // These elements are removed outright, together with their content.
        case "macro": case "overlayable": case "staging-public-group": case "staging-public-group-final": case "public-group": case "eat-comment":
          root.removeChild(e); changed = true; droppedAttrs++; log.add("drop <" + tag + " " + e.getAttribute("name") + "> in " + f); break;
        case "id": { // aapt2's <id name="x"/> -> <item type="id" name="x"/>
          Element it = d.createElement("item");
          it.setAttribute("type", "id");
          it.setAttribute("name", e.getAttribute("name"));
          root.replaceChild(it, e); changed = true; break;
        }
        case "declare-styleable": {
          Set<String> seen = new HashSet<>();
          for (Element at : children(e)) {
            if (!at.getTagName().equals("attr")) continue;
            String n = at.getAttribute("name");
            // A framework attr inside a styleable loses its format; a repeated name, or an
            // android: attr missing from the public framework, is removed.
            if (n.startsWith("android:") && at.hasAttribute("format")) { at.removeAttribute("format"); changed = true; log.add("strip format of " + n + " in " + e.getAttribute("name")); }
            if (!seen.add(n) || (n.startsWith("android:") && unknownAndroidAttr(n.substring(8)))) {
              e.removeChild(at); changed = true; droppedAttrs++; log.add("drop styleable attr " + e.getAttribute("name") + "." + n + " in " + f);
            }
          }
          break;
        }
        case "attr": {
          String n = e.getAttribute("name");
          if (n.startsWith("android:") && unknownAndroidAttr(n.substring(8))) { root.removeChild(e); changed = true; droppedAttrs++; log.add("drop attr " + n + " in " + f); }
          break;
        }
        case "style": case "item": case "color": case "dimen": case "drawable": case "integer": case "bool": case "string": {
          if (tag.equals("style")) {
            // A style whose parent points at a missing framework resource is removed whole, and
            // its items are never examined.
            if (badFrameworkRef(e.getAttribute("parent"))) { root.removeChild(e); changed = true; droppedAttrs++; log.add("drop style " + e.getAttribute("name") + " (parent) in " + f); break; }
            for (Element it : children(e)) {
              String n = it.getAttribute("name");
              // An item goes if it names a non-public android: attr or if its value refers to a
              // missing framework resource.
              boolean bad = (n.startsWith("android:") && unknownAndroidAttr(n.substring(8))) || badFrameworkRef(it.getTextContent().trim());
              if (bad) { e.removeChild(it); changed = true; droppedAttrs++; log.add("drop style item " + e.getAttribute("name") + "/" + n + " in " + f); }
            }
          } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) { // aapt v1: no fraction in <dimen>
            // <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
            // format="fraction">50%</item>.
            Element it = d.createElement("item");
            it.setAttribute("name", e.getAttribute("name")); it.setAttribute("type", "dimen"); it.setAttribute("format", "fraction");
            it.setTextContent(e.getTextContent().trim());
            root.replaceChild(it, e); changed = true; log.add("dimen fraction -> item " + e.getAttribute("name") + " in " + f);
          } else if (badFrameworkRef(e.getTextContent().trim())) {
            root.removeChild(e); changed = true; droppedAttrs++; log.add("drop " + tag + " " + e.getAttribute("name") + " in " + f);
          }
          break;
        }
        // Other tags, such as plurals or string-array, pass through untouched.
        default:
      }
    }
    // Returning orig when nothing changed keeps the file byte for byte instead of a reserialized
    // copy.
    return changed ? serialize(d) : orig;
  }

  static String sanitizeFile(String txt, Path f) throws Exception {
    boolean hasMacro = txt.contains("@macro/");
    // aapt v1 does not see ids that a later file creates with @+id: make every @id/ reference create it
    boolean fwdIds = txt.contains("=\"@id/");
    // Files without macros, @id references or any android: text cannot need a change and are
    // returned as read.
    if (!hasMacro && !fwdIds && !txt.contains("android:")) return txt;
    String t2 = hasMacro ? expandMacros(txt) : txt;
    if (fwdIds) t2 = t2.replace("=\"@id/", "=\"@+id/");
    // From here hasMacro means the text already differs, so the file is reserialized even if no
    // attribute is dropped.
    hasMacro = hasMacro || fwdIds;
    Document d = parse(t2);
    // A one-element array lets the lambda set the flag.
    boolean[] changed = {hasMacro};
    walk(d.getDocumentElement(), el -> {
      NamedNodeMap as = el.getAttributes();
      // Goes backwards because the attribute map is live, and each removal shifts the later
      // indices.
      for (int i = as.getLength() - 1; i >= 0; i--) {
        Attr at = (Attr) as.item(i);
        // Dropped when it is an android-namespace attribute missing from the public framework, or
        // when its value refers to a missing framework resource.
        boolean bad = (ANDROID_NS.equals(at.getNamespaceURI()) && unknownAndroidAttr(at.getLocalName())) || badFrameworkRef(at.getValue());
        if (bad) { el.removeAttributeNode(at); changed[0] = true; droppedAttrs++; log.add("drop xml attr " + at.getName() + "=" + at.getValue() + " in " + f); }
      }
    });
    return changed[0] ? serialize(d) : txt;
  }

  interface ElVisitor { void visit(Element e); }

  /**
   * Pre-order: the visitor sees an element before its children.
   */
  static void walk(Element e, ElVisitor v) {
    v.visit(e);
    for (Element c : children(e)) walk(c, v);
  }

  /**
   * Returns a snapshot of the element children only, so callers can remove or replace children
   * while looping over it.
   */
  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  static Document parse(String txt) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is what gives sanitizeFile its getNamespaceURI and getLocalName values.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new ByteArrayInputStream(txt.getBytes(StandardCharsets.UTF_8)));
  }

  static String serialize(Document d) throws Exception {
    // An identity transform turns the DOM back into text, with UTF-8 as its encoding.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(d), new StreamResult(w));
    return w.toString();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order puts every entry before its parent directory, so each directory is
      // empty when it is deleted; a missing path is a no-op.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
