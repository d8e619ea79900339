// Runs in generate-sources (gmavenplus "execute", test-scope resolution already done).
// 1. unpacks every resolved AAR (type aar) to target/aar/<g>_<a>-<v>/
// 2. re-points the Artifact at its classes.jar and marks it "added to classpath", so
//    kotlin-maven-plugin, maven-compiler-plugin and surefire all see it
// 3. runs Debian's aapt v1 (skipped when res, assets, manifest and AARs are older than its output) over app res + every AAR res dir -> R.java
//    for the app's own R packages (--extra-packages); each library's R is written from its R.txt with the app's ids
//    and a binary resource apk for Robolectric (target/aapt/resources.ap_)
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'aar'
handler.language = 'java'

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (e.directory) { out.mkdirs() }
            else { out.parentFile.mkdirs(); zf.getInputStream(e).withCloseable { i -> out.withOutputStream { o -> o << i } } }
        }
    }
}

// aapt2-only syntax / newer-API resources that aapt v1 + API-29 framework-res reject,
// rewritten once in the unpacked copy of each AAR's res/
def fwApk = project.properties['aapt.framework'] ?: '/usr/share/android-framework-res/framework-res.apk'
int fwApi = (project.properties['aapt.framework.api'] ?: '29') as int
def fwAttrs = new HashSet()
['aapt', 'dump', 'resources', fwApk].execute().inputStream.eachLine { l ->
    def m = l =~ /spec resource 0x0101[0-9a-f]{4} android:attr\/(\w+)/
    if (m.find()) fwAttrs << m.group(1)
}
String anyFormat = 'reference|color|dimension|float|integer|boolean|string|fraction'
def sanitize = { File resDir ->
    // (1) qualifier dirs for API levels above framework-res (values-v31, color-v31, ...) are dropped
    resDir.eachDir { d -> def m = d.name =~ /-v(\d+)(-|$)/; if (m.find() && m.group(1).toInteger() > fwApi) d.deleteDir() }
    // (2) aapt2 <macro> elements are inlined
    def macros = [:]
    resDir.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
        def t = f.getText('UTF-8')
        if (!t.contains('<macro')) return
        (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        f.write(t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, ''), 'UTF-8')
    } }
    def definedCompat = new HashSet()
    resDir.eachDir { d -> d.eachFileMatch(~/.*\.xml/) { f ->
        def t = f.getText('UTF-8'), o = t
        for (int i = 0; i < 3 && t.contains('@macro/'); i++)
            t = t.replaceAll(/@macro\/(\w+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
        if (d.name.startsWith('values')) {
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')              // <id name=".."/>
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')        // format on android: attr ref
            t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
            // android: attrs newer than framework-res, inside declare-styleable: become a local attr "android_X",
            // so the R.styleable field name (Foo_android_X) that library code uses still exists
            t = t.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { all, n ->
                if (fwAttrs.contains(n)) return all
                definedCompat.add(n) ? "<attr name=\"android_${n}\" format=\"${anyFormat}\"/>" : "<attr name=\"android_${n}\"/>"
            }
            // style items setting such attrs are dropped
            t = t.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*>[^<]*<\/item>/) { all, n -> fwAttrs.contains(n) ? all : '' }
        } else {
            t = t.replace('="@id/', '="@+id/')                                   // forward @id refs (aapt2 only)
            t = t.replaceAll(/\sandroid:(\w+)="[^"]*"/) { all, n -> fwAttrs.contains(n) ? all : '' }  // newer android: attrs
        }
        if (t != o) f.write(t, 'UTF-8')
    } }
}

def resDirs = []
def packages = new LinkedHashSet()
def libR = [:]   // library package -> its R.txt files (their R classes hold only their own symbols)
def extraJars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}-${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs(); unzip(a.file, dir)
        if (new File(dir, 'res').isDirectory()) sanitize(new File(dir, 'res'))
        stamp.text = a.file.path
    }
    def classes = new File(dir, 'classes.jar')
    a.file = classes
    a.artifactHandler = handler
    def libsDir = new File(dir, 'libs'); if (libsDir.isDirectory()) libsDir.eachFileMatch(~/.*\.jar/) { extraJars << it } // rare; reported only
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    def rtxt = new File(dir, 'R.txt')
    def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
    if (m.find() && rtxt.exists() && rtxt.length() > 0) libR[m.group(1)] = (libR[m.group(1)] ?: []) + [rtxt]
}
if (extraJars) log.warn("AAR libs/*.jar not on class path: ${extraJars}")

def appManifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appPkg = (appManifest.text =~ /package="([^"]+)"/)[0][1]
packages.addAll((project.properties['app.extraPackages'] ?: '').split(',')*.trim().findAll { it })
packages.remove(appPkg)
def rOut = new File(target, 'generated-sources/r')
def aaptOut = new File(target, 'aapt'); aaptOut.mkdirs()
def apk = new File(aaptOut, 'resources.ap_')
long newest = Math.max(appManifest.lastModified(), new File(project.basedir, 'build/aar.groovy').lastModified())
['src/main/res', 'src/main/assets'].each { p -> def d = new File(project.basedir, p)
    if (d.isDirectory()) { newest = Math.max(newest, d.lastModified()); d.eachFileRecurse { newest = Math.max(newest, it.lastModified()) } } }
aarRoot.eachDir { newest = Math.max(newest, new File(it, '.unpacked').lastModified()) }
def fresh = apk.exists() && rOut.isDirectory() && apk.lastModified() > newest
if (!fresh) { rOut.deleteDir(); rOut.mkdirs() }
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', appManifest.path,
           '-I', fwApk,
           '-S', new File(project.basedir, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(project.basedir, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['-J', rOut.path, '-F', new File(aaptOut, 'resources.ap_').path,
        '--output-text-symbols', aaptOut.path]
if (packages) cmd += ['--extra-packages', packages.join(':')]
new File(aaptOut, 'aapt-cmd.txt').text = cmd.join(' \\\n  ') + '\n'
if (!fresh) {
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def outText = p.inputStream.text
    int rc = p.waitFor()
    new File(aaptOut, 'aapt-log.txt').text = outText
    if (rc != 0) {
        apk.delete()
        log.error(outText.readLines().findAll { !it.contains('warning') }.take(60).join('\n'))
        throw new RuntimeException("aapt failed (rc=$rc), see target/aapt/aapt-log.txt")
    }
}
// library R classes: each library's own symbols (its R.txt) with the ids of the app's resource table,
// so javac doesn't parse a full R for every library package
if (!fresh) {
    def ids = [:]
    new File(aaptOut, 'R.txt').eachLine { l -> def p = l.split(' ', 4); if (p.length == 4) ids[p[1] + ' ' + p[2]] = [p[0], p[3]] }
    libR.each { pkg, files ->
        if (pkg == appPkg || packages.contains(pkg)) return
        def byType = new TreeMap()
        files.each { f -> f.eachLine { l -> def p = l.split(' ', 4); if (p.length == 4) {
            def v = ids[p[1] + ' ' + p[2]] ?: [p[0], p[0] == 'int[]' ? '{ }' : '0']
            byType.computeIfAbsent(p[1]) { new TreeMap() }[p[2]] = v
        } } }
        def out = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
        byType.each { type, syms ->
            out << "    public static final class ${type} {\n"
            syms.each { name, v -> out << "        public static final ${v[0]} ${name} = ${v[1]};\n" }
            out << "    }\n"
        }
        out << "}\n"
        def f = new File(rOut, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = out.toString()
    }
}
project.addCompileSourceRoot(rOut.path)
log.info("aapt: ${resDirs.size()} AAR res dirs, full R for ${packages.size() + 1} packages, own R for ${libR.size()} libraries")

// 4. the source set: src/main/java less the paths in build/excluded-sources.txt, plus the stand-ins
//    under stubs/*/java (the backend server, stubs/server, is on the test class path instead),
//    hard-linked into one tree that kotlinc and javac both compile
def excluded = new File(project.basedir, 'build/excluded-sources.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def included = new File(target, 'included-sources'); included.deleteDir(); included.mkdirs()
def linkTree = { File root, boolean filter ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString()
        if (!(rel.endsWith('.kt') || rel.endsWith('.java')) || (filter && excluded.contains(rel))) return
        def to = new File(included, rel); to.parentFile.mkdirs()
        java.nio.file.Files.createLink(to.toPath(), f.toPath())
    }
}
linkTree(new File(project.basedir, 'src/main/java'), true)
def stubs = new File(project.basedir, 'stubs')
if (stubs.isDirectory()) stubs.eachDir { d -> if (d.name != 'server' && new File(d, 'java').isDirectory()) linkTree(new File(d, 'java'), false) }
