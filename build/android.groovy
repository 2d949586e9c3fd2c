// Android build steps that Maven has no plugin for (run by gmavenplus in generate-sources):
// 1. unpacks each AAR dependency and puts its classes.jar on the class path of its scope;
// 2. links src/main/res with the AARs' res/ through aapt, writing R.java for the app and for each
//    library package, and the resource package + manifest that Robolectric loads in the tests;
// 3. adds stubs/ as a source folder.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def out = new File(project.build.directory)
def aarDir = new File(out, 'aars')
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dest, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { os -> z.getInputStream(e).withCloseable { os << it } }
        }
    }
}

def resDirs = []
def packages = [] as LinkedHashSet
def extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        unzip(a.file, dir)
        // aapt (v1) reads neither <id> tags nor a format on android: attributes, as AGP 7+ writes them,
        // nor a fraction as a dimen, nor a layout's @id/ reference to an id that a later file declares
        if (new File(dir, 'res').isDirectory()) new File(dir, 'res').eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.parentFile.name.startsWith('layout')) f.text = f.text.replace('"@id/', '"@+id/') // ids declared in a later file
            if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
                f.text = f.text.replaceAll(/<id name=/, '<item type="id" name=')
                        .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                        .replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
            }
        }
    }
    // the AAR artifact itself now stands for its classes.jar (a later resolution hands back the same objects)
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = handler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.eachWithIndex { jar, i ->
        def c = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar', "libs${i}", handler)
        c.file = jar
        extra << c
    }
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) {
        resDirs << res
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}
project.artifacts.addAll(extra)

// aapt
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def rDir = new File(out, 'generated-sources/r')
def apk = new File(out, 'resources.ap_')
if (manifest.exists()) {
    rDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', manifest.path, '-I', project.properties['aapt.android.jar'],
               '-J', rDir.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path]
    resDirs.each { cmd += ['-S', it.path] }
    def extraPackages = packages.findAll { it != 'ru.altato.pricechecker' && it != 'ru.altato.toolbox' }
    if (extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
    def p = cmd.execute()
    def err = new StringBuffer()
    p.consumeProcessOutput(err, err)
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
    project.addCompileSourceRoot(rDir.path)
    // Robolectric reads the linked resources and manifest from this file on the test class path
    def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
    cfg.parentFile.mkdirs()
    cfg.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${manifest.path}\n" +
            "android_custom_package=ru.altato.pricechecker\n"
}

// stubs/: the stand-ins for what no registry serves
project.addCompileSourceRoot(new File(base, 'stubs').path)
