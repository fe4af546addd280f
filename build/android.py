#!/usr/bin/env python3
"""Android build step run by Maven (generate-sources).

Unpacks each AAR that target/aars holds: its classes.jar (and libs/*.jar) into target/classes, its res into
target/aar-res. Rewrites what Debian's aapt 1 (API 29) can't read in those copies, then runs aapt over
src/main/res merged with them, giving the app's R.java, one R.java per library package (that library's
symbols, valued from the merged table) and target/resources.ap_ for Robolectric.
Usage: android.py FRAMEWORK_RES_APK
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
AAR_RES = os.path.join(TARGET, "aar-res")
GEN = os.path.join(TARGET, "generated-sources", "r")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
APP_PACKAGE = "com.belberex.notificationcenter"


def unpack_classes(aar, zf):
    for name in zf.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            tmp = os.path.join(TARGET, "aar-jar.tmp")
            with open(tmp, "wb") as f:
                f.write(zf.read(name))
            with zipfile.ZipFile(tmp) as jar:
                for entry in jar.namelist():
                    if entry.endswith("/"):
                        continue
                    if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                        continue
                    out = os.path.join(CLASSES, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(jar.read(entry))
            os.remove(tmp)


NEWER_ATTRS = ("android:lStar",)


def fix_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")", r"<attr \1", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    for attr in NEWER_ATTRS:
        plain = attr.split(":")[1]
        text = text.replace('<attr name="%s"/>' % attr, '<attr name="%s" format="float"/>' % plain)
        text = text.replace('<item name="%s">' % attr, '<item name="%s">' % plain)
        text = text.replace('"?%s"' % attr, '"?attr/%s"' % plain)
    text = re.sub(r"@android:color/system_[a-z0-9_]+", "#ff808080", text)
    return text


def inline_macros(res_dir):
    macros = {}
    for root, _, files in os.walk(res_dir):
        for name in files:
            if name.endswith(".xml") and os.path.basename(root).startswith("values"):
                path = os.path.join(root, name)
                text = open(path, encoding="utf-8").read()
                for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", text):
                    macros[m.group(1)] = m.group(2).strip()
                if "<macro" in text:
                    text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
                    open(path, "w", encoding="utf-8").write(text)
    return macros


def fix_res(res_dir):
    macros = inline_macros(res_dir)
    for root, _, files in os.walk(res_dir):
        folder = os.path.basename(root)
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            text = open(path, encoding="utf-8").read()
            orig = text
            for key, value in macros.items():
                text = text.replace("@macro/" + key, value)
            if folder.startswith("values"):
                text = fix_values(text)
            else:
                text = re.sub(r"@id/", "@+id/", text)
                text = text.replace("?android:attr/lStar", "?attr/lStar").replace("android:lStar", "lStar")
                text = re.sub(r"@android:color/system_[a-z0-9_]+", "#ff808080", text)
            if text != orig:
                open(path, "w", encoding="utf-8").write(text)


def package_of(manifest_text):
    m = re.search(r"package=\"([^\"]+)\"", manifest_text)
    return m.group(1) if m else None


def main():
    framework = sys.argv[1]
    os.makedirs(CLASSES, exist_ok=True)
    shutil.rmtree(AAR_RES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    libraries = []  # (package, R.txt text)
    res_dirs = []
    for aar_name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not aar_name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(AARS, aar_name)) as zf:
            unpack_classes(aar_name, zf)
            names = zf.namelist()
            pkg = package_of(zf.read("AndroidManifest.xml").decode("utf-8")) if "AndroidManifest.xml" in names else None
            r_txt = zf.read("R.txt").decode("utf-8") if "R.txt" in names else ""
            res_entries = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res_entries:
                out = os.path.join(AAR_RES, aar_name[:-4])
                for n in res_entries:
                    path = os.path.join(out, n)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(zf.read(n))
                fix_res(os.path.join(out, "res"))
                res_dirs.append(os.path.join(out, "res"))
            if pkg and r_txt.strip() and pkg != APP_PACKAGE:
                libraries.append((pkg, r_txt))

    symbols_dir = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", framework]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-J", GEN, "-F", os.path.join(TARGET, "resources.ap_"), "--output-text-symbols", symbols_dir]
    subprocess.run(cmd, check=True)

    values = {}
    for line in open(os.path.join(symbols_dir, "R.txt"), encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    by_package = {}
    for pkg, r_txt in libraries:
        wanted = by_package.setdefault(pkg, set())
        for line in r_txt.splitlines():
            parts = line.split(" ", 3)
            if len(parts) == 4:
                wanted.add((parts[1], parts[2]))
    for pkg, wanted in by_package.items():
        classes = {}
        for key in sorted(wanted):
            if key not in values and "_android_lStar" in key[1]:
                # android:lStar (API 31) became the placeholder attr lStar: keep the name the library reads.
                values[key] = values.get((key[0], key[1].replace("_android_lStar", "_lStar")))
            if values.get(key):
                classes.setdefault(key[0], []).append((key[1],) + values[key])
        lines = ["package %s;" % pkg, "", "public final class R {"]
        for kind in sorted(classes):
            lines.append("  public static final class %s {" % kind)
            for name, java_type, value in classes[kind]:
                lines.append("    public static final %s %s = %s;" % (java_type, name, value))
            lines.append("  }")
        lines.append("}")
        out = os.path.join(GEN, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w", encoding="utf-8") as f:
            f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main()
