#!/usr/bin/env python3
"""The AARs and resources for the build: the classes of each unpacked AAR go to target/classes, where
the compiles and the tests find them; Debian's aapt (v1) compiles src/main/res with the res folders of the
unpacked AARs into the resource apk that Robolectric reads, and writes the R classes of the app, of
each library package and of each package of ours whose R the code uses; javac compiles them into
target/classes. aapt v1 predates a few forms that newer AARs use, so their res is copied first and
those forms are rewritten into ones that it reads.
Usage: aapt.py BASEDIR TARGETDIR"""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
java_root = os.path.join(base, 'src/main/java')
aars = os.path.join(target, 'aars')
res_out = os.path.join(target, 'aar-res')
r_src = os.path.join(target, 'generated-sources/r')
classes = os.path.join(target, 'classes')
TYPES = 'id|layout|string|drawable|color|dimen|style|styleable|attr|anim|animator|array|bool|integer|menu|navigation|raw|font|xml|plurals|mipmap|interpolator|transition'


def sanitize(src, dst):
    """Copies one AAR's res, rewriting what aapt v1 can't read."""
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        folder = os.path.basename(root)
        for f in files:
            p = os.path.join(root, f)
            if not p.endswith('.xml'):
                continue
            t = o = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', t)
            # android:lStar (API 31) is unknown to the API 29 framework that aapt links against
            t = re.sub(r'\sandroid:lStar="[^"]*"', '', t)
            t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)
            if folder.startswith('layout'):
                t = t.replace('"@id/', '"@+id/')
            if folder.startswith('values'):
                t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
            if t != o:
                open(p, 'w', encoding='utf-8').write(t)


def stage_main_res(src, dst):
    """Copies src/main/res; aapt v1 knows no navigation type, so the graphs go in as xml resources,
    their references are rewritten to match, and R gets a navigation class with the same ids.
    Returns the names of the graphs."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    graphs = []
    for folder in sorted(os.listdir(dst)):
        if folder == 'navigation' or folder.startswith('navigation-'):
            xml = os.path.join(dst, 'xml' + folder[len('navigation'):])
            os.makedirs(xml, exist_ok=True)
            for f in os.listdir(os.path.join(dst, folder)):
                g = open(os.path.join(dst, folder, f), encoding='utf-8').read()
                # aapt v1 reads no forward @id reference either
                open(os.path.join(xml, f), 'w', encoding='utf-8').write(g.replace('"@id/', '"@+id/'))
                graphs.append(os.path.splitext(f)[0])
            shutil.rmtree(os.path.join(dst, folder))
    if graphs:
        for root, _, files in os.walk(dst):
            for f in files:
                p = os.path.join(root, f)
                if p.endswith('.xml'):
                    t = open(p, encoding='utf-8').read()
                    if '@navigation/' in t:
                        open(p, 'w', encoding='utf-8').write(t.replace('@navigation/', '@xml/'))
    return sorted(set(graphs))


def package_of(manifest_file):
    m = re.search(r'package="([^"]+)"', open(manifest_file, encoding='utf-8').read())
    return m.group(1) if m else None


def our_r_packages():
    """Packages of ours whose R the code names, less those that hold an R class in the tree."""
    wanted, declared = set(), set()
    for root, _, files in os.walk(java_root):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            t = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            pkg = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            pkg = pkg.group(1) if pkg else ''
            if re.match(r'R(\.\d+)?\.(java|kt)$', f):
                declared.add(pkg)
            imports = set(re.findall(r'^\s*import\s+([\w.]+)\.R\b\s*;?\s*$', t, re.M))
            wanted |= imports
            wanted |= set(re.findall(r'\b([a-z][\w]*(?:\.\w+)+)\.R\.(?:%s)\.' % TYPES, t))
            if not imports and re.search(r'(?<![\w.])R\.(?:%s)\.' % TYPES, t):
                wanted.add(pkg)
    return {p for p in wanted - declared if p and not p.startswith('android')}


def newest(*paths):
    times = [0]
    for path in paths:
        for root, _, files in os.walk(path):
            times += [os.path.getmtime(os.path.join(root, f)) for f in files]
        if os.path.isfile(path):
            times.append(os.path.getmtime(path))
    return max(times)


def main():
    ours = our_r_packages()
    stamp = os.path.join(target, 'aars.stamp')
    key = repr((sorted(ours), sorted(os.listdir(aars)), newest(os.path.join(base, 'src/main/res'), os.path.join(base, 'src/main/assets'),
                                     manifest, os.path.abspath(__file__),
                                     *[os.path.join(aars, n) for n in os.listdir(aars) if n.endswith('.aar')])))
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(os.path.join(classes, 'androidx')):
        return
    shutil.rmtree(res_out, ignore_errors=True)
    graphs = stage_main_res(os.path.join(base, 'src/main/res'), os.path.join(target, 'main-res'))
    res_dirs, packages = [os.path.join(target, 'main-res')], set()
    for name in sorted(n[:-4] for n in os.listdir(aars) if n.endswith('.aar')):
        d = os.path.join(aars, name)
        shutil.rmtree(d, ignore_errors=True)
        zipfile.ZipFile(d + '.aar').extractall(d)
        if os.path.exists(os.path.join(d, 'classes.jar')):
            zipfile.ZipFile(os.path.join(d, 'classes.jar')).extractall(classes)
        if os.path.isdir(os.path.join(d, 'res')):
            sanitize(os.path.join(d, 'res'), os.path.join(res_out, name))
            res_dirs.append(os.path.join(res_out, name))
        if os.path.exists(os.path.join(d, 'AndroidManifest.xml')):
            packages.add(package_of(os.path.join(d, 'AndroidManifest.xml')))
    app = package_of(manifest)
    packages = sorted((packages | ours) - {app, None})
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(r_src)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-J', r_src, '-F', os.path.join(target, 'resources.ap_'), '--extra-packages', ':'.join(packages)]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(base, 'src/main/assets')):
        cmd += ['-A', os.path.join(base, 'src/main/assets')]
    subprocess.run(cmd, check=True)
    sources = []
    for root, _, files in os.walk(r_src):
        for f in files:
            p = os.path.join(root, f)
            t = open(p, encoding='utf-8').read()
            # the styleable index of android:lStar, dropped above, reads app:lStar instead
            t = re.sub(r'(\n(\s*)public static final int ColorStateListItem_lStar\s*=\s*(\d+);)',
                       r'\1\n\2public static final int ColorStateListItem_android_lStar=\3;', t)
            if graphs:
                ids = re.search(r'public static final class xml \{(.*?)\n    \}', t, re.S).group(1)
                fields = [l for l in ids.split('\n') if re.search(r' (%s)=' % '|'.join(graphs), l)]
                t = t.replace('    public static final class xml {',
                              '    public static final class navigation {\n%s\n    }\n    public static final class xml {'
                              % '\n'.join(fields), 1)
            open(p, 'w', encoding='utf-8').write(t)
            sources.append(p)
    os.makedirs(classes, exist_ok=True)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes] + sources, check=True)
    open(stamp, 'w').write(key)


main()
