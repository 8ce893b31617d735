#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): lays out what the compilers and Robolectric read.

1. Copies src/main/java into target/src, leaving out the files that build-excludes.txt lists.
2. Unpacks the libraries' AARs (target/aars, copied there by maven-dependency-plugin): the contents
   of their classes.jar and libs/*.jar go into target/classes, which is on the compile and test
   class paths, their res/ into target/aar-res.
3. Runs aapt over src/main/res and the libraries' res: the resource apk that Robolectric loads,
   and R classes for the packages whose R the first commit does not hold.
4. Writes com/android/tools/test_config.properties, which points Robolectric at that apk.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
java_src = os.path.join(base, "src", "main", "java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# android: attrs newer than that framework which the libraries' styleables name, with their ids in
# the Android that Robolectric runs (android.R.attr): aapt leaves them out, R gets them back.
NEWER_ATTRS = {"lStar": 0x01010647}


def excludes():
    pats = []
    for line in open(os.path.join(base, "build-excludes.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            pats.append(line[:-1] + "/**" if line.endswith("/") else line)
    rx = []
    for p in pats:
        r = re.escape(p).replace(r"\*\*/", "(.*/)?").replace(r"\*\*", ".*").replace(r"\*", "[^/]*")
        rx.append(re.compile(r))
    return rx


def copy_sources():
    out = os.path.join(target, "src")
    shutil.rmtree(out, ignore_errors=True)
    rx = excludes()
    for dirpath, _, files in os.walk(java_src):
        for f in files:
            full = os.path.join(dirpath, f)
            rel = os.path.relpath(full, java_src).replace(os.sep, "/")
            if any(r.fullmatch(rel) for r in rx):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(full, dest)


# Libraries built against the old support library name its classes; Gradle's Jetifier maps them to
# AndroidX. These are the ones the project's libraries name.
JETIFY = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool (its Utf8 entries)."""
    if b"android/support/" not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
             18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_aars():
    aars = os.path.join(target, "aars")
    classes = os.path.join(target, "classes")
    res_root = os.path.join(target, "aar-res")
    pom = open(os.path.join(base, "pom.xml"), encoding="utf-8").read()
    names = sorted("%s-%s.aar" % m for m in re.findall(
        r"<artifactItem><groupId>[^<]+</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>", pom))
    stamp = os.path.join(classes, "aar-classes.list")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(names):
        return
    shutil.rmtree(res_root, ignore_errors=True)
    for name in names:
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for n in aar.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    with zipfile.ZipFile(aar.open(n)) as cj:
                        for e in cj.namelist():
                            if e.endswith("/") or re.fullmatch(
                                    r"META-INF/(MANIFEST\.MF|[^/]*\.(SF|RSA|DSA))", e):
                                continue
                            data = cj.read(e)
                            if e.endswith(".class") and not e.startswith("androidx/"):
                                data = jetify(data)
                            dest = os.path.join(classes, e)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, "wb") as f:
                                f.write(data)
            res = [n for n in aar.namelist() if n.startswith("res/") and not n.endswith("/")]
            if res:
                for n in res + ["AndroidManifest.xml"]:
                    aar.extract(n, os.path.join(res_root, name[:-4]))
    adapt_for_aapt(res_root)
    open(stamp, "w").write("\n".join(names))


def adapt_for_aapt(res_root):
    """Debian's aapt2 links against API 29's framework and predates <macro>: the folders for API 30
    and later are left out, and so are the newer android: attrs that styleables name
    (NEWER_ATTRS); each @macro/ reference takes its macro's value."""
    for dirpath, dirs, _ in os.walk(res_root):
        for d in list(dirs):
            m = re.search(r"-v(\d+)$", d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(dirpath, d))
                dirs.remove(d)
    macros = {}
    paths = []
    for dirpath, _, files in os.walk(res_root):
        for f in files:
            if f.endswith(".xml"):
                paths.append(os.path.join(dirpath, f))
    for path in paths:
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = open(path, encoding="utf-8").read()
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for path in paths:
        text = orig = open(path, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            for attr in NEWER_ATTRS:
                text = text.replace('<attr name="android:%s"/>' % attr, "")
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if text != orig:
            open(path, "w", encoding="utf-8").write(text)


def own_r_packages():
    pkgs = set()
    for dirpath, _, files in os.walk(java_src):
        if "R.java" in files:
            pkgs.add(os.path.relpath(dirpath, java_src).replace(os.sep, "."))
    return pkgs


def imported_r_packages():
    pkgs = set()
    for dirpath, _, files in os.walk(java_src):
        for f in files:
            text = open(os.path.join(dirpath, f), encoding="utf-8", errors="replace").read()
            pkgs.update(re.findall(r"^import ([\w.]+)\.R;?$", text, re.M))
    return pkgs


def run_aapt():
    res_root = os.path.join(target, "aar-res")
    libs = sorted(os.listdir(res_root)) if os.path.isdir(res_root) else []
    own = own_r_packages()
    # The packages whose R the code imports and the first commit does not hold.
    packages = sorted(imported_r_packages() - own)
    compiled = os.path.join(target, "aapt2")
    os.makedirs(compiled, exist_ok=True)
    overlays = []
    for lib in libs:
        out = os.path.join(compiled, lib + ".zip")
        if not os.path.exists(out):
            subprocess.run(["aapt2", "compile", "--dir", os.path.join(res_root, lib, "res"), "-o", out],
                           check=True)
        overlays.append(out)
        m = re.search(r'package="([^"]+)"', open(os.path.join(res_root, lib, "AndroidManifest.xml"),
                                                 encoding="utf-8").read())
        if m and m.group(1) not in own and m.group(1) not in packages:
            packages.append(m.group(1))
    app = os.path.join(compiled, "app.zip")
    subprocess.run(["aapt2", "compile", "--dir", os.path.join(base, "src", "main", "res"), "-o", app],
                   check=True)
    gen = os.path.join(target, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args = ["aapt2", "link", "--auto-add-overlay", "--no-version-vectors",
            "--manifest", os.path.join(base, "src", "main", "AndroidManifest.xml"),
            "-I", FRAMEWORK, "-o", os.path.join(target, "resources.ap_"), "--java", gen,
            "--extra-packages", ":".join(packages)]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        args += ["-A", assets]
    for o in overlays:
        args += ["-R", o]
    args += ["-R", app]
    subprocess.run(args, check=True)
    # The manifest package's R is the first commit's own (com/allarel/pika/R.java).
    for pkg in own:
        f = os.path.join(gen, pkg.replace(".", os.sep), "R.java")
        if os.path.exists(f):
            os.remove(f)
    for dirpath, _, files in os.walk(gen):
        if "R.java" in files:
            restore_newer_attrs(os.path.join(dirpath, "R.java"))


def restore_newer_attrs(path):
    """Puts NEWER_ATTRS back into the styleables that the libraries declare them in."""
    text = open(path, encoding="utf-8").read()
    for lib in os.listdir(os.path.join(target, "aar-res")):
        for vf in [os.path.join(target, "aar-res", lib, "res", "values", "values.xml")]:
            if not os.path.exists(vf):
                continue
            for attr, attr_id in NEWER_ATTRS.items():
                for name in re.findall(r'<declare-styleable name="([^"]+)">(?:(?!</declare-styleable>).)*'
                                       r'name="%s"' % attr, open(vf, encoding="utf-8").read(), re.S):
                    field = "%s_android_%s" % (name, attr)
                    m = re.search(r"(public static final int\[\] %s\s*=\s*\{)([^}]*)(\};)" % name, text)
                    if not m or re.search(r"\b%s\s*=" % field, text):
                        continue
                    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
                    pos = sum(1 for i in ids if i < attr_id)
                    ids.insert(pos, attr_id)
                    arr = m.group(1) + "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        " + m.group(3)
                    text = text[:m.start()] + arr + text[m.end():]
                    text = re.sub(r"(public static final int %s_\w+\s*=\s*)(\d+);" % name,
                                  lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ";", text)
                    text = text.replace(m.group(1), "public static final int %s = %d;\n        " % (field, pos) + m.group(1), 1)
    open(path, "w", encoding="utf-8").write(text)


def test_config():
    d = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(base, "src", "main", "assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=com.allarel.pika\n")


if __name__ == "__main__":
    os.makedirs(target, exist_ok=True)
    copy_sources()
    unpack_aars()
    run_aapt()
    test_config()
