// Stand-in for Gradle's launcher, the host runner: it does the part that starts this module's
// build script, and no more. It builds a real project with Gradle's ProjectBuilder, has Gradle
// generate the `libs` version catalog from gradle/libs.versions.toml, applies the Android plugin
// stand-in, runs BuildScript against the project and prints what the script configured.

import java.io.File;
import java.net.URISyntaxException;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.internal.ClassPathRegistry;
import org.gradle.api.internal.catalog.DefaultDependenciesAccessors;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.internal.classpath.DefaultClassPath;
import org.gradle.internal.management.DependencyResolutionManagementInternal;
import org.gradle.testfixtures.ProjectBuilder;

public class GradleHost {
    private static final String[] CONFIGURATIONS = {"implementation", "testImplementation", "androidTestImplementation"};

    public static ProjectInternal evaluate(File moduleDir) throws URISyntaxException {
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder()
            .withProjectDir(moduleDir)
            .withGradleUserHomeDir(new File("target/gradle-user-home"))
            .build();

        DependencyResolutionManagementInternal drm = project.getServices().get(DependencyResolutionManagementInternal.class);
        // Gradle itself would create the libs catalog from this file without being asked; here it
        // is declared by hand.
        drm.getVersionCatalogs().create("libs", c -> c.from(project.files("gradle/libs.versions.toml")));
        // Gradle's own registry looks for distribution manifests that the gradle-api jar lacks.
        File gradleApi = new File(Project.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        DefaultDependenciesAccessors accessors = project.getObjects().newInstance(DefaultDependenciesAccessors.class,
            (ClassPathRegistry) name -> DefaultClassPath.of(gradleApi));
        accessors.generateAccessors(drm.getDependenciesModelBuilders(), project.getClassLoaderScope(), null);
        accessors.createExtensions(project);

        project.getPluginManager().apply(AndroidPlugin.class);

        BuildScript script = new BuildScript();
        script.init(project, project.getServices());
        script.run();
        return project;
    }

    public static String coordinates(Dependency dependency) {
        return dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion();
    }

    public static void main(String[] args) throws Exception {
        File moduleDir = new File(args.length > 0 ? args[0] : ".").getAbsoluteFile();
        ProjectInternal project;
        try {
            project = evaluate(moduleDir);
        } catch (RuntimeException e) {
            System.err.println("Build script failed: " + e.getMessage());
            System.exit(1);
            return;
        }
        AndroidPlugin.Android android = project.getExtensions().getByType(AndroidPlugin.Android.class);
        AndroidPlugin.DefaultConfig config = android.getDefaultConfig();
        System.out.println("namespace: " + android.getNamespace());
        System.out.println("compileSdk: " + android.getCompileSdk());
        System.out.println("defaultConfig.applicationId: " + config.getApplicationId());
        System.out.println("defaultConfig.minSdk: " + config.getMinSdk());
        System.out.println("defaultConfig.targetSdk: " + config.getTargetSdk());
        System.out.println("defaultConfig.versionCode: " + config.getVersionCode());
        System.out.println("defaultConfig.versionName: " + config.getVersionName());
        System.out.println("defaultConfig.testInstrumentationRunner: " + config.getTestInstrumentationRunner());
        for (AndroidPlugin.BuildType buildType : android.getBuildTypes()) {
            System.out.println("buildTypes." + buildType.getName() + ".minifyEnabled: " + buildType.isMinifyEnabled());
            System.out.println("buildTypes." + buildType.getName() + ".proguardFiles: " + buildType.getProguardFiles());
        }
        System.out.println("compileOptions.sourceCompatibility: " + android.getCompileOptions().getSourceCompatibility());
        System.out.println("compileOptions.targetCompatibility: " + android.getCompileOptions().getTargetCompatibility());
        for (String name : CONFIGURATIONS) {
            for (Dependency dependency : project.getConfigurations().getByName(name).getDependencies()) {
                System.out.println(name + ": " + coordinates(dependency));
            }
        }
    }
}
