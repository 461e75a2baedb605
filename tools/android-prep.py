#!/usr/bin/env python3
"""Android resource/AAR step for a plain Maven build (generate-sources phase).

usage: android-prep.py BASEDIR BUILD_DIR APP_PACKAGE EXTRA_PACKAGES(':'-separated)

Input : BUILD_DIR/aars.txt, written by dependency:build-classpath (includeTypes=aar).
Output: BUILD_DIR/classes/...              classes of every AAR (classes.jar + libs/*.jar)
        BUILD_DIR/generated-sources/r/...  R.java for the app, the extra packages and every AAR
        BUILD_DIR/android/resources.ap_    binary resources (aapt -F) that Robolectric loads
        BUILD_DIR/test-classes/com/android/tools/test_config.properties   (Robolectric)
"""
import os, re, subprocess, sys, zipfile, shutil

base, out, pkg = sys.argv[1], sys.argv[2], sys.argv[3]
extra = [p for p in (sys.argv[4] if len(sys.argv) > 4 else '').split(':') if p]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
if not shutil.which('aapt') or not os.path.exists(FRAMEWORK):
    sys.exit('android-prep: run  apt-get install -y aapt android-framework-res')

classes, aardir = os.path.join(out, 'classes'), os.path.join(out, 'aar')
gen, apk = os.path.join(out, 'generated-sources', 'r'), os.path.join(out, 'android', 'resources.ap_')
for d in (classes, aardir, gen, os.path.dirname(apk)):
    os.makedirs(d, exist_ok=True)

def skip_class_entry(n):
    return (n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class')
            or n.startswith('META-INF/versions/') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', n))

# ---- 1. unpack AARs; their jars go straight into target/classes -------------------------
aars = [a for a in open(os.path.join(out, 'aars.txt')).read().strip().split(os.pathsep) if a]
libs = []                                   # (res dir, package)
rtxt = {}                                   # package -> the AAR's R.txt (symbols it uses)
for a in aars:
    d = os.path.join(aardir, os.path.basename(a)[:-4])
    stamp = os.path.join(d, '.unpacked')
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(a):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(a) as z:
            for n in z.namelist():
                if n in ('AndroidManifest.xml', 'R.txt') or n.startswith(('res/', 'assets/')):
                    z.extract(n, d)
                elif n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with zipfile.ZipFile(z.open(n)) as j:
                        j.extractall(classes, [e for e in j.namelist() if not skip_class_entry(e)])
        open(stamp, 'w').close()
    man = os.path.join(d, 'AndroidManifest.xml')
    p = re.search(r'package="([^"]+)"', open(man).read()).group(1) if os.path.exists(man) else None
    res = os.path.join(d, 'res')
    # the old support library (pulled in by libraries that predate AndroidX) gives classes only:
    # its resources repeat AndroidX's attributes in formats aapt refuses to merge
    if p and p.startswith('android.'):
        continue
    if p and os.path.isdir(res) and os.listdir(res):
        libs.append((res, p))
    if p and os.path.exists(os.path.join(d, 'R.txt')):
        rtxt[p] = os.path.join(d, 'R.txt')

# ---- 2. make aapt2-era library resources acceptable to aapt (v1) ------------------------
#  <macro> (aapt2 only) -> inline its value; <id name=x/> -> <item type="id" .../>;
#  <dimen>30%</dimen> -> <item type="dimen">30%</item>;
#  format= on android:* attrs in declare-styleable (aapt1 "already defined") -> dropped;
#  android:lStar (API 31, Debian's framework-res is API 29) -> dropped, R field aliased below;
#  res/*-v30+ folders (need API 30+ framework resources) -> deleted;
#  "@id/x" in XML files -> "@+id/x" (aapt2 accepts forward references, aapt1 does not).
for r, _ in libs:
    for q in os.listdir(r):
        m = re.search(r'-v(\d+)$', q)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(r, q))
files = [os.path.join(r, f) for r, _ in libs for r, _, fs in os.walk(r) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    if '/values' in f:
        for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[n] = v.strip()
def resolve(v):
    while v.startswith('@macro/'):
        v = macros[v[7:]]
    return v
for f in files:
    s = t = open(f, encoding='utf-8').read()
    s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: resolve('@macro/' + m.group(1)), s)
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
    s = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
               lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
    s = re.sub(r'<attr name="android:lStar"\s*/>', '', s)
    s = re.sub(r'<item name="android:lStar">[^<]*</item>', '', s)
    s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
    if '/values' not in f:
        s = s.replace('"@id/', '"@+id/')
    if s != t:
        open(f, 'w', encoding='utf-8').write(s)

# ---- 3. aapt: R.java for every package + resources apk ----------------------------------
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
       '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
       '-S', os.path.join(base, 'src/main/res')]            # first -S wins: app overrides libraries
for r, _ in libs:
    cmd += ['-S', r]
assets = os.path.join(base, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
# app packages get a full R (--extra-packages); AAR packages get an R filtered by their R.txt
cmd += ['-I', FRAMEWORK, '-J', gen, '--output-text-symbols', os.path.dirname(apk), '-F', apk]
extra = [p for p in extra if p != pkg]
if extra:
    cmd += ['--extra-packages', ':'.join(extra)]
subprocess.run(cmd, check=True)

# ---- 3b. library R classes from the app's R.txt, restricted to each AAR's own R.txt -----
def read_rtxt(path):
    out = {}
    for line in open(path):
        f = line.split(None, 3)
        if len(f) == 4:
            out[(f[1], f[2])] = (f[0], f[3].strip())
    return out
app = read_rtxt(os.path.join(os.path.dirname(apk), 'R.txt'))
for lib_pkg, path in rtxt.items():
    if lib_pkg == pkg or lib_pkg in extra:
        continue
    by_type = {}
    for (typ, name) in read_rtxt(path):
        v = app.get((typ, name))
        if v is None and name.endswith('_android_lStar'):      # dropped above (API 31 attr)
            v = app.get((typ, name.replace('_android_lStar', '_lStar')))
        if v is not None:
            by_type.setdefault(typ, []).append((name, v))
    d = os.path.join(gen, *lib_pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % lib_pkg)
        for typ in sorted(by_type):
            f.write('  public static final class %s {\n' % typ)
            for name, (jt, val) in sorted(by_type[typ]):
                f.write('    public static final %s %s = %s;\n' % (jt, name, val))
            f.write('  }\n')
        f.write('}\n')

# styleable X_android_lStar is referenced by androidx.core; alias it to X_lStar in the full R classes
for root, _, fs in os.walk(gen):
    for f in fs:
        if f == 'R.java':
            path = os.path.join(root, f)
            s = open(path).read()
            s = re.sub(r'(public static final int (\w+)_lStar\s*=\s*(\d+);)',
                       lambda m: m.group(0) if ('int %s_android_lStar' % m.group(2)) in s else
                       '%s\n        public static final int %s_android_lStar = %s;' % m.groups(), s)
            open(path, 'w').write(s)

# ---- 4. Robolectric "build system API" config ------------------------------------------
cfg = os.path.join(out, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
    f.write('android_merged_resources=%s\n' % os.path.join(base, 'src/main/res'))
    f.write('android_merged_assets=%s\n' % assets)
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_custom_package=%s\n' % pkg)
