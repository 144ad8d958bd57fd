/*
 * Checks that evaluating this module's build script through GradleHost configures the android
 * extension, the three dependency configurations and the script's closure classes as expected. One
 * project is evaluated once in evaluateModule and shared through the static fields, so every test
 * reads the same result rather than rebuilding it. The closure test makes its own DefaultConfig,
 * which leaves the shared extension untouched. The last test copies a trimmed catalog into a
 * temporary module to show that evaluation fails when the script uses an alias the catalog lacks.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import groovy.lang.Closure;
import org.gradle.api.JavaVersion;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GradleHostTest {
    static ProjectInternal project;
    static AndroidPlugin.Android android;

    @BeforeAll
    static void evaluateModule() throws Exception {
        // Evaluates the current working directory, so the tests only find the module's catalog and
        // script inputs when they run from the module root.
        project = GradleHost.evaluate(new File(".").getAbsoluteFile());
        android = project.getExtensions().getByType(AndroidPlugin.Android.class);
    }

    @Test
    void androidBlockConfiguresTheModule() {
        assertEquals("com.example.forcapstone2", android.getNamespace());
        assertEquals(34, android.getCompileSdk());
        AndroidPlugin.DefaultConfig config = android.getDefaultConfig();
        assertEquals("com.example.forcapstone2", config.getApplicationId());
        assertEquals(31, config.getMinSdk());
        assertEquals(34, config.getTargetSdk());
        assertEquals(1, config.getVersionCode());
        assertEquals("1.0", config.getVersionName());
        assertEquals("androidx.test.runner.AndroidJUnitRunner", config.getTestInstrumentationRunner());
        AndroidPlugin.BuildType release = android.getBuildTypes().getByName("release");
        assertEquals(false, release.isMinifyEnabled());
        // The first expected file is the name joined onto the build directory, as
        // getDefaultProguardFile builds it, and the second resolves against the project directory;
        // the order matters because proguardFiles keeps its arguments in the order given.
        assertEquals(List.of(new File(project.getLayout().getBuildDirectory().get().getAsFile(), "proguard-android-optimize.txt"),
            project.file("proguard-rules.pro")), release.getProguardFiles());
        assertEquals(JavaVersion.VERSION_1_8, android.getCompileOptions().getSourceCompatibility());
        assertEquals(JavaVersion.VERSION_1_8, android.getCompileOptions().getTargetCompatibility());
    }

    @Test
    void dependenciesBlockDeclaresCatalogLibraries() {
        assertEquals(List.of("androidx.appcompat:appcompat:1.6.1", "com.google.android.material:material:1.11.0",
            "androidx.activity:activity:1.8.2", "androidx.constraintlayout:constraintlayout:2.1.4",
            "com.vise.xiaoyaoyou:baseble:2.0.5"), dependencies("implementation"));
        assertEquals(List.of("junit:junit:4.13.2"), dependencies("testImplementation"));
        assertEquals(List.of("androidx.test.ext:junit:1.1.5", "androidx.test.espresso:espresso-core:3.5.1"),
            dependencies("androidTestImplementation"));
    }

    @Test
    void classesNameTheirOriginAndKeepConfiguringWhenInstrumented() {
        // These are fixed expected strings, so the test fails as soon as any of these classes
        // reports a different origin identifier.
        assertEquals("_BuildScript__945148441ef8382a192609b296da9613", ScriptOriginUtil.getOriginClassIdentifier(new BuildScript()));
        // The closures only need some owner and this-object to be built; a bare Object has no
        // properties that could answer the script's names.
        Object owner = new Object();
        assertEquals("_BuildScript_$_run_closure1_27c08dc5f140249f8c5872437c062c23",
            ScriptOriginUtil.getOriginClassIdentifier(new AndroidClosure(owner, owner)));
        assertEquals("_BuildScript_$_run_closure1$_closure3_65a5eac917216ca0dcc80367e80cee66",
            ScriptOriginUtil.getOriginClassIdentifier(new DefaultConfigClosure(owner, owner)));
        assertEquals("_BuildScript_$_run_closure1$_closure4_7f73f29bc78e22886f30438fc47efd18",
            ScriptOriginUtil.getOriginClassIdentifier(new BuildTypesClosure(owner, owner)));
        assertEquals("_BuildScript_$_run_closure1$_closure4$_closure6_6e5242deb4f8afbde61090c9ac02da76",
            ScriptOriginUtil.getOriginClassIdentifier(new ReleaseClosure(owner, owner)));
        assertEquals("_BuildScript_$_run_closure1$_closure5_9c7d7ad8e21b15a618fb1972134a544d",
            ScriptOriginUtil.getOriginClassIdentifier(new CompileOptionsClosure(owner, owner)));
        assertEquals("_BuildScript_$_run_closure2_2018ffa1285ef02955e1ee732db16757",
            ScriptOriginUtil.getOriginClassIdentifier(new DependenciesClosure(owner, owner)));

        AndroidPlugin.DefaultConfig config = project.getObjects().newInstance(AndroidPlugin.DefaultConfig.class);
        DefaultConfigClosure closure = new DefaultConfigClosure(owner, owner);
        // Instrumenting before the call checks that the closure still writes its values to the
        // delegate afterwards.
        closure.makeEffectivelyInstrumented();
        closure.setDelegate(config);
        // DELEGATE_FIRST makes names such as applicationId resolve on the DefaultConfig before the
        // owner, which has no such properties.
        closure.setResolveStrategy(Closure.DELEGATE_FIRST);
        closure.call();
        assertEquals("com.example.forcapstone2", config.getApplicationId());
        assertEquals(31, config.getMinSdk());
        assertEquals("androidx.test.runner.AndroidJUnitRunner", config.getTestInstrumentationRunner());
    }

    @Test
    void catalogWithoutAnAliasTheScriptUsesFails(@TempDir Path module) throws Exception {
        Files.createDirectories(module.resolve("gradle"));
        // Read relative to the working directory, so this test also depends on running from the
        // module root.
        List<String> catalog = new ArrayList<>(Files.readAllLines(Path.of("gradle/libs.versions.toml")));
        // Dropping the line that defines the material alias leaves the build script referring to
        // an alias the catalog no longer has.
        catalog.removeIf(line -> line.startsWith("material ="));
        Files.write(module.resolve("gradle/libs.versions.toml"), catalog);
        // The temporary module holds only the catalog, and evaluation must fail with a
        // RuntimeException whose message quotes the missing alias.
        RuntimeException failure = assertThrows(RuntimeException.class, () -> GradleHost.evaluate(module.toFile()));
        assertTrue(failure.getMessage().contains("'material'"), failure.getMessage());
    }

    /**
     * Turns each dependency into group:name:version through GradleHost.coordinates, in the order
     * the configuration's dependency set iterates, which the list assertions expect to match the
     * declared order; an unknown configuration name makes getByName throw.
     */
    static List<String> dependencies(String configuration) {
        List<String> coordinates = new ArrayList<>();
        project.getConfigurations().getByName(configuration).getDependencies()
            .forEach(dependency -> coordinates.add(GradleHost.coordinates(dependency)));
        return coordinates;
    }
}
