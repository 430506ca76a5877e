#!/usr/bin/env python3
"""Build step (generate-sources) standing in for Gradle's Android plugin.

Unpacks every AAR that Maven copied to <build>/aars: its classes.jar (and libs/*.jar) into <build>/classes, so that
kotlinc, javac and surefire see them; its res/ for aapt. Links the app's and the libraries' resources with Debian's
aapt against Debian's framework-res.apk into <build>/resources.ap_, writes com.dallero.personalvpn.R and a small R
class for each library package (its own symbols, with the ids of the app's table), and the Robolectric test config.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.dallero.personalvpn"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
AARS = os.path.join(BUILD, "aars")
UNPACKED = os.path.join(BUILD, "aar")
CLASSES = os.path.join(BUILD, "classes")
GEN = os.path.join(BUILD, "generated-sources", "r")
SYMBOLS = os.path.join(BUILD, "r-symbols")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
APK = os.path.join(BUILD, "resources.ap_")

# Attributes of framework levels newer than Debian's framework-res (API 29), declared inside libraries' styleables.
NEWER_FRAMEWORK_ATTRS = re.compile(r'\s*<attr name="android:(lStar)"\s*/>')
# Forms that aapt 10 does not read: <id name="x"/>, a format on a framework attribute inside a styleable, and
# forward references to ids written @id/ in layouts.
ID_TAG = re.compile(r'<id name="([^"]+)"\s*/>')
ANDROID_ATTR_FORMAT = re.compile(r'<attr format="[^"]*" name="android:([^"]+)"')


def unpack_aars():
    libs = []
    for name in sorted(os.listdir(AARS)):
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(AARS, name)
        out = os.path.join(UNPACKED, name[:-4])
        stamp = os.path.join(out, ".unpacked")
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libdir = os.path.join(out, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(CLASSES, [m for m in z.namelist() if not m.endswith("MANIFEST.MF")])
            for values in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
                with open(values, encoding="utf-8") as f:
                    text = f.read()
                text = NEWER_FRAMEWORK_ATTRS.sub("", text)
                text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                text = ANDROID_ATTR_FORMAT.sub(r'<attr name="android:\1"', text)
                with open(values, "w", encoding="utf-8") as f:
                    f.write(text)
            for layout in glob.glob(os.path.join(out, "res", "layout*", "*.xml")):
                with open(layout, encoding="utf-8") as f:
                    text = f.read()
                with open(layout, "w", encoding="utf-8") as f:
                    f.write(text.replace('"@id/', '"@+id/'))
            open(stamp, "w").close()
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(out, "res")
        libs.append((package, res if os.path.isdir(res) and os.listdir(res) else None, os.path.join(out, "R.txt")))
    return libs


def newest(paths):
    latest = 0
    for path in paths:
        for base, _, files in os.walk(path):
            for f in files:
                latest = max(latest, os.path.getmtime(os.path.join(base, f)))
    return latest


def read_symbols(path):
    symbols = {}
    if os.path.exists(path):
        with open(path, encoding="utf-8") as f:
            for line in f:
                parts = line.split(None, 3)
                if len(parts) == 4:
                    symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(libs):
    app = read_symbols(os.path.join(SYMBOLS, "R.txt"))
    by_package = {}
    for package, _, rtxt in libs:
        if package != APP_PACKAGE:
            by_package.setdefault(package, {}).update(read_symbols(rtxt))
    for package, symbols in by_package.items():
        classes = {}
        for (kind, name), (jtype, value) in sorted(symbols.items()):
            found = app.get((kind, name))
            if found is None and "_android_" in name:
                found = app.get((kind, name.replace("_android_", "_")))
            if found is None:
                continue
            classes.setdefault(kind, []).append("        public static %s %s = %s;" % (
                jtype, name, found[1].replace("{", "new int[] {") if jtype == "int[]" else found[1]))
        folder = os.path.join(GEN, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n" % package)
            for kind, fields in classes.items():
                f.write("    public static final class %s {\n%s\n    }\n" % (kind, "\n".join(fields)))
            f.write("}\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libs = unpack_aars()
    inputs = [RES, ASSETS, AARS, MANIFEST, os.path.abspath(__file__)]
    stamp = os.path.join(GEN, ".linked")
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < max(newest(inputs), os.path.getmtime(MANIFEST)):
        shutil.rmtree(GEN, ignore_errors=True)
        os.makedirs(GEN)
        os.makedirs(SYMBOLS, exist_ok=True)
        command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                   "-M", MANIFEST, "-S", RES]
        for _, res, _ in libs:
            if res:
                command += ["-S", res]
        if os.path.isdir(ASSETS):
            command += ["-A", ASSETS]
        command += ["-I", FRAMEWORK, "-J", GEN, "--custom-package", APP_PACKAGE,
                    "--output-text-symbols", SYMBOLS, "-F", APK]
        result = subprocess.run(command)
        if result.returncode != 0:
            sys.exit(result.returncode)
        write_library_r(libs)
        open(stamp, "w").close()
    config = os.path.join(BUILD, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, APK, APP_PACKAGE))


if __name__ == "__main__":
    main()
